package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/** Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served): told the file once a recording is saved. */
public interface RecordResultListener {
    void onResult(File result);
}
