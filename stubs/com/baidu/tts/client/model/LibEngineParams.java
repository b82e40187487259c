package com.baidu.tts.client.model;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the parameters of the embedded engine, as its JSON text. */
public class LibEngineParams {
    private final String json;

    public LibEngineParams(String json) {
        this.json = json;
    }
}
