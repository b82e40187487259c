package com.baidu.speech;

/** Stand-in for the Baidu speech SDK (com.baidu.speech, not served): takes commands for the recognition service and tells its listeners the events. */
public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
