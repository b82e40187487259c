package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for azhon AppUpdate's NumberProgressBar (com.azhon.appupdate, not served): a bar with the reached part coloured and the percentage after it. */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    /**
     * Colours and sizes are fixed here, where the library's bar reads them from XML attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(12 * density);
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setStrokeWidth(2 * density);
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped to 0..max here, where the library's bar ignores them and
        // keeps its old progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / max;
        canvas.drawLine(left, y, reachedEnd, y, reachedPaint);
        canvas.drawText(text, reachedEnd + gap, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, y, right, y, unreachedPaint);
    }
}
