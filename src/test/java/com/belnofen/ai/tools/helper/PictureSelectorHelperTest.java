/*
 * Checks that opening the selector puts a compress engine into PictureSelector's shared config,
 * and that this engine, given a file URI, calls back with the source path and a smaller compressed
 * file. The test writes a large noisy PNG, hands it to the engine the way the library would, and
 * waits for the asynchronous callback.
 */
package com.belnofen.ai.tools.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.picker.listener.SelectionCallback;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorHelperTest {

    @Test
    public void theSelectorsCompressionHandsBackTheSourceAndItsCompressedCopy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestSteps.resetPickerDebounce();
        // Opening the selector is what installs the engine read below; the selection callbacks are
        // not used.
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
        // Random pixels with a fixed seed keep the PNG large, over the 100 KB the size check
        // needs, and the same on every run, so compression reliably shrinks it.
        Random random = new Random(7);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // ORing in 0xFF000000 makes every pixel fully opaque.
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(image));
        // A two-slot array lets the callback hand back the source path and the compressed path.
        String[] handed = new String[2];
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine
                .onStartCompress(activity, source, (src, compressed) -> {
                    handed[0] = src;
                    handed[1] = compressed;
                });
        // Waits until the callback has set the source path.
        TestSteps.waitFor(() -> handed[0] != null);
        assertEquals(image.getAbsolutePath(), handed[0]);
        assertTrue(image.length() > 100 * 1024);
        // The compressed copy must be smaller than the original file.
        assertTrue(new File(handed[1]).length() < image.length());
    }
}
