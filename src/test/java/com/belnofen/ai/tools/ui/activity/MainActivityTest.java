/*
 * Drives MainActivity through start-up, bottom navigation, the home cards, the double-back exit,
 * and the text-recognition flow from picking an image to the request's failure toast. start()
 * builds the activity and idles the main looper, so start-up work posted to it has run before any
 * check. Pager pages follow the bottom items: the voice item is page 4 and the detect card is page
 * 2. The crash-handler rule is there because MainActivity's start replaces the process's
 * uncaught-exception handler.
 */
package com.belnofen.ai.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.Log;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.fragment.VoiceFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestRule crashHandler = TestSteps.keepsCrashHandler();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startTellsTheHostFailureAndABottomItemShowsItsPage() {
        MainActivity activity = start();
        // Umeng's start finds its companion library (umeng-asms), else it logs an error
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().noneMatch(log -> log.type == Log.ERROR));
        // With no server reachable, start-up ends in the host_failure toast, and the pager still
        // opens on page 0.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.host_failure)));
        assertEquals(0, activity.mViewPager.getCurrentItem());

        activity.mBottomNavigationView.setSelectedItemId(R.id.bottom_voice);
        shadowOf(Looper.getMainLooper()).idle();

        // The voice item moves the pager to index 4. It must also resume the VoiceFragment, so the
        // page is really shown and not only selected.
        assertEquals(4, activity.mViewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof VoiceFragment && fragment.isResumed()));
    }

    @Test
    public void homeCardTurnsThePagerAndChecksItsBottomItem() {
        MainActivity activity = start();
        activity.findViewById(R.id.detectLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The card sets the pager and checks the matching bottom item, so the two stay in step.
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertTrue(activity.mBottomNavigationView.getMenu().findItem(R.id.bottom_detect).isChecked());
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        // Clears the start-up toast, so the next check sees only the toast from the first back.
        ShadowToast.reset();

        activity.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second press comes well within two seconds of the first, so it finishes the activity
        // instead of toasting again.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRecognitionCardPicksAnImageAndWithNoServerToastsTheRequestError() throws Exception {
        MainActivity activity = start();
        ShadowToast.reset();
        activity.findViewById(R.id.wordDetectLayout1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());

        // Reset right before the click, because the photo button of the upload dialog goes through
        // the debounced picker.
        TestSteps.resetPickerDebounce();
        upload.findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Hands the PNG back to the activity as the picker's result, which starts recognition.
        TestSteps.pick(activity, TestSteps.png(activity, "picked.png"));
        shadowOf(Looper.getMainLooper()).idle();
        // the loading popup came up (the failure may already have closed it)
        Dialog loading = ShadowDialog.getLatestDialog();
        // assertNotSame proves that a new dialog, the loading popup, replaced the upload dialog as
        // the latest one.
        assertNotSame(upload, loading);

        // Waits for both the error toast and the popup's dismissal, since either may come first.
        TestSteps.waitFor(() -> ShadowToast.getLatestToast() != null && !loading.isShowing());
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error_code"));
        // No result screen is started when recognition fails.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
