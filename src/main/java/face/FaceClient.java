package face;

import com.baidu.aip.ocr.AipOcr;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Text recognition client on the Baidu SDK's AipOcr (its callers pass the OCR options: text direction and
 * language, and the document-analysis options); the image is a file path.
 */
public class FaceClient extends AipOcr {

    public FaceClient(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    public JSONObject queryInfo(String image, HashMap<String, String> options) {
        return basicGeneral(image, options);
    }

    public JSONObject detect(String image, HashMap<String, String> options) {
        return general(image, options);
    }

    public JSONObject search(String image, HashMap<String, String> options) {
        return webImage(image, options);
    }

    public JSONObject verify(String image, HashMap<String, String> options) {
        return meter(image, options);
    }

    public JSONObject queryWithFields(String image, HashMap<String, String> options) {
        return basicAccurateGeneral(image, options);
    }

    public JSONObject analyzeWithOptions(String image, HashMap<String, String> options) {
        return docAnalysis(image, options);
    }
}
