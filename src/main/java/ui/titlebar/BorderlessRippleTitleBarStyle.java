package ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class BorderlessRippleTitleBarStyle extends TransparentTitleBarStyle {
    @Override
    public Drawable H(Context mContext) {
        Drawable drawable = getRippleBackground(mContext);
        return drawable != null ? drawable : super.H(mContext);
    }

    @Override
    public Drawable J(Context mContext) {
        Drawable drawable = getRippleBackground(mContext);
        return drawable != null ? drawable : super.J(mContext);
    }

    // Theme's borderless selectable background, or null if the theme has none
    public Drawable getRippleBackground(Context mContext) {
        TypedValue typedValue = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            return com.hjq.bar.d_2.c(mContext, typedValue.resourceId);
        }
        return null;
    }
}
