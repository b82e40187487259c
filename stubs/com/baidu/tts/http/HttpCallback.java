package com.baidu.tts.http;

import java.util.List;
import java.util.Map;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): told the status, headers and body of an answer, or why the request failed. */
public interface HttpCallback {

    void onSuccess(int statusCode, Map<String, List<String>> headers, String message, byte[] body);

    void onFailure(int statusCode, Map<String, List<String>> headers, String message, byte[] body, Throwable error);
}
