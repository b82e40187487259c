/*
 * Keeps one shared advertising session, made of an activity and a session id, and hands each
 * network report to AsyncRunner so that callers do not wait on AdClient requests. init must run
 * first: it stores both values, prepares DeviceIdManager and queues a startup event. Later calls
 * (loadConfig, reportCode, reportMessage) queue work that reads the same fields and device id and
 * sends them through AdClient.
 */
package com.calvevan.yfoo.advertising;

import android.app.Activity;

import com.calvevan.yfoo.advertising.client.AdClient;
import com.calvevan.yfoo.advertising.client.ClientMap;
import com.calvevan.yfoo.advertising.utils.AsyncRunner;
import com.calvevan.yfoo.advertising.utils.DeviceIdManager;

import codec.StringDecoder;

public class AdManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares these fields.
     */
    private static AdManager instance = new AdManager();
    private Activity activity;
    /**
     * Queued runnables read this field when they run, not when they are queued, so an init call in
     * between changes what pending reports send.
     */
    private long sessionId;

    private void initDeviceId() {
        DeviceIdManager.init(sessionId, activity);
    }

    /**
     * The device id is set up before the startup report is queued, so the report can read it from
     * DeviceIdManager.
     */
    private void startSession() {
        initDeviceId();
        reportStartup();
    }

    public static AdManager getInstance() {
        return instance;
    }

    private void reportStartup() {
        AsyncRunner.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        AdClient.postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new ClientMap().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + sessionId).putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdManager.getDeviceId()).putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis()));
                    }
                }
        );
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Both fields are assigned before startSession because initDeviceId and the startup runnable
     * read them.
     */
    public void init(long sessionId, Activity activity) {
        this.activity = activity;
        this.sessionId = sessionId;
        startSession();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBaseUrl(String baseUrl) {
        AdClient.baseUrl = baseUrl;
    }

    /**
     * Depends on the stored activity; calling this before init or setActivity throws
     * NullPointerException.
     */
    public void runOnUi(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    public void loadConfig() {
        AsyncRunner.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        AdClient.fetchConfig(sessionId, activity);
                    }
                }
        );
    }

    public void reportCode(final int code) {
        AsyncRunner.execute(
                new Runnable() {

                    @Override
                    public void run() {
                        // The code is turned into text by concatenation (for example 404 becomes
                        // "404"); unlike the other reports, no timestamp is added here.
                        AdClient.postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new ClientMap().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + code).putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + sessionId).putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdManager.getDeviceId()));
                    }
                }
        );
    }

    public void reportMessage(final String message) {
        AsyncRunner.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // The message is passed as the event name, and postEvent also writes it
                        // into the params and the headers.
                        AdClient.postEvent(message, new ClientMap()
                                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + sessionId)
                                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdManager.getDeviceId())
                                .putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis())
                        );
                    }
                }
        );
    }
}
