package com.baidu.tts.model;

import com.baidu.tts.database.DatabaseManager;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): what the model tasks share, its database manager. */
public class TtsContext {
    private final DatabaseManager databaseManager = new DatabaseManager();

    public DatabaseManager getDatabaseManager() {
        return databaseManager;
    }
}
