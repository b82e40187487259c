package com.baidu.tts.http;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): POSTs a JSON body with okhttp3 on the calling thread and tells the callback the answer. */
public class HttpRequester {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public void request(String url, String body, HttpCallback callback) {
        try {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(JSON, body == null ? "" : body)).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), response.headers().toMultimap(), response.message(), bytes);
                } else {
                    callback.onFailure(response.code(), response.headers().toMultimap(), response.message(), bytes, null);
                }
            }
        } catch (Exception e) {
            callback.onFailure(0, null, e.getMessage(), null, e);
        }
    }
}
