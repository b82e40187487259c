package com.hjq.bar;

import android.view.View;

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): told when the left, title or right part of the bar is clicked. */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
