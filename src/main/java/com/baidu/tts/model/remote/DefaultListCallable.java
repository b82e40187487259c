/*
 * Requests the server's default model list. It takes the embedded engine's current parameters,
 * tags them with the getDefaultList function, posts them to the model-server URL, and returns the
 * ModelBags that a GetListHttpHandler parsed; call() lets a FutureTask run this work.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.constants.UrlKey;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.jni.EmbeddedSynthesizerEngine;
import com.baidu.tts.http.HttpRequester;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultListCallable implements Callable {

    /**
     * The request starts from the engine's own parameter JSON so the server sees the local engine
     * settings. If that string does not parse, the exception is dropped and null is returned, and
     * getDefaultList passes that null on to the requester.
     */
    private String buildDefaultParams() {
        String jsonString = EmbeddedSynthesizerEngine.bdTTSGetEngineParam();

        try {
            JSONObject json = new JSONObject(jsonString);
            json.put(JsonKey.FUNCTION.getValue(), "getDefaultList");
            return json.toString();
        } catch (JSONException e) {
        }

        return null;
    }

    public ModelBags getDefaultList() throws Exception {
        HttpRequester requester = new HttpRequester();
        String url = UrlKey.MODEL_SERVER.getValue();
        String params = buildDefaultParams();
        GetListHttpHandler getListHttpHandler = new GetListHttpHandler();
        requester.request(url, params, getListHttpHandler);

        // The getter is read as soon as request returns, so the result is null unless onSuccess
        // accepted a reply before then.
        return getListHttpHandler.getModelBags();
    }

    @Override
    public Object call() throws Exception {
        return getDefaultList();
    }
}
