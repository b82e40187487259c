package http;

import okhttp3.Call;

/** Listens to one HTTP request: its start and end, and its result or failure. */
public interface HttpCallback<T> {
    void onStart(Call call);

    void onEnd(Call call);

    void onSucceed(T result);

    void onFail(Exception e);
}
