/*
 * Called with the WAV file once recorded audio has been saved.
 */
package recorder;

import java.io.File;

public interface OnFileSavedListener{
    public void onFileSaved(File wavFile);
}
