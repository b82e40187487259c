/*
 * Light title bar style: a white bar, a light grey divider line, a black back arrow and grey to
 * near-black text, with layout metrics inherited from DefaultTitleBarStyle. All text colors are
 * fully opaque. The title, 0xff222222, is darker than the left text, 0xff666666, and the right
 * text, 0xffa4a4a4.
 */
package ui.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

public class LightTitleBarStyle extends DefaultTitleBarStyle {
    @Override
    public ColorStateList getLeftTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xff666666);
    }

    @Override
    public Drawable getTitleBarBackground(Context mContext) {
        return new ColorDrawable(0xffffffff);
    }

    @Override
    public Drawable getLineDrawable(Context mContext) {
        return new ColorDrawable(0xffececec);
    }

    @Override
    public Drawable getBackButtonDrawable(Context mContext) {
        return com.hjq.bar.TitleBarSupport.getDrawable(mContext, R.drawable.bar_arrows_left_black);
    }

    @Override
    public Drawable getLeftTitleBackground(Context mContext) {
        // A new selector is built per call, so each side gets its own drawable state. 0x0C000000
        // is black at alpha 12 of 255 (about 5%), a faint tint shown when the view is pressed or
        // focused, over a transparent default.
        return new com.hjq.bar.SelectorDrawable.Builder().setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setFocused(new ColorDrawable(0x0C000000))
                .setPressed(new ColorDrawable(0x0C000000))
                .build();
    }

    @Override
    public ColorStateList getTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xff222222);
    }

    @Override
    public Drawable getRightTitleBackground(Context mContext) {
        // Separate instance of the same selector for the right side.
        return new com.hjq.bar.SelectorDrawable.Builder().setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setFocused(new ColorDrawable(0x0C000000))
                .setPressed(new ColorDrawable(0x0C000000))
                .build();
    }

    @Override
    public ColorStateList getRightTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xffa4a4a4);
    }
}
