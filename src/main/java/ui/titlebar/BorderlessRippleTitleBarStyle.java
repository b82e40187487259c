/*
 * A transparent title bar style whose left and right title areas use the theme's borderless
 * ripple. When the theme doesn't resolve that attribute, each side falls back to the transparent
 * style's pressed and focused selector.
 */
package ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class BorderlessRippleTitleBarStyle extends TransparentTitleBarStyle {
    @Override
    public Drawable getLeftTitleBackground(Context mContext) {
        // A null result from getRippleBackground means the theme lacks the attribute, so the
        // inherited selector is used.
        Drawable drawable = getRippleBackground(mContext);
        return drawable != null ? drawable : super.getLeftTitleBackground(mContext);
    }

    @Override
    public Drawable getRightTitleBackground(Context mContext) {
        Drawable drawable = getRippleBackground(mContext);
        return drawable != null ? drawable : super.getRightTitleBackground(mContext);
    }

    // Theme's borderless selectable background, or null if the theme has none
    public Drawable getRippleBackground(Context mContext) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.resourceId names the drawable that is
        // loaded.
        if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            return com.hjq.bar.TitleBarSupport.getDrawable(mContext, typedValue.resourceId);
        }
        return null;
    }
}
