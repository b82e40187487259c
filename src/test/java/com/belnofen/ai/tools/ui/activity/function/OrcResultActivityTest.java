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
public class OrcResultActivityTest {

    @Test
    public void showsTheTextHandedOnByTheOcrTask() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrcResultActivity.start(caller, "/sdcard/text.png", "\nfirst line\nsecond line");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(OrcResultActivity.class.getName(), started.getComponent().getClassName());

        OrcResultActivity result = Robolectric.buildActivity(OrcResultActivity.class, started).setup().get();

        assertEquals("\nfirst line\nsecond line", result.mEditView.getText().toString());
    }
}
