/*
 * Filters every model file row held by the database manager down to those whose id field is in the
 * requested set. The kept rows are then parsed into a ModelFileBags.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.client.model.ModelFileBags;
import com.baidu.tts.constants.JsonKey;
import com.baidu.tts.database.DatabaseManager;

import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads from the local database the infos of the model files with the given ids.
 */
public class ModelFileTask implements Callable<ModelFileBags> {

    private DatabaseManager databaseManager;

    private Set<String> ids;

    public ModelFileTask(DatabaseManager databaseManager, Set<String> ids) {
        this.databaseManager = databaseManager;
        this.ids = ids;
    }

    @Override
    public ModelFileBags call() throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject row : databaseManager.getModelFileInfos()) {
            // Requested ids with no matching row are dropped without notice, so the result can be
            // empty. Rows keep the database list's order, not the set's order.
            if (ids.contains(row.optString(JsonKey.ID.getName()))) {
                rows.put(row);
            }
        }
        ModelFileBags modelFileBags = new ModelFileBags();
        modelFileBags.parseJson(rows);
        return modelFileBags;
    }
}
