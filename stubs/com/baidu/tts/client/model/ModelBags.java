package com.baidu.tts.client.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the infos of a list of TTS models, one JSON object each. */
public class ModelBags {
    private final List<JSONObject> modelInfos = new ArrayList<>();

    public void parseJson(JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject info = array.optJSONObject(i);
            if (info != null) {
                modelInfos.add(info);
            }
        }
    }
}
