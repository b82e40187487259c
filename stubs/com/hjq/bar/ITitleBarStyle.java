package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): the look of a title bar, as the app's ui/titlebar styles give it. */
public interface ITitleBarStyle {

    TextView createLeftView(Context context);

    TextView createTitleView(Context context);

    TextView createRightView(Context context);

    View createLineView(Context context);

    Drawable getTitleBarBackground(Context context);

    Drawable getLeftTitleBackground(Context context);

    Drawable getRightTitleBackground(Context context);

    Drawable getBackButtonDrawable(Context context);

    Drawable getLineDrawable(Context context);

    int getChildHorizontalPadding(Context context);

    int getChildVerticalPadding(Context context);

    CharSequence getTitle(Context context);

    CharSequence getLeftTitle(Context context);

    CharSequence getRightTitle(Context context);

    ColorStateList getTitleColor(Context context);

    ColorStateList getLeftTitleColor(Context context);

    ColorStateList getRightTitleColor(Context context);

    float getTitleSize(Context context);

    float getLeftTitleSize(Context context);

    float getRightTitleSize(Context context);

    int getLeftIconGravity(Context context);

    int getTitleIconGravity(Context context);

    int getRightIconGravity(Context context);

    int getLeftIconPadding(Context context);

    int getTitleIconPadding(Context context);

    int getRightIconPadding(Context context);

    int getLeftIconWidth(Context context);

    int getLeftIconHeight(Context context);

    int getTitleIconWidth(Context context);

    int getTitleIconHeight(Context context);

    int getRightIconWidth(Context context);

    int getRightIconHeight(Context context);

    int getLeftTitleStyle(Context context);

    int getTitleStyle(Context context);

    int getRightTitleStyle(Context context);

    boolean isLineVisible(Context context);

    int getLineSize(Context context);
}
