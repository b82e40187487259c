package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import indicator.PagerItem;
import pager.IPagerTitleView;
import pager.ObservablePagerAdapter;
import pager.OnPageChangeListener;
import ui.pager.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MagicIndicator's CommonNavigator (not served): a scrolling row of the adapter's title views with the adapter's indicator drawn over it. */
public class CommonNavigator extends FrameLayout implements PageChangeListener {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleRow;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PagerItem> items = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onPageReset();
        }
    };
    private ObservablePagerAdapter adapter;
    private OnPageChangeListener indicator;
    private float scrollPivotX = 0.5f;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        titleRow.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> measureItems());
        content.addView(titleRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the selected title is scrolled to, as a fraction of the navigator's width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(ObservablePagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // In this stub a new adapter takes effect only at the next onPageStart or data change, and
        // a null adapter throws. The library's setAdapter ignores the same adapter, accepts null,
        // and rebuilds at once when the navigator is already attached.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void onPageStart() {
        onPageReset();
    }

    @Override
    public void onPageEnd() {
    }

    /** Builds the title views and the indicator again from the adapter. */
    @Override
    public void onPageReset() {
        titleRow.removeAllViews();
        titles.clear();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.createItemView(getContext(), i);
            titles.add(title);
            titleRow.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.createIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(current);
    }

    private void measureItems() {
        items.clear();
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            View title = titleRow.getChildAt(i);
            PagerItem item = new PagerItem();
            item.left = title.getLeft();
            item.top = title.getTop();
            item.right = title.getRight();
            item.bottom = title.getBottom();
            items.add(item);
        }
        if (indicator != null) {
            indicator.onItemsChanged(new ArrayList<>(items));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (position < items.size()) {
            PagerItem from = items.get(position);
            PagerItem to = items.get(Math.min(position + 1, items.size() - 1));
            float center = from.centerX() + (to.centerX() - from.centerX()) * positionOffset;
            scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected(i);
            } else {
                titles.get(i).onDeselected(i);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
