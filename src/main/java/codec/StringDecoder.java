package codec;

import java.nio.charset.StandardCharsets;

/**
 * The one holder of the app's hidden strings. It applies no key: the bytes are read as they are,
 * so an empty array reads as "".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
