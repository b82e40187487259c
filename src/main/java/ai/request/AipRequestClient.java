package ai.request;

import com.baidu.aip.error.AipError;
import com.baidu.aip.http.EBodyFormat;

import request.RequestBuilder;
import util.Base64Utils;
import util.FileUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检测识别
 */
public class AipRequestClient extends com.baidu.aip.client.BaseClient {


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
            byte[] data = FileUtils.readFileBytes(img);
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
        RequestBuilder requestBuilder = new RequestBuilder();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Utils.encode(image));
        if (options != null) {
            requestBuilder.addAllBody(options);
        }
        requestBuilder.setUri(url);
        requestBuilder.addHeader("Content-Encoding", "UTF8");
        requestBuilder.addHeader("Content-Type", "application/json");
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
            byte[] data = FileUtils.readFileBytes(img);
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
        RequestBuilder requestBuilder = new RequestBuilder();
        preOperation(requestBuilder);
        requestBuilder.addBody("sound", Base64Utils.encode(sound));
        if (options != null) {
            requestBuilder.addAllBody(options);
        }
        requestBuilder.setUri(url);
        requestBuilder.addHeader("Content-Encoding", "UTF8");
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(requestBuilder);
        return requestServer(requestBuilder);
    }
}
