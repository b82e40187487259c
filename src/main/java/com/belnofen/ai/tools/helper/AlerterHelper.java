/*
 * Creates an Alerter for the given activity and turns the title and body text views in its
 * container white before returning it, so the caller still sets the content and shows it.
 */
package com.belnofen.ai.tools.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ai.tools.R;
import com.tapadoo.alerter.Alerter;

public class AlerterHelper {
    public static Alerter createStyledAlerter(Activity activity) {
        Alerter alerter = Alerter.create(activity);
        View alerterView = alerter.getLayoutContainer();
        AppCompatTextView tvTitle = alerterView.findViewById(R.id.tvTitle);
        AppCompatTextView tvText = alerterView.findViewById(R.id.tvText);
        tvTitle.setTextColor(Color.WHITE);
        tvText.setTextColor(Color.WHITE);
        return alerter;
    }
}
