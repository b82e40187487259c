/*
 * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. It returns
 * null for null input or for a chain that ends in a non-Activity, such as the application context.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind a context. */
public class ActivityProvider {

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
