/*
 * Parses an ad's action string into an Intent on the shared background thread, then starts it from
 * the ad module's current activity on the UI thread; a parse or launch failure is printed and
 * dropped.
 */
package com.calvevan.yfoo.advertising.theme;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.utils.AsyncRunner;

/** Runs an ad's action: a link or an intent: URI, opened from the ad's activity. */
public class ScriptRunner {

    public static void runScriptAsync(final String action) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                try {
                    // With URI_INTENT_SCHEME an intent: URI becomes the intent it encodes, and any
                    // other URI, such as an https link, becomes a view intent for that address.
                    final Intent intent = Intent.parseUri(action, Intent.URI_INTENT_SCHEME);
                    // The activity is read before posting; if it is null, startActivity throws and
                    // the inner catch prints it.
                    final Activity activity = AdManager.getInstance().getActivity();
                    AdManager.getInstance().runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
