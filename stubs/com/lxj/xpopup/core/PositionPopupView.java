package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Stand-in for XPopup (com.lxj.xpopup, not served): a popup shown at the builder's offsetX/offsetY from the top left. */
public class PositionPopupView extends BasePopupView {

    public PositionPopupView(@NonNull Context context) {
        super(context);
        windowGravity = Gravity.TOP | Gravity.START;
    }
}
