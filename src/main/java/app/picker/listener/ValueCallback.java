package app.picker.listener;

import com.luck.picture.lib.interfaces.OnCallbackListener;

/** PictureSelector's one-value callback under the app's name. */
public interface ValueCallback<T> extends OnCallbackListener<T> {
    void onValue(T value);

    @Override
    default void onCall(T value) {
        onValue(value);
    }
}
