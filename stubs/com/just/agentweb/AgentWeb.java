package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Stand-in for AgentWeb (com.just.agentweb, not served): an android.webkit.WebView with an optional progress line, put into the given parent. */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    /** Collects the parent, indicator and clients; createAgentWeb() builds the views, go(url) loads the page. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private WebChromeClient chromeClient = new WebChromeClient();
        private WebViewClient webViewClient = new WebViewClient();
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            // The web view keeps Android's default settings, so JavaScript stays off until it is
            // turned on through getAgentWebSettings(). AgentWeb's own default settings turn it on.
            webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (indicatorColor != null) {
                ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
                int height = Math.round(2 * activity.getResources().getDisplayMetrics().density);
                frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                chromeClient.indicator = indicator;
            }
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webViewClient);
            parent.addView(frame, layoutParams);
            return this;
        }

        /**
         * This does nothing in the stub, because createAgentWeb() has already built and attached
         * the views.
         */
        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
