package nlu;

import com.baidu.aip.imageprocess.AipImageProcess;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Image processing client on the Baidu SDK's AipImageProcess: each request answers with the processed
 * image in base64 (the image is a file path; processWithParams is the style transfer).
 */
public class NluClient extends AipImageProcess {

    public NluClient(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    public JSONObject processText(String image, HashMap<String, String> options) {
        return imageQualityEnhance(image, options);
    }

    public JSONObject processImage(String image, HashMap<String, String> options) {
        return dehaze(image, options);
    }

    public JSONObject processMeta(String image, HashMap<String, String> options) {
        return contrastEnhance(image, options);
    }

    public JSONObject processRaw(String image, HashMap<String, String> options) {
        return colourize(image, options);
    }

    public JSONObject processAudio(String image, HashMap<String, String> options) {
        return stretchRestore(image, options);
    }

    public JSONObject processWithParams(String image, HashMap<String, String> options) {
        return styleTrans(image, options);
    }

    public JSONObject processDialog(String image, HashMap<String, String> options) {
        return imageDefinitionEnhance(image, options);
    }

    public JSONObject processSlots(String image, HashMap<String, String> options) {
        return skySeg(image, options);
    }

    public JSONObject processIntent(String image, HashMap<String, String> options) {
        return colorEnhance(image, options);
    }

    public JSONObject processJson(String image, HashMap<String, String> options) {
        return selfieAnime(image, new HashMap<>(options));
    }
}
