package com.calvevan.yfoo.advertising.utils;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

import java.util.UUID;

public class DeviceIdManager {

    private static long appId;
    private static SharedPreferences prefs;
    private static String deviceId = "";

    private static String generateId() {
        return UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static String getDeviceId() {
        return deviceId;
    }

    // Loads the stored device id, or creates and stores a new one
    public static void init(long appId, Context context) {
        DeviceIdManager.appId = appId;
        prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (!prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deviceId = generateId();
            prefs.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId).commit();
        } else {
            deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), generateId());
        }
    }
}
