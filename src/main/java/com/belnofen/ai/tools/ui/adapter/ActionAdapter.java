/*
 * Shows ActionData items in rows of the item_action layout, with the name, a description, a usage
 * line and an icon loaded by Glide.
 */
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
    public void convert(@NonNull BaseViewHolder holder, ActionData item) {
        holder.setText(R.id.name, item.getActionName());
        holder.setText(R.id.desc, item.getActionValue());
        // String concatenation turns the action type into text before it is set, followed by a
        // decoded suffix.
        holder.setText(R.id.useCount, item.getActionType() + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        // Glide takes whatever getActionLevel returns as the image source and loads it into the
        // row's icon.
        Glide.with(getContext()).load(item.getActionLevel()).into((ImageView) holder.getView(R.id.icon));
    }

    /**
     * Lets a caller use a different row layout, which must still contain the ids that convert
     * sets.
     */
    public ActionAdapter(int layoutId) {
        super(layoutId);
    }
}
