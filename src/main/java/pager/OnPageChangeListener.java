/*
 * Callback for pager scroll offsets, page selection, scroll-state changes and item-list updates.
 */
package pager;

import indicator.PagerItem;

import java.util.List;

public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onItemsChanged(List<PagerItem> items);

}
