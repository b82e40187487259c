package com.belnofen.ai.tools.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.picker.listener.SelectionCallback;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorHelperTest {

    @Test
    public void theSelectorsCompressionHandsBackTheSourceAndItsCompressedCopy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the picker ignores taps within 600 ms of its last one (kept across tests), on a clock that starts near 0 here
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PictureSelectorHelper.openSelector(activity, new SelectionCallback<LocalMedia>() {
            @Override
            public void onSelected(ArrayList<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        });
        File image = new File(activity.getCacheDir(), "photo.png");
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(image));
        String[] handed = new String[2];
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine
                .onStartCompress(activity, source, (src, compressed) -> {
                    handed[0] = src;
                    handed[1] = compressed;
                });
        for (int i = 0; i < 100 && handed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(image.getAbsolutePath(), handed[0]);
        assertTrue(image.length() > 100 * 1024);
        assertTrue(new File(handed[1]).length() < image.length());
    }
}
