package statusbar;

import android.os.Build;

import java.util.Locale;

/**
 * The ROM the device runs, for DarkModeHelper: 1 MIUI, 2 Flyme, 3 any other; and the MIUI or Flyme
 * major version (0 on other ROMs).
 */
public class RomUtils {

    public static int getRomType() {
        if (getMiuiVersion() > 0) {
            return 1;
        }
        if (getFlymeVersion() > 0) {
            return 2;
        }
        return 3;
    }

    // "V12" in ro.miui.ui.version.name gives 12
    public static int getMiuiVersion() {
        return leadingNumber(getSystemProperty("ro.miui.ui.version.name").replaceFirst("^V", ""));
    }

    // "Flyme OS 8.0.0" in the build display id gives 8
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (display == null || !display.toLowerCase(Locale.ROOT).contains("flyme")) {
            return 0;
        }
        return leadingNumber(display.replaceAll("[^0-9.]", " ").trim());
    }

    private static int leadingNumber(String text) {
        int end = 0;
        while (end < text.length() && end < 9 && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }

    // android.os.SystemProperties is hidden from apps, so it is reached by reflection; "" when unset
    private static String getSystemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
