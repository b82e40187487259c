/*
 * Turns a model-server reply into either a ModelBags or a TtsError. The requester calls onSuccess
 * or onFailure. onSuccess parses the data list when the reply's error number is accepted;
 * otherwise, and on any transport failure, a TtsError goes into the error field and modelBags
 * stays null.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.error.factory.ErrorFactory;
import com.baidu.tts.http.BaseHttpHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListHttpHandler extends BaseHttpHandler {

    private ModelBags modelBags;

    /**
     * Set by onFailure, or by onSuccess when the server reports an error number that is not
     * accepted.
     */
    private TtsError error;

    /**
     * Returns null until onSuccess has accepted a reply.
     */
    public ModelBags getModelBags() {

        return modelBags;
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers, Throwable throwable,
            JSONObject response) {
        LoggerProxy.d("GetListHttpHandler", "onFailure2");
        // When a body is present, its text goes into the error alongside the status code and
        // throwable, so the server's reply is not lost.
        String errorInfo = null;
        if (null != response) {
            errorInfo = response.toString();
        }
        error =
                ErrorFactory.getInstance().create(ErrorCode.MODEL_REQUEST_ERROR, statusCode,
                        errorInfo, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, JSONObject response) {
        LoggerProxy.d("GetListHttpHandler", "onSuccess response=" + response);
        // optInt yields 0 when the key is absent or not numeric, so a reply with no error number
        // counts as success. -1004 is accepted the same as 0: a reply carrying -1004 still has its
        // data list parsed, while 5 builds a MODEL_SERVER_ERROR holding 5 and the message.
        int errorNumber = response.optInt(JsonKey.ERROR_NUMBER.getValue());
        String errorMessage = response.optString(JsonKey.ERROR_MESSAGE.getValue());
        if (0 == errorNumber || -1004 == errorNumber) {
            JSONArray array = response.optJSONArray(JsonKey.DATA_LIST.getName());
            modelBags = new ModelBags();
            modelBags.parseJson(array);
        } else {
            error =
                    ErrorFactory.getInstance().create(ErrorCode.MODEL_SERVER_ERROR, errorNumber,
                            errorMessage);
        }
    }
}
