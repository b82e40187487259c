package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for Alerter (com.tapadoo.alerter, not served): a title and text banner laid over the top of the activity for three seconds. */
public final class Alerter {
    private static final long DURATION = 3000;
    private final ViewGroup decorView;
    private final View alert;

    private Alerter(Activity activity) {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        alert = LayoutInflater.from(activity).inflate(R.layout.alerter_alert_default_layout, decorView, false);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public View getLayoutContainer() {
        return alert;
    }

    public Alerter setTitle(CharSequence title) {
        ((TextView) alert.findViewById(R.id.tvTitle)).setText(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        ((TextView) alert.findViewById(R.id.tvText)).setText(text);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setBackgroundColor(color);
        return this;
    }

    /**
     * This stub shows the banner with no animation and leaves any earlier banner in place, whereas
     * the library's Alerter.create clears the current alert first.
     */
    public View show() {
        decorView.addView(alert, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(() -> decorView.removeView(alert), DURATION);
        return alert;
    }
}
