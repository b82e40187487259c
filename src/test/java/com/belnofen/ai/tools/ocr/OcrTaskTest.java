/*
 * Checks the failure path of OcrTask.startRecognition: with no server it must hide the loading
 * popup it was given, show an error toast and start no result screen. The popup is shown and
 * asserted visible first, so its later hiding proves the task closed it.
 */
package com.belnofen.ai.tools.ocr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class OcrTaskTest {

    @Test
    public void withNoServerTheLoadingPopupIsDismissedAndTheErrorToastShown() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File image = TestSteps.png(activity, "text.png");
        LoadingPopupView loading = new XPopup.Builder(activity).asLoading("");
        loading.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isShow());

        OcrTask.startRecognition(activity, loading, image.getAbsolutePath());
        // The toast marks the end of the failed request, so once it appears the popup's state is
        // final.
        TestSteps.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertFalse(loading.isShow());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
