package listener;

/** The app's one generic result callback: a result, or the message of what failed. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
