package engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import app.picker.listener.ResultListener;

/** PictureSelector's file compression engine under the app's name: the library's call arrives in compress. */
public interface CompressEngine extends CompressFileEngine {
    void compress(Context context, ArrayList<Uri> source, ResultListener listener);

    @Override
    default void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        compress(context, source, call == null ? null : call::onCallback);
    }
}
