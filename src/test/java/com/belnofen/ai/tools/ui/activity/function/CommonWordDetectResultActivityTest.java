/*
 * Checks that CommonWordDetectResultActivity lists one row per recognised line of its JSON result.
 * It is started through its static start with an image path and that result. The intent built by
 * start is captured from the host and used to create the screen, so the extras arrive as they
 * would in the app.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWordDetectResultActivityTest {

    @Test
    public void recognisedLinesOfTheResultAreListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWordDetectResultActivity.start(host, "/sdcard/picked.jpg", "{\"\":[{\"\":\"first line\"},{\"\":\"second line\"}]}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommonWordDetectResultActivity screen = Robolectric.buildActivity(CommonWordDetectResultActivity.class, intent).setup().get();
        // Idling lets the adapter's rows be bound before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.getChildAt(1).findViewById(R.id.content);
        assertEquals("second line", second.getText().toString());
    }
}
