/*
 * Fetches the server's model list filtered by caller-supplied Conditions. It turns the conditions
 * into JSON, adds interface version "2" and the getList function, posts the result to the
 * model-server URL, and returns the ModelBags parsed by GetListHttpHandler; call() lets a
 * FutureTask run it.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.constants.UrlKey;
import com.baidu.tts.http.HttpRequester;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务器请求模型列表
 *
 */
public class ListCallable implements Callable {

    /**
     * Read only when the request is built inside getList, not at construction.
     */
    private Conditions conditions;

    public ListCallable(Conditions conditions) {
        this.conditions = conditions;
    }

    private String buildListParams() {
        JSONObject json = conditions.getJSONConditions();
        // A JSONException here is only printed; the parameters are still built from whatever keys
        // were added.
        try {
            json.put(JsonKey.IVERSION.getName(), "2");
            json.put(JsonKey.FUNCTION.getValue(), "getList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = json.toString();
        LoggerProxy.d("GetServerModelsWork", "getlist params=" + params);
        return params;
    }

    public ModelBags getList() throws Exception {
        HttpRequester requester = new HttpRequester();
        String url = UrlKey.MODEL_SERVER.getValue();
        String params = buildListParams();
        GetListHttpHandler getListHttpHandler = new GetListHttpHandler();
        requester.request(url, params, getListHttpHandler);

        // Null unless the handler's onSuccess accepted a reply before request returned.
        return getListHttpHandler.getModelBags();
    }

    @Override
    public Object call() throws Exception {
        return getList();
    }
}
