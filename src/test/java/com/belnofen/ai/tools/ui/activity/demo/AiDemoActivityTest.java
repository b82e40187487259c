/*
 * Tests the two buttons of AiDemoActivity. selectPicture opens the picker; once a picture is
 * handed back, it shows a loading dialog that the local client's failure closes again. The test
 * button shows the accurate-text popup, whose confirm only dismisses it. Each step idles the main
 * looper, so clicks, picker results and dismissals have been applied before the asserts.
 */
package com.belnofen.ai.tools.ui.activity.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ai.tools.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class AiDemoActivityTest {

    @Test
    public void selectedPictureIsSentToTheLocalClientAndItsFailureEndsTheLoading() throws Exception {
        AiDemoActivity activity = Robolectric.buildActivity(AiDemoActivity.class).setup().get();
        TestSteps.resetPickerDebounce();
        activity.findViewById(R.id.selectPicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());

        TestSteps.pick(activity, TestSteps.png(activity, "picked.png"));
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog was shown for the request and already dismissed by its failure within the
        // same idle, so it exists but is hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
    }

    @Test
    public void testButtonShowsTheAccurateBasicPopupWhoseConfirmOnlyCloses() {
        AiDemoActivity activity = Robolectric.buildActivity(AiDemoActivity.class).setup().get();
        // No debounce reset is needed here, since this button shows a popup and not the picker.
        activity.findViewById(R.id.test).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
