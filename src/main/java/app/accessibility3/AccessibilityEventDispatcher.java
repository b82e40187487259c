package app.accessibility3;

import android.accessibilityservice.AccessibilityService;

/** Holds the accessibility service while the system keeps it connected. */
public class AccessibilityEventDispatcher {

    private static final AccessibilityEventDispatcher INSTANCE = new AccessibilityEventDispatcher();

    private AccessibilityService service;

    public static AccessibilityEventDispatcher getInstance() {
        return INSTANCE;
    }

    public AccessibilityService getService() {
        return service;
    }

    public void setService(AccessibilityService service) {
        this.service = service;
    }
}
