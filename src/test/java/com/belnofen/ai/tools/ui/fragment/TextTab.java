/*
 * Test helper that hosts TextFragment in a new FragmentActivity and turns a card click into the
 * Intent it started, or null when none was started. open builds a new host on every call, so each
 * click reads an empty started-activity queue.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

/** The text tab in an activity: a card clicked, the screen it starts. */
public final class TextTab {
    /**
     * The field initializer runs before the constructor body, so host is ready when the fragment
     * is added.
     */
    public final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    public TextTab() {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TextFragment.newInstance()).commitNow();
    }

    public Intent click(int cardId) {
        host.findViewById(cardId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    public static Intent open(int cardId) {
        return new TextTab().click(cardId);
    }
}
