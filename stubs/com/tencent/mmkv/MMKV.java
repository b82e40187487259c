package com.tencent.mmkv;

import android.content.Context;

/** Stand-in for MMKV (com.tencent.mmkv; the served one is native only and cannot load on the JVM): initialize and mmkvWithID, the calls the app makes; it stores nothing through it. */
public class MMKV {
    private static Context context;

    private MMKV() {
    }

    public static void initialize(Context context) {
        MMKV.context = context.getApplicationContext();
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not run");
        }
        return new MMKV();
    }
}
