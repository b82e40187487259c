package com.belnofen.ai.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.fragment.VoiceFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        // the start-up starts Bugly, whose handler ends the process on a crash in any thread
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bottomItemShowsItsPage() {
        MainActivity activity = start();
        assertEquals(0, activity.mViewPager.getCurrentItem());

        activity.mBottomNavigationView.setSelectedItemId(R.id.bottom_voice);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, activity.mViewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof VoiceFragment && fragment.isResumed()));
    }

    @Test
    public void homeCardsTurnThePagerAndCheckTheirBottomItem() {
        MainActivity activity = start();
        int[][] cards = {{R.id.imageLayout, 1, R.id.bottom_image}, {R.id.detectLayout, 2, R.id.bottom_detect},
                {R.id.textLayout, 3, R.id.bottom_text}};
        for (int[] card : cards) {
            activity.mBottomNavigationView.setSelectedItemId(R.id.bottom_home);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(card[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(card[1], activity.mViewPager.getCurrentItem());
            assertTrue(activity.mBottomNavigationView.getMenu().findItem(card[2]).isChecked());
        }
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        ShadowToast.reset();

        activity.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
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

        // the picker ignores taps within 600 ms of its last one, on a clock that starts near 0 here
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        upload.findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(activity, image.getAbsolutePath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        // the loading popup came up (the failure may already have closed it)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(upload, loading);

        for (int i = 0; i < 400 && (ShadowToast.getLatestToast() == null || loading.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error_code"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
