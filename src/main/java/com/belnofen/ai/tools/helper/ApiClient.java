/*
 * Posts JSON through the shared OkHttpUtils client and turns one endpoint's reply into a list of
 * TextPair. fetchList wraps the word in a one-field object and passes it to postJson. The OkHttp
 * callback later parses the body with FastJSON on a worker thread and reports success or failure
 * through ResultDispatcher. postJson returns at once, so nothing is known yet when fetchList
 * itself returns.
 */
package com.belnofen.ai.tools.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnofen.ai.tools.model.TextPair;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import listener.ResultCallback;
import callback.ResultDispatcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

public class ApiClient {
    /**
     * Enqueues instead of executing, so the supplied callback gets the outcome later.
     */
    public static void postJson(String url, JSONObject jsonObject, okhttp3.Callback callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();

        RequestBody body = RequestBody.create(
                MediaType.parse(codec.StringDecoder.decode(new byte[]{}, new byte[]{})),
                jsonObject.toJSONString()
        );

        // The final URL is the given url, then a decoded string, then ApiConfig.getQueryValue(),
        // so callers pass only the bare endpoint.
        Request request = new Request.Builder()
                .url(url + codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + config.ApiConfig.getQueryValue())
                .post(body)
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 请求接口并将返回数据解析为 List<TextPair>
     */
    public static void fetchList(String word, ResultCallback<List<TextPair>> resultCallback) {
        JSONObject object = new JSONObject();
        object.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), word);
        postJson(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), object, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ResultDispatcher.postFailure(resultCallback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // 初始化变量
                    List<TextPair> textPairList = new ArrayList<>();
                    // string() consumes the body, so it is read once and the text is reused for
                    // logging and parsing.
                    String responseBody = response.body().string();
                    Timber.d(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody);

                    // 使用 FastJSON 解析 JSON
                    JSONObject jsonResponse = (JSONObject) JSON.parse(responseBody);
                    // A reply missing the expected key, or with an empty array under it, is sent
                    // as a failure message, so postResult only ever gets a non-empty list.
                    if (!jsonResponse.containsKey(codec.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ResultDispatcher.postFailureMessage(resultCallback, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    JSONArray dataArray = jsonResponse.getJSONArray(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (dataArray.size() == 0) {
                        ResultDispatcher.postFailureMessage(resultCallback, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    // Each element becomes one TextPair from two string fields; an absent field
                    // becomes null because FastJSON getString returns null for missing keys.
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        TextPair pair = new TextPair(dataObject.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{})), dataObject.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        textPairList.add(pair);
                    }
                    ResultDispatcher.postResult(resultCallback, textPairList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors land here too; for example, a reply that is a JSON array makes
                    // the JSONObject cast throw.
                    ResultDispatcher.postFailure(resultCallback, e);
                }
            }
        });
    }

}
