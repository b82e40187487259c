package com.just.agentweb;

/** Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served): the android.webkit.WebViewClient, links open in the same web view. */
public class WebViewClient extends android.webkit.WebViewClient {
}
