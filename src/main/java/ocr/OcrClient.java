package ocr;

import com.baidu.aip.imageclassify.AipImageClassify;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Image recognition client on the Baidu SDK's AipImageClassify: the detect tab's animal, plant, fruit and
 * vegetable, car, logo, currency, landmark, wine and general-object requests (the image is a file path).
 */
public class OcrClient extends AipImageClassify {

    public OcrClient(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    public JSONObject recognizeStatus(String image, HashMap<String, String> options) {
        return advancedGeneral(image, options);
    }

    public JSONObject recognizeBasic(String image, HashMap<String, String> options) {
        return animalDetect(image, options);
    }

    public JSONObject recognizeRaw(String image, HashMap<String, String> options) {
        return plantDetect(image, options);
    }

    public JSONObject recognizeCard(String image, HashMap<String, String> options) {
        return carDetect(image, options);
    }

    public JSONObject recognizeText(String image, HashMap<String, String> options) {
        return ingredient(image, options);
    }

    public JSONObject recognizeMeta(String image, HashMap<String, String> options) {
        return logoSearch(image, options);
    }

    public JSONObject recognizeInfo(String image, HashMap<String, String> options) {
        return currency(image, options);
    }

    public JSONObject recognizeHeader(String image, HashMap<String, String> options) {
        return landmark(image, options);
    }

    public JSONObject recognizeReceipt(String image, HashMap<String, String> options) {
        return redwine(image, options);
    }
}
