/*
 * A ViewPager whose swipe paging stays off until setScrollable(true) is called. While it is off,
 * both touch callbacks return false, so the pager neither intercepts nor consumes touches and
 * leaves them to its children and parents.
 */
package com.belnofen.ai.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean scrollable = false;//默认不滑动

    public NoScrollViewPager(@NonNull Context context) {
        this(context, null);

    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only touch handling is blocked here; page changes made from code still go through.
        if (!scrollable) {
            return scrollable;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return scrollable;
        }
        return super.onTouchEvent(ev);
    }
}
