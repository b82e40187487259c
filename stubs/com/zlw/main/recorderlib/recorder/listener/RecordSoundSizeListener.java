package com.zlw.main.recorderlib.recorder.listener;

/** Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served): told the loudness of each recorded block. */
public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
