package com.hjq.bar;

import android.view.View;

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): told when the left part of the bar (the back button) is clicked. */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }
}
