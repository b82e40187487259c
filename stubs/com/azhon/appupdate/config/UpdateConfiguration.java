package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for azhon AppUpdate's configuration (com.azhon.appupdate, not served): the download listeners. */
public class UpdateConfiguration {
    private final List<OnDownloadListenerAdapter> listeners = new ArrayList<>();

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public List<OnDownloadListenerAdapter> getOnDownloadListeners() {
        return listeners;
    }
}
