package com.belnofen.ai.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.ResultLink;

public class GzhAdapter extends BaseQuickAdapter<ResultLink, BaseViewHolder> {
    public GzhAdapter() {
        super(R.layout.item_gzh);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ResultLink baseViewModel) {
        try {
            holder.setText(R.id.title, baseViewModel.getLinkName());
            holder.setText(R.id.subtitle, baseViewModel.getLinkInfo());
            (Glide.with(getContext()).s(baseViewModel.getImageUrl()).J0(new MultiTransformation<>(new l_2(), new n_2())))
                    .into((ImageView) holder.getView(R.id.icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GzhAdapter(int layoutId) {
        super(layoutId);
    }
}
