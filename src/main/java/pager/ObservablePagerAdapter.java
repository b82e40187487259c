/*
 * Base for pager adapters that supply a page count, one title view per position and an indicator.
 * It also notifies registered DataSetObservers when data changes or becomes invalid.
 */
package pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservablePagerAdapter {

    /**
     * One observer list is shared by the notify and register methods below.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public float getPageWidth(Context context, int position) {
        // Defaults to a full-width page; subclasses may return a fraction.
        return 1f;
    }

    public abstract int getCount();

    public abstract IPagerTitleView createItemView(Context context, int position);

    public abstract OnPageChangeListener createIndicator(Context context);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable rejects null and already-registered observers with exceptions.
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
