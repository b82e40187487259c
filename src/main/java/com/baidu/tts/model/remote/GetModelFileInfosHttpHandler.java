/*
 * Turns a model-server reply about model files into a ModelFileBags or a TtsError. It works like
 * the list handler, but parses the data array and accepts error numbers 0 and -4005. Any other
 * number, or a failed request, is stored as a TtsError, and modelFileBags then stays null.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.model.ModelFileBags;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.error.factory.ErrorFactory;
import com.baidu.tts.http.BaseHttpHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetModelFileInfosHttpHandler extends BaseHttpHandler {

    private ModelFileBags modelFileBags;

    private TtsError error;

    /**
     * Null until onSuccess has accepted a reply.
     */
    public ModelFileBags getModelFileBags() {
        return modelFileBags;
    }

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, JSONObject response) {
        LoggerProxy.d("GetModelFileInfosHttpHandler", "onSuccess response=" + response);
        // A missing error number reads as 0 and counts as success. For example, -4005 still parses
        // the data, whereas -4006 builds a MODEL_SERVER_ERROR carrying -4006 and the message,
        // which is an empty string when absent.
        int errorNumber = response.optInt(JsonKey.ERROR_NUMBER.getValue());
        String errorMessage = response.optString(JsonKey.ERROR_MESSAGE.getValue());
        if (0 == errorNumber
                || -4005 == errorNumber) {
            // optJSONArray gives null when the key is missing or is not an array, and that value
            // is handed to parseJson as is.
            JSONArray array = response.optJSONArray(JsonKey.DATA.getName());
            modelFileBags = new ModelFileBags();
            modelFileBags.parseJson(array);
        } else {
            error =
                    ErrorFactory.getInstance().create(ErrorCode.MODEL_SERVER_ERROR, errorNumber,
                            errorMessage);
        }
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> responseHeaders,
            Throwable throwable, JSONObject response) {
        LoggerProxy.d("GetModelFileInfosHttpHandler", "onFailure2");
        // The body text, when present, is kept in the error together with the status code and
        // throwable.
        String errorInfo = null;
        if (null != response) {
            errorInfo = response.toString();
        }
        error =
                ErrorFactory.getInstance().create(ErrorCode.MODEL_REQUEST_ERROR, statusCode,
                        errorInfo, throwable);
    }

}
