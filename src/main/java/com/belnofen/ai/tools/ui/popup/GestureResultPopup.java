/*
 * Result sheet for a gesture. It loads the photo and shows the result's text plus its extra info
 * as a probability line. Extra info is parsed as a fraction and shown as a whole percent; if it
 * cannot be parsed, the raw string is shown instead. Height is pinned to 80 percent of the screen.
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
import com.belnofen.ai.tools.model.detect.TextDescriptor;

import codec.StringDecoder;

/**
 * <pre>
 *     desc   : 手势
 * </pre>
 */
public class GestureResultPopup extends BottomPopupView {

    /**
     * When null, nothing is loaded or filled and only the dismiss button is wired.
     */
    public TextDescriptor result;

    public String imageUrl;

    public GestureResultPopup(@NonNull Context context, String imageUrl, TextDescriptor result) {
        super(context);
        this.imageUrl = imageUrl;
        this.result = result;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        AppCompatTextView probability = findViewById(R.id.probability);
        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
        if (result != null) {
            Glide.with(this)
                    .load(imageUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) (getResources().getDimension(R.dimen.dp_10)))))
                    .into((ImageView) findViewById(R.id.image));

            name.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getText());
            try {
                // Multiplies, then truncates, so "0.876" becomes 87.6 and then 87. Double.valueOf
                // throws on null or non-numeric text, which sends control to the fallback.
                int percent = (int) (Double.valueOf(result.getExtraInfo()) * 100);
                probability.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + percent);
            } catch (Exception e) {
                // The fallback shows the extra info unparsed after its prefix.
                probability.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getExtraInfo());
            }
        }
    }

    @Override
    public int getMaxHeight() {
        // On a 2400 px screen, this and getMinimumHeight both return 1920.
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
        return R.layout.popup_gesture_result;
    }
}
