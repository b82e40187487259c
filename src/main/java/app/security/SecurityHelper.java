package app.security;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import callback.ResultCallback;
import okhttp3.Call;
import response.HttpResponse;

/** Fetches a config path; the answer (body as getData()) or the failure reaches the callback on the main thread. */
public class SecurityHelper {

    public void request(String path, ResultCallback callback) {
        OkHttpUtils.get().url(path).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callback.onResult(true, new HttpResponse(200, "OK", new HashMap<>(), response));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onResult(false, new HttpResponse(HttpResponse.STATUS_UNKNOWN, String.valueOf(e.getMessage()), new HashMap<>(), ""));
            }
        });
    }
}
