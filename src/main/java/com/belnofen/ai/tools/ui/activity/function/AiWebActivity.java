/*
 * Shows a page in an AgentWeb WebView and saves files that the page hands back to the app. launch
 * stores a title in the intent. initData reads that title, shows it in the title bar and uses it
 * to pick the page URL, and it later names the folder that saved files go into. There are two
 * download routes. Script code can call the exposed down method with base64 data, which is written
 * to storage on a new thread, with the result shown as an alert on the UI thread. The WebView's
 * download listener sends links with an accepted prefix back into the WebView.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.FileIOUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.just.agentweb.AgentWeb;
import com.belnofen.ai.tools.helper.AlerterHelper;
import com.belnofen.baseapp.app.AppActivity;

import app.imageutil.ImageUtils;
import app.imageutil.MediaFiles;

import codec.StringDecoder;

import com.ai.tools.R;

public class AiWebActivity extends AppActivity {
    /**
     * Intent extra key shared by launch, which writes the title, and initData, which reads it.
     */
    private static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AgentWeb agentWeb;
    /**
     * Null until initData runs, and after that it is part of every save path, so downloads depend
     * on initData having completed.
     */
    private String title;

    /**
     * These static bridges let the anonymous JavaScript and download listener objects reach the
     * private instance methods.
     */
    public static void downloadFromJs(AiWebActivity activity, String data) {
        activity.startDownload(data);
    }

    public static boolean canDownload(AiWebActivity activity, String link) {
        return activity.isValidDownloadUrl(link);
    }

    public static void loadDownloadLink(AiWebActivity activity, String link) {
        activity.loadPrefixedUrl(link);
    }

    /**
     * Only links with the expected prefix are loaded. They are wrapped between fixed strings and
     * loaded into the same WebView, and any other link is silently ignored.
     */
    private void loadPrefixedUrl(String link) {
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.agentWeb.getWebCreator().getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + (StringDecoder.decode(new byte[]{}, new byte[]{}) + link + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void startDownload(final String data) {
        // The title folder is created on the calling thread before the write thread starts, so the
        // write always finds its directory.
        if (!MediaFiles.exists(MediaFiles.getExternalStoragePath().concat(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            MediaFiles.makeDirs(MediaFiles.getExternalStoragePath().concat(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Decoding and writing run on a fresh thread so the caller returns at once, and every UI
        // update from saveFile goes back through runOnUiThread.
        new Thread(() -> saveFile(data)).start();
    }

    private void initAgentWeb(String pageUrl) {
        // The WebView fills the webLayout container, shows a progress indicator in the accent
        // colour and starts loading pageUrl immediately.
        this.agentWeb = AgentWeb.with(this).setAgentWebParent((ViewGroup) findViewById(R.id.webLayout), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(getResources().getColor(R.color.common_accent_color)).createAgentWeb().ready().go(pageUrl);
        this.agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // Page script can call down through this object under a fixed name, and only methods
        // marked @JavascriptInterface are visible to it.
        this.agentWeb.getWebCreator().getWebView().addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void down(String data) throws Exception {
                AiWebActivity.downloadFromJs(AiWebActivity.this, data);
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.agentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String link, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (AiWebActivity.canDownload(AiWebActivity.this, link)) {
                    AiWebActivity.loadDownloadLink(AiWebActivity.this, link);
                }
            }
        });
    }

    /**
     * Null or empty links are rejected first, so the prefix check never runs on a null link.
     */
    private boolean isValidDownloadUrl(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        return link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showDownloadSuccess(String path) {
        AlerterHelper.createStyledAlerter(this).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + path).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
    }

    private void showDownloadFailed() {
        AlerterHelper.createStyledAlerter(this).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setText(StringDecoder.decode(new byte[]{}, new byte[]{})).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
    }

    private void showDownloadError(Exception e) {
        AlerterHelper.createStyledAlerter(this).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + e).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
    }

    private void saveFile(String data) {
        // The current time in milliseconds makes each save name distinct, except for two saves
        // within the same millisecond.
        final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The base64 data is decoded and written in one call. A false result leads to the
            // failure alert, and a thrown exception leads to the error alert with its message.
            if (FileIOUtils.writeFileFromBytesByStream(filePath, ImageUtils.decodeBase64(data))) {
                runOnUiThread(() -> showDownloadSuccess(filePath));
                // let the media scanner pick up the saved file
                sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath)));
            } else {
                runOnUiThread(() -> showDownloadFailed());
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> showDownloadError(e));
        }
    }

    /**
     * An empty title shows a toast and starts nothing, because the title drives both the page
     * choice and the save folder.
     */
    public static void launch(Context context, String title) {
        if (TextUtils.isEmpty(title)) {
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent(context, AiWebActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Intentionally empty: all setup happens in initData, which needs the intent title.
     */
    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_web;
    }

    @Override
    public void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        // A null title still reaches setTitle, but the equals call inside the try then throws, and
        // the catch leaves no WebView created.
        this.title = getIntent().getStringExtra(EXTRA_TITLE);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle(this.title);
        try {
            // The default page is used unless the title matches one of the two special titles,
            // which switch to another URL.
            String pageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (this.title.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || this.title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            initAgentWeb(pageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
