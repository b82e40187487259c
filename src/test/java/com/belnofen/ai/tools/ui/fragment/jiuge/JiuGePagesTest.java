/*
 * Drives the poem generator's pages under Robolectric, one test per page, through checkPage.
 * checkPage opens JiuGeActivity on the page, taps copy and generate, then checks the genre and
 * params sent and what the content view shows. Requests go to a RecordingRequester, which is
 * placed into PoemRequester's static instance field by reflection and cleared after each test. It
 * records each call and lets the real request run, so the request's failure ends the wait. A
 * success is then delivered by hand through the recorded callback.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.activity.function.JiuGeActivity;
import com.belnofen.jiuge.genre.Genre;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import listener.ResultCallback;
import model.GenreData;
import poem.PoemRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class JiuGePagesTest {

    /** The real requester, noting what each request carried and the failure it ended in. */
    static class RecordingRequester extends PoemRequester {
        Genre genre;
        Map<String, String> params;
        ResultCallback<GenreData> callback;
        /**
         * Polled by the test thread; volatile makes the write from the delivering thread visible
         * to it. It is set only after the page's callback has run.
         */
        volatile String failure;

        @Override
        public void request(Genre genre, String keyword, Map<String, String> params, ResultCallback<GenreData> callback) {
            this.genre = genre;
            this.params = params;
            this.callback = callback;
            super.request(genre, keyword, params, new ResultCallback<GenreData>() {
                @Override
                public void onSuccess(GenreData result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                    failure = message;
                }
            });
        }
    }

    @After
    public void restoreRequester() throws Exception {
        // Clears the static instance so no later test gets this test's requester.
        setRequester(null);
    }

    @Test
    public void jueJuPageSendsTheLineLength() throws Exception {
        // With yan7 clicked, the request carries exactly key "7", and the failure shows after
        // "Failed: ".
        checkPage(0, "Failed: %s", Genre.JUE_JU, params("key", "7"), R.id.yan7);
    }

    @Test
    public void jueJuStylePageSendsTheLineLengthAndMood() throws Exception {
        checkPage(1, "Failed: %s", Genre.JUE_JU_STYLE, params("key", "7", "value", "3"), R.id.yan7, R.id.style3);
    }

    @Test
    public void cangTouPageSendsTheStyleAndEmotion() throws Exception {
        // the style values are hidden strings: "" here
        checkPage(2, "%s", Genre.AROUSIC, params("key", "", "value", "3"), R.id.yan7, R.id.qinggan3);
    }

    @Test
    public void lvShiPageSendsTheRhyme() throws Exception {
        checkPage(3, "%s", Genre.LV_SHI, params("key", ""), R.id.yan7);
    }

    @Test
    public void songCiPageSendsTheTune() throws Exception {
        // On page 5, ciType12 gives value "12" with no key entry.
        checkPage(5, "%s", Genre.SONG_CI, params("value", "12"), R.id.ciType12);
    }

    /**
     * Opens the poem generator on a page, then: copy with no poem toasts; an empty keyword shows the
     * hint as the error; a keyword and the choices go to the poem server, which can't be reached, and
     * its failure shows; the lines a request delivers show one a line.
     */
    private void checkPage(int page, String failedFormat, Genre genre, Map<String, String> params, int... choices) throws Exception {
        JiuGeActivity activity = Robolectric.buildActivity(JiuGeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        Fragment fragment = ((com.belnofen.base.TabFragmentAdapter<?>) pager.getAdapter()).getItem(page);
        assertTrue(fragment.isResumed());
        View root = fragment.requireView();
        TextInputLayout input = root.findViewById(R.id.textInputLayout);
        TextView keyword = root.findViewById(R.id.textInputEditText);
        TextView content = root.findViewById(R.id.content);

        // Counting from the current total keeps earlier toasts out of the check: copying with no
        // poem adds exactly one.
        int toasts = ShadowToast.shownToastCount();
        click(root, R.id.copy);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(root, R.id.generate);
        // With the keyword empty, the field's error must equal its hint; the length check below
        // rules out both being empty.
        assertEquals(keyword.getHint().toString(), String.valueOf(input.getError()));
        assertTrue(input.getError().length() > 0);

        keyword.setText("月");
        for (int choice : choices) {
            click(root, choice);
        }
        // Installed only now, so the recorded request is the one with keyword "月" and the clicked
        // choices.
        RecordingRequester requester = new RecordingRequester();
        setRequester(requester);
        click(root, R.id.generate);
        // The server can't be reached, so the wait ends on the failure, and the content shows its
        // message through failedFormat.
        TestSteps.waitFor(() -> requester.failure != null);
        assertEquals(String.format(failedFormat, requester.failure), content.getText().toString());
        assertEquals(genre, requester.genre);
        assertEquals(params, requester.params);

        GenreData poem = new Gson().fromJson("{\"lines\":[\"床前明月光\",\"疑是地上霜\"]}", GenreData.class);
        // The success is delivered on a separate thread and joined, then the main looper is idled
        // so whatever the callback posted there runs; the two lines show joined by a newline.
        Thread answer = new Thread(() -> requester.callback.onSuccess(poem));
        answer.start();
        answer.join();
        idle();
        assertEquals("床前明月光\n疑是地上霜", content.getText().toString());
    }

    /**
     * Reads the arguments as pairs: params("key", "7", "value", "3") gives {key=7, value=3}. An
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /**
     * Idles so that work the click posts to the main looper is done before the caller checks.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The field is static, hence the null target; passing null clears it.
     */
    private static void setRequester(PoemRequester requester) throws Exception {
        Field instance = PoemRequester.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, requester);
    }
}
