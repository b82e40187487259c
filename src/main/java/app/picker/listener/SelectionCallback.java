package app.picker.listener;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** PictureSelector's result listener under the app's name: the picked items arrive in onSelected. */
public interface SelectionCallback<T> extends OnResultCallbackListener<T> {
    void onSelected(ArrayList<T> result);

    @Override
    default void onResult(ArrayList<T> result) {
        onSelected(result);
    }
}
