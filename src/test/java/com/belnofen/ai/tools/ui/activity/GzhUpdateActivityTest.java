/*
 * Tests GzhUpdateActivity, which is opened with a URL under EXTRA_URL, loads a list of links from
 * it and shows the app version and a reply text. One test replaces the HTTP call with
 * AnsweringRequestCall, so a fixed JSON reply fills the rows. The others use an empty URL, which
 * ends in a toast and an empty list. Back depends on Settings.forceUpdate. When it is set, the
 * first back neither finishes nor kills, and the second finishes every open activity and kills the
 * process. When it is clear, back just finishes the page.
 */
package com.belnofen.ai.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import storage.Settings;
import testsupport.AnsweringRequestCall;

@RunWith(RobolectricTestRunner.class)
public class GzhUpdateActivityTest {

    /**
     * Builds the activity with the given URL and runs it to resumed; callers take get() for the
     * instance.
     */
    private static ActivityController<GzhUpdateActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GzhUpdateActivity.class)
                .putExtra(GzhUpdateActivity.EXTRA_URL, url);
        return Robolectric.buildActivity(GzhUpdateActivity.class, intent).setup();
    }

    /**
     * The shadow replaces the request call inside the okhttp wrapper, and that package must be
     * instrumented for Robolectric to apply the shadow.
     */
    @Test
    @Config(shadows = AnsweringRequestCall.class, instrumentedPackages = "com.zhy.http.okhttp")
    public void theLinkListFillsTheRowsAndTheReplyAndARowOpensItsLink() {
        // the list's array sits under a hidden key, which reads ""
        AnsweringRequestCall.answer = "{\"\":[{\"name\":\"Site\",\"info\":\"Get the new version\",\"isGoToUrl\":\"\",\"url\":\"https://example.com/app\",\"revert\":\"update\"}]}";
        // The info view shows Settings.versionName, so the value is set before the activity reads
        // it.
        Settings.versionName = "2.0";
        GzhUpdateActivity activity = open("https://example.com/links").get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does no layout pass by itself, so the list is measured and laid out to
        // create its child rows before they are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("2.0", activity.mInfoView.getText().toString());
        assertEquals("update", activity.mReplyView.getText().toString());
        assertEquals(1, list.getChildCount());
        assertEquals("Site", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Get the new version", ((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());

        // The row click starts an activity whose data is the row's url field, not the list's URL.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/app"), opened.getData());
    }

    @Test
    public void withNoServerTheListFailsWithAToastAndAForcedUpdateLeavesOnlyOnASecondBack() {
        // A second open activity shows that the forced exit finishes every activity, not only this
        // page.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // With an empty URL the list request fails, and one looper pass is enough to show its
        // toast.
        GzhUpdateActivity activity = open("").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Set after creation, since the value is read only when back is pressed.
        Settings.forceUpdate = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutAForcedUpdateBackClosesThePage() {
        GzhUpdateActivity activity = open("").get();
        Settings.forceUpdate = false;

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
