/*
 * Receives one chunk of WAV-format audio bytes from the recorder.
 */
package recorder;

public interface OnAudioDataListener {
    public void onAudioData(byte[] wavData);
}
