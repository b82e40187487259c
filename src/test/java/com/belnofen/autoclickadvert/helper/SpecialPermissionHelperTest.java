package com.belnofen.autoclickadvert.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.ServiceTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.accessibility3.AccessibilityEventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class SpecialPermissionHelperTest {

    private Application app;
    private Service service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(Service.class);
    }

    @After
    public void tearDown() {
        AccessibilityEventDispatcher.getInstance().setService(null);
    }

    /** What the user does in the settings: turn the accessibility service on (the system then connects it). */
    private void enableServiceInSettings() {
        AccessibilityHelper.switchServiceTag(ServiceTag.NORMAL);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The separator between package and class in AccessibilityHelper is a hidden string, read as "" here.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other/.Service:" + app.getPackageName() + Service.class.getName());
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
    }

    private boolean allRequiredGranted() {
        for (SpecialPermissionHelper.PermissionItem item : SpecialPermissionHelper.getRequiredItems()) {
            if (!item.isGranted(app)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void requiredItemsAreGrantedOnlyWithTheServiceOnAndStorageAllowed() {
        SpecialPermissionHelper.PermissionItem accessibility = SpecialPermissionHelper.getRequiredItems().get(0);
        SpecialPermissionHelper.PermissionItem overlay = SpecialPermissionHelper.getRequiredItems().get(1);
        assertFalse(accessibility.isGranted(app));
        assertFalse(overlay.isGranted(app));
        assertFalse(allRequiredGranted());

        enableServiceInSettings();
        assertTrue(accessibility.isGranted(app));
        assertFalse(allRequiredGranted());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(overlay.isGranted(app));
        assertTrue(allRequiredGranted());
    }

    @Test
    public void accessibilityIsNotGrantedWhenTheServiceIsOffInSettingsOrDisconnected() {
        SpecialPermissionHelper.PermissionItem accessibility = SpecialPermissionHelper.getRequiredItems().get(0);
        enableServiceInSettings();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(accessibility.isGranted(app));

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        AccessibilityHelper.switchServiceTag(ServiceTag.COORDINATE);
        assertFalse(accessibility.isGranted(app));

        AccessibilityHelper.switchServiceTag(ServiceTag.NORMAL);
        service.onUnbind(new Intent());
        assertFalse(accessibility.isGranted(app));
    }
}
