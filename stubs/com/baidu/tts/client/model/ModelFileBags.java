package com.baidu.tts.client.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the infos of a list of TTS model files, one JSON object each. */
public class ModelFileBags {
    private final List<JSONObject> modelFileInfos = new ArrayList<>();

    public void parseJson(JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject info = array.optJSONObject(i);
            if (info != null) {
                modelFileInfos.add(info);
            }
        }
    }
}
