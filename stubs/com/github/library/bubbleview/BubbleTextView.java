package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for BubbleView (com.github.library.bubbleview, not served): a plain text view; its bubble background comes from the layout. */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
