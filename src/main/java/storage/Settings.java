/*
 * Static values that the update checker overwrites from the fetched config.
 */
package storage;

import codec.StringDecoder;

public class Settings {

    public static String versionName = "";
    public static boolean forceUpdate = true;

    public static String feedbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
