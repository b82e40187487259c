/*
 * Checks that OcrResultActivity.start starts an OcrResultActivity, and that the screen built from
 * that intent shows the passed text unchanged in its edit view. The text begins with a newline and
 * spans two lines, so the assertion also shows that leading newlines and line breaks are kept, not
 * trimmed.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcrResultActivityTest {

    @Test
    public void showsTheTextHandedOnByTheOcrTask() {
        // A plain AppCompatActivity acts as the caller so that its shadow records the intent that
        // start fires.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OcrResultActivity.start(caller, "/sdcard/text.png", "\nfirst line\nsecond line");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(OcrResultActivity.class.getName(), started.getComponent().getClassName());

        OcrResultActivity result = Robolectric.buildActivity(OcrResultActivity.class, started).setup().get();

        assertEquals("\nfirst line\nsecond line", result.mEditView.getText().toString());
    }
}
