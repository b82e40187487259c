package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/** Stand-in for XPopup (com.lxj.xpopup, not served): a spinning progress with an optional title, on a dark box. */
public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(XPopupUtils.createDrawable(0xDD333333, popupInfo.borderRadius));
        // The stub uses Android's ProgressBar in its default style, not XPopup's own loading view.
        box.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            box.addView(titleView);
        }
        addView(box);
    }
}
