/*
 * Gathers five names as static strings: the fully qualified names of two service classes from
 * Class.getName, and three platform constants. Checks can compare these against an
 * enabled-services settings value and open the accessibility settings screen without importing
 * those classes themselves.
 */
package app.common;

import android.provider.Settings;

import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service24;

/** Names the permission helpers check: the service classes, the accessibility settings keys and action. */
public class PermissionConstants {

    public static final String NORMAL_SERVICE_CLASS_NAME = Service.class.getName();
    public static final String COORDINATE_SERVICE_CLASS_NAME = Service24.class.getName();
    public static final String ACCESSIBILITY_ENABLED = Settings.Secure.ACCESSIBILITY_ENABLED;
    public static final String ENABLED_ACCESSIBILITY_SERVICES = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
    public static final String ACTION_ACCESSIBILITY_SETTINGS = Settings.ACTION_ACCESSIBILITY_SETTINGS;
}
