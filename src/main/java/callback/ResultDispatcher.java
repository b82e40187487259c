/*
 * Sends every callback through one Handler bound to the main Looper, so onSuccess and onFailure
 * run on the main thread in posting order, whichever thread made the call. Three methods do the
 * work: dispatchSuccess, dispatchFailure, and dispatchError. Each deliver* and post* method only
 * forwards to one of these three.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

import listener.ResultCallback;

/** Hands a result or a failure to a {@link ResultCallback} on the main thread. */
public final class ResultDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ResultDispatcher() {
    }

    public static <T> void dispatchSuccess(ResultCallback<T> callback, T result) {
        // Posting defers the call to a later pass of the main loop even when the caller is already
        // on the main thread, so it never runs inline.
        MAIN.post(() -> callback.onSuccess(result));
    }

    public static void dispatchFailure(ResultCallback<?> callback, String message) {
        MAIN.post(() -> callback.onFailure(message));
    }

    public static void dispatchError(ResultCallback<?> callback, Throwable error) {
        // Only the message is passed on, and getMessage can be null, so the listener may receive a
        // null failure text.
        dispatchFailure(callback, error.getMessage());
    }

    public static <T> void deliverResult(ResultCallback<T> callback, T result) {
        dispatchSuccess(callback, result);
    }

    public static void deliverMessage(ResultCallback<?> callback, String message) {
        dispatchFailure(callback, message);
    }

    public static void deliverError(ResultCallback<?> callback, Throwable error) {
        dispatchError(callback, error);
    }

    public static <T> void postSuccess(ResultCallback<T> callback, T result) {
        dispatchSuccess(callback, result);
    }

    public static void postError(ResultCallback<?> callback, Throwable error) {
        dispatchError(callback, error);
    }

    public static void postErrorMessage(ResultCallback<?> callback, String message) {
        dispatchFailure(callback, message);
    }

    public static <T> void postResult(ResultCallback<T> callback, T result) {
        dispatchSuccess(callback, result);
    }

    public static void postFailure(ResultCallback<?> callback, Throwable error) {
        dispatchError(callback, error);
    }

    public static void postFailureMessage(ResultCallback<?> callback, String message) {
        dispatchFailure(callback, message);
    }
}
