package com.baidu.tts.model.remote;

import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.database.DatabaseManager;
import com.baidu.tts.model.TtsContext;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads from the local database the models that meet the conditions: each condition key holds the
 * values a model may have under that key. With filterDownload only models whose text and speech
 * data files are both stored are kept.
 */
public class ModelsByConditionTask implements Callable<ModelBags> {

    private DatabaseManager databaseManager;

    private Conditions conditions;

    private boolean filterDownload;

    // The context is not needed here: the database manager holds both the models and their files.
    public ModelsByConditionTask(DatabaseManager databaseManager, Conditions conditions, TtsContext context,
            boolean filterDownload) {
        this.databaseManager = databaseManager;
        this.conditions = conditions;
        this.filterDownload = filterDownload;
    }

    @Override
    public ModelBags call() throws Exception {
        JSONObject json = conditions.getJSONConditions();
        Set<String> storedFiles = new HashSet<>();
        for (JSONObject file : databaseManager.getModelFileInfos()) {
            storedFiles.add(file.optString(JsonKey.ID.getName()));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject model : databaseManager.getModelInfos()) {
            boolean downloaded = storedFiles.contains(model.optString(JsonKey.TEXT_DATA_ID.getName()))
                    && storedFiles.contains(model.optString(JsonKey.SPEECH_DATA_ID.getName()));
            if (meets(model, json) && (!filterDownload || downloaded)) {
                rows.put(model);
            }
        }
        ModelBags modelBags = new ModelBags();
        modelBags.parseJson(rows);
        return modelBags;
    }

    private static boolean meets(JSONObject model, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray allowed = json.optJSONArray(key);
            if (allowed == null) {
                continue;
            }
            boolean found = false;
            for (int i = 0; i < allowed.length() && !found; i++) {
                found = allowed.optString(i).equals(model.optString(key));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
