/*
 * Callback interface for page start, end and reset, plus scroll, scroll-state and selection events
 * with ViewPager-style signatures.
 */
package ui.pager;

/**
 * page change listener interface
 */
public interface PageChangeListener {
    void onPageStart();

    void onPageEnd();

    void onPageReset();

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels);

    void onPageSelected(int position);
}
