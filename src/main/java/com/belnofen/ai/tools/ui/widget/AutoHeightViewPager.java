/*
 * A ViewPager that sizes its height to the page at the current item index instead of filling its
 * parent. onMeasure lets ViewPager measure as usual, re-measures that child with the pager's own
 * specs, and then measureHeight turns the child's height into the final height according to the
 * height spec mode.
 */
package com.belnofen.ai.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据当前显示的view的高度计算整个ViewPager的高度
     *
     * @param heightMeasureSpec 默认标准高度
     * @param view              当前显示的子view
     * @return 计算后的高度
     */
    private int measureHeight(int heightMeasureSpec, View view) {
        // A missing child gives a height of 0 unless the spec is EXACTLY, in which case the given
        // size is kept.
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // 如果不是EXACTLY就需要计算
        if (mode != MeasureSpec.EXACTLY) {
            // 计算view本身的高度
            int h1 = view != null ? view.getMeasuredHeight() : 0;
            // AT_MOST时不能超过父容器给出的高度
            if (mode == MeasureSpec.AT_MOST) {
                // Under AT_MOST the child height is capped by the offered size: with AT_MOST 800,
                // a 500 px child gives 500 and a 900 px child gives 800.
                result = size;
                result = Math.min(h1, result);
            } else {
                result = h1;
            }
        } else {
            result = size;
        }
        return result;
    }

    /**
     * 以不限制宽高的方式测量view
     */
    public void measureView(View view) {
        // 父容器对子视图的水平和垂直方向的尺寸不做限制
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int measuredWidth = view.getMeasuredWidth();//获取测量后的宽度
        int measuredHeight = view.getMeasuredHeight();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that the width and the page layout are set; only the height is
        // replaced afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取当前的view
        View view = getChildAt(getCurrentItem());
        // Measuring the child with the pager's own specs makes its measured height reflect its
        // content under the same limits.
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // 根据当前view的高度设置这个ViewPager的高度
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }
}
