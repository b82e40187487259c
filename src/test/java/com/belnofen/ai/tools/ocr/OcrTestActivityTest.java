/*
 * Checks that the test button of OcrTestActivity launches the picture picker, seen as the next
 * started activity naming PictureSelectorSupporterActivity.
 */
package com.belnofen.ai.tools.ocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ai.tools.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class OcrTestActivityTest {

    @Test
    public void testButtonOpensThePicker() {
        OcrTestActivity activity = Robolectric.buildActivity(OcrTestActivity.class).setup().get();
        // Clears the picker's click debounce first, so state left by an earlier launch cannot make
        // this click be dropped.
        TestSteps.resetPickerDebounce();
        activity.findViewById(R.id.test).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
    }
}
