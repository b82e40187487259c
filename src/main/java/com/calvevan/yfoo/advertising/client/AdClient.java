/*
 * Talks to the ad server over HTTP and turns its replies into ad dialogs. Every request joins
 * baseUrl to a fixed path and gets its headers from buildParams. Its body is a prefix followed by
 * the URL-encoded, encrypted JSON of the caller's params. fetchConfig parses the reply and passes
 * it to dispatchResponse, which picks a dialog type from numeric fields. postEvent only reads the
 * reply fully and reports whether an exception happened. Work that touches views goes through
 * AdManager.runOnUi, so AdManager must already hold an activity.
 */
package com.calvevan.yfoo.advertising.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.widget.ImageView;

import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.theme.AlertAdDialog;
import com.calvevan.yfoo.advertising.theme.ButtonImageAdDialog;
import com.calvevan.yfoo.advertising.theme.IconImageAdDialog;
import com.calvevan.yfoo.advertising.theme.ImageAdDialog;
import com.calvevan.yfoo.advertising.utils.CryptoUtils;
import com.calvevan.yfoo.advertising.utils.DeviceIdManager;

import codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClient {

    private static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and mutable; AdManager.setBaseUrl replaces it, and the path is appended with no
     * separator, so the value must end where a path can begin.
     */
    public static String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Serializes the parameters to JSON and encrypts them with the embedded key.
    private static byte[] encryptParams(ClientMap params) {
        return CryptoUtils.encrypt(new JSONObject(params).toString().getBytes(), Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.NO_WRAP), true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the header set for one request; the second value hashes the timestamp joined to the
     * event, so time 1000 with event "open" hashes "1000open". The timestamp and the event are
     * also sent as headers of their own, which lets the hash be checked against them.
     */
    public static ClientMap buildParams(String event) {
        ClientMap params = new ClientMap();
        long currentTime = System.currentTimeMillis();
        return params.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + currentTime)
                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), CryptoUtils.hash(currentTime + event))
                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND)
                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), event)
                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdManager.getDeviceId())
                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + Build.VERSION.SDK_INT);

    }

    /**
     * The reply is ignored unless the top-level integer equals 200. A missing key throws
     * JSONException, which the caller catches and prints.
     */
    private static void dispatchResponse(final JSONObject response, final Activity activity) throws JSONException {
        if (response.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200)
            return;
        // A value of 1 here takes priority: the alert dialog is shown and the kind check below is
        // skipped.
        if (response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 1) {
            new AlertAdDialog(activity, response).showOnUiThread();
            return;
        }
        // Kinds 1, 2 and 3 each build a different dialog on the UI thread; any other value shows
        // nothing.
        int kind = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (kind == 1) {
            AdManager.getInstance().runOnUi(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runnable.run cannot throw a checked exception, so JSONException from
                            // the dialog constructor is caught and printed here.
                            try {
                                new ImageAdDialog(activity, response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } else if (kind == 2) {
            AdManager.getInstance().runOnUi(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new ButtonImageAdDialog(activity, response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } else if (kind == 3) {
            AdManager.getInstance().runOnUi(

                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new IconImageAdDialog(activity, response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }

    public static void loadImage(final ImageView imageView, final String src) {
        // Downloads on the calling thread, and only the setImageBitmap call is posted to the UI
        // thread. The stream is closed by try-with-resources. BitmapFactory returns null for data
        // it cannot decode, which leaves the view without an image.
        try (InputStream stream = new URL(src).openStream()) {
            final Bitmap bitmap = BitmapFactory.decodeStream(stream);
            AdManager.getInstance().runOnUi(
                    new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each map entry becomes one request header; setRequestProperty replaces any earlier value for
     * the same key.
     */
    private static void applyHeaders(HttpURLConnection conn, ClientMap params) {
        for (String key : params.keySet()) {
            conn.setRequestProperty(key, params.get(key));
        }
    }

    public static void fetchConfig(long sessionId, final Activity activity) {
        try {
            ClientMap params = new ClientMap()
                    .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + sessionId)
                    .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdManager.getDeviceId())
                    .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
            // setDoOutput(true) is needed so that getOutputStream below can send the body.
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + configPath).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            conn.setUseCaches(false);
            applyHeaders(conn, buildParams(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // One more key is put into params before encryption, so it travels only in the
            // encrypted body, alongside the session id, device id and timestamp.
            byte[] encrypt = encryptParams(params.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The encrypted bytes are made into a String and URL-encoded so the body can be sent
            // as a form value after the prefix.
            String postData = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(new String(encrypt));
            System.out.println(postData);
            conn.getOutputStream().write(postData.getBytes());

            InputStream inputStream;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
            } else {
                // On non-200 replies the error body is read instead; getErrorStream can return
                // null, and the resulting exception ends in the catch below.
                inputStream = conn.getErrorStream();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len;
            // Copies the stream in 1024-byte chunks until read returns -1, so replies of any
            // length are collected whole.
            while ((len = inputStream.read(buff)) != -1) {
                baos.write(buff, 0, len);
            }
            String response = new String(baos.toByteArray());
            System.out.println(response);
            dispatchResponse(new JSONObject(response), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the full reply has been read, whatever the HTTP status. It returns false
     * only when an exception occurs, such as a bad URL, a failed connection or a null error
     * stream.
     */
    public static boolean postEvent(String event, ClientMap params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + eventPath).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            conn.setUseCaches(false);
            applyHeaders(conn, buildParams(event));
            byte[] encrypt = encryptParams(params.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), event));
            String postData = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(new String(encrypt));
            System.out.println(postData);
            conn.getOutputStream().write(postData.getBytes());

            InputStream inputStream;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                baos.write(buff, 0, len);
            }
            String response = new String(baos.toByteArray());
            System.out.println(response);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
