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
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class DetectFragmentTest {

    /**
     * Card → introduce popup → its start → upload popup → album → picker; the picked image goes to the
     * recognition request, which with no server ends in its error toast.
     */
    @Test
    public void cardLeadsThroughThePopupsToThePickerAndThePickedImageToTheRequestsErrorToast() throws Exception {
        AipRequestManager.getInstance().initialize();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DetectFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.animalLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertNotNull(intro.findViewById(R.id.desc));
        intro.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertFalse(intro.isShowing());
        assertTrue(upload.isShowing());
        TestSteps.resetPickerDebounce();
        upload.findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSteps.pick(activity, TestSteps.png(activity, "picked.png"));
        shadowOf(Looper.getMainLooper()).idle();
        // the loading popup came up (the failure may already have closed it)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(upload, loading);

        TestSteps.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error_code"));
        assertFalse(loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
