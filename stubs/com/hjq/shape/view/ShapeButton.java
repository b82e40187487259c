package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Stand-in for hjq ShapeView (com.hjq.shape, not served): a plain button; its background comes from the layout. */
public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
