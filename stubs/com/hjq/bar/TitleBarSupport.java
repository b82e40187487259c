package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): reads a drawable resource for a title bar style. */
public final class TitleBarSupport {

    private TitleBarSupport() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
