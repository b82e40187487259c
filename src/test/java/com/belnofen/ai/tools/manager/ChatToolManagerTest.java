/*
 * Exercises ChatToolManager's request routing and its two option popups on Robolectric's main
 * looper. Each outcome lands in an Answer, which keeps the last success value or failure message.
 * Unknown keys must fail with the key itself and send no request. The document-analysis popup's
 * confirm must pass its options on to a request that fails when no server answers. The
 * accurate-text popup's cancel must reach the caller's listener. Tests read the Answer fields only
 * after idling the looper or polling with TestSteps.waitFor, because the callbacks arrive after
 * the call returns.
 */
package com.belnofen.ai.tools.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.popup.AccurateBasicPopup;
import com.belnofen.ai.tools.ui.popup.DocAnalysisPopup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import listener.ResultCallback;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class ChatToolManagerTest {

    /** Collects what a request answers. */
    private static class Answer<T> implements ResultCallback<T> {
        /**
         * Stays null unless onSuccess runs, so a test can show that no success came alongside a
         * failure.
         */
        T result;
        /**
         * Set by onFailure; the first test expects it to equal the unknown key itself.
         */
        String failure;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }
    }

    @Test
    public void aKeyNoRouteKnowsFailsWithTheKeyAndSendsNoRequest() {
        Answer<String> text = new Answer<>();
        Answer<Bitmap> bitmap = new Answer<>();
        ChatToolManager.getInstance().requestString("no-such-type", "/sdcard/a.jpg", text);
        ChatToolManager.getInstance().requestBitmap("no-such-action", "/sdcard/a.jpg", bitmap);
        // Runs whatever the manager posted to the main looper, so both failure callbacks have
        // fired before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("no-such-type", text.failure);
        assertNull(text.result);
        assertEquals("no-such-action", bitmap.failure);
    }

    @Test
    public void documentAnalysisOptionsReachTheRequestWhichWithNoServerFails() throws Exception {
        // Prepares the request manager that the confirmed analysis is sent through.
        AipRequestManager.getInstance().initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File page = new File(activity.getCacheDir(), "page.jpg");
        // The page only has to exist on disk, and three arbitrary bytes are enough for that.
        Files.write(page.toPath(), new byte[]{1, 2, 3});
        Answer<String> answer = new Answer<>();
        boolean[] confirmed = {false};
        ChatToolManager.getInstance().showDocAnalysis(activity, page.getAbsolutePath(), answer, new DocAnalysisPopup.OnAnalysisConfirmListener() {
            @Override
            public void onConfirm(String language, boolean direction, boolean probability, String wordsType, boolean layout) {
                confirmed[0] = true;
            }

            @Override
            public void cancel() {
            }
        });
        // Lets the popup finish showing, so that ShadowDialog returns it as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The failure comes back later than a single looper pass, so this polls until onFailure
        // has run.
        TestSteps.waitFor(() -> answer.failure != null);

        assertTrue(confirmed[0]);
        assertNull(answer.result);
        // The failure text the request hands on when no server answers contains "error_code".
        assertTrue(answer.failure.contains("error_code"));
    }

    @Test
    public void cancellingTheAccurateTextOptionsTellsTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] cancelled = {false};
        ChatToolManager.getInstance().showAccurateBasic(activity, "/sdcard/page.jpg", new Answer<>(), new AccurateBasicPopup.OnConfirmListener() {
            @Override
            public void onConfirm(boolean horizontal, String language) {
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the popup's cancel view must reach the listener's cancel, not just close the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(cancelled[0]);
    }
}
