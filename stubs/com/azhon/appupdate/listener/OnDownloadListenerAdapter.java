package com.azhon.appupdate.listener;

import java.io.File;

/** Stand-in for azhon AppUpdate's download listener (com.azhon.appupdate, not served): override the steps you need. */
public abstract class OnDownloadListenerAdapter {

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
