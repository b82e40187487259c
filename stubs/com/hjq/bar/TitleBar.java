package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): a bar with a back button, a centred title (app:title) and a right part, in the look of the default ITitleBarStyle when one is set. */
public class TitleBar extends FrameLayout {
    private static ITitleBarStyle defaultStyle;
    private final TextView titleView;
    private OnTitleBarListener listener;

    /** The look every bar built afterwards takes; without one a bar keeps its plain look. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ITitleBarStyle style = defaultStyle;
        float density = getResources().getDisplayMetrics().density;
        int horizontal = style != null ? style.getChildHorizontalPadding(context) : (int) (12 * density);
        int vertical = style != null ? style.getChildVerticalPadding(context) : (int) (15 * density);
        TextView leftView = style != null ? style.createLeftView(context) : new TextView(context);
        leftView.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0);
        titleView = style != null ? style.createTitleView(context) : new TextView(context);
        titleView.setTextSize(16);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        titleView.setText(array.getText(0));
        array.recycle();
        TextView rightView = style != null ? style.createRightView(context) : new TextView(context);
        TextView[] views = {leftView, titleView, rightView};
        int[] gravities = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
        for (int i = 0; i < views.length; i++) {
            views[i].setPadding(horizontal, vertical, horizontal, vertical);
            addView(views[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    gravities[i] | Gravity.CENTER_VERTICAL));
        }
        if (style != null) {
            applyStyle(context, style, leftView, rightView);
        }
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private void applyStyle(Context context, ITitleBarStyle style, TextView leftView, TextView rightView) {
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        leftView.setCompoundDrawablesWithIntrinsicBounds(style.getBackButtonDrawable(context), null, null, null);
        leftView.setCompoundDrawablePadding(style.getLeftIconPadding(context));
        leftView.setText(style.getLeftTitle(context));
        rightView.setText(style.getRightTitle(context));
        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setText(style.getTitle(context));
        }
        leftView.setBackground(style.getLeftTitleBackground(context));
        rightView.setBackground(style.getRightTitleBackground(context));
        leftView.setTextColor(style.getLeftTitleColor(context));
        titleView.setTextColor(style.getTitleColor(context));
        rightView.setTextColor(style.getRightTitleColor(context));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getLeftTitleSize(context));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getRightTitleSize(context));
        leftView.setTypeface(Typeface.defaultFromStyle(style.getLeftTitleStyle(context)));
        titleView.setTypeface(Typeface.defaultFromStyle(style.getTitleStyle(context)));
        rightView.setTypeface(Typeface.defaultFromStyle(style.getRightTitleStyle(context)));
        View lineView = style.createLineView(context);
        lineView.setBackground(style.getLineDrawable(context));
        lineView.setVisibility(style.isLineVisible(context) ? VISIBLE : INVISIBLE);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, style.getLineSize(context), Gravity.BOTTOM));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
