/*
 * Lazily fills a small table of decoded key and value strings and answers lookups against it. Both
 * public methods build the table on first use, and lookup returns a decoded default string instead
 * of null for keys not in the table.
 */
package com.belnofen.ai.tools.helper;

import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    private static ConcurrentHashMap<String, String> cache;

    public static boolean hasKey(String key) {
        if (cache == null) {
            populateDefaults();
        }
        return cache.containsKey(key);
    }

    public static String lookup(String key) {
        if (cache == null) {
            populateDefaults();
        }

        // ConcurrentHashMap rejects null keys, so a null key throws here instead of getting the
        // default.
        if (!cache.containsKey(key)) {
            return codec.StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return cache.get(key);
    }

    private static void populateDefaults() {
        cache = new ConcurrentHashMap<>();
        cache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
