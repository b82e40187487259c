/*
 * Mutable holder pairing a JSON object with raw audio bytes; both start null, and the setters
 * store the given references without copying.
 */
package app.speech;

import org.json.JSONObject;

public class SpeechResult {
    private JSONObject json;
    private byte[] audioData;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }
}
