package com.belnofen.ai.tools.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ai.tools.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetectIntroducePopupTest {

    @Test
    public void introduceShowsTheTypeAndStartDismissesItThenStartsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] started = {false};
        BasePopupView popup = new XPopup.Builder(activity)
                .asCustom(new DetectIntroducePopup(activity, "animal", () -> started[0] = true))
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.name);
        assertTrue(popup.isShow());
        assertTrue(name.isShown());
        assertEquals("animal", name.getText().toString());

        dialog.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShow());
        assertFalse(dialog.isShowing());
        assertTrue(started[0]);
    }
}
