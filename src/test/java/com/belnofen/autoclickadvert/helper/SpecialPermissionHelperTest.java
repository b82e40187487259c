/*
 * Checks that the accessibility item counts as granted only while three things hold: the setting
 * is on, the NORMAL service tag is chosen and the service is still bound. Each is turned off in
 * turn from a fully granted start.
 */
package com.belnofen.autoclickadvert.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.ServiceTag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.accessibility.AccessibilityServiceHolder;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class SpecialPermissionHelperTest {

    @After
    public void tearDown() {
        // Clears the service the holder keeps, so a connected service doesn't carry over into
        // other tests.
        AccessibilityServiceHolder.getInstance().setService(null);
    }

    @Test
    public void accessibilityIsNotGrantedWhenTheServiceIsOffInSettingsOrDisconnected() {
        Application app = RuntimeEnvironment.getApplication();
        SpecialPermissionHelper.PermissionItem accessibility = SpecialPermissionHelper.getRequiredItems().get(0);
        Service service = TestSteps.turnOnAccessibilityService(app);
        assertTrue(accessibility.isGranted(app));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(accessibility.isGranted(app));

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // With the setting on again, only the COORDINATE tag is left to make the item not granted.
        AccessibilityHelper.switchServiceTag(ServiceTag.COORDINATE);
        assertFalse(accessibility.isGranted(app));

        AccessibilityHelper.switchServiceTag(ServiceTag.NORMAL);
        // With the setting and tag as in the granted start, the unbind alone makes the item not
        // granted.
        service.onUnbind(new Intent());
        assertFalse(accessibility.isGranted(app));
    }
}
