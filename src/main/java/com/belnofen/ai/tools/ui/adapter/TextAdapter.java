/*
 * Binds plain strings into the text view of the item_text row layout.
 */
package com.belnofen.ai.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        try {
            // Printing the exception in the catch below keeps one failed row from stopping the
            // list.
            holder.setText(R.id.text, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextAdapter(int layoutId) {
        super(layoutId);
    }
}
