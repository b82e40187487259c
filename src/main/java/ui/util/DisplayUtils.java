package ui.util;

import android.content.Context;

/**
 * display utils.
 */
public final class DisplayUtils {

    /**
     * dp to px
     */
    public static int dpToPx(Context ctx, double dp) {
        // Get the screen's density scale
        final float scale = ctx.getResources().getDisplayMetrics().density;

        // Adding 0.5 rounds to the nearest pixel, so 3 dp at density 1.5 gives 5.
        return (int)(dp * scale + 0.5);
    }

    /**
     * Get screen width
     * @return width ,pixel
     */
    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

}
