package com.calvevan.yfoo.wufeifei.accessbility.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.accessibility3.AccessibilityEventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @After
    public void tearDown() {
        AccessibilityEventDispatcher.getInstance().setService(null);
        Service.setRunningFlag(false);
    }

    @Test
    public void runningFlagFlipsWhileConnectedAndDropsWhenTheSystemUnbindsTheService() {
        Service service = Robolectric.setupService(Service.class);
        service.onServiceConnected();
        assertTrue(AccessibilityEventDispatcher.getInstance().getService() == service);

        Service.setRunningFlag(!Service.refreshRunning());
        assertTrue(Service.refreshRunning());
        Service.setRunningFlag(!Service.refreshRunning());
        assertFalse(Service.refreshRunning());

        Service.setRunningFlag(true);
        service.onUnbind(new Intent());
        assertFalse(Service.refreshRunning());
    }
}
