package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served): records the microphone through android.media.AudioRecord into a WAV file; states, loudness, PCM blocks and the saved file reach the listeners on the main thread. */
public class RecordHelper {
    private static final int WAV_HEADER_SIZE = 44;
    private static final RecordHelper INSTANCE = new RecordHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener recordStateListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordResultListener recordResultListener;
    private RecordDataListener recordDataListener;
    private RecordConfig config;
    private File resultFile;
    private RandomAccessFile output;
    private Thread recordThread;

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public void setRecordStateListener(RecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener recordSoundSizeListener) {
        this.recordSoundSizeListener = recordSoundSizeListener;
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.recordResultListener = recordResultListener;
    }

    public void setRecordDataListener(RecordDataListener recordDataListener) {
        this.recordDataListener = recordDataListener;
    }

    public synchronized void start(String filePath, RecordConfig config) {
        if (state != RecordState.IDLE) {
            notifyError("Cannot start a recording while " + state);
            return;
        }
        this.config = config;
        resultFile = new File(filePath);
        try {
            File dir = resultFile.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            output = new RandomAccessFile(resultFile, "rw");
            output.setLength(0);
            output.write(new byte[WAV_HEADER_SIZE]);
        } catch (IOException e) {
            closeOutput();
            notifyError(e.toString());
            return;
        }
        startRecordThread();
    }

    public synchronized void pause() {
        if (state != RecordState.RECORDING) {
            return;
        }
        state = RecordState.PAUSE;
        joinRecordThread();
        notifyState();
    }

    public synchronized void resume() {
        if (state == RecordState.PAUSE) {
            startRecordThread();
        }
    }

    public synchronized void stop() {
        if (state != RecordState.RECORDING && state != RecordState.PAUSE) {
            return;
        }
        state = RecordState.STOP;
        joinRecordThread();
        notifyState();
        try {
            writeWavHeader();
        } catch (IOException e) {
            notifyError(e.toString());
            state = RecordState.IDLE;
            return;
        } finally {
            closeOutput();
        }
        File file = resultFile;
        state = RecordState.FINISH;
        notifyState();
        mainHandler.post(() -> {
            if (recordResultListener != null) {
                recordResultListener.onResult(file);
            }
        });
        state = RecordState.IDLE;
    }

    private void startRecordThread() {
        int sampleRate = config.getSampleRate();
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, config.getEncodingConfig());
        AudioRecord audioRecord = null;
        if (bufferSize > 0) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, config.getEncodingConfig(), bufferSize);
        }
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            if (state == RecordState.IDLE) {
                closeOutput();
            }
            notifyError("The microphone cannot be opened");
            return;
        }
        state = RecordState.RECORDING;
        notifyState();
        AudioRecord record = audioRecord;
        recordThread = new Thread(() -> record(record, bufferSize), "RecordHelper");
        recordThread.start();
    }

    private void record(AudioRecord audioRecord, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try {
            audioRecord.startRecording();
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                }
                if (read == 0) {
                    continue;
                }
                output.write(buffer, 0, read);
                byte[] data = Arrays.copyOf(buffer, read);
                int soundSize = soundSize(data);
                mainHandler.post(() -> {
                    if (recordDataListener != null) {
                        recordDataListener.onData(data);
                    }
                    if (recordSoundSizeListener != null) {
                        recordSoundSizeListener.onSoundSize(soundSize);
                    }
                });
            }
            audioRecord.stop();
        } catch (Exception e) {
            notifyError(e.toString());
        } finally {
            audioRecord.release();
        }
    }

    private void joinRecordThread() {
        Thread thread = recordThread;
        recordThread = null;
        if (thread == null) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The loudness of a block of 16-bit samples in decibels (0 for silence). */
    private int soundSize(byte[] data) {
        if (config.getEncodingConfig() != AudioFormat.ENCODING_PCM_16BIT || data.length < 2) {
            return 0;
        }
        ByteBuffer samples = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int count = data.length / 2;
        for (int i = 0; i < count; i++) {
            short sample = samples.getShort();
            sum += sample * sample;
        }
        double rms = Math.sqrt(sum / count);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    private void writeWavHeader() throws IOException {
        int channels = 1;
        int bits = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int sampleRate = config.getSampleRate();
        int dataSize = (int) (output.length() - WAV_HEADER_SIZE);
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        header.putInt(sampleRate).putInt(sampleRate * channels * bits / 8).putShort((short) (channels * bits / 8)).putShort((short) bits);
        header.put("data".getBytes()).putInt(dataSize);
        output.seek(0);
        output.write(header.array());
    }

    private void closeOutput() {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
        }
        output = null;
    }

    private void notifyState() {
        RecordState current = state;
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onStateChange(current);
            }
        });
    }

    private void notifyError(String error) {
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onError(error);
            }
        });
    }

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
