package com.belnofen.ai.tools.ocr;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcrApiClientTest {

    @Test
    public void recognizingWithoutAReachableServerGivesAnEmptyResultForTheErrorPath() {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLACK);

        assertEquals("", OcrApiClient.getInstance().recognizeText(image));
    }
}
