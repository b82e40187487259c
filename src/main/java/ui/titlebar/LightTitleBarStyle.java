package ui.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

public class LightTitleBarStyle extends DefaultTitleBarStyle {
    @Override
    public ColorStateList A(Context mContext) {
        return ColorStateList.valueOf(0xff666666);
    }

    @Override
    public Drawable y(Context mContext) {
        return new ColorDrawable(0xffffffff);
    }

    @Override
    public Drawable n(Context mContext) {
        return new ColorDrawable(0xffececec);
    }

    @Override
    public Drawable d(Context mContext) {
        return com.hjq.bar.d_2.c(mContext, R.drawable.bar_arrows_left_black);
    }

    @Override
    public Drawable H(Context mContext) {
        return new com.hjq.bar.c_2.a_2().c(new ColorDrawable(Color.TRANSPARENT))
                .e(new ColorDrawable(0x0C000000))
                .g(new ColorDrawable(0x0C000000))
                .a();
    }

    @Override
    public ColorStateList I(Context mContext) {
        return ColorStateList.valueOf(0xff222222);
    }

    @Override
    public Drawable J(Context mContext) {
        return new com.hjq.bar.c_2.a_2().c(new ColorDrawable(Color.TRANSPARENT))
                .e(new ColorDrawable(0x0C000000))
                .g(new ColorDrawable(0x0C000000))
                .a();
    }

    @Override
    public ColorStateList v(Context mContext) {
        return ColorStateList.valueOf(0xffa4a4a4);
    }
}
