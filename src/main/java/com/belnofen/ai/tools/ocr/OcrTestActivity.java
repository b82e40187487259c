/*
 * Provides a test screen for the OCR client. Tapping the test view opens the picture selector,
 * loads the first chosen image as a bitmap and runs OcrApiClient.recognizeText on a new thread,
 * logging the result through Timber. The cookie view's click handler does nothing.
 */
package com.belnofen.ai.tools.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ai.tools.R;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;
import com.belnofen.baseapp.app.AppActivity;

import java.util.ArrayList;

import codec.StringDecoder;
import app.picker.listener.SelectionCallback;
import timber.log.Timber;

public class OcrTestActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        findViewById(R.id.test).setOnClickListener(this::pickAndRecognize);
        findViewById(R.id.cookie).setOnClickListener(OcrTestActivity::onCookieClick);
    }

    private void pickAndRecognize(View view) {
        PictureSelectorHelper.openSelector(this, new SelectionCallback<LocalMedia>() {
            @Override
            public void onSelected(ArrayList<LocalMedia> list) {
                // An empty selection does nothing. Recognition moves to a new thread because
                // Android throws NetworkOnMainThreadException for network I/O on the main thread.
                if (list.size() > 0) {
                    // 加载你要识别的图片
                    final Bitmap img = ImageUtils.getBitmap(PictureSelectorHelper.getMediaPath(list.get(0)));

                    new Thread(() -> {
                        // 创建OCR客户端实例
                        OcrApiClient ocrClient = OcrApiClient.getInstance();
                        // 识别图片里所有的文本
                        String result = ocrClient.recognizeText(img);
                        // 输出结果
                        Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + result);
                    }).start();

                }
            }

            @Override
            public void onCancel() {
                //no-op
            }
        });
    }


    private static void onCookieClick(View view) {
        //no-op
    }


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when context is not an Activity, since starting an activity from
     * such a context without it can throw.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OcrTestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
