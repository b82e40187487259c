/*
 * Covers DebugActivity from two entries. In the first, an intent carries text under EXTRA_CONTENT;
 * the screen shows it verbatim with the app name as the toolbar title. In the second, the app's
 * uncaught-exception handler catches a worker thread's crash, starts DebugActivity with the stack
 * trace and kills the process. The rule keeps the process's default crash handler across each
 * test, because starting MainActivity replaces it.
 */
package com.belnofen.ai.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.ai.tools.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Rule
    public final TestRule crashHandler = TestSteps.keepsCrashHandler();

    @Test
    public void showsTheTextItIsHandedAndTheContactRowOpensTheContactLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra(DebugActivity.EXTRA_CONTENT, "java.lang.IllegalStateException: boom");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();

        assertEquals("java.lang.IllegalStateException: boom", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());

        activity.findViewById(R.id.qqLayout).performClick();
        // Any started activity passes; the target of the contact link is not checked.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCrashInTheRunningAppOpensThisScreenWithItsTraceAndEndsTheProcess() throws Exception {
        // Starting MainActivity installs the handler that routes an uncaught exception to
        // DebugActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        worker.start();
        // join returns only after the thread has died and the handler has run, so the started
        // intent and the kill are already recorded.
        worker.join();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.text)).getText().toString();
        // Uses startsWith because the shown text is the full trace, with stack frames after the
        // first line.
        assertTrue(shown, shown.startsWith("java.lang.IllegalStateException: boom in a worker"));
    }
}
