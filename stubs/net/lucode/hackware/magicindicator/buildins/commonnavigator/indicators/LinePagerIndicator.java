package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import indicator.PagerItem;
import pager.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MagicIndicator's LinePagerIndicator (not served): a line under the selected title that follows the pager's scrolling. */
public class LinePagerIndicator extends View implements OnPageChangeListener {
    /** The line is as wide as the title. */
    private static final int MODE_MATCH_EDGE = 0;
    /** The line has a fixed width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineHeight;
    private final float lineWidth;
    private List<PagerItem> items = new ArrayList<>();
    private Integer[] colors = {};
    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private int current;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 20 * density;
    }

    /**
     * In this stub any mode except MODE_EXACTLY spans the whole title, including the library's
     * MODE_WRAP_CONTENT, which in the library spans only the title's text.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** One colour a page, taken in turn. */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position >= items.size()) {
            return;
        }
        PagerItem from = items.get(position);
        PagerItem to = items.get(Math.min(position + 1, items.size() - 1));
        float left = from.left + (to.left - from.left) * positionOffset;
        float right = from.right + (to.right - from.right) * positionOffset;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        line.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        if (colors.length > 0) {
            // This stub uses the colour of the page being scrolled from without blending, whereas
            // the library's LinePagerIndicator blends it toward the next page's colour by
            // positionOffset.
            paint.setColor(colors[position % colors.length]);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemsChanged(List<PagerItem> items) {
        this.items = items;
        onPageScrolled(current, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!items.isEmpty()) {
            canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
        }
    }
}
