package recorder;

public interface VolumeListener {
    /**
     * Receives the loudness of each recorded block, in decibels.
     */
    public void onVolumeChanged(int volume);
}
