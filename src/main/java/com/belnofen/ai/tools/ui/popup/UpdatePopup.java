/*
 * Presents an update prompt with the current app version and release notes, and downloads a new
 * APK when the user taps update. That tap first queries a URL built from the result's note; when
 * the JSON reply carries code 200 and the file behind the returned link is at least 100 KB, that
 * link is downloaded, and every other outcome falls back to the URL held in the result's
 * description. Download progress flows back through a listener into the progress bar and the
 * update button's own text. A second button opens the summary link in another app, and the close
 * button appears only when the result is not enabled.
 */
package com.belnofen.ai.tools.ui.popup;

import app.imageutil.ClipboardUtils;
import app.imageutil.HandlerUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnofen.ai.tools.model.DetailedResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.config.UpdateConfiguration;

import codec.StringDecoder;

public class UpdatePopup extends CenterPopupView {

    private String tag = UpdatePopup.class.getSimpleName();
    /**
     * Its note builds the lookup URL, description is the fallback APK URL, summary the external
     * link, subtitle the release notes, and isEnabled hides the close button.
     */
    private DetailedResult updateInfo;
    /**
     * Both views are assigned in onCreate and read later by startDownload and the progress
     * listener, so a download must not start before onCreate has run.
     */
    private NumberProgressBar progressBar;
    private TextView progressText;

    public UpdatePopup(@NonNull Context context, DetailedResult updateInfo) {
        super(context);
        this.updateInfo = updateInfo;
    }

    private void getDownUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getNote();
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String down_url;
                // A reply that is not a JSON object fails the cast and lands in the catch, which
                // falls back to the default download.
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    if (json.getIntValue(StringDecoder.decode(new byte[]{}, new byte[]{})) == 200) {
                        // 获取下载链接
                        down_url = json.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(down_url);
                        // Measuring the file is blocking network I/O, so it runs on a new thread
                        // and hands the chosen download back through HandlerUtils.post instead of
                        // touching views from this thread.
                        new Thread(() -> {
                            // 获取文件大小
                            long contentLength = getContentLength(down_url);
                            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(contentLength).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(contentLength / 1024).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(contentLength / 1024 / 1024).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Integer division makes 102399 bytes count as 99 KB and fall back,
                            // while 102400 bytes count as 100 KB and use the link; a failed
                            // lookup's 0 and an unknown length of -1 both divide to 0 and also
                            // fall back.
                            if (contentLength / 1024 < 100) {
                                HandlerUtils.post(() -> {
                                    retryDownload();
                                });
                            } else {
                                HandlerUtils.post(() -> {
                                    downloadWithUrl(down_url);
                                });
                            }
                        }).start();
                    } else {
                        // Any code other than 200 goes straight to the fallback URL.
                        retryDownload();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    retryDownload();
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(e.toString());
                retryDownload();
            }
        });
    }

    /**
     * No second lookup is made; a retry always means downloading the description URL.
     */
    private void retryDownload() {
        startDefaultDownload();
    }

    private static long getContentLength(String urlString) {
        return fetchContentLength(urlString);
    }

    private void downloadWithUrl(String url) {
        startDownload(url);
    }

    private void startDefaultDownload() {
        startDownload(updateInfo.getDescription());
    }

    /**
     * Shows the progress bar, attaches the progress listener through a fresh UpdateConfiguration
     * and hands the URL to the shared DownloadManager, naming the APK after the app name plus a
     * suffix.
     */
    private void startDownload(String url) {
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url);
        progressBar.setVisibility(VISIBLE);
        UpdateConfiguration config = new UpdateConfiguration();
        config.setOnDownloadListener(progressListener);
        DownloadManager
                .getInstance(getContext())
                .setApkName(AppUtils.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setApkUrl(url)
                .setSmallIcon(R.drawable.ic_logo)
                .setConfiguration(config)
                .download();
    }

    // 实现静态方法来获取 Content-Length
    private static long fetchContentLength(String urlString) {
        try {
            // A null or empty URL returns 0 without opening a connection, which the caller treats
            // as too small.
            if (urlString == null || "".equals(urlString)) {
                return 0;
            }
            URL url = new URL(urlString);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Each timeout is five seconds, so a dead host stalls the worker thread for
                // roughly ten seconds at most.
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // HttpURLConnection reports -1 when the length header is missing or too large for
                // an int.
                return conn.getContentLength();
            } catch (IOException e) {
                // Network failures report 0, so they too lead the caller to the fallback download.
                return 0;
            } finally {
                // 确保在所有情况下都关闭连接
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onUpdateClick(View v) {
        getDownUrl();
    }

    private void onOpenLinkClick(View v) {
        try {
            // When no app can handle the link, startActivity throws and the catch copies the
            // summary to the clipboard and shows a toast instead.
            getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(updateInfo.getSummary())));
        } catch (Exception e) {
            e.printStackTrace();
            ClipboardUtils.copyText(getContext(), updateInfo.getSummary());
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            View root = findViewById(R.id.root);
            root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius));
            TextView version = findViewById(R.id.version);
            version.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppVersionName());
            progressBar = root.findViewById(R.id.number_progress_bar);
            progressBar.setProgressTextColor(getContext().getResources().getColor(R.color.common_accent_color));
            progressBar.setReachedBarColor(getContext().getResources().getColor(R.color.common_accent_color));
            // The bar stays hidden until startDownload shows it.
            progressBar.setVisibility(GONE);
            progressText = findViewById(R.id.update);
            // With no update info the version still shows, but no click listeners are attached, so
            // update, close and link buttons do nothing.
            if (updateInfo == null) {
                return;
            }
            // An enabled result hides the close button, leaving no button to close the popup.
            if (updateInfo.isEnabled()) {
                findViewById(R.id.close).setVisibility(GONE);
            } else {
                findViewById(R.id.close).setVisibility(VISIBLE);
                findViewById(R.id.close).setOnClickListener(this::onCloseClick);
            }
            TextView content = findViewById(R.id.content);
            // Long release notes scroll inside the text view instead of stretching the dialog.
            content.setMovementMethod(new ScrollingMovementMethod());
            content.setText(updateInfo.getSubtitle());
            findViewById(R.id.update).setOnClickListener(this::onUpdateClick);
            findViewById(R.id.update2).setOnClickListener(this::onOpenLinkClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_update;
    }

    /**
     * Created with the popup and passed to each download's configuration by startDownload.
     */
    private OnDownloadListenerAdapter progressListener = new OnDownloadListenerAdapter() {

        @Override
        public void downloading(int max, int curr) {
            // Converting to double before dividing keeps fractions; curr 512 of max 2048 gives
            // 0.25, then 25 percent.
            int rate = (int) ((double) curr / max * 100);
            // Guards against progress arriving before onCreate has found the bar.
            if (progressBar != null) {
                progressBar.setMax(100);
                progressBar.setProgress(rate);
                progressText.setText(rate + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
}
