/*
 * Reports recorder state transitions and error messages as text.
 */
package recorder;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChanged(RecordHelper.RecordState state);

    void onError(String error);
}
