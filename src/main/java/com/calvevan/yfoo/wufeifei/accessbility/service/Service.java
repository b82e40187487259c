package com.calvevan.yfoo.wufeifei.accessbility.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.belnofen.autoclickadvert.helper.AccessibilityHelper;

import app.accessibility.AccessibilityServiceHolder;

/**
 * The auto-click accessibility service. When the system connects it, it hands itself to the
 * dispatcher and AccessibilityHelper; the home tab's switch sets its running flag.
 */
public class Service extends AccessibilityService {

    private static boolean running;

    /** Re-reads the running flag: it stays set only while a service is connected. */
    public static boolean refreshRunning() {
        if (AccessibilityServiceHolder.getInstance().getService() == null) {
            running = false;
        }
        return running;
    }

    public static void setRunningFlag(boolean running) {
        Service.running = running;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityServiceHolder.getInstance().setService(this);
        AccessibilityHelper.initService(this);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AccessibilityServiceHolder.getInstance().setService(null);
        return super.onUnbind(intent);
    }
}
