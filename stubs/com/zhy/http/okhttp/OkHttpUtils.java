package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

/** Stand-in for okhttputils (com.zhy.http.okhttp, not served): builds GET and form POST requests and hands them to okhttp3. */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }
}
