package com.belnofen.ai.tools.ocr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OcrTaskTest {

    @Test
    public void withNoServerTheLoadingPopupIsDismissedAndTheErrorToastShown() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File image = new File(activity.getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LoadingPopupView loading = new XPopup.Builder(activity).asLoading("");
        loading.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isShow());

        OcrTask.startRecognition(activity, loading, image.getAbsolutePath());
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(loading.isShow());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
