package app.picker.listener;

/** PictureSelector's key-value result listener of a compression: source and compressed path (null on failure). */
public interface ResultListener {
    void onResult(String src, String resultPath);
}
