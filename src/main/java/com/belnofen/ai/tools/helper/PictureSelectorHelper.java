/*
 * Wraps PictureSelector for taking a photo or picking one image from the gallery, with results
 * passed through the nested LubanCompressEngine before the caller's SelectionCallback receives
 * them. openSelector builds its look through applySelectStyle and loads thumbnails with
 * GlideImageEngine, while openCamera sets no custom style. getMediaPath picks the path to use for
 * a returned item, and processMedia fills in missing dimensions on returned items in place.
 */
package com.belnofen.ai.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.ai.tools.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.belnofen.ai.tools.other.GlideImageEngine;

import java.io.File;
import java.util.ArrayList;

import engine.CompressEngine;
import app.picker.listener.ResultListener;
import app.picker.listener.SelectionCallback;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureSelectorHelper {
    public static String currentPath = "";

    /**
     * Allows images only. A null intercept listener leaves capture to the library's own camera,
     * and isOriginalControl(true) turns on the library's original-image control.
     */
    public static void openCamera(Activity activity, SelectionCallback<LocalMedia> callback) {
        PictureSelector.create(activity)
                .openCamera(com.luck.picture.lib.config.SelectMimeType.ofImage())
                .setCameraInterceptListener(null)
                .setCompressEngine(new LubanCompressEngine())
                .isOriginalControl(true)
                .forResult(callback);
    }

    /**
     * Returns "" for null, the compressed path when isCompressed is true, and otherwise the real
     * path; for example, isCompressed true with compressPath c.jpg and realPath r.jpg gives c.jpg.
     */
    public static String getMediaPath(LocalMedia media) {
        if (media == null) return "";
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.getRealPath();
    }

    /**
     * Updates the LocalMedia objects in the list itself, so callers see the new sizes in the same
     * list they passed; a null list throws at the loop.
     */
    public static void processMedia(Context context, ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // 更新宽高信息
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (com.luck.picture.lib.config.PictureMimeType.isHasImage(media.getMimeType())) {
                    com.luck.picture.lib.entity.MediaExtraInfo extras = com.luck.picture.lib.utils.MediaUtils.getImageSize(context, media.getPath());
                    media.setWidth(extras.getWidth());
                    media.setHeight(extras.getHeight());
                } else if (com.luck.picture.lib.config.PictureMimeType.isHasVideo(media.getMimeType())) {
                    com.luck.picture.lib.entity.MediaExtraInfo extras = com.luck.picture.lib.utils.MediaUtils.getVideoSize(context, media.getPath());
                    media.setWidth(extras.getWidth());
                    media.setHeight(extras.getHeight());
                }
            }

            // 拼接媒体信息，结果未被使用
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getFileName());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.isCompressed());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getCompressPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getRealPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.isCut());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getCutPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.isOriginal());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getOriginalPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getSandboxPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getWatermarkPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getVideoThumbnailPath());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getWidth()).append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getHeight());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getCropImageWidth()).append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.getCropImageHeight());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
        }
    }

    /**
     * Allows images only and at most one pick, so the callback's list holds no more than one item;
     * a fresh style is built on every call.
     */
    public static void openSelector(Context context, SelectionCallback<LocalMedia> callback) {
        // 创建配置对象
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        // 应用所有配置
        applySelectStyle(context, selectorStyle);

        // 构建PictureSelector
        PictureSelector.create(context)
                .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                .setCompressEngine(new LubanCompressEngine())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(1)
                .forResult(callback);
    }

    /**
     * Bridges Luban to PictureSelector's CompressEngine: for each source it calls
     * listener.onResult with the source string and either the output file's absolute path or null
     * on error.
     */
    public static class LubanCompressEngine implements CompressEngine {
        /**
         * The constructor is private, yet the enclosing helper can still call new
         * LubanCompressEngine(), because Java lets an outer class reach a nested class's private
         * members.
         */
        private LubanCompressEngine() {
        }

        @Override
        public void compress(Context context, ArrayList<Uri> source, ResultListener listener) {
            // ignoreBy(100) tells Luban to skip compressing sources under 100 KB.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String source) {
                            // Keeps the tail of the source name from the last decoded marker
                            // onward, marker included, or uses a decoded fallback when the marker
                            // is absent. A DateUtils.getCreateFileName result goes in front, so
                            // output files get generated names that keep that tail.
                            int lastIndex = source.lastIndexOf(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String result = lastIndex != -1 ? source.substring(lastIndex) : codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                            return com.luck.picture.lib.utils.DateUtils.getCreateFileName(codec.StringDecoder.decode(new byte[]{}, new byte[]{})) + result;
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onSuccess(String s, File file) {
                            // Both callbacks check listener for null, so a missing listener
                            // discards results.
                            if (listener != null) {
                                listener.onResult(s, file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String s, Throwable throwable) {
                            if (listener != null) {
                                // A failure still reports, with a null path, so callers tell
                                // failure from success by that argument.
                                listener.onResult(s, null);
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    })
                    .launch();
        }
    }

    /**
     * Fills one PictureSelectorStyle with three sub-styles, for the main grid and preview, the
     * title bar and the bottom bar, taking colours, strings and drawables from ps_ resources.
     */
    private static void applySelectStyle(Context context, PictureSelectorStyle selectorStyle) {
        // 主选择界面样式
        SelectMainStyle mainStyle = new SelectMainStyle();
        // Selected grid items show their order number, the preview checkbox does not, and the
        // preview shows a strip of the selected items.
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // Sizes in dp become pixels through DensityUtil.dip2px; for example, 52 dp at density 2.0
        // gives 104 px. Text sizes such as 14 are passed unconverted.
        mainStyle.setAdapterPreviewGalleryItemSize(com.luck.picture.lib.utils.DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(com.luck.picture.lib.utils.DensityUtil.dip2px(context, 6));
        // The normal text and background set above apply while nothing is selected; these take
        // over once at least one item is selected.
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectText(context.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        // 标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // Hides the cancel button and puts the album title on the left, with an arrow drawable to
        // its right.
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // 底部导航栏样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        // The preview label changes from ps_preview to ps_preview_num once items are selected.
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // 设置到主配置
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
    }
}
