/*
 * Recognizes the text in an image file on a background thread and reports back through
 * HandlerUtils.post. runRecognition loads the bitmap and calls recognizeText. showError or
 * showResult then dismisses the loading popup if it is still showing, and either shows a toast or
 * opens OcrResultActivity with the path and text.
 */
package com.belnofen.ai.tools.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belnofen.ai.tools.ui.activity.function.OcrResultActivity;

import codec.StringDecoder;
import app.imageutil.HandlerUtils;

public class OcrTask {
    public static void startRecognition(Context context,LoadingPopupView popupView, String path) {
        new  Thread(() -> runRecognition(path,popupView, context)).start();
    }

    private static void showError(LoadingPopupView popupView) {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private static void showResult(LoadingPopupView popupView, Context context, String path, String result) {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        OcrResultActivity.start(context,path,result);
    }

    private static void runRecognition(String path, LoadingPopupView popupView, Context context) {
        Bitmap img = ImageUtils.getBitmap(path);
        // 创建OCR客户端实例
        OcrApiClient ocrClient = OcrApiClient.getInstance();
        // 识别图片里所有的文本
        String result = ocrClient.recognizeText(img);

        // 输出结果
        if (TextUtils.isEmpty(result)) {
            // A null or empty result shows the toast. If the path yields no bitmap, recognizeText
            // returns null and the toast shows. A non-empty result, including the message
            // recognizeText returns after a parse failure, opens the result screen.
            HandlerUtils.post(()->showError(popupView));
        } else {
           HandlerUtils.post(()->showResult(popupView,context,path, result));
        }
    }
}
