package com.baidu.tts.constants;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): server addresses. The model server's address is not known here, so a request to it fails as one without network does. */
public enum UrlKey {
    MODEL_SERVER("");

    private final String value;

    UrlKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
