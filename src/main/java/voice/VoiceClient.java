package voice;

import com.baidu.aip.nlp.AipNlp;

import java.util.HashMap;

import org.json.JSONObject;

/** Text correction client on the Baidu SDK's AipNlp (the text tools' corrector). */
public class VoiceClient extends AipNlp {

    public VoiceClient(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    public JSONObject recognize(String text, HashMap<String, String> options) {
        return ecnet(text, new HashMap<>(options));
    }
}
