/*
 * Lists IndexedText voice options with a name and an icon, and highlights one row by comparing
 * each row's adapter position with a stored selected position. The caller sets that position and
 * must refresh the affected rows, because convert only reads it during binding.
 */
package com.belnofen.ai.tools.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.IndexedText;

import codec.StringDecoder;

public class TtsSpeechAdapter extends BaseQuickAdapter<IndexedText, BaseViewHolder> {
    /**
     * Has the same value as RecyclerView.NO_POSITION, which getAbsoluteAdapterPosition returns
     * while a row's position is unknown.
     */
    public static final int NO_POSITION = -1;
    /**
     * Starts at the int default of 0, so the first row is highlighted until a caller picks
     * another.
     */
    private int selectedPosition;

    @Override
    public void convert(@NonNull BaseViewHolder holder, IndexedText item) {
        try {
            int position = holder.getAbsoluteAdapterPosition();
            // When the position is unknown, the background is left as the recycled row had it.
            if (position != NO_POSITION) {
                // Check whether current position is selected.
                if (position == selectedPosition) {
                    holder.setBackgroundColor(R.id.rootLayout, Color.parseColor(StringDecoder.decode(new byte[]{  }, new byte[]{  })));
                } else {
                    // The white reset is needed because a recycled row may still carry the
                    // highlight from an earlier selected row.
                    holder.setBackgroundColor(R.id.rootLayout, Color.WHITE);
                }
            }

            holder.setText(R.id.name, item.getTitle());
            // getIndex is used as a drawable resource id for the icon.
            holder.setImageResource(R.id.icon, item.getIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TtsSpeechAdapter() {
        super(R.layout.item_tts_speech);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Does not notify the adapter, so the caller should refresh both the old and the new
        // selected rows to move the highlight.
        this.selectedPosition = position;
    }

    public TtsSpeechAdapter(int layoutId) {
        super(layoutId);
    }
}
