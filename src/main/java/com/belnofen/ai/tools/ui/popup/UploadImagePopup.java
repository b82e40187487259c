/*
 * Lets the user take a photo or pick one from the gallery, then hands the first chosen item to the
 * SelectCallback given in the constructor. Both buttons share one selection listener built in
 * onCreate, which passes the picked items through PictureSelectorHelper.processMedia before
 * forwarding. The cancel button dismisses the popup and calls cancel on the outer callback.
 */
package com.belnofen.ai.tools.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;

import java.util.ArrayList;

import app.picker.listener.SelectionCallback;

import codec.StringDecoder;

public class UploadImagePopup extends CenterPopupView {

    public SelectCallback callback;

    public UploadImagePopup(@NonNull Context context, SelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * onSelected receives a single item; cancel is called only from this popup's cancel button,
     * since the picker's own cancel handler is empty.
     */
    public interface SelectCallback {
        void onSelected(LocalMedia media);

        void cancel();
    }

    /**
     * Opening the camera needs an Activity; when the context resolves to none, a toast appears and
     * the popup stays open.
     */
    private void onCameraClick(SelectionCallback<LocalMedia> callback, View v) {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity == null) {
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            PictureSelectorHelper.openCamera(activity, callback);
            this.dismiss();
        }
    }

    private void onPhotoClick(SelectionCallback<LocalMedia> callback, View v) {
        PictureSelectorHelper.openSelector(getContext(), callback);
        // The popup closes right after opening the picker; the result still reaches the outer
        // callback through the listener, not through the popup's views.
        this.dismiss();
    }

    private void onCancelClick(View v) {
        this.dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the background is built so the white drawable uses this 30 radius.
        popupInfo.borderRadius = 30;
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius));
        // This local shadows the callback field, hence the UploadImagePopup.this.callback
        // references inside.
        SelectionCallback<LocalMedia> callback = new SelectionCallback<LocalMedia>() {
            @Override
            public void onSelected(ArrayList<LocalMedia> selectData) {
                PictureSelectorHelper.processMedia(getContext(), selectData);
                // An empty selection forwards nothing, and only the first item of a multiple
                // selection is reported.
                if (selectData.size() > 0) {
                    if (UploadImagePopup.this.callback != null) {
                        UploadImagePopup.this.callback.onSelected(selectData.get(0));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };
        findViewById(R.id.camera).setOnClickListener(v -> onCameraClick(callback, v));
        findViewById(R.id.photo).setOnClickListener(v -> onPhotoClick(callback, v));
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_upload_image;
    }
}
