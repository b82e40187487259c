/*
 * Demo screen where the user picks an image and its path is sent through ApiClient, with a loading
 * popup shown until the request reports success or failure. The selectPicture and test methods are
 * wired as click handlers: one opens the picture selector, the other shows an AccurateBasicPopup.
 * The request result is only logged, and launch starts the screen from any Context.
 */
package com.belnofen.ai.tools.ui.activity.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;
import com.belnofen.ai.tools.manager.ApiClient;
import com.belnofen.ai.tools.ui.popup.AccurateBasicPopup;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

import java.util.ArrayList;

import listener.ResultCallback;
import app.picker.listener.SelectionCallback;

public class AiDemoActivity extends ButterknifeAppActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_demo;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
    }

    @OnClick(R.id.selectPicture)
    public void selectPicture() {
        // Only the first selected item is processed. An empty selection shows a toast instead, and
        // cancelling does nothing.
        PictureSelectorHelper.openSelector(this, new SelectionCallback<LocalMedia>() {
            @Override
            public void onSelected(ArrayList<LocalMedia> result) {
                PictureSelectorHelper.processMedia(getContext(),result);
                if (result.size() > 0) {
                    String path = PictureSelectorHelper.getMediaPath(result.get(0));
                    processImage(AiDemoActivity.this, path);
                } else {
                    showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The static entry point takes the activity explicitly, so the anonymous selector callback can
     * pass AiDemoActivity.this.
     */
    public static void processImage(AiDemoActivity activity, String imgPath) {
        activity.processImageAsync(imgPath);
    }

    private void processImageAsync(String imgPath){
        // The popup is captured by both callbacks below, so it is closed whether the request
        // succeeds or fails.
        BasePopupView popup = new com.lxj.xpopup.XPopup.Builder(this).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        ApiClient.getInstance().requestWithParams(imgPath, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                timber.log.Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                // The popup is dismissed only if it is still showing, so one already closed
                // elsewhere is left alone.
                if (popup.isShow()) {
                    popup.dismiss();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                timber.log.Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                if (popup.isShow()) {
                    popup.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.test)
    public void test() {
        // The second constructor argument is passed as null.
        new com.lxj.xpopup.XPopup.Builder(this).asCustom(new AccurateBasicPopup(this, null)).show();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AiDemoActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
