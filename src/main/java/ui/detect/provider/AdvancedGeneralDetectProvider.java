/*
 * Binds one row of advanced general detection results in a multi-type list. The header appears
 * only on the first row, and the item's label and score fill the name, the progress bar and the
 * score text. The adapter uses AipRequestManager.stateFailed to route items to this provider and
 * its row layout.
 */
package ui.detect.provider;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import codec.StringDecoder;

import com.ai.tools.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.model.detect.AdvancedGeneralDetectResultModel;
import com.belnofen.ai.tools.model.detect.DetectResultBase;

import java.text.DecimalFormat;

public class AdvancedGeneralDetectProvider extends BaseItemProvider<DetectResultBase> {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultBase item) {
        try {
            // Holders are recycled, so the header must be hidden again on every other position,
            // not just shown at position 0.
            if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
                baseViewHolder.setGone(R.id.headerLayout, false);
            } else {
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            AdvancedGeneralDetectResultModel resultModel = (AdvancedGeneralDetectResultModel) item;
            baseViewHolder.setText(R.id.name, resultModel.getLabel());
            ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
            // The score string is multiplied by 10000 and the cast truncates the result, so
            // "0.87654" gives 8765.
            progressBar.setProgress((int) (Double.parseDouble(resultModel.getScore()) * 10000d));
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//格式化设置
            // The same score times 100 (0.87654 → 87.654) is formatted with the decoded pattern,
            // and a decoded suffix is appended.
            baseViewHolder.setText(R.id.score, decimalFormat.format(Double.parseDouble(resultModel.getScore()) * 100d) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // A model of another type or a score that can't be parsed stops binding here with only
            // a printed trace; views set before the failure keep their values.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType() {
        return AipRequestManager.stateFailed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_advanced_general_detect_result;
    }
}
