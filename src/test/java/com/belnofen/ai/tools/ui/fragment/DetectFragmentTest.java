/*
 * Robolectric tests of DetectFragment's recognition flow. The first test walks the UI from the
 * animal card through the introduce popup, the upload popup and the photo picker. It then feeds a
 * picked PNG back through TestSteps.pick and waits for the request's failure toast. The second
 * calls DetectFragment.startDetection directly, with the manager's image client swapped for a
 * subclass that answers bodyNumByPath, and checks that the result screen opens. Both initialize
 * the shared AipRequestManager singleton first, and both poll with TestSteps.waitFor for the
 * request's outcome instead of idling once.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.tools.R;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.ui.activity.function.DetectResultActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;

import image.ImageClassifyClient;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class DetectFragmentTest {

    /**
     * Card → introduce popup → its start → upload popup → album → picker; the picked image goes to the
     * recognition request, which with no server ends in its error toast.
     */
    @Test
    public void cardLeadsThroughThePopupsToThePickerAndThePickedImageToTheRequestsErrorToast() throws Exception {
        // The singleton manager is initialized before the fragment is added, so it is ready when
        // the fragment sends its request.
        AipRequestManager.getInstance().initialize();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DetectFragment.newInstance()).commitNow();
        // commitNow attaches the fragment synchronously, and idle then runs anything its start-up
        // posted.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.animalLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the card click, the latest dialog is the introduce popup, which is recognised by
        // its desc view.
        Dialog intro = ShadowDialog.getLatestDialog();
        assertNotNull(intro.findViewById(R.id.desc));
        intro.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertFalse(intro.isShowing());
        assertTrue(upload.isShowing());
        // The picker's debounce state is reset right before the album click so that the click is
        // not ignored.
        TestSteps.resetPickerDebounce();
        upload.findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
        // Choosing the album closes the upload popup and starts the picture-selector library's
        // activity.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // pick hands the PNG back to the activity as the picker's result, and that starts the
        // recognition request.
        TestSteps.pick(activity, TestSteps.png(activity, "picked.png"));
        shadowOf(Looper.getMainLooper()).idle();
        // the loading popup came up (the failure may already have closed it)
        Dialog loading = ShadowDialog.getLatestDialog();
        // Only identity is compared, which shows that a new dialog appeared after the upload
        // popup.
        assertNotSame(upload, loading);

        TestSteps.waitFor(() -> ShadowToast.getLatestToast() != null);
        // With no server, the failure toast carries the response's error_code text, the loading
        // dialog is closed and no result screen is started.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error_code"));
        assertFalse(loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An answer of the recognition request (no error fields) opens the result screen with it, and no failure toast shows. */
    @Test
    public void anAnswerOfTheRequestOpensTheResultScreen() throws Exception {
        AipRequestManager manager = AipRequestManager.getInstance();
        manager.initialize();
        // The real client is saved so that the finally block can put it back. The manager is a
        // singleton, so a fake left in place would leak into later tests.
        Object client = ReflectionHelpers.getField(manager, "imageClient");
        // The anonymous subclass overrides only bodyNumByPath and returns {"person_num":2} without
        // any network call.
        ReflectionHelpers.setField(manager, "imageClient", new ImageClassifyClient("", "", "") {
            @Override
            public JSONObject bodyNumByPath(String imagePath, HashMap<String, String> options) {
                return new JSONObject(Collections.singletonMap("person_num", 2));
            }
        });
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            DetectFragment fragment = DetectFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            // the hidden type names read "", so "" is the first of them, which the image client answers
            DetectFragment.startDetection(fragment, "", TestSteps.png(activity, "picked.png").getPath());
            // peekNextStartedActivity leaves the intent in the queue, so the next line can still
            // take it with getNextStartedActivity.
            TestSteps.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(DetectResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The result JSON reaches DetectResultActivity through its static resultJson field,
            // read here by reflection, rather than through the intent.
            assertTrue(ReflectionHelpers.<String>getStaticField(DetectResultActivity.class, "resultJson").contains("person_num"));
            // A null latest toast shows that this flow raised no failure toast.
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // The original client goes back even when an assertion fails.
            ReflectionHelpers.setField(manager, "imageClient", client);
        }
    }
}
