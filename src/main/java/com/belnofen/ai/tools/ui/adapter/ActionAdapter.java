package com.belnofen.ai.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.ActionData;

import codec.StringDecoder;

public class ActionAdapter extends BaseQuickAdapter<ActionData, BaseViewHolder> {
    public ActionAdapter() {
        super(R.layout.item_action);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActionData baseViewModel) {
        holder.setText(R.id.name, baseViewModel.getActionName());
        holder.setText(R.id.desc, baseViewModel.getActionValue());
        holder.setText(R.id.useCount, baseViewModel.getActionType() + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        Glide.with(getContext()).load(baseViewModel.getActionLevel()).into((ImageView) holder.getView(R.id.icon));
    }

    public ActionAdapter(int layoutId) {
        super(layoutId);
    }
}
