package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

/** Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served): the settings of a recording (format, sample rate, encoding, directory; always mono). */
public class RecordConfig {
    private RecordFormat format = RecordFormat.WAV;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;
    /**
     * This stub leaves the directory null until it is set, whereas the library defaults it to a
     * Record folder on external storage.
     */
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }

    public enum RecordFormat {
        /**
         * This stub offers only WAV, whereas the library's RecordFormat also has MP3 and PCM.
         */
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
