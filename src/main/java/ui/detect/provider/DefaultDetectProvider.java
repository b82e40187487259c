/*
 * Provider for items of type AipRequestManager.stateUnset: the adapter inflates
 * item_default_detect_result for them, and convert changes nothing in it.
 */
package ui.detect.provider;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.model.detect.DetectResultBase;

public class DefaultDetectProvider extends BaseItemProvider<DetectResultBase> {


    @Override
    public int getItemViewType() {
        return AipRequestManager.stateUnset;
    }

    /**
     * Nothing is bound, so the row shows only the layout's own content, whatever the item holds.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultBase baseDetectResultModel) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_default_detect_result;
    }
}
