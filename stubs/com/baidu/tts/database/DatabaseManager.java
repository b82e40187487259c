package com.baidu.tts.database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the SDK's store of the models and model files on the device, a JSON row each; with no engine here nothing is downloaded, so both are empty. */
public class DatabaseManager {
    private final List<JSONObject> modelInfos = new ArrayList<>();
    private final List<JSONObject> modelFileInfos = new ArrayList<>();

    public List<JSONObject> getModelInfos() {
        return modelInfos;
    }

    public List<JSONObject> getModelFileInfos() {
        return modelFileInfos;
    }
}
