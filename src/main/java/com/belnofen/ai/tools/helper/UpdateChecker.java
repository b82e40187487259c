/*
 * Parses an update response, stores its feedback key, version name and force flag in the shared
 * Settings, and tells the user whether a newer build exists. checkUpdate parses the text and hands
 * the object to handleUpdateResult, which compares the server's version codes with the installed
 * one and then shows either a popup or GzhUpdateActivity. Every error is printed and swallowed, so
 * callers get no failure signal.
 */
package com.belnofen.ai.tools.helper;

import app.imageutil.HandlerUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belnofen.ai.tools.model.DetailedResult;
import com.belnofen.ai.tools.ui.activity.GzhUpdateActivity;
import com.belnofen.ai.tools.ui.popup.UpdatePopup;

import codec.StringDecoder;

import storage.Settings;

public class UpdateChecker {

    private static String lastResponse = "";

    /**
     * All fields are read before any action, so a missing update object throws and the catch stops
     * the method before Settings changes.
     */
    private static void handleUpdateResult(Context context, JSONObject json, boolean isShow) {
        try {
            JSONObject updateJson = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int latestVersionCode = updateJson.getIntValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int minVersionCode = updateJson.getIntValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String title = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String summary = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String description = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String changelog = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String versionName = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int updateType = updateJson.getIntValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean forceUpdate = false;
            String sourceUrl = updateJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If this flag is absent, unboxing the null Boolean throws, ending the check the same
            // way.
            updateJson.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})).booleanValue();

            // Example: installed code 5 with minimum 6 forces the update; a minimum of 5 or lower
            // does not.
            if (com.blankj.utilcode.util.AppUtils.getAppVersionCode() < minVersionCode) {
                forceUpdate = true;
            }

            // Stored even when no newer build exists.
            Settings.versionName = versionName;
            Settings.forceUpdate = forceUpdate;

            // Example: latest 7 against installed 5 takes this branch, latest 5 does not; isShow
            // only gates the toasts, not the popup or activity.
            if (latestVersionCode > com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                if (isShow) com.hjq.toast.Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Any type other than 1 or 2 shows only the toast.
                if (updateType == 1) {
                    // The lambda needs an effectively final copy because forceUpdate is reassigned
                    // above.
                    boolean finalForceUpdate = forceUpdate;
                    HandlerUtils.post(() -> showUpdatePopup(latestVersionCode, title, versionName, summary, description, changelog, finalForceUpdate, context));
                } else if (updateType == 2) {
                    GzhUpdateActivity.start(context, sourceUrl);
                }
            } else {
                if (isShow) com.hjq.toast.Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkUpdate(Context context, String res, boolean isShow) {
        try {
            if (!TextUtils.isEmpty(res)) {
                JSONObject json = (JSONObject) JSON.parse(res);
                // Read before the update check, so a response without this object throws and skips
                // the check entirely; an empty or null response does nothing at all.
                Settings.feedbackKey = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleUpdateResult(context, json, isShow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither an outside tap nor the back key closes the popup built here.
     */
    private static void showUpdatePopup(int versionCode, String title, String versionName, String summary, String description, String changelog, boolean forceUpdate, Context context) {
        DetailedResult detailedResult = new DetailedResult(versionCode, title, versionName, summary, description, changelog, forceUpdate);
        new com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(true)
                .moveUpToKeyboard(false)
                .asCustom(new UpdatePopup(context, detailedResult))
                .show();
    }
}
