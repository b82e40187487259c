/*
 * Receives one chunk of raw PCM audio bytes from the recorder.
 */
package recorder;

public interface OnPcmDataListener {
    public void onPcmData(byte[] pcmData);
}
