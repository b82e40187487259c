/*
 * Implements the picker's image-loading contract on top of Glide, through one lazily created
 * shared instance. Each load method first checks the context with
 * ActivityCompatHelper.assertValidRequest and returns silently if the check fails. It then builds
 * a Glide request tied to that context. Plain loads go straight into the view, grid and rounded
 * loads resize and crop with a placeholder, and the bitmap load hands its result to a
 * ValueCallback instead of a view. pauseRequests and resumeRequests act on the same per-context
 * Glide request manager that the loads use.
 */
package com.belnofen.ai.tools.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;

import app.picker.listener.ValueCallback;

import engine.ImageLoaderEngine;

/**
 * Glide加载引擎
 */
public class GlideImageEngine implements ImageLoaderEngine {

    /**
     * Private, so getInstance is the only way to obtain an engine.
     */
    private GlideImageEngine() {
    }

    private static GlideImageEngine instance;

    /**
     * The second check inside the class lock stops a thread that waited on the lock from building
     * another instance after one was already set. Later calls skip the lock entirely.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 显示图片控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // When the context check fails no request is built, so the view keeps whatever it showed
        // before.
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImageBitmap(@NonNull Context context, @NonNull String url, int width, int height, ValueCallback<Bitmap> callback) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context)
                .asBitmap().override(width, height)
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onValue(resource);
                        }
                    }

                    // Left empty because this target keeps no reference to the bitmap that it
                    // would need to clear.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onValue(null);
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) return;
        // Always decodes a 200 by 200 center-cropped thumbnail, whatever the view's size, and
        // shows the placeholder until it arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.ai.tools.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadRoundedImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) return;
        // Asks for 180 by 180, which sizeMultiplier(0.5f) halves to about 90 by 90. CenterCrop
        // then fills that size and RoundedCorners rounds it with an 8 px radius, in that order.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.ai.tools.R.drawable.ps_image_placeholder)
                .into(imageView);
    }
}
