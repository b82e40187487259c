/*
 * Adapts PictureSelector's image engine to two app-level loaders: album covers go to
 * loadRoundedImage, and sized loads go through loadImageBitmap and set the bitmap on the view.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

import app.picker.listener.ValueCallback;

/** PictureSelector's image engine under the app's name: album covers load rounded, sized images as bitmaps. */
public interface ImageLoaderEngine extends ImageEngine {
    void loadImageBitmap(Context context, String url, int width, int height, ValueCallback<Bitmap> callback);

    void loadRoundedImage(Context context, String url, ImageView imageView);

    @Override
    default void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadRoundedImage(context, url, imageView);
    }

    @Override
    default void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        loadImageBitmap(context, url, maxWidth, maxHeight, bitmap -> {
            // A null bitmap leaves the view's current image unchanged, so a failed load shows
            // nothing new.
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        });
    }
}
