package com.baidu.tts.aop.tts;

import com.baidu.tts.constants.ErrorCode;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): an error of a TTS request, its kind, number, message and cause. */
public class TtsError {
    private final ErrorCode errorCode;
    private final int code;
    private final String message;
    private final Throwable throwable;

    public TtsError(ErrorCode errorCode, int code, String message, Throwable throwable) {
        this.errorCode = errorCode;
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
