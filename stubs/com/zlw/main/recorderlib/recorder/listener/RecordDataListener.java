package com.zlw.main.recorderlib.recorder.listener;

/** Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served): handed each block of recorded PCM bytes. */
public interface RecordDataListener {
    void onData(byte[] data);
}
