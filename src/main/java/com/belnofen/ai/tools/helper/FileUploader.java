/*
 * Uploads one local file as a multipart POST and reports the outcome through ResultDispatcher.
 * Each request carries the headers from buildHeaders: the current millisecond time, that same time
 * signed by SecurityManager's security storage, and the device id. A 2xx reply is parsed as a JSON
 * object. An integer field in it, compared with 200, chooses between postSuccess with one string
 * field and postErrorMessage with another. Network errors and errors while building the request go
 * to postError.
 */
package com.belnofen.ai.tools.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import listener.ResultCallback;
import callback.ResultDispatcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.security.SecurityManager;

public class FileUploader {
    private static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The time is read once so that the plain header and the signed value match; if the clock
        // reads 12345, both the header and sign receive the string "12345".
        long timestamp = System.currentTimeMillis();
        headers.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "" + timestamp);
        headers.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityManager.getInstance().getSecurityStorage().sign("" + timestamp));
        headers.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getUniqueDeviceId());
        return headers;
    }

    public static void uploadFile(String filePath, ResultCallback<String> result) {
        try {
            String url = codec.StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(filePath);

            // 构建请求体
            OkHttpClient client = new OkHttpClient();
            // One form part carries the file under a decoded field name, with its own file name
            // and a decoded media type.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), file.getName(),
                            RequestBody.create(MediaType.parse(codec.StringDecoder.decode(new byte[]{}, new byte[]{})), file))
                    .build();

            // 发送请求
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .headers(Headers.of(buildHeaders()))
                    .build();

            // These callbacks run on an OkHttp worker thread after uploadFile has returned.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ResultDispatcher.postError(result, e);
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only 2xx status codes are parsed; any other status reports
                    // response.message().
                    if (response.isSuccessful()) {
                        byte[] byteData = response.body().bytes(); // 使用 bytes() 获取字节数据
                        String jsonString = new String(byteData);
                        JSONObject jsonObject = (JSONObject) JSON.parse(jsonString); // 使用 JSON.parse 解析 JSON

                        // getIntValue yields 0 for an absent field, so such a reply takes the
                        // error branch.
                        int code = jsonObject.getIntValue(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 200) {
                            ResultDispatcher.postSuccess(result, jsonObject.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } else {
                            ResultDispatcher.postErrorMessage(result, jsonObject.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } else {
                        ResultDispatcher.postErrorMessage(result, response.message());
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            // Errors thrown while building the request, such as an invalid URL, reach the caller
            // through postError, the same path as network failures.
            ResultDispatcher.postError(result, e);
            e.printStackTrace();
        }
    }

}
