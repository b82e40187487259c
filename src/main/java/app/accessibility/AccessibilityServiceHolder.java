/*
 * Keeps one process-wide reference to an accessibility service. Code that receives the service
 * stores it with setService, and other code reads it back with getInstance().getService(). The
 * value is null until something is set, and then holds whatever was set last.
 */
package app.accessibility;

import android.accessibilityservice.AccessibilityService;

/** Holds the accessibility service while the system keeps it connected. */
public class AccessibilityServiceHolder {

    private static final AccessibilityServiceHolder INSTANCE = new AccessibilityServiceHolder();

    private AccessibilityService service;

    public static AccessibilityServiceHolder getInstance() {
        return INSTANCE;
    }

    public AccessibilityService getService() {
        return service;
    }

    public void setService(AccessibilityService service) {
        this.service = service;
    }
}
