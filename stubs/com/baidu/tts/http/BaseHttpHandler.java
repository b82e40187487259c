package com.baidu.tts.http;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): an HttpCallback that reads the answer's body as a JSON object; a body that is none fails. */
public abstract class BaseHttpHandler implements HttpCallback {

    public abstract void onSuccess(int statusCode, Map<String, List<String>> headers, JSONObject response);

    public abstract void onFailure(int statusCode, Map<String, List<String>> headers, Throwable throwable, JSONObject response);

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, String message, byte[] body) {
        JSONObject response;
        try {
            response = new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            onFailure(statusCode, headers, e, null);
            return;
        }
        onSuccess(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers, String message, byte[] body, Throwable error) {
        JSONObject response = null;
        if (body != null) {
            try {
                response = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                response = null;
            }
        }
        onFailure(statusCode, headers, error, response);
    }
}
