package com.belnofen.jiuge.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The choices of a poem request: "key" holds the line length chosen, "value" the index of the
 * mood, emotion or tune chosen.
 */
public class ParamBuilder {
    public static final String KEY = "key";
    public static final String VALUE = "value";

    public static Map<String, String> pairParams(String key, String value) {
        Map<String, String> params = keyParams(key);
        params.put(VALUE, value);
        return params;
    }

    public static Map<String, String> keyParams(String key) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KEY, key);
        return params;
    }

    public static Map<String, String> valueParams(String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(VALUE, value);
        return params;
    }
}
