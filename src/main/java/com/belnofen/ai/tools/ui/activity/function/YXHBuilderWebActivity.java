/*
 * A form screen with four required text fields. Their values are escaped and spliced into a
 * JavaScript snippet that runs in an embedded AgentWeb page. initView attaches error-clearing
 * watchers to the fields, sets the title and builds the web view, which starts loading a fixed
 * page. builder marks the first empty field, or, when all four are filled, runs the script. The
 * script's result arrives asynchronously: it is shown in the content view and reveals the copy
 * button. pageLoaded is reset by loadUrl and set by the web view client when a page finishes.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.imageutil.ClipboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

import timber.log.Timber;

public class YXHBuilderWebActivity extends ButterknifeAppActivity {
    @BindView(R.id.content)
    public AppCompatTextView mContentView;
    @BindView(R.id.copy)
    public ShapeButton mCopyView;
    @BindView(R.id.textInputEditText1)
    public TextInputEditText mTextInputEditTextView1;
    @BindView(R.id.textInputEditText2)
    public TextInputEditText mTextInputEditTextView2;
    @BindView(R.id.textInputEditText3)
    public TextInputEditText mTextInputEditTextView3;
    @BindView(R.id.textInputEditText4)
    public TextInputEditText mTextInputEditTextView4;
    @BindView(R.id.textInputLayout1)
    public TextInputLayout mTextInputLayout1;
    @BindView(R.id.textInputLayout2)
    public TextInputLayout mTextInputLayout2;
    @BindView(R.id.textInputLayout3)
    public TextInputLayout mTextInputLayout3;
    @BindView(R.id.textInputLayout4)
    public TextInputLayout mTextInputLayout4;
    private AgentWeb agentWeb;
    /**
     * False from loadUrl until onPageFinished reports the new page as loaded.
     */
    private boolean pageLoaded;

    // Used by the web view client once a page has finished loading.
    private void clearErrorOnTextChange(TextInputEditText textInputEditText, final TextInputLayout textInputLayout) {
        // The watcher runs for any text change, including the setText("") calls in clear.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the layout's error as soon as the user edits the field, so a message set
                // by builder disappears on the next change.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private WebView getWebView() {
        // Valid only after initWeb has created agentWeb. Called earlier, it throws a
        // NullPointerException.
        return this.agentWeb.getWebCreator().getWebView();
    }

    private void initWeb(String url) {
        // chromeClient and webViewClient are field initializers, which run in the constructor
        // before initView, so they are non-null here even though they are declared further down.
        this.agentWeb = AgentWeb.with(this).setAgentWebParent((ViewGroup) findViewById(R.id.webLayout), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(getResources().getColor(R.color.common_accent_color)).setWebChromeClient(this.chromeClient).setWebViewClient(this.webViewClient).createAgentWeb().ready().go(url);
        this.agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // Each interface exposes a message(String) method under the name given as the second
        // argument. Calls from the page are only logged.
        getWebView().addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void message(String message) throws Exception {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWebView().addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void message(String message) throws Exception {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadUrl(String url) {
        // Reset before loading, so the flag stays false until the new page finishes.
        this.pageLoaded = false;
        getWebView().loadUrl(url);
    }

    public static void start(Context context) {
        // NEW_TASK is added for non-Activity contexts, as Android requires.
        Intent intent = new Intent(context, YXHBuilderWebActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @OnClick({R.id.builder})
    public void builder() {
        // Fields are checked in order and only the first empty one is flagged, with its hint as
        // the error text. For example, if fields 2 and 4 are empty, only layout 2 shows an error
        // and no script runs.
        if (TextUtils.isEmpty(this.mTextInputEditTextView1.getText().toString())) {
            this.mTextInputLayout1.setError(this.mTextInputEditTextView1.getHint());
            this.mTextInputLayout1.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(this.mTextInputEditTextView2.getText().toString())) {
            this.mTextInputLayout2.setError(this.mTextInputEditTextView2.getHint());
            this.mTextInputLayout2.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(this.mTextInputEditTextView3.getText().toString())) {
            this.mTextInputLayout3.setError(this.mTextInputEditTextView3.getHint());
            this.mTextInputLayout3.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(this.mTextInputEditTextView4.getText().toString())) {
            this.mTextInputLayout4.setError(this.mTextInputEditTextView4.getHint());
            this.mTextInputLayout4.setErrorEnabled(true);
        } else {
            runBuilderScript(this.mTextInputEditTextView1.getText().toString(), this.mTextInputEditTextView2.getText().toString(), this.mTextInputEditTextView3.getText().toString(), this.mTextInputEditTextView4.getText().toString());
        }
    }

    @OnClick({R.id.clear})
    public void clear() {
        // Each setText also fires that field's watcher, which hides any error shown for it.
        this.mTextInputEditTextView1.setText("");
        this.mTextInputEditTextView2.setText("");
        this.mTextInputEditTextView3.setText("");
        this.mTextInputEditTextView4.setText("");
    }

    @OnClick({R.id.copy})
    public void copy() {
        // The toast is shown before the copy, and it appears whatever the content holds.
        toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipboardUtils.copyText(this, this.mContentView.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yxh_builder_web;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        ((TitleBar) findViewById(R.id.titlebar)).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearErrorOnTextChange(this.mTextInputEditTextView1, this.mTextInputLayout1);
        clearErrorOnTextChange(this.mTextInputEditTextView2, this.mTextInputLayout2);
        clearErrorOnTextChange(this.mTextInputEditTextView3, this.mTextInputLayout3);
        clearErrorOnTextChange(this.mTextInputEditTextView4, this.mTextInputLayout4);
        // The starting page is a fixed address, loaded with the two clients and the JavaScript
        // interfaces set up in initWeb.
        initWeb(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick({R.id.test})
    public void test() {
        // Reloads a fixed address through loadUrl, which also resets pageLoaded.
        loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** The text as it may stand inside a quoted string of the script. */
    private static String escapeScript(String text) {
        // Backslashes must be escaped first. Otherwise the backslashes added for quotes would be
        // doubled: a'b becomes a\'b in this order, but would become a\\'b if backslashes were
        // replaced last, which ends the quoted string early.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void runBuilderScript(String title, String inputTips, String start, String simple) {
        // Each of the four values is escaped and placed between fixed script pieces.
        // evaluateJavascript runs asynchronously, and its callback gets the result of the script's
        // last expression, encoded as JSON.
        getWebView().evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + escapeScript(title) + StringDecoder.decode(new byte[]{}, new byte[]{}) + escapeScript(inputTips) + StringDecoder.decode(new byte[]{}, new byte[]{}) + escapeScript(start) + StringDecoder.decode(new byte[]{}, new byte[]{}) + escapeScript(simple) + StringDecoder.decode(new byte[]{}, new byte[]{}), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                // Shows the value as received, so a string result keeps its JSON quotes and
                // escapes.
                YXHBuilderWebActivity.this.mContentView.setText(value);
                YXHBuilderWebActivity.this.mCopyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Logs the level, text, source and line of each page console message, then leaves handling to
     * the superclass.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + consoleMessage.messageLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + consoleMessage.message() + StringDecoder.decode(new byte[]{}, new byte[]{}) + consoleMessage.sourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + consoleMessage.lineNumber() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return super.onConsoleMessage(consoleMessage);
        }

        // The older three-argument overload is logged the same way, without the level.
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceId) {
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lineNumber + StringDecoder.decode(new byte[]{}, new byte[]{}));
            super.onConsoleMessage(message, lineNumber, sourceId);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Marks the page as loaded only after the superclass has handled the event.
            super.onPageFinished(view, url);
            YXHBuilderWebActivity.this.pageLoaded = true;
        }
    };
}
