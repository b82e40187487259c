/*
 * Checks that DetectResultActivity does not stay on screen. Given a result of the selected type,
 * it finishes at once and shows the result in a popup over the calling screen. Here the popup's
 * currency fields are filled from the JSON.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetectResultActivityTest {

    @Test
    public void resultOfTheTypeThatEmptyKeysSelectShowsInItsPopupOverTheCallingScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetectResultActivity.start(host, "", "", "{\"\":{\"currencyName\":\"Euro\",\"currencyCode\":\"EUR\",\"currencyDenomination\":\"20\",\"year\":\"2002\"}}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        DetectResultActivity screen = Robolectric.buildActivity(DetectResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Finishing is expected here; the result stays visible in the popup, which is still
        // showing.
        assertTrue(screen.isFinishing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        TextView name = popup.findViewById(R.id.name);
        assertEquals("Euro", name.getText().toString());
    }
}
