package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnofen.baseapp.app.AppApplication;

/**
 * App id and keys of the Baidu AI clients, read from the app's "client_config" settings
 * (app_id, api_key, secret_key). None is built in: with none set the requests fail and
 * report through their error path.
 */
public class ClientConfig {
    private static String get(String key) {
        SharedPreferences settings = AppApplication.getInstance().getSharedPreferences("client_config", Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    public static String getAppId() {
        return get("app_id");
    }

    public static String getApiKey() {
        return get("api_key");
    }

    public static String getSecretKey() {
        return get("secret_key");
    }
}
