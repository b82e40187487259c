package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp, not served): runs the request on okhttp3 and answers on the main thread. */
public class RequestCall {
    private final boolean post;
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public RequestCall(boolean post, String url, Map<String, String> params, Map<String, String> headers) {
        this.post = post;
        this.url = url;
        this.params = params;
        this.headers = headers;
    }

    public void execute(final StringCallback callback) {
        final int id = 0;
        Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            // a url or header okhttp3 refuses ends in onError, as a failed call does
            deliver(() -> callback.onError(null, e, id));
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is: " + response.code());
                        deliver(() -> callback.onError(call, e, id));
                        return;
                    }
                    String text = body == null ? "" : body.string();
                    deliver(() -> callback.onResponse(text, id));
                } catch (IOException e) {
                    deliver(() -> callback.onError(call, e, id));
                }
            }
        });
    }

    private Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return builder.url(httpUrl).post(form.build()).build();
        }
        HttpUrl.Builder query = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(query.build()).get().build();
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
