/*
 * Static helpers around the app's accessibility service. Two service components, Service and
 * Service24, are switched by enabling one through PackageManager and disabling the other, and
 * whichever is enabled decides the class name and ServiceTag reported back. initService must be
 * called first, because it fills the static service field that getService and isServiceEnabledIn
 * check before doing anything else. isServiceEnabledIn then confirms in secure settings that
 * accessibility is on and that the current component appears in the enabled-services list.
 */
package com.belnofen.autoclickadvert.helper;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import app.accessibility.AccessibilityServiceHolder;
import app.common.AppContextHolder;
import app.common.PermissionConstants;
import codec.StringDecoder;

import com.blankj.utilcode.util.Utils;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service24;
import com.calvevan.yfoo.wufeifei.accessbility.service.ServiceTag;

public class AccessibilityHelper {

    /**
     * Set by initService. getService only checks it for null and returns the holder's instance,
     * not this reference.
     */
    private static AccessibilityService service;
    /**
     * Built in initService on API 24 and above; both of its callbacks only forward to the base
     * class.
     */
    private static AccessibilityService.GestureResultCallback gestureCallback;

    /**
     * 获取当前服务类的全类名
     */
    public static String getServiceClassName() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        // Service is checked before Service24, so if both are enabled the normal class name wins.
        // getComponentEnabledSetting reports DEFAULT rather than ENABLED for a component whose
        // state was never set at runtime, so such a component falls through to the decoded
        // fallback string.
        if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return PermissionConstants.NORMAL_SERVICE_CLASS_NAME;
        } else if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service24.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return PermissionConstants.COORDINATE_SERVICE_CLASS_NAME;
        }
        return (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取服务安装时的类型
     */
    public static String getServiceTagName() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        // Uses the same lookup order as getServiceClassName but returns the tag's name instead of
        // a class name.
        if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return ServiceTag.NORMAL.getName();
        } else if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service24.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return ServiceTag.COORDINATE.getName();
        }
        return (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ServiceTag getServiceTag() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return ServiceTag.NORMAL;
        } else if (pm.getComponentEnabledSetting(
                new ComponentName(AppContextHolder.getContext(), Service24.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return ServiceTag.COORDINATE;
        }
        // Unlike the two string variants, this falls back to NORMAL when neither component is
        // explicitly enabled, so callers always get a non-null tag.
        return ServiceTag.NORMAL;
    }

    /**
     * Returns a description of an accessibility event type.
     *
     * @param eventType The type of the event.
     * @return A description of the event type.
     */
    public static String describeEventType(int eventType) {
        // Each listed event constant maps to its own decoded label; any value not listed takes the
        // default branch.
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (eventType) {
            case AccessibilityEvent.TYPE_VIEW_CLICKED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_LONG_CLICKED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_SELECTED:
                type =(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case AccessibilityEvent.TYPE_VIEW_FOCUSED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_HOVER_ENTER:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_START:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_END:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_ANNOUNCEMENT:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_GESTURE_DETECTION_START:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_GESTURE_DETECTION_END:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_TOUCH_INTERACTION_START:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_TOUCH_INTERACTION_END:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_WINDOWS_CHANGED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case AccessibilityEvent.TYPE_ASSIST_READING_CONTEXT:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return type;
    }

    /**
     * 获取当前的AccessibilityService，未初始化时返回null
     */
    public static AccessibilityService getService() {
        // The static field acts only as an initialized flag: before initService this returns null,
        // even if the holder already has a service.
        return service == null ? null : AccessibilityServiceHolder.getInstance().getService();
    }

    /**
     * 初始化AccessibilityService
     *
     * @param service 无障碍服务
     */
    public static void initService(AccessibilityService service) {
        AccessibilityHelper.service = service;
        // Gesture results exist only from Android N (API 24) on, so on older versions
        // gestureCallback stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gestureCallback = new AccessibilityService.GestureResultCallback() {
                @Override
                public void onCompleted(GestureDescription gestureDescription) {
                    super.onCompleted(gestureDescription);
                }

                @Override
                public void onCancelled(GestureDescription gestureDescription) {
                    super.onCancelled(gestureDescription);
                }
            };
        }
    }

    /**
     * 检测无障碍服务是否开启
     */
    public static boolean isServiceEnabled() {
        return isServiceEnabledIn(AppContextHolder.getContext());
    }

    /**
     * checkAccessibilityEnabled
     */
    public static boolean isServiceEnabledIn(Context context) {
        // Before initService this returns false without reading any settings.
        if (getService() == null) {
            return false;
        }

        // Built from the package name, a decoded string and the class from getServiceClassName. It
        // must match an entry of the enabled-services setting exactly, apart from letter case.
        String serviceName = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getServiceClassName();

        int accessibilityEnabled = 0;
        try {
            // A missing accessibility-enabled setting counts as disabled.
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(), PermissionConstants.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {
            return false;
        }

        // The enabled-services setting holds component names separated by ':'. For example,
        // "p/A:q/B" splits into "p/A" and "q/B", and each part is compared with serviceName.
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        // Only the value 1 means accessibility is on; any other value skips the list and returns
        // false.
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                    PermissionConstants.ENABLED_ACCESSIBILITY_SERVICES);
            // A null list yields no match, so the method falls through to false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    if (accessibilityService.equalsIgnoreCase(serviceName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 禁用某组件
     */
    public static  void disableComponent(Class clazz) {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        ComponentName name = new ComponentName(AppContextHolder.getContext(), clazz);
        // The write happens only when the state differs. DONT_KILL_APP keeps the app process alive
        // after the change.
        if (pm.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            pm.setComponentEnabledSetting(name,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * 启用某组件
     */
    public static  void enableComponent(Class clazz) {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        ComponentName name = new ComponentName(AppContextHolder.getContext(), clazz);
        // Mirrors disableComponent. After this, getComponentEnabledSetting reports ENABLED, which
        // is the exact state the lookups above require.
        if (pm.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(name,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * 更改无障碍服务
     */
    public static boolean switchServiceTag(ServiceTag serviceTag) {
        // The chosen service is enabled before the other is disabled, so for a moment both are
        // enabled and the lookups above report NORMAL. Any other tag, including null, changes
        // nothing and returns false.
        if (serviceTag == ServiceTag.NORMAL) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            enableComponent(Service.class);
            disableComponent(Service24.class);
            return true;
        } else if (serviceTag == ServiceTag.COORDINATE) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            enableComponent(Service24.class);
            disableComponent(Service.class);
            return true;
        }
        return false;
    }

    /**
     * 打开无障碍服务设置页面
     */
    public static void openAccessibilitySettings() {
        try {
            Intent intent = new Intent(PermissionConstants.ACTION_ACCESSIBILITY_SETTINGS);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity. Any failure, such as no matching settings screen, is
            // only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
