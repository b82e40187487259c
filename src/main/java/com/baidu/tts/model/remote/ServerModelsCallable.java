/*
 * Asks the model server about updates for the given models. It wraps the models-info array with
 * the checkUpdate function into a JSON request and posts it through HttpRequester with an inline
 * callback. The callback stores the reply's "info" string in a one-element array, which
 * fetchServerModels returns after request comes back.
 */
package com.baidu.tts.model.remote;

import android.text.TextUtils;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.constants.UrlKey;
import com.baidu.tts.http.HttpCallback;
import com.baidu.tts.http.HttpRequester;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerModelsCallable implements Callable {

    private JSONArray modelsInfo;

    public ServerModelsCallable(JSONArray modelsInfo) {
        this.modelsInfo = modelsInfo;
    }

    /**
     * Returns null if building the JSON throws, and that null is then passed as the request
     * parameters.
     */
    private String buildRequestParams() throws UnsupportedEncodingException {
        try {
            JSONObject json = new JSONObject();
            json.put(JsonKey.FUNCTION.getValue(), "checkUpdate");
            json.put(JsonKey.MODELSINFO.getValue(), modelsInfo);
            return json.toString();
        } catch (JSONException e) {
        }

        return null;
    }

    public String fetchServerModels() throws Exception {
        HttpRequester requester = new HttpRequester();
        String url = UrlKey.MODEL_SERVER.getValue();
        String params = buildRequestParams();
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals. It starts as "", so every path except an accepted reply returns an empty
        // string.
        final String[] result = {""};

        requester.request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> responseHeaders,
                    String message, byte[] responseBody) {

                // The bytes are decoded with the platform default charset.
                String response = new String(responseBody);
                LoggerProxy.d("GetServerModelsWork",
                        "statusCode: " + statusCode + " response: " + new String(responseBody));

                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // optString turns both a numeric 0 and the string "0" into "0", so
                        // {"err_no":0,"info":"abc"} yields "abc". A missing err_no gives "" and
                        // leaves the result unchanged.
                        if ("0".equals(json.optString("err_no"))) {
                            result[0] = json.optString("info");
                        }
                    } catch (Exception e) {
                        LoggerProxy.d("GetServerModelsWork", "parse:" + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> responseHeaders,
                    String throwExtraMessage, byte[] errorResponse,Throwable error) {
                    // A failure is only logged, and the result stays "".
                    LoggerProxy.d("GetServerModelsWork", "onFileure statusCode:" + statusCode);
            }
        });

        // This holds the callback's value only if the callback ran before request returned.
        return result[0];
    }

    @Override
    public Object call() throws Exception {
        return fetchServerModels();
    }
}
