package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

/** Stand-in for azhon AppUpdate's configuration (com.azhon.appupdate, not served): the download listener. */
public class UpdateConfiguration {
    private OnDownloadListenerAdapter listener;

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return listener;
    }
}
