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
import com.luck.picture.lib.utils.k_2;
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

    public static void openGallery(Activity activity, SelectionCallback<LocalMedia> callback) {
        PictureSelector.a(activity)
                .h(com.luck.picture.lib.config.i_2.c())
                .p(null)
                .t(new LubanCompressEngine())
                .k(true)
                .g(callback);
    }

    public static String getMediaPath(LocalMedia media) {
        if (media == null) return "";
        if (media.F()) {
            return media.f();
        }
        return media.y();
    }

    public static void processMedia(Context context, ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // 更新宽高信息
            if (media.D() == 0 || media.q() == 0) {
                if (com.luck.picture.lib.config.g_2.i(media.s())) {
                    com.luck.picture.lib.entity.b_2 extras = com.luck.picture.lib.utils.i_2.j(context, media.w());
                    media.v0(extras.e());
                    media.g0(extras.b());
                } else if (com.luck.picture.lib.config.g_2.j(media.s())) {
                    com.luck.picture.lib.entity.b_2 extras = com.luck.picture.lib.utils.i_2.o(context, media.w());
                    media.v0(extras.e());
                    media.g0(extras.b());
                }
            }

            // 拼接媒体信息，结果未被使用
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.p());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.F());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.f());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.w());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.y());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.G());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.m());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.K());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.u());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.z());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.C());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.B());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.D()).append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.q());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.h()).append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(media.g());
            new StringBuilder().append(codec.StringDecoder.decode(new byte[]{}, new byte[]{})).append(k_2.i(media.A()));
        }
    }

    public static void openSelector(Context context, SelectionCallback<LocalMedia> callback) {
        // 创建配置对象
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        // 应用所有配置
        applySelectStyle(context, selectorStyle);

        // 构建PictureSelector
        PictureSelector.b(context)
                .i(com.luck.picture.lib.config.i_2.c())
                .T(new LubanCompressEngine())
                .Q0(selectorStyle)
                .d0(GlideImageEngine.getInstance())
                .i0(1)
                .e(callback);
    }

    public static class LubanCompressEngine implements CompressEngine {
        private LubanCompressEngine() {
        }

        @Override
        public void compress(Context context, ArrayList<Uri> source, ResultListener listener) {
            Luban.o(context)
                    .y(source)
                    .p(100)
                    .E(new OnRenameListener() {
                        @Override
                        public String rename(String source) {
                            int lastIndex = source.lastIndexOf(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String result = lastIndex != -1 ? source.substring(lastIndex) : codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                            return com.luck.picture.lib.utils.d_2.e(codec.StringDecoder.decode(new byte[]{}, new byte[]{})) + result;
                        }
                    })
                    .C(new OnNewCompressListener() {
                        @Override
                        public void onSuccess(String s, File file) {
                            if (listener != null) {
                                listener.onResult(s, file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String s, Throwable throwable) {
                            if (listener != null) {
                                listener.onResult(s, null);
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    })
                    .r();
        }
    }

    private static void applySelectStyle(Context context, PictureSelectorStyle selectorStyle) {
        // 主选择界面样式
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.P0(true);
        mainStyle.E0(false);
        mainStyle.B0(true);
        mainStyle.J0(R.drawable.ps_default_num_selector);
        mainStyle.C0(R.drawable.ps_preview_checkbox_selector);
        mainStyle.L0(R.drawable.ps_select_complete_normal_bg);
        mainStyle.N0(ContextCompat.f(context, R.color.ps_color_53575e));
        mainStyle.M0(context.getString(R.string.ps_send));
        mainStyle.l0(R.drawable.ps_preview_gallery_bg);
        mainStyle.n0(com.luck.picture.lib.utils.e_2.a(context, 52));
        mainStyle.G0(context.getString(R.string.ps_select));
        mainStyle.I0(14);
        mainStyle.H0(ContextCompat.f(context, R.color.ps_color_white));
        mainStyle.D0(com.luck.picture.lib.utils.e_2.a(context, 6));
        mainStyle.K0(R.drawable.ps_select_complete_bg);
        mainStyle.Q0(context.getString(R.string.ps_send_num));
        mainStyle.R0(ContextCompat.f(context, R.color.ps_color_white));
        mainStyle.y0(ContextCompat.f(context, R.color.ps_color_black));
        mainStyle.w0(true);
        mainStyle.F0(true);
        mainStyle.j0(false);

        // 标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.w(true);
        titleBarStyle.u(true);
        titleBarStyle.B(R.drawable.ps_album_bg);
        titleBarStyle.K(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.A(R.drawable.ps_ic_normal_back);

        // 底部导航栏样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.C(ContextCompat.f(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.D(context.getString(R.string.ps_preview));
        bottomNavBarStyle.E(ContextCompat.f(context, R.color.ps_color_9b));
        bottomNavBarStyle.F(16);
        bottomNavBarStyle.L(false);
        bottomNavBarStyle.G(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.H(ContextCompat.f(context, R.color.ps_color_white));

        // 设置到主配置
        selectorStyle.i(titleBarStyle);
        selectorStyle.g(bottomNavBarStyle);
        selectorStyle.h(mainStyle);
    }
}
