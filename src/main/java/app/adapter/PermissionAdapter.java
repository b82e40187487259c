/*
 * Feeds a list widget with permission entries: each row shows an item's icon, description and
 * title, plus an icon showing whether the item is done. One list field holds the items. add,
 * addItems and setItems change that list in place, and getCount and getView read from it. Rows are
 * recycled: getView inflates the layout only for new rows and keeps the looked-up child views in a
 * ViewHolder stored as the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.autoclickadvert.helper.ImageViewHelper;
import com.belnofen.autoclickadvert.helper.SpecialPermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends BaseAdapter {

    private Context context;
    /**
     * With the two-argument constructor this is the caller's own list, so later add and setItems
     * calls change that list too.
     */
    private List<SpecialPermissionHelper.PermissionItem> items;

    public PermissionAdapter(Context context, List<SpecialPermissionHelper.PermissionItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Starts with an empty ArrayList, so add and addItems work at once.
     */
    public PermissionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * None of the mutators notify the adapter, so callers must call notifyDataSetChanged for the
     * widget to redraw.
     */
    public void add(SpecialPermissionHelper.PermissionItem item) {
        this.items.add(item);
    }

    public void addItems(List<SpecialPermissionHelper.PermissionItem> items) {
        this.items.addAll(items);
    }

    public List<SpecialPermissionHelper.PermissionItem> getItems() {
        return items;
    }

    /**
     * The current list is cleared before copying, so passing the object returned by getItems
     * leaves the adapter empty. Null or empty input also just empties it.
     */
    public void setItems(List<SpecialPermissionHelper.PermissionItem> items) {
        this.items.clear();
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null; getView reads items by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        // A non-null view is a recycled row whose tag already holds its ViewHolder, so only new
        // rows pay for inflation and lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_permissions, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SpecialPermissionHelper.PermissionItem item = items.get(i);
        ImageViewHelper.setImageResource(context, item.getIconRes(), holder.icon);
        holder.name.setText(item.getDescription());
        holder.content.setText(item.getTitle());
        // Both branches set the grant icon, so a recycled row never keeps the previous item's
        // state.
        if (item.isDone()) {
            ImageViewHelper.setImageResource(context, R.drawable.ic_permissions_grant, holder.grantIcon);
        } else {
            ImageViewHelper.setImageResource(context, R.drawable.ic_permissions_denied, holder.grantIcon);
        }
        return view;
    }

    /**
     * Holds the four child views, found once per inflated row.
     */
    public class ViewHolder {
        public TextView name;
        public TextView content;
        public ImageView icon;
        public ImageView grantIcon;

        public ViewHolder(View view) {
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            content = view.findViewById(R.id.content);
            grantIcon = view.findViewById(R.id.is_grant);
        }

    }
}
