/*
 * Static wrappers that pass an image resource or drawable straight to the given ImageView.
 */
package com.belnofen.autoclickadvert.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewHelper {

    public static void setImageResource(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public static void setImageDrawable(Context context, Drawable drawable, ImageView imageView) {
        imageView.setImageDrawable(drawable);
    }

}
