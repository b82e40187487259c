/*
 * Runs as a Callable. It builds a JSON request naming a server function and the wanted file ids,
 * sends it to the model server URL through HttpRequester, and returns the ModelFileBags that the
 * handler holds after the request call.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.client.model.ModelFileBags;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.constants.UrlKey;
import com.baidu.tts.http.HttpRequester;

import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the model server for the infos of the given model files. Null when the server reports an
 * error or the request fails.
 */
public class ModelFileInfosTask implements Callable<ModelFileBags> {

    private Set<String> keys;

    public ModelFileInfosTask(Set<String> keys) {
        this.keys = keys;
    }

    private String buildParams() {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKey.FUNCTION.getValue(), "getModelFileInfos");
            // new JSONArray(keys) copies the set's members in the set's iteration order; for
            // example, {a, b} becomes ["a","b"].
            json.put(JsonKey.ID.getName(), new JSONArray(keys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public ModelFileBags call() throws Exception {
        HttpRequester requester = new HttpRequester();
        GetModelFileInfosHttpHandler handler = new GetModelFileInfosHttpHandler();
        // The answer is read from the handler only after request returns; the bags come from
        // whatever the handler holds at that point.
        requester.request(UrlKey.MODEL_SERVER.getValue(), buildParams(), handler);
        return handler.getModelFileBags();
    }
}
