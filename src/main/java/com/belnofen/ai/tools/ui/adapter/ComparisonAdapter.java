/*
 * Binds GenericBox items to comparison rows: the primary image goes into the icon, the text into
 * the name, and the secondary and tertiary images into the before and after views, all through
 * Glide.
 */
package com.belnofen.ai.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.detect.GenericBox;

public class ComparisonAdapter extends BaseQuickAdapter<GenericBox, BaseViewHolder> {
    public ComparisonAdapter() {
        super(R.layout.item_comparison);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GenericBox item) {
        // Exceptions are printed rather than thrown, so a bad item cannot crash the list; the
        // views bound before the failure keep their new content and the rest keep what the
        // recycled row showed.
        try {
            Glide.with(getContext()).load(item.getPrimary()).into((ImageView) holder.getView(R.id.icon));
            holder.setText(R.id.name, item.getText());
            Glide.with(getContext()).load(item.getSecondary()).into((ImageView) holder.getView(R.id.beforeImage));
            Glide.with(getContext()).load(item.getTertiary()).into((ImageView) holder.getView(R.id.afterImage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ComparisonAdapter(int layoutId) {
        super(layoutId);
    }
}
