package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): debug log lines, to android.util.Log. */
public class LoggerProxy {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
