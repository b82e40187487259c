/*
 * Dark title bar style: a solid black bar, a white divider line, a white back arrow and near-white
 * text, with sizes, paddings and text views coming from DefaultTitleBarStyle. Colors are ARGB
 * ints, so 0xccffffff is white at alpha 204 of 255 (about 80%), and 0xeeffffff is about 93%.
 */
package ui.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

public class DarkTitleBarStyle extends DefaultTitleBarStyle {
    @Override
    public ColorStateList getLeftTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xccffffff);
    }

    @Override
    public Drawable getTitleBarBackground(Context mContext) {
        return new ColorDrawable(0xff000000);
    }

    @Override
    public Drawable getLineDrawable(Context mContext) {
        return new ColorDrawable(0xffffffff);
    }

    @Override
    public Drawable getBackButtonDrawable(Context mContext) {
        return com.hjq.bar.TitleBarSupport.getDrawable(mContext, R.drawable.bar_arrows_left_white);
    }

    @Override
    public Drawable getLeftTitleBackground(Context mContext) {
        // A new selector is built on every call, so the left and right views never share one
        // drawable's state. 0x66ffffff is white at about 40% alpha, shown while the view is
        // pressed or focused over a transparent default.
        return new com.hjq.bar.SelectorDrawable.Builder().setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setFocused(new ColorDrawable(0x66ffffff))
                .setPressed(new ColorDrawable(0x66ffffff))
                .build();
    }

    @Override
    public ColorStateList getTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xeeffffff);
    }

    @Override
    public Drawable getRightTitleBackground(Context mContext) {
        // Separate instance of the left side's selector, so the pressed states stay independent.
        return new com.hjq.bar.SelectorDrawable.Builder().setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setFocused(new ColorDrawable(0x66ffffff))
                .setPressed(new ColorDrawable(0x66ffffff))
                .build();
    }

    @Override
    public ColorStateList getRightTitleColor(Context mContext) {
        return ColorStateList.valueOf(0xccffffff);
    }
}
