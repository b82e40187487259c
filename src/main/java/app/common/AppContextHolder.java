package app.common;

import android.content.Context;

import com.belnofen.baseapp.app.AppApplication;

/** The application context for helpers that are not handed one. */
public class AppContextHolder {

    public static Context getContext() {
        return AppApplication.getInstance();
    }
}
