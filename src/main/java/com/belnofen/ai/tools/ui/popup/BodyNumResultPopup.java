/*
 * Result sheet that shows the original image from imageUrl next to a second image decoded from the
 * result's Base64 label, plus a count line. Glide loads both images with a center crop and corners
 * rounded by the dp_10 dimension. The sheet's height is pinned by returning the same value for max
 * and minimum.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnofen.ai.tools.model.detect.CountedLabel;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;

import app.imageutil.ImageUtils;

import codec.StringDecoder;

/**
 * <pre>
 *     desc   : 人体数量结果
 * </pre>
 */
public class BodyNumResultPopup extends BottomPopupView {

    /**
     * When null, only the original image loads and the number view keeps its layout text.
     */
    public CountedLabel result;

    public String imageUrl;

    public BodyNumResultPopup(@NonNull Context context, String imageUrl, CountedLabel result) {
        super(context);
        this.imageUrl = imageUrl;
        this.result = result;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AutoScaleWidthImageView beforeImage = findViewById(R.id.beforeImage);
        AutoScaleWidthImageView afterImage = findViewById(R.id.afterImage);
        AppCompatTextView number = findViewById(R.id.number);
        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);

        // Any exception raised while issuing the loads or setting the text is printed, and views
        // already set keep their content.
        try {
            Glide.with(this)
                    .load(imageUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) (getResources().getDimension(R.dimen.dp_10)))))
                    .into(beforeImage);

            if (result != null) {
                // The count is appended after a decoded prefix string.
                number.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCount());
                Glide.with(this)
                        .load(ImageUtils.decodeBase64Bitmap(result.getLabel()))
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int) (getResources().getDimension(R.dimen.dp_10)))))
                        .into(afterImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMaxHeight() {
        // On a 2000 px tall screen, this and getMinimumHeight both give 1600, so the sheet is held
        // to that height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_body_num_result;
    }
}
