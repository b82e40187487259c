package storage;

import codec.StringDecoder;

public class Settings {

    public static String prefix = "";
    public static boolean enabled = true;

    public static String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
