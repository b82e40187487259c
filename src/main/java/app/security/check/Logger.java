/*
 * Holds a tag built from two byte arrays and exposes info and warning logging calls taking a
 * message.
 */
package app.security.check;

import codec.StringDecoder;

public class Logger {


    private static String tag =  StringDecoder.decode(new byte[]{-72, 62, -120, 46, -103, 50, -97, 34, -89, 52, -116},new byte[]{-21,91});

    public static void logInfo(String str) {
    }
    public static void logWarning(String str) {
    }
}
