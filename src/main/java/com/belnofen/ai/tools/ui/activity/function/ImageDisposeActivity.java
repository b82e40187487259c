/*
 * Lets the user pick one image, sends it to a processing request chosen by the action's name, and
 * shows the before and after images above a panel that reports loading, error or success. The
 * screen is opened with start or startWithMedia, which put an ActionData and, for startWithMedia,
 * a LocalMedia into the intent. initData reads both back, and a passed media goes straight to
 * showBeforeImage. Picking an image stores imagePath, which dispose hands to disposeImage; its
 * callback reaches the show methods through the static on* helpers. A successful result is kept in
 * disposedBitmap so saveImage can write it to a file on a worker thread.
 */
package com.belnofen.ai.tools.ui.activity.function;

import app.imageutil.BitmapFileUtils;
import app.imageutil.HandlerUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.belnofen.ai.tools.helper.AlerterHelper;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;
import com.belnofen.ai.tools.manager.ChatToolManager;
import com.belnofen.ai.tools.model.ActionData;
import com.belnofen.ai.tools.ui.popup.ActionStyleTransPopup;
import com.belnofen.baseapp.app.AppApplication;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.picker.listener.SelectionCallback;

import storage.StoragePaths;

public class ImageDisposeActivity extends ButterknifeAppActivity {

    /**
     * Intent extra keys shared by start, startWithMedia and initData; writer and reader must use
     * these same constants.
     */
    public static final String ACTION_DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MEDIA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * These view fields are filled by ImageDisposeActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only while bound.
     */
    @BindView(R.id.title)
    public AppCompatTextView mTitleView;
    @BindView(R.id.desc)
    public AppCompatTextView mDescView;

    @BindView(R.id.disposeBeforeImage)
    public AppCompatImageView mDisposeBeforeImageView;

    @BindView(R.id.beforeTipsImage)
    public AppCompatImageView mBeforeTipsImageView;
    @BindView(R.id.beforeTipsText)
    public AppCompatTextView mBeforeTipsTextView;

    @BindView(R.id.selectPicture)
    public ShapeLinearLayout mSelectPictureLayout;

    @BindView(R.id.afterTipsImage)
    public AppCompatImageView mAfterTipsImageView;
    @BindView(R.id.afterTipsText)
    public AppCompatTextView mAfterTipsTextView;
    @BindView(R.id.disposeAfterImage)
    public AppCompatImageView mDisposeAfterImageView;

    @BindView(R.id.dispose)
    public ShapeLinearLayout mDisposeLayout;

    @BindView(R.id.stateContainer)
    public FrameLayout mStateContainerLayout;

    @BindView(R.id.saveImage)
    public ShapeButton mSaveImageView;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;

    /**
     * Set only by showBeforeImage; dispose treats a null or empty imagePath as no image chosen
     * yet.
     */
    public String mediaName, imagePath;
    /**
     * Latest successful result, stored by showDisposedBitmap and read by saveToGallery on a worker
     * thread.
     */
    public Bitmap disposedBitmap;
    /**
     * Read from the intent in initData; its action name fills the title, picks the route in
     * disposeImage and names the save folder.
     */
    private ActionData actionData;

    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android needs to start
     * an activity from outside an activity task. reset also uses this method to relaunch with the
     * same ActionData and no media.
     */
    public static void start(Context context, ActionData actionData) {
        Intent starter = new Intent(context, ImageDisposeActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(ACTION_DATA_KEY, actionData);
        context.startActivity(starter);
    }

    /**
     * Like start, but also passes a LocalMedia, which initData shows as the before image at once,
     * so the picker step is skipped.
     */
    public static void startWithMedia(Context context, ActionData actionData, LocalMedia localMedia) {
        Intent starter = new Intent(context, ImageDisposeActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(ACTION_DATA_KEY, actionData);
        starter.putExtra(MEDIA_KEY, localMedia);
        context.startActivity(starter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_dispose;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        mAfterTipsTextView.setVisibility(View.GONE);
        mAfterTipsImageView.setVisibility(View.GONE);
        mDisposeLayout.setVisibility(View.GONE);
        mSaveImageView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when an extra is absent. A missing ActionData only
        // triggers a toast, and the screen stays open.
        actionData = getIntent().getParcelableExtra(ACTION_DATA_KEY);
        LocalMedia localMedia = getIntent().getParcelableExtra(MEDIA_KEY);
        if (actionData != null) {
            mTitleView.setText(actionData.getActionName());
            mDescView.setText(actionData.getActionValue());
        } else {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (localMedia != null) {
            showBeforeImage(localMedia);
        }
    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.reset)
    public void reset() {
        // Opens a fresh instance with only the ActionData, then finishes this one, so the picked
        // image, the result and the state panel all go back to their start.
        start(this, actionData);
        finish();
    }

    @OnClick(R.id.saveImage)
    public void saveImage() {
        // Writing the file runs on a new thread to keep disk work off the UI thread; saveToGallery
        // posts its alerts back with runOnUiThread.
        new Thread(ImageDisposeActivity.this::saveToGallery).start();
    }


    /**
     * 请求处理图片
     */
    public void disposeImage(String mediaPath) {
        // The shared callback sends a failure to the error panel. A success first shows the
        // bitmap, then the success panel.
        String title = actionData.getActionName();
        listener.ResultCallback<Bitmap> resultCallback = new listener.ResultCallback<Bitmap>() {
            @Override
            public void onFailure(String errorInfo) {
                onDisposeFailed(ImageDisposeActivity.this, errorInfo);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                onBitmapDisposed(ImageDisposeActivity.this, bitmap);
                onSucceedCallback(ImageDisposeActivity.this);
            }
        };

        // A match against this fixed set of action names sends the image straight to requestBitmap
        // and shows the loading panel.
        if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || title.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ChatToolManager.getInstance()
                    .requestBitmap(title, mediaPath, resultCallback);
            showDisposeLoading();
        } else {
            // One further name opens the style popup instead. Loading is shown only when a style
            // is confirmed, and cancel leaves the screen as it was, with the dispose button still
            // visible.
            if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 风格转换：确认风格后显示加载中
                ChatToolManager.getInstance()
                        .showActionStyleTrans(this, mediaPath, resultCallback, new ActionStyleTransPopup.OnStyleConfirmListener() {
                            @Override
                            public void onConfirm(String style) {
                                onDisposeLoading(ImageDisposeActivity.this);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            } else {
                // 其他类型显示错误信息
                String errorMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + title;
                // No request is sent here, and the dispose button stays visible.
                showErrorInfo(errorMessage);
            }
        }
    }


    /**
     * These static forwarders give the request callbacks and the picker callback one entry point
     * each into the private show methods.
     */
    public static void onBitmapDisposed(ImageDisposeActivity imageDisposeActivity, Bitmap bitmap) {
        imageDisposeActivity.showDisposedBitmap(bitmap);
    }

    public static void onSucceedCallback(ImageDisposeActivity imageDisposeActivity) {
        imageDisposeActivity.showSucceedState();
    }

    public static void onDisposeLoading(ImageDisposeActivity imageDisposeActivity) {
        imageDisposeActivity.showDisposeLoading();
    }

    public static void onDisposeFailed(ImageDisposeActivity imageDisposeActivity, String errorInfo) {
        imageDisposeActivity.showErrorInfo(errorInfo);
    }

    public static void onMediaPicked(ImageDisposeActivity imageDisposeActivity, LocalMedia localMedia) {
        imageDisposeActivity.showBeforeImage(localMedia);
    }

    @OnClick(R.id.dispose)
    public void dispose() {
        // The check is on imagePath, so a media passed through startWithMedia counts the same as
        // one picked here.
        if (TextUtils.isEmpty(imagePath)) {
            toast(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            disposeImage(imagePath);
        }
    }


    /**
     * 从画廊中选择图片
     */
    @OnClick(R.id.selectPicture)
    public void selectPicture() {
        // The whole result list goes through processMedia, but only its first item is shown. An
        // empty list leaves the screen unchanged.
        PictureSelectorHelper.openSelector(this, new SelectionCallback<LocalMedia>() {

            @Override
            public void onSelected(ArrayList<LocalMedia> result) {
                PictureSelectorHelper.processMedia(getContext(),result);
                if (result.size() > 0) {
                    LocalMedia localMedia = result.get(0);
                    ImageDisposeActivity.onMediaPicked(ImageDisposeActivity.this, localMedia);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showDisposedBitmap(Bitmap bitmap) {
        // The result can arrive after the screen was closed, and Glide.with refuses to start a
        // load for a destroyed activity.
        if (isDestroyed()) return;
        disposedBitmap = bitmap;
        // Shows the save button and the after labels only once a bitmap exists, so saveImage has
        // something to write.
        mSaveImageView.setVisibility(View.VISIBLE);
        mAfterTipsTextView.setVisibility(View.VISIBLE);
        mAfterTipsImageView.setVisibility(View.VISIBLE);
        mAfterTipsTextView.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        Glide.with(this).load(R.drawable.ic_dispose_after_2).into(mAfterTipsImageView);
        mDisposeAfterImageView.setVisibility(View.VISIBLE);
        // 定义圆角大小，例如 10dp
        float radius = getResources().getDimension(R.dimen.dp_10);
        // getDimension returns pixels as a float, cast to int for RoundedCorners; a 10dp value
        // becomes 30 px at density 3. CenterCrop comes first, so the corners are rounded on the
        // cropped image.
        Glide.with(this).load(bitmap).transform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) radius))
        ).into(mDisposeAfterImageView);
    }

    private void showErrorInfo(String errorInfo) {
        // Replaces whatever panel the state container held. The error layout must contain a text
        // view with id errorInfo.
        View errorLayout = showStateLayout(R.layout.layout_dispose_image_error);
        AppCompatTextView errorInfoView = errorLayout.findViewById(R.id.errorInfo);
        errorInfoView.setText(errorInfo);
    }

    /**
     * Reached through runOnUiThread from saveToGallery, because the alerter works on views. The
     * saved path is appended to the message text.
     */
    private void showSuccessToast(String successInfo) {
        AlerterHelper.createStyledAlerter(this).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + successInfo).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
    }

    private void showFailureToast() {
        AlerterHelper.createStyledAlerter(this).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
    }

    private void saveToGallery() {
        // The folder sits under StoragePaths.appDir in a subfolder named after the action, so each
        // action's results are kept apart.
        String dirPath = File.separator + StoragePaths.appDir + File.separator + actionData.getActionName() + File.separator;
        // The file name is a prefix, then the current time in the decoded pattern, then a suffix.
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Creates the folder if it is absent, before the bitmap is written into it.
        FileUtils.createOrExistsDir(dirPath);
        String savedPath = BitmapFileUtils.saveBitmapToFile(this, disposedBitmap, dirPath, fileName);

        // A null savedPath means the write failed and leads to the failure alert. Otherwise the
        // path is shown and the file is handed to saveFileToGallery.
        if (savedPath != null) {
            runOnUiThread(() -> showSuccessToast(savedPath));
            BitmapFileUtils.saveFileToGallery(ImageDisposeActivity.this, savedPath);
        } else {
            runOnUiThread(this::showFailureToast);
        }
    }

    private void scrollToBottom() {
        mNestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * The scroll is posted with a short delay so the new success panel is laid out first and
     * fullScroll reaches its real bottom.
     */
    private void showSucceedState() {
        showStateLayout(R.layout.layout_dispose_image_succeed);
        HandlerUtils.postDelayed(100, () -> scrollToBottom());
    }

    /**
     * 显示状态布局
     */
    private View showStateLayout(@LayoutRes int layoutRes) {
        // Removing all views first keeps at most one panel in the container, so loading, error and
        // success replace each other. Inflating with a null parent drops the root layout params
        // from the XML, and the container applies its own defaults.
        mStateContainerLayout.removeAllViews();
        View layoutView = LayoutInflater.from(this).inflate(layoutRes, null);
        mStateContainerLayout.addView(layoutView);
        return layoutView;
    }

    /**
     * 显示图片处理加载中
     */
    private void showDisposeLoading() {
        // Hides the dispose button while a request runs so it can't be pressed again. Only
        // showBeforeImage or reset shows it again.
        mDisposeLayout.setVisibility(View.GONE);
        showLoadingState();
    }

    /**
     * 显示加载中的状态
     */
    private void showLoadingState() {
        showStateLayout(R.layout.layout_dispose_image_loading);
    }


    /**
     * 更新处理前的图片
     */
    private void showBeforeImage(LocalMedia localMedia) {
        // Called from initData and onMediaPicked; a second pick replaces both the preview and
        // imagePath. These Glide loads are bound to the application context, not to this
        // activity's lifecycle.
        mBeforeTipsTextView.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        Glide.with(AppApplication.getInstance())
                .load(R.drawable.ic_dispose_before_2)
                .into(mBeforeTipsImageView);
        // Swaps the picker for the dispose button, since an image is now chosen.
        mSelectPictureLayout.setVisibility(View.GONE);
        mDisposeLayout.setVisibility(View.VISIBLE);
        mediaName = localMedia.getFileName();
        // This path is what dispose later sends to disposeImage and what the preview below loads.
        imagePath = PictureSelectorHelper.getMediaPath(localMedia);
        mDisposeBeforeImageView.setVisibility(View.VISIBLE);
        // 定义圆角大小，例如 10dp
        float radius = getResources().getDimension(R.dimen.dp_10);
        Glide.with(AppApplication.getInstance())
                .load(imagePath).transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) radius))).into(mDisposeBeforeImageView);
    }

}
