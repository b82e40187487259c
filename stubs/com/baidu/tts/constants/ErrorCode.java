package com.baidu.tts.constants;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): kinds of TTS errors. */
public enum ErrorCode {
    MODEL_REQUEST_ERROR,
    MODEL_SERVER_ERROR
}
