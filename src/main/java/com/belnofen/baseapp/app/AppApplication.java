package com.belnofen.baseapp.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import app.support.ResourceIds;
import manager.AppManager;
import ui.titlebar.LightTitleBarStyle;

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
        // utilcode's own start-up provider is not merged into this manifest
        Utils.init(this);
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        TitleBar.setDefaultStyle(new LightTitleBarStyle());
        ResourceIds.setAppContext(this);
    }
}
