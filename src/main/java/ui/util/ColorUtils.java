/*
 * Blends two packed ARGB colors channel by channel for a given fraction.
 */
package ui.util;

/**
 * Color utils.
 */
public class ColorUtils {

    /**
     * Return interpolateColor between start color and end color
     */
    public static int interpolateColor(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel moves linearly and the step is truncated toward zero: halfway from red 0 to
        // 255 gives 127, and fraction 0 returns startValue unchanged.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }

}
