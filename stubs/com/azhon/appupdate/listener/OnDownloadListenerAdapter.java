package com.azhon.appupdate.listener;

/** Stand-in for azhon AppUpdate's download listener (com.azhon.appupdate, not served): told of the download's progress. */
public abstract class OnDownloadListenerAdapter {

    public void downloading(int max, int progress) {
    }
}
