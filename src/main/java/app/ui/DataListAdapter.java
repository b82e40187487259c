/*
 * Adapter base that owns a nullable item list plus paging state: a page number starting at 1, a
 * has-more flag and an opaque payload. Each mutation is followed by the matching notify call so
 * the view stays in step. The list is created on first insert, and the item count comes from
 * getDataSize, so a null list counts as empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnofen.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {
    private List<T> data;
    private boolean hasMore;
    private int page = 1;

    private Object payload;

    public void removeItem(@NonNull T item) {
        // indexOf matches by equals, so only the first equal element is removed; a missing item or
        // a null list is ignored.
        int index = data == null ? -1 : data.indexOf(item);
        if (index == -1) return;
        removeItemAt(index);
    }

    public DataListAdapter(@NonNull Context context) {
        super(context);
    }

    // 删除指定位置的项目
    public void removeItemAt(@IntRange(from = 0) int index) {
        // Precondition: the list is non-null and the index is within it, because nothing here
        // checks either.
        data.remove(index);
        notifyItemRemoved(index);
    }

    // 替换整个数据集
    public void setData(@Nullable List<T> data) {
        // The caller's list is kept by reference rather than copied, so later adds and removes
        // through this adapter change that list too.
        this.data = data;
        notifyDataSetChanged();
    }

    // 替换一个元素
    public void setItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (this.data == null) data = new ArrayList<T>();
        this.data.set(index, item);
        notifyItemChanged(index);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(@IntRange(from = 0) int page) {
        this.page = page;
    }

    public void setPayload(@NonNull Object payload) {
        this.payload = payload;
    }

    @Nullable
    public List<T> getData() {
        return data;
    }

    public T getItem(@IntRange(from = 0) int index) {
        if (data == null) return null;
        return data.get(index);
    }


    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public boolean containsPosition(@IntRange(from = 0) int position) {
        // A null list, or a null element stored at that position, yields false.
        return containsItem(getItem(position));
    }

    public boolean containsItem(T item) {
        if (data == null || item == null) return false;
        return data.contains(item);
    }

    public void insertItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<T>();
        }
        // An index at or past the end appends instead, and index is reset to the real slot so the
        // notification names where the item landed; for example, inserting at 9 into a 3-item list
        // appends and notifies position 3.
        if (index < data.size()) data.add(index, item);
        else {
            data.add(item);
            index = data.size() - 1;
        }
        notifyItemInserted(index);
    }

    // 添加单个元素
    public void addItem(@NonNull T item) {
        if (this.data == null) this.data = new ArrayList<T>();
        // Inserting at the current size always takes insertItem's append branch.
        insertItem(this.data.size(), item);
    }
    // 添加多个元素
    public void addAll(List<T> data) {
        if (data == null || data.size() == 0) return;
        // When the list is empty, the incoming list replaces it by reference and a full refresh is
        // sent instead of a range insert.
        if (this.data == null || this.data.size() == 0) setData(data);
        else {
            this.data.addAll(data);
            // The range starts at the old size: appending 2 items to 5 notifies start 5 with count
            // 2.
            notifyItemRangeInserted(this.data.size() - data.size(), data.size());
        }
    }

    public void clearData() {
        // A null or already empty list returns early, so no needless full refresh is sent.
        if (data == null || data.size()==0) return;
        data.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    public int getPage() {
        return page;
    }

    @Nullable
    public Object getPayload() {
        return payload;
    }

    public boolean isHasMore() {
        return hasMore;
    }


    /**
     * Holder whose onBindView does nothing, for item views that need no per-position binding.
     */
    public final class ItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public ItemHolder(@LayoutRes int id) {
            super(id);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {

        }
    }
}
