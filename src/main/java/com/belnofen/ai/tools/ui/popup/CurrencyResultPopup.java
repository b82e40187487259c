/*
 * Result sheet for a currency detection. It loads the photo from imageUrl with a center crop and
 * rounded corners. It then fills four text views with a decoded prefix followed by the result's
 * name, code, denomination and year. Height is pinned to 80 percent of the screen.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnofen.ai.tools.model.detect.CurrencyDetectResultModel;

import codec.StringDecoder;

/**
 * <pre>
 *     desc   : 货币检测结果
 * </pre>
 */
public class CurrencyResultPopup extends BottomPopupView {

    /**
     * Read without a null check; see the try in onCreate.
     */
    public CurrencyDetectResultModel result;

    public String imageUrl;

    public CurrencyResultPopup(@NonNull Context context, String imageUrl, CurrencyDetectResultModel result) {
        super(context);
        this.imageUrl = imageUrl;
        this.result = result;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        AppCompatTextView code = findViewById(R.id.code);
        AppCompatTextView denomination = findViewById(R.id.denomination);
        AppCompatTextView year = findViewById(R.id.year);

        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);

        // The image load and the text updates share one try. An exception, for example from a null
        // result, stops the remaining setText calls and is only printed, after the image request
        // has already been issued.
        try {
            Glide.with(this)
                    .load(imageUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) (getResources().getDimension(R.dimen.dp_10)))))
                    .into((ImageView) findViewById(R.id.image));
            // Each line concatenates the getter's value onto its prefix, so a null value shows as
            // the text "null".
            name.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCurrencyName());
            code.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCurrencyCode());
            denomination.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCurrencyDenomination());
            year.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getYear());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMaxHeight() {
        // Same value as getMinimumHeight, for example 1536 on a 1920 px screen.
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
        return R.layout.popup_currency_result;
    }
}
