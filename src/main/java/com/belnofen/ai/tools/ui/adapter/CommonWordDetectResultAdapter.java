/*
 * Lists detected text strings in a table-like layout. Only the first row shows the header, and an
 * optional 1-based serial-number column can be hidden through a flag that convert reads each time
 * a row is bound.
 */
package com.belnofen.ai.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommonWordDetectResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showSerialNumber = true;

    public CommonWordDetectResultAdapter() {
        super(R.layout.item_common_word_detect_result);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String text) {
        try {
            int bindingAdapterPosition = holder.getBindingAdapterPosition();
            // The header belongs to the row at position 0 only; every other position hides it,
            // which makes the first row act as the table header.
            if (bindingAdapterPosition == 0) {
                holder.setGone(R.id.headerLayout, false);
            } else {
                holder.setGone(R.id.headerLayout, true);
            }
            // Header and body serial cells are hidden together so the columns stay aligned.
            holder.setGone(R.id.serialNumberHeader, !showSerialNumber);
            holder.setGone(R.id.serialNumberBody, !showSerialNumber);

            if (showSerialNumber) {
                // The number is 1-based: position 0 shows 1 and position 4 shows 5.
                holder.setText(R.id.serialNumberBody, "" + (bindingAdapterPosition + 1));
            }
            holder.setText(R.id.content, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getShowSerialNumber() {
        return showSerialNumber;
    }

    /**
     * Only stores the flag; rows already on screen keep their old state until the caller refreshes
     * them.
     */
    public void setShowSerialNumber(boolean showSerialNumber) {
        this.showSerialNumber = showSerialNumber;
    }

    public CommonWordDetectResultAdapter(int layoutId) {
        super(layoutId);
    }
}
