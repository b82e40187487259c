/*
 * Sets status bar and navigation bar appearance on an Activity's window, choosing a route from the
 * ROM type reported by RomUtils. The public entry points funnel into setDarkModeByRom. That method
 * either applies standard system UI visibility flags through setSystemUiFlags or first tries a
 * reflection-based route (setMiuiDarkMode, setMeizuDarkMode). Each reflection route applies
 * baseline layout flags with applyLightUi and falls back to setSystemUiFlags when reflection
 * fails. No state is kept between calls.
 */
package statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class DarkModeHelper {

    /**
     * Only three of the four light/dark combinations set flags; a light status bar over a dark
     * navigation bar leaves the current flags alone. setSystemUiVisibility replaces the whole flag
     * set, so each branch drops any flag it does not list.
     */
    private static void applyLightUi(Activity activity,
                                       boolean isStatusBarLightMode,
                                       boolean isNavBarLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          if (isStatusBarLightMode && isNavBarLightMode) {//浅色
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          } else if (!isStatusBarLightMode && !isNavBarLightMode) {//深色
              // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps
              // the insets steady while bars change.
              activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          } else if (!isStatusBarLightMode && isNavBarLightMode) {//【状态栏深色，导航栏浅色】
              activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          }
        }
    }


    /**
     * When isStatusBarOpaque is set, flags change only on API 21 and up. The light status bar flag
     * is added only when isDarkMode is set and the API is 23 or higher. Otherwise every earlier
     * flag is replaced by VISIBLE or by the light status bar flag alone. Any exception is
     * swallowed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setSystemUiFlags(Activity activity,
                                        boolean isStatusBarLightMode,
                                        boolean isNavBarLightMode,
                                        boolean isStatusBarOpaque,
                                        boolean isDarkMode) {
        try {
            if (isStatusBarOpaque) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isStatusBarLightMode && isNavBarLightMode) {//浅色
                        // Example: isDarkMode on API 23 gives LIGHT_STATUS_BAR | LAYOUT_STABLE,
                        // while API 22 gives only LAYOUT_STABLE.
                        if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else if (!isStatusBarLightMode && !isNavBarLightMode) {//深色
                        if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else if (!isStatusBarLightMode && isNavBarLightMode) {//【状态栏深色，导航栏浅色】
                        if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                //只让状态栏变深色
                if (!isDarkMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // VISIBLE clears every flag. This happens when dark mode is off or the API is
                    // below 23.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {

        }
    }
    //=============================Meizu========================================
    private static boolean setMeizuDarkMode(Activity activity,
                                          boolean isStatusBarLightMode,
                                          boolean isNavBarLightMode,
                                          boolean isStatusBarOpaque,
                                          boolean isDarkMode) {
        // A null activity returns false before any window is touched.
        if (activity == null) {
            return false;
        }
        boolean result = false;

        // Baseline layout flags go on first; a later setSystemUiFlags call replaces them.
        applyLightUi(activity, isStatusBarLightMode, isNavBarLightMode);

        // 魅族Dark Mode
        try {
            // Reads a static bit from the first looked-up field and the current bits from the
            // second field of this window's params. It sets or clears that bit by isDarkMode, then
            // writes the params back, and setAttributes is what makes the change take effect.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (isDarkMode) {
                // Example: bit 4 on value 1 gives 5 when dark, and clearing it from 5 gives 1
                // again.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            result = true;
            // 魅族Dark Mode结束
        } catch (Exception e) {
            // Any reflection failure falls back to the standard flags and reports false, skipping
            // the version check below.
            result = false;
            setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
            return result;
        }
        try {
            // After a successful reflection write, version 7 and above also get the standard
            // flags, and they are applied anyway if reading the version throws. The return value
            // reflects only the reflection step.
            if (RomUtils.getFlymeVersion() >= 7) {
                setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
            }
        } catch (Exception e1) {
            setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
        }
        return result;
    }


    public static void setDarkMode(Activity activity, boolean darkmode) {


        // Both bars are passed as dark and not opaque, so wherever setSystemUiFlags runs it takes
        // its non-opaque branch.
        setDarkModeByRom(activity,  false, false,  false, darkmode);
    }

    public static void setDarkModeByRom(Activity activity,
                                        boolean isStatusBarLightMode,
                                        boolean isNavBarLightMode,
                                        boolean isStatusBarOpaque,
                                        boolean isDarkMode) {
        // 通过判断不同的手机厂商来设置状态栏模式
        switch (RomUtils.getRomType()) {
            // Type 1 uses the standard flags from version 7 on and the reflection route below
            // that. Type 2 always tries its reflection route first, and type 3 uses the standard
            // flags. Any other type changes nothing.
            case 1: // MIUI
               if(RomUtils.getMiuiVersion() >= 7)
                   setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
               else
                   setMiuiDarkMode(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);

                break;
            case 2: // Flyme
                setMeizuDarkMode(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
                break;
            case 3:
                setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
                break;
        }
    }

    public static void setDarkModeAboveM(Activity activity,
                                                 boolean isStatusBarLightMode,
                                                 boolean isNavBarLightMode,
                                                 boolean isStatusBarOpaque,
                                                 boolean isDarkMode) {
        // Below API 23 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDarkModeByRom(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
        }
    }


    //=============================Miui========================================
    private static boolean setMiuiDarkMode(Activity activity,
                                         boolean isStatusBarLightMode,
                                         boolean isNavBarLightMode,
                                         boolean isStatusBarOpaque,
                                         boolean isDarkMode) {
        // The same baseline is applied first, as in the other reflection route.
        applyLightUi(activity, isStatusBarLightMode, isNavBarLightMode);

        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Loads a LayoutParams class by name and reads its flag constant, then calls the
            // window's setExtraFlags(value, mask) with that flag as the mask, so only that bit is
            // set or cleared. getInt ignores its argument for a static field.
            Class<?> layoutParams =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    .getInt(layoutParams);
            Class[] paramTypes = new Class[]{int.class, int.class};
            clazz.getMethod("setExtraFlags", paramTypes)
                    .invoke(activity.getWindow(), isDarkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // A missing class, field or method lands here: the standard flags are applied and
            // false is returned.
            setSystemUiFlags(activity, isStatusBarLightMode, isNavBarLightMode, isStatusBarOpaque, isDarkMode);
            return false;
        }
        return true;
    }

}
