package storage;

import codec.StringDecoder;

public class Settings2 {

    public static String prefix = "";
    public static boolean enabled = true;

    public static String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

}
