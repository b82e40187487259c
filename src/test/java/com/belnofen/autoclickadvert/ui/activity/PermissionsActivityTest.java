package com.belnofen.autoclickadvert.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private int grantIconOf(ListView list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.is_grant);
        Drawable drawable = icon.getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void start4OpensTheChecklistOfAllItemsRequiredFirst() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionsActivity.start4(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void requiredRowShowsGrantedOnReturnAfterThePermissionIsGiven() {
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(R.drawable.ic_permissions_denied, grantIconOf(list, 1));

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        shadowOf(list).populateItems();
        assertEquals(R.drawable.ic_permissions_grant, grantIconOf(list, 1));
        assertEquals(R.drawable.ic_permissions_denied, grantIconOf(list, 0));
    }

    @Test
    public void rowsLaunchTheirItems() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();

        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.open));

        shadowOf(list).performItemClick(3);
        Intent battery = shadowOf(activity).getNextStartedActivity();
        assertTrue(battery.getData().toString().endsWith(activity.getPackageName()));
    }
}
