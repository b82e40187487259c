/*
 * Sends an image or an audio clip to an endpoint chosen by the caller, through the AIP SDK's
 * BaseClient, and returns the JSON reply. The file variants read bytes from a path and hand them
 * to the byte-array variants. The byte-array variants Base64-encode the data under the body key
 * "image" or "sound", add any extra options, and post a raw JSON body. Each byte-array call builds
 * its own AipRequest, so calls share no request state.
 */
package ai.request;

import com.baidu.aip.error.AipError;
import com.baidu.aip.http.EBodyFormat;

import com.baidu.aip.http.AipRequest;
import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检测识别
 */
public class AipRequestClient extends com.baidu.aip.client.BaseClient {


    /**
     * All three credentials go to BaseClient unchanged; this class keeps no fields of its own.
     */
    public AipRequestClient(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    /**
     * 调用图像识别接口
     *
     * @param url     请求地址
     * @param img     本地图片路径
     * @param options 可选参数对象
     * @return JSONObject
     */
    public JSONObject recognizeImageFile(String url, String img, HashMap<String, Object> options) {
        try {
            // A missing or unreadable file is caught as IOException and turned into the SDK's
            // IMAGE_READ_ERROR JSON result, so no exception is thrown.
            byte[] data = Util.readFileByBytes(img);
            return recognizeImage(url, data, options);
        } catch (IOException e) {
            e.printStackTrace();
            return AipError.IMAGE_READ_ERROR.toJsonResult();
        }

    }

    /**
     * 调用图像识别接口
     *
     * @param url     请求地址
     * @param image   二进制图像数据
     * @param options 可选参数对象
     * @return JSONObject
     */
    public JSONObject recognizeImage(String url, byte[] image, HashMap<String, Object> options) {
        AipRequest requestBuilder = new AipRequest();
        // The base client's preparation step runs on the empty request first. Its finishing step
        // runs only after the URI, headers and body format are set, just before requestServer
        // sends the request.
        preOperation(requestBuilder);
        // Base64 turns every 3 bytes into 4 characters, so a 300 KB image becomes a body string of
        // about 400 KB.
        requestBuilder.addBody("image", Base64Util.encode(image));
        // Null options adds no extra fields; otherwise the options are added after the image
        // field.
        if (options != null) {
            requestBuilder.addBody(options);
        }
        requestBuilder.setUri(url);
        requestBuilder.addHeader("Content-Encoding", "UTF8");
        requestBuilder.addHeader("Content-Type", "application/json");
        // RAW_JSON sends the body as JSON text, which matches the Content-Type header set above.
        requestBuilder.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(requestBuilder);
        return requestServer(requestBuilder);
    }


    /**
     * 调用声音识别接口
     *
     * @param url     请求地址
     * @param img     本地音频文件路径
     * @param options 可选参数对象
     * @return JSONObject
     */
    public JSONObject recognizeSoundFile(String url, String img, HashMap<String, Object> options) {
        try {
            // Reads the file the same way as recognizeImageFile and returns the same
            // IMAGE_READ_ERROR result when reading fails.
            byte[] data = Util.readFileByBytes(img);
            return recognizeSound(url, data, options);
        } catch (IOException e) {
            e.printStackTrace();
            return AipError.IMAGE_READ_ERROR.toJsonResult();
        }

    }

    /**
     * 调用声音识别接口
     *
     * @param url     请求地址
     * @param sound   二进制音频数据
     * @param options 可选参数对象
     * @return JSONObject
     */
    public JSONObject recognizeSound(String url, byte[] sound, HashMap<String, Object> options) {
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        // Audio goes under the body key "sound"; every other step matches recognizeImage in the
        // same order.
        requestBuilder.addBody("sound", Base64Util.encode(sound));
        if (options != null) {
            requestBuilder.addBody(options);
        }
        requestBuilder.setUri(url);
        requestBuilder.addHeader("Content-Encoding", "UTF8");
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(requestBuilder);
        return requestServer(requestBuilder);
    }
}
