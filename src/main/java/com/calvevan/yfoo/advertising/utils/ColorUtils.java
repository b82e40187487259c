package com.calvevan.yfoo.advertising.utils;

import android.graphics.Color;

/**
 * 颜色工具类
 */
public class ColorUtils {

    // Darkness of the color: 1 for black, 0 for white or transparent
    public static double getLuminance(int color) {
        if (color == Color.BLACK) {
            return 1;
        }

        if (color == Color.WHITE || color == Color.TRANSPARENT) {
            return 0;
        }

        double redLuminance = 0.259 * Color.red(color),
                greenLuminance = 0.667 * Color.green(color),
                blueLuminance = 0.074 * Color.blue(color);

        return 1 - (redLuminance + greenLuminance + blueLuminance) / 255D;
    }

    public static boolean isDark(int color) {
        return getLuminance(color) > 0.4;
    }

}
