package com.belnofen.baseapp.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import manager.AppManager;

/** The app's Application, named in the manifest; getInstance() is the app context for helpers. */
public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
