package com.belnofen.yfoo.host;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ai.tools.R;
import com.hjq.toast.Toaster;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import codec.StringDecoder;
import okhttp3.Call;

/** Asks the host which data folder is current; answers on the main thread. */
public class HostManager {

    public interface Callback {
        void onSuccess(String newDirName);

        void onFailure(String error);
    }

    public static void resolve(Context context, String currentDir, Callback callback) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDir;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String dirName = response.trim();
                if (TextUtils.isEmpty(dirName)) {
                    callback.onFailure(context.getString(R.string.host_empty_answer));
                } else {
                    callback.onSuccess(dirName);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        });
    }

    public static void handleFailure(Activity activity) {
        Toaster.show(activity.getString(R.string.host_failure));
    }
}
