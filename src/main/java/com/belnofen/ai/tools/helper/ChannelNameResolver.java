/*
 * Maps a channel string to a display value by comparing it with decoded constants in a fixed
 * order; an empty or null channel and any unmatched channel each get their own decoded result.
 */
package com.belnofen.ai.tools.helper;

import android.text.TextUtils;

import codec.StringDecoder;

public class ChannelNameResolver {
    public static String resolveName(String channel) {
        if (TextUtils.isEmpty(channel)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        else return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
