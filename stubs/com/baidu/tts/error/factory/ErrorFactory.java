package com.baidu.tts.error.factory;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.constants.ErrorCode;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): builds the TtsError of a failed request. */
public class ErrorFactory {
    private static final ErrorFactory INSTANCE = new ErrorFactory();

    public static ErrorFactory getInstance() {
        return INSTANCE;
    }

    public TtsError create(ErrorCode errorCode, int code, String message) {
        return create(errorCode, code, message, null);
    }

    public TtsError create(ErrorCode errorCode, int code, String message, Throwable throwable) {
        return new TtsError(errorCode, code, message, throwable);
    }
}
