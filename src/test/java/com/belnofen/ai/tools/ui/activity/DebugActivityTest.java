package com.belnofen.ai.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void showsTheTextItIsHandedAndTheContactRowOpensTheContactLink() {
        // the extra's key is hidden and reads ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra("", "java.lang.IllegalStateException: boom");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();

        assertEquals("java.lang.IllegalStateException: boom", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());

        activity.findViewById(R.id.qqLayout).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
