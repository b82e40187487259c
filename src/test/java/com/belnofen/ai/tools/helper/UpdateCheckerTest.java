/*
 * Robolectric tests of checkUpdate driven by a config string. Update type 1 shows a forced update
 * popup and stores the config's values in Settings; type 2 starts GzhUpdateActivity with the
 * config's URL and shows no popup; text that is not JSON leaves Settings, dialogs and started
 * activities untouched. Each test idles the main looper after checkUpdate so that work posted
 * there has run before the asserts.
 */
package com.belnofen.ai.tools.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.activity.GzhUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.Settings;

// The config's hidden keys read "", so {"": {"": n}} answers n to every field the checker reads.
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void updateTypeOneOpensTheForcedUpdatePopupAndItsDownloadStartsWithNoServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared first so the later assert shows that checkUpdate itself set it to true.
        Settings.forceUpdate = false;
        // an installed build (versionName 1.0) older than the config's latest and minimum 1
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 0;

        UpdateChecker.checkUpdate(activity, "{\"\":{\"\":1}}", false);
        shadowOf(Looper.getMainLooper()).idle();

        // Each string field of Settings takes the config's value as text, and a type 1 config
        // makes the update forced.
        assertEquals("1", Settings.feedbackKey);
        assertEquals("1", Settings.versionName);
        assertTrue(Settings.forceUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The version label shows the installed build's version name, not the config's latest, and
        // the content shows the config's text.
        assertEquals("1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // A forced update hides the close button; the progress bar stays hidden until a download
        // starts.
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        View progress = dialog.findViewById(R.id.number_progress_bar);
        assertEquals(View.GONE, progress.getVisibility());

        // the download link request fails, so the popup falls back to the download address it holds
        dialog.findViewById(R.id.update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A visible progress bar and a popup that is still open show that the download began
        // rather than the popup closing.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateTypeTwoOpensTheReplyPageWithTheConfigUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpdateChecker.checkUpdate(activity, "{\"\":{\"\":2}}", false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GzhUpdateActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the config's value as text.
        assertEquals("2", started.getStringExtra(GzhUpdateActivity.EXTRA_URL));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aConfigThatIsNoJsonChangesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set to false so the assert can show that a malformed config leaves it untouched.
        Settings.forceUpdate = false;

        // Text that cannot be parsed makes checkUpdate do nothing, and no exception reaches the
        // caller.
        UpdateChecker.checkUpdate(activity, "not json", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Settings.forceUpdate);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
