/*
 * Robolectric tests of the NbnhhshActivity query screen, opened the way a user reaches it: the
 * text tab's first card is clicked and the intent it starts builds the activity. Each test types
 * into the input, clicks inquire and drains the main looper so that posted callbacks run. It then
 * checks the input layout's error, the loading dialog, toasts and the result list. Three outcomes
 * are covered: empty input rejected before any request, a request that no server answers, and a
 * request answered through the AnsweringRequestCall shadow.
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
public class NbnhhshActivityTest {

    /**
     * TextTab.open returns the intent the card really builds, so any extras the activity reads on
     * start are present.
     */
    private NbnhhshActivity open() {
        Intent intent = TextTab.open(R.id.function1Layout);
        return Robolectric.buildActivity(NbnhhshActivity.class, intent).setup().get();
    }

    private void inquire(NbnhhshActivity activity, String text) {
        activity.mTextInputEditTextView.setText(text);
        activity.findViewById(R.id.inquire).performClick();
        // Idling runs the tasks posted to the main looper, such as dialog dismissal and work the
        // response hands back there. Without it the assertions would see the screen as it was
        // before the reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyInputShowsTheHintAsTheError() {
        NbnhhshActivity activity = open();
        inquire(activity, "");

        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        assertEquals(activity.getString(R.string.nbnhhsh_hint), layout.getError().toString());
        assertTrue(layout.isErrorEnabled());
        // The latest dialog is null because no dialog was ever shown, so the empty check returns
        // before the loading popup opens.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void queryWithoutAServerEndsInTheErrorToastAndClosesTheLoading() {
        NbnhhshActivity activity = open();
        inquire(activity, "yyds");

        // No server answers in this environment, so the request fails and the failure path's toast
        // is the latest one. Its text is only checked to be non-empty.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed query leaves the adapter with no rows.
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = AnsweringRequestCall.class, instrumentedPackages = "com.zhy.http.okhttp")
    public void answeredQueryListsTheMeanings() {
        // the answer's keys are the hidden strings, which read ""
        AnsweringRequestCall.answer = "[{\"\":[\"you you du shi\",\"yong yuan de shen\"]}]";
        // The canned answer is stored before the activity opens, so it is in place when the
        // query's call runs.
        NbnhhshActivity activity = open();
        inquire(activity, "yyds");

        RecyclerView list = activity.mRecyclerView;
        // A RecyclerView creates its view holders only during measure and layout. Without these
        // two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The answer holds one object with an array of two meanings. The list therefore shows 2
        // rows in the array's order, and row 0 reads "you you du shi".
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        assertEquals("you you du shi", first.getText().toString());
    }
}
