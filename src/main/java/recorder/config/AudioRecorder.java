/*
 * Wraps the recording library's RecordHelper behind one app-wide instance and a RecordConfig that
 * it owns. init, changeRecordDir, changeFormat and setRecordConfig shape that config, and start
 * reads it only when called, so changes made before start apply to the next recording. init should
 * run before start so a record directory is set. The listener setters adapt the app's interfaces
 * to the library's, and pause, resume and stop pass straight through.
 */
package recorder.config;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import recorder.OnFileSavedListener;
import recorder.OnPcmDataListener;
import recorder.RecordStateListener;
import recorder.VolumeListener;

import timber.log.Timber;

/**
 * The app's recorder: one instance that hands its settings and the app's listeners to the recording
 * library; each recording is saved in the record directory under the time it started.
 */
public class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();
    private final RecordHelper helper = RecordHelper.getInstance();
    /**
     * Replaceable through setRecordConfig; changes made to a config that has been replaced do not
     * carry over to the new one.
     */
    private RecordConfig recordConfig = new RecordConfig();
    private boolean showLog;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    /** Records into the app's cache directory until changeRecordDir names another. */
    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
        // Sets the default directory; a later changeRecordDir or setRecordConfig overrides it.
        recordConfig.setRecordDir(application.getCacheDir().getAbsolutePath());
    }

    public void changeRecordDir(String recordDir) {
        recordConfig.setRecordDir(recordDir);
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void setRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(new com.zlw.main.recorderlib.recorder.listener.RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                // showLog is read when each state arrives, so the flag from init applies even to a
                // listener set before init.
                if (showLog) {
                    Timber.d("record state %s", state);
                }
                listener.onStateChanged(state);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    public void setRecordSoundSizeListener(VolumeListener listener) {
        // Method references adapt the app's listener interfaces to the library's, one call per
        // event.
        helper.setRecordSoundSizeListener(listener::onVolumeChanged);
    }

    public void setRecordResultListener(OnFileSavedListener listener) {
        helper.setRecordResultListener(listener::onFileSaved);
    }

    public void setRecordDataListener(OnPcmDataListener listener) {
        helper.setRecordDataListener(listener::onPcmData);
    }

    public void start() {
        // Locale.US keeps the digits ASCII; the name is record_, an eight-digit date, an
        // underscore, a six-digit time and the format's extension, so two starts in the same
        // second give the same path.
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + recordConfig.getFormat().getExtension();
        helper.start(new File(recordConfig.getRecordDir(), name).getAbsolutePath(), recordConfig);
    }

    public void pause() {
        helper.pause();
    }

    public void resume() {
        helper.resume();
    }

    public void stop() {
        helper.stop();
    }
}
