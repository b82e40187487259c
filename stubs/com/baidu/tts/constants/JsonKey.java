package com.baidu.tts.constants;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): keys of the model server's JSON; the SDK reads a key by either getter. */
public enum JsonKey {
    FUNCTION("function"),
    ERROR_NUMBER("err_no"),
    ERROR_MESSAGE("err_msg"),
    MODELSINFO("modelsInfo"),
    IVERSION("iversion"),
    DATA_LIST("list"),
    DATA("data"),
    ID("id"),
    TEXT_DATA_ID("text_data_id"),
    SPEECH_DATA_ID("speech_data_id");

    private final String key;

    JsonKey(String key) {
        this.key = key;
    }

    public String getName() {
        return key;
    }

    public String getValue() {
        return key;
    }
}
