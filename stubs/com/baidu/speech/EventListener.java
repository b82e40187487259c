package com.baidu.speech;

/** Stand-in for the Baidu speech SDK (com.baidu.speech, not served): receives the events of a recognition session. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
