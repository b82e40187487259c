/*
 * Shows ResultLink entries as rows with a title, a subtitle and an image loaded from the link's
 * image URL, cropped into a circle.
 */
package com.belnofen.ai.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.ResultLink;

public class GzhAdapter extends BaseQuickAdapter<ResultLink, BaseViewHolder> {
    public GzhAdapter() {
        super(R.layout.item_gzh);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ResultLink item) {
        try {
            holder.setText(R.id.title, item.getLinkName());
            holder.setText(R.id.subtitle, item.getLinkInfo());
            (Glide.with(getContext()).load(item.getImageUrl()).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())))
                    .into((ImageView) holder.getView(R.id.icon));
        } catch (Exception e) {
            // A failure is printed and leaves this row's remaining views with whatever the
            // recycled row held.
            e.printStackTrace();
        }
    }

    public GzhAdapter(int layoutId) {
        super(layoutId);
    }
}
