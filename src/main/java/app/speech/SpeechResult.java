package app.speech;

import org.json.h_2;

/**
 * Holds a JSON part and raw audio bytes; either stays null until set.
 */
public class SpeechResult {
    private h_2 json;
    private byte[] audioData;

    public h_2 getJson() {
        return json;
    }

    public void setJson(h_2 json) {
        this.json = json;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    /**
     * Stores the array reference without copying it.
     */
    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }
}
