package com.belnofen.baseapp.app;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.belnofen.ai.tools.ui.activity.DebugActivity;
import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import app.imageutil.StackTraceUtils;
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
        // Bugly's crash handler, set later at start-up, hands on to this one
        Thread.setDefaultUncaughtExceptionHandler(this::showCrash);
    }

    /** A crash opens DebugActivity with its trace, then ends the process. */
    private void showCrash(Thread thread, Throwable e) {
        startActivity(new Intent(this, DebugActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(DebugActivity.EXTRA_CONTENT, StackTraceUtils.getStackTraceString(e)));
        Process.killProcess(Process.myPid());
    }
}
