package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ui.pager.PageChangeListener;

/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a FrameLayout showing one navigator and passing it the pager's moves. */
public class MagicIndicator extends FrameLayout {
    private PageChangeListener navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(PageChangeListener navigator) {
        // This stub detaches, removes and re-adds the navigator even when it is already the one
        // shown, whereas the library's setNavigator returns at once for the same navigator.
        if (this.navigator != null) {
            this.navigator.onPageEnd();
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        navigator.onPageStart();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
