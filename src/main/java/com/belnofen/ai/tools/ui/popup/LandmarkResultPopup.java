/*
 * Shows a bottom sheet with a picture loaded from a URL and the name of a recognized landmark,
 * both passed in through the constructor and bound to the views when the popup is created. The
 * sheet's height is pinned to eighty percent of the screen, and the dismiss control closes it.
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
import com.belnofen.ai.tools.model.detect.LandmarkResult;

import codec.StringDecoder;

public class LandmarkResultPopup extends BottomPopupView {

    public String imageUrl;
    public LandmarkResult landmark;

    public LandmarkResultPopup(@NonNull Context context, String imageUrl, LandmarkResult landmark) {
        super(context);
        this.imageUrl = imageUrl;
        this.landmark = landmark;
    }

    private void onDismissClick(View v) {
        this.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
        try {
            // Glide first crops the image to fill the view and then rounds its corners by the
            // dp_10 dimension truncated to whole pixels; an exception here or in the text binding
            // is only printed, leaving the popup open with whatever was already bound.
            Glide.with(this).load(imageUrl).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into((ImageView) findViewById(R.id.image));
            // With a null result only the image is loaded and the name view keeps its layout text.
            if (landmark != null) {
                name.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + landmark.getLandmark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMaxHeight() {
        // For a 2000-pixel-tall screen this gives 1600.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8);
    }

    @Override
    public int getMinimumHeight() {
        // Returning the maximum as the minimum makes the sheet open at that one fixed height.
        return getMaxHeight();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_landmark_result;
    }
}
