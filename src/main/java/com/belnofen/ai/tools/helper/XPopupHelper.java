/*
 * Shows a text bubble with XPopup. A PositionPopupView inflates popup_text_corrector and, in
 * onCreate, puts the given text into its BubbleTextView. The popup has no dimmed background,
 * requests PopupPosition.Top and is shifted by the given offsets, which are logged first.
 */
package com.belnofen.ai.tools.helper;

import android.content.Context;
import android.widget.TextView;

import com.ai.tools.R;

import com.github.library.bubbleview.BubbleTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import timber.log.Timber;

public class XPopupHelper {
    /**
     * Note the parameter order: offsetY comes before offsetX.
     */
    public static void showTextPopup(Context context, TextView attachedView, String text, int offsetY, int offsetX) {
        Timber.d(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetX +
                codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetY);
        final BasePopupView popupView = new XPopup.Builder(context)
                .offsetX(offsetX)
                .offsetY(offsetY)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(
                        new PositionPopupView(context) {
                            @Override
                            public int getImplLayoutId() {
                                return R.layout.popup_text_corrector;
                            }

                            @Override
                            public void onCreate() {
                                super.onCreate();
                                BubbleTextView bubbleTextView = findViewById(R.id.text);
                                bubbleTextView.setText(text);
                            }
                        });
        popupView.show();
    }

}
