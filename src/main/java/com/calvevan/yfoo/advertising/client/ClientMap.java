package com.calvevan.yfoo.advertising.client;

import java.util.HashMap;

/** The parameters of an ad request: a map of strings that chains its puts. */
public class ClientMap extends HashMap<String, String> {

    public ClientMap putValue(String key, String value) {
        put(key, value);
        return this;
    }
}
