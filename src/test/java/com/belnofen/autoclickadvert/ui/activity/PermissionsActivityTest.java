/*
 * Drives PermissionsActivity's list under Robolectric, reading each row's grant icon by the
 * drawable resource it was made from and checking the settings intents that row clicks start. One
 * test grants the overlay permission and expects row 1's icon to change on resume. The other walks
 * the accessibility row's popup and the battery row.
 */
package com.belnofen.autoclickadvert.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;

import com.ai.tools.R;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service24;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    /**
     * Needs populateItems to have laid out the rows first; it returns the resource id the is_grant
     * drawable was created from, e.g. R.drawable.ic_permissions_denied.
     */
    private int grantIconOf(ListView list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.is_grant);
        Drawable drawable = icon.getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void requiredRowShowsGrantedOnReturnAfterThePermissionIsGiven() {
        // The controller is kept so the activity can later be paused and resumed, as on a return
        // from settings.
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(R.drawable.ic_permissions_denied, grantIconOf(list, 1));

        // the overlay row opens the app's overlay settings page, where the user allows it
        shadowOf(list).performItemClick(1);
        Intent overlay = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The intent's data is expected to be a URI whose scheme-specific part is this app's
        // package name.
        assertEquals(controller.get().getPackageName(), overlay.getData().getSchemeSpecificPart());
        // Allowing overlays and then pausing and resuming stands for the user coming back. The
        // rows are laid out again before the icons are read, and row 0 stays denied.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(list).populateItems();
        assertEquals(R.drawable.ic_permissions_grant, grantIconOf(list, 1));
        assertEquals(R.drawable.ic_permissions_denied, grantIconOf(list, 0));
    }

    @Test
    public void rowsLaunchTheirItemsTheAccessibilityRowThroughItsPopupToTheSettings() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        // Six rows are expected: row 0 is accessibility, row 1 overlay and row 3 battery.
        assertEquals(6, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        PackageManager pm = activity.getPackageManager();
        // After Open, the Service component is expected to be enabled and Service24 disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(activity, Service.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(activity, Service24.class)));

        shadowOf(list).performItemClick(3);
        Intent battery = shadowOf(activity).getNextStartedActivity();
        // Only the end of the battery intent's data is checked: it must end with the package name.
        assertTrue(battery.getData().toString().endsWith(activity.getPackageName()));
    }
}
