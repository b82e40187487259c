/*
 * Tests the query flow of CoupletActivity: the text field's input is sent when inquire is clicked.
 * Empty input only shows the hint as the field's error. A failed request ends in a toast, with the
 * loading dialog closed and no rows. An answered request lists each couplet. The screen is opened
 * with the intent TextTab.open builds for its home card, and the answered case replaces the HTTP
 * call with AnsweringRequestCall.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.fragment.TextTab;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AnsweringRequestCall;

@RunWith(RobolectricTestRunner.class)
public class CoupletActivityTest {

    private CoupletActivity open() {
        Intent intent = TextTab.open(R.id.function4Layout);
        return Robolectric.buildActivity(CoupletActivity.class, intent).setup().get();
    }

    private void inquire(CoupletActivity activity, String text) {
        activity.mTextInputEditTextView.setText(text);
        activity.findViewById(R.id.inquire).performClick();
        // Idles so that the click's check, dialog and request callback have all run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyInputShowsTheHintAsTheError() {
        CoupletActivity activity = open();
        inquire(activity, "");

        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        assertEquals(activity.getString(R.string.couplet_hint), layout.getError().toString());
        assertTrue(layout.isErrorEnabled());
        // The absence of any dialog shows that the empty check stops before a loading popup or
        // request.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void queryWithoutAServerEndsInTheErrorToastAndClosesTheLoading() {
        CoupletActivity activity = open();
        inquire(activity, "chun feng");

        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }

    /**
     * The request call inside the okhttp wrapper is shadowed, and its package must be instrumented
     * for that shadow to apply.
     */
    @Test
    @Config(shadows = AnsweringRequestCall.class, instrumentedPackages = "com.zhy.http.okhttp")
    public void answeredQueryListsTheCouplets() {
        // the answer's keys are the hidden strings, which read ""
        AnsweringRequestCall.answer = "{\"\":[\"chun feng man yuan\",\"qiu yue dang kong\"]}";
        CoupletActivity activity = open();
        inquire(activity, "chun feng");

        RecyclerView list = activity.mRecyclerView;
        list.measure(0, 0);
        // Lays the list out so that findViewHolderForAdapterPosition has a bound holder for row 0.
        list.layout(0, 0, 1080, 1920);
        // The loading dialog closes on success just as it does on failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        assertEquals("chun feng man yuan", first.getText().toString());
    }
}
