package com.baidu.tts.client.model;

import org.json.JSONObject;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the filter a model list is asked with; the app sets none, so its JSON form is empty. */
public class Conditions {

    public JSONObject getJSONConditions() {
        return new JSONObject();
    }
}
