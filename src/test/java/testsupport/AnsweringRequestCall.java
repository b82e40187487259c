package testsupport;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow of the okhttputils call: the server's answer is {@link #answer}, handed back on the main thread. */
@Implements(RequestCall.class)
public class AnsweringRequestCall {
    public static String answer;

    @Implementation
    protected void execute(StringCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(answer, 0));
    }
}
