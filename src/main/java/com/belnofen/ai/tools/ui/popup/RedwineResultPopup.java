/*
 * Shows a bottom sheet for a detected wine: an image loaded from a URL plus name, country, region,
 * winery and sugar classification read from the result object. Every text field except the sugar
 * one prefers the Chinese value and falls back to the English one. The sheet's height is fixed at
 * eighty percent of the screen, and the dismiss control closes it.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;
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
import com.belnofen.ai.tools.model.detect.WineDetectResult;

import codec.StringDecoder;

public class RedwineResultPopup extends BottomPopupView {

    public String imageUrl;
    /**
     * May be null, in which case only the image is shown.
     */
    public WineDetectResult wine;

    public RedwineResultPopup(@NonNull Context context, String imageUrl, WineDetectResult wine) {
        super(context);
        this.imageUrl = imageUrl;
        this.wine = wine;
    }

    private void onDismissClick(View v) {
        this.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        AppCompatTextView nation = findViewById(R.id.nation);
        AppCompatTextView output = findViewById(R.id.output);
        AppCompatTextView chateau = findViewById(R.id.chateau);
        AppCompatTextView sugar = findViewById(R.id.sugar);
        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
        try {
            Glide.with(this).load(imageUrl).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into((ImageView) findViewById(R.id.image));
            // A null result skips all five text fields, so they keep the layout's text.
            if (wine != null) {
                // TextUtils.isEmpty treats null and "" alike, so a result with an empty Chinese
                // name and the English name "Margaux" shows "Margaux"; if the English value is
                // null too, string concatenation appends the text "null".
                name.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(wine.getWineNameCn()) ? wine.getWineNameEn() : wine.getWineNameCn()));
                nation.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(wine.getCountryCn()) ? wine.getCountryEn() : wine.getCountryCn()));
                output.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(wine.getRegionCn()) ? wine.getRegionEn() : wine.getRegionCn()));
                chateau.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(wine.getWineryCn()) ? wine.getWineryEn() : wine.getWineryCn()));
                // Sugar classification has no Chinese and English pair, so it is appended
                // directly.
                sugar.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + wine.getClassifyBySugar());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMaxHeight() {
        // Same eighty percent rule as the minimum height below, so the sheet never resizes to its
        // content.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8);
    }

    @Override
    public int getMinimumHeight() {
        return getMaxHeight();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_redwine_result;
    }
}
