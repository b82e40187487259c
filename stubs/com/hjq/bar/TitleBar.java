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

/** Stand-in for hjq TitleBar (com.hjq.bar, not served): a bar with a back button, a centred title (app:title) and a right part, in the look of the default ITitleBarStyle. */
public class TitleBar extends FrameLayout {
    private static ITitleBarStyle defaultStyle;
    private final TextView titleView;
    private OnTitleBarListener listener;

    /** The look every bar built afterwards takes; the application sets it before any bar is built. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no style set this throws here, while TitleBar falls back to its light style
        // instead.
        ITitleBarStyle style = defaultStyle;
        int horizontal = style.getChildHorizontalPadding(context);
        int vertical = style.getChildVerticalPadding(context);
        TextView leftView = style.createLeftView(context);
        titleView = style.createTitleView(context);
        // Only the title is read from XML here; TitleBar also reads attributes such as the left
        // and right titles and icons.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        titleView.setText(array.getText(0));
        array.recycle();
        TextView rightView = style.createRightView(context);
        TextView[] views = {leftView, titleView, rightView};
        int[] gravities = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
        for (int i = 0; i < views.length; i++) {
            views[i].setPadding(horizontal, vertical, horizontal, vertical);
            addView(views[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    gravities[i] | Gravity.CENTER_VERTICAL));
        }
        applyStyle(context, style, leftView, rightView);
        // Only the left view reports clicks here; TitleBar also tells the listener of title and
        // right clicks.
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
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
