/*
 * A TextView that remembers the screen position of the latest press. onTouchEvent records the raw
 * coordinates on ACTION_DOWN and then defers to the base class, so clicks keep working. A click
 * listener, which fires later on release, can read the press point through the getters.
 */
package com.belnofen.ai.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import codec.StringDecoder;

public class XYTextView extends AppCompatTextView {

    private float touchX;
    private float touchY;

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public XYTextView(@NonNull Context context) {
        super(context);
    }

    public XYTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are relative to the screen, not to this view. The setters let callers
        // replace the stored values.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            timber.log.Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + event.getRawX() + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.getRawY());
            touchX = event.getRawX();
            touchY = event.getRawY();
        }
        return super.onTouchEvent(event);
    }
}
