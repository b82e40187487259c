package com.baidu.tts.client.model;

import java.util.concurrent.FutureTask;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): runs a model task on its own thread. */
public class BasicHandler<T> {
    private final FutureTask<T> futureTask;

    public BasicHandler(FutureTask<T> futureTask) {
        this.futureTask = futureTask;
    }

    public void start() {
        new Thread(futureTask).start();
    }
}
