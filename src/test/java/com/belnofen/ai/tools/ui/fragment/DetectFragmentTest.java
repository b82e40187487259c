package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.tools.R;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetectFragmentTest {

    private AppCompatActivity openDetectTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DetectFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Card → introduce popup → its start → upload popup → album: the picker's screen is started. */
    private AppCompatActivity pickFromAlbum() throws Exception {
        AppCompatActivity activity = openDetectTab();
        activity.findViewById(R.id.animalLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertNotNull(intro.findViewById(R.id.desc));
        intro.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertFalse(intro.isShowing());
        assertTrue(upload.isShowing());
        // the picker ignores taps within 600 ms of its last one (kept across tests), on a clock that starts near 0 here
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        upload.findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
        return activity;
    }

    @Test
    public void cardLeadsThroughTheIntroduceAndUploadPopupsToThePicker() throws Exception {
        AppCompatActivity activity = pickFromAlbum();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        assertNotNull(SelectorProviders.getInstance().getSelectorConfig().imageEngine);
        assertNotNull(SelectorProviders.getInstance().getSelectorConfig().compressFileEngine);
    }

    @Test
    public void pickedImageIsSentToTheRecognitionRequestAndWithNoServerItsErrorIsToasted() throws Exception {
        AipRequestManager.getInstance().initialize();
        AppCompatActivity activity = pickFromAlbum();
        shadowOf(activity).getNextStartedActivity();

        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(activity, image.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Dialog upload = ShadowDialog.getLatestDialog();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        // the loading popup came up (the failure may already have closed it)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(upload, loading);

        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error_code"));
        assertFalse(loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
