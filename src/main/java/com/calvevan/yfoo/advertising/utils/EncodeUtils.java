package com.calvevan.yfoo.advertising.utils;

import android.os.Build;
import android.text.Html;
import android.util.Base64;

import codec.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 编码工具类
 */
public final class EncodeUtils {

    private EncodeUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static byte[] decodeBase64(String input) {
        if (input == null || input.length() == 0) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static byte[] encodeBase64(String input) {
        return encodeBase64(input.getBytes());
    }

    public static byte[] encodeBase64(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.encode(input, Base64.NO_WRAP);
    }

    public static String encodeBase64ToString(byte[] input) {
        if (input == null || input.length == 0) return "";
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static String fromBinary(String bins) {
        String[] chars = bins.split(" ");
        final StringBuilder sb = new StringBuilder();

        for (String binstr : chars) {
            char value = (char) Integer.parseInt(binstr.replace(" ", ""), 2);
            sb.append(value);
        }

        return sb.toString();
    }

    public static String toBinary(String str) {
        StringBuilder bins = new StringBuilder();

        for (char _char : str.toCharArray()) {
            bins.append(Integer.toBinaryString(_char));
            bins.append(' ');
        }

        return bins.toString();
    }

    public static CharSequence parseHtml(String html) {
        if (html == null || html.length() == 0) {
            return "";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static String escapeHtml(CharSequence html) {
        if (html == null || html.length() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0, len = html.length(); i < len; ++i) {
            char _char = html.charAt(i);

            switch (_char) {
                case '"':
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case '<':
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case '>':
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case '&':
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case '\'':
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    builder.append(_char);
                    break;
            }
        }

        return builder.toString();
    }

    public static String urlDecode(String text) {
        return urlDecode(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String urlDecode(String text, String charset) {
        if (text == null || text.length() == 0) {
            return "";
        }

        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String urlEncode(String text) {
        return urlEncode(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String urlEncode(String text, String charset) {
        if (text == null || text.length() == 0) {
            return "";
        }

        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

}
