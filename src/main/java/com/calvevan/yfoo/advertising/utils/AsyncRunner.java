package com.calvevan.yfoo.advertising.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the ad module's network work on one background thread, in the order it was handed in. */
public class AsyncRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
