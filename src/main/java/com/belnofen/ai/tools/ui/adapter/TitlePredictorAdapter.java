/*
 * Shows TextPair items as title predictions, with the second value as the text and the first value
 * after a decoded prefix as the score.
 */
package com.belnofen.ai.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.TextPair;

import codec.StringDecoder;

public class TitlePredictorAdapter extends BaseQuickAdapter<TextPair, BaseViewHolder> {
    public TitlePredictorAdapter() {
        super(R.layout.item_pitle_predictor);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TextPair item) {
        try {
            holder.setText(R.id.text, item.getSecond());
            // Concatenation converts the first value to text, so setText gets a string and not a
            // resource id.
            holder.setText(R.id.score, StringDecoder.decode(new byte[]{   }, new byte[]{   }) + item.getFirst());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TitlePredictorAdapter(int layoutId) {
        super(layoutId);
    }
}
