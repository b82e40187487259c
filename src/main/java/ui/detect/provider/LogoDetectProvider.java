/*
 * Binds a logo detection row. The header appears on the first row only. Each row shows the logo
 * label and its probability as formatted text, without a progress bar. AipRequestManager.stateDone
 * is the view type that sends LogoDetectResultModel items to this provider and to
 * item_logo_detect_result.
 */
package ui.detect.provider;

import androidx.annotation.NonNull;

import codec.StringDecoder;

import com.ai.tools.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.model.detect.DetectResultBase;
import com.belnofen.ai.tools.model.detect.LogoDetectResultModel;

import java.text.DecimalFormat;

public class LogoDetectProvider extends BaseItemProvider<DetectResultBase> {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultBase item) {
        try {
            // The header is toggled on every bind because holders are reused across positions.
            if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
                baseViewHolder.setGone(R.id.headerLayout, false);
            } else {
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            LogoDetectResultModel resultModel = (LogoDetectResultModel) item;
            baseViewHolder.setText(R.id.name, resultModel.getLabel());
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//格式化设置
            // A probability of "0.9" becomes 90.0, is formatted with the decoded pattern and is
            // followed by the decoded suffix.
            baseViewHolder.setText(R.id.probability, decimalFormat.format(Double.parseDouble(resultModel.getProbability()) * 100d) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            // A failed cast or parse stops binding with a printed trace and leaves earlier views
            // as set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType() {
        return AipRequestManager.stateDone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_logo_detect_result;
    }
}
