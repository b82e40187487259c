package com.baidu.tts.jni;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the embedded synthesis engine is native code that cannot load here; this engine has no parameters. */
public class EmbeddedSynthesizerEngine {

    public static String bdTTSGetEngineParam() {
        return "{}";
    }
}
