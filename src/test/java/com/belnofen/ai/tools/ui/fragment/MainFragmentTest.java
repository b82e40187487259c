/*
 * Robolectric tests of the home tab's switch, which starts and stops the accessibility Service,
 * and of its auto-click and feedback cards. MainActivity is built in full and views are found in
 * its tree by id. With a required permission missing, the switch asks in a confirm popup: OK opens
 * PermissionsActivity and Cancel leaves the switch unchecked. With accessibility and overlay
 * drawing granted, it starts and stops the service directly. The teardown clears the static
 * service holder and the running flag, which would otherwise carry into the next test in the same
 * JVM.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.activity.MainActivity;
import com.belnofen.autoclickadvert.ui.activity.PermissionsActivity;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

import app.accessibility.AccessibilityServiceHolder;
import storage.Settings;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Rule
    public final TestRule crashHandler = TestSteps.keepsCrashHandler();

    @After
    public void tearDown() {
        // Both the holder and the flag are static and outlive the activity, so they are reset
        // after every test.
        AccessibilityServiceHolder.getInstance().setService(null);
        Service.setRunningFlag(false);
    }

    private MainActivity openHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work posted during start-up finish before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The confirm popup's texts are hidden, so its buttons carry the platform's OK and Cancel. */
    private void clickButton(Dialog dialog, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Buttons are matched by their label text, resolved from the resource in the dialog's
        // context. found.get(0) takes the first match and throws if no view carries that text.
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getText(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedActivity(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, rather than failing on getComponent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void switchWithARequiredPermissionMissingAsksFirstConfirmOpensTheChecklistCancelTurnsItBackOff() {
        MainActivity activity = openHomeTab();
        SwitchButton sb = activity.findViewById(R.id.sb);

        sb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickButton(confirm, android.R.string.ok);
        // OK in the confirm popup opens the PermissionsActivity checklist, and the service has not
        // started.
        assertEquals(PermissionsActivity.class.getName(), startedActivity(activity));
        assertFalse(Service.refreshRunning());

        sb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        clickButton(again, android.R.string.cancel);
        // The popup comes back on a second attempt while the permission is still missing, and
        // Cancel leaves the switch unchecked and closes the popup.
        assertFalse(sb.isChecked());
        assertFalse(again.isShowing());
    }

    @Test
    public void switchWithThePermissionsGrantedTurnsTheServiceOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Both grants are made before the activity is built, so the switch finds them when clicked
        // and no popup appears.
        TestSteps.turnOnAccessibilityService(app);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = openHomeTab();
        SwitchButton sb = activity.findViewById(R.id.sb);

        sb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click starts the service and checks the switch, and a second click reverses both.
        assertTrue(Service.refreshRunning());
        assertTrue(sb.isChecked());

        sb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Service.refreshRunning());
        assertFalse(sb.isChecked());
    }

    @Test
    public void autoClickCardOpensTheChecklistAndFeedbackOpensTheUriOfTheDefaultKey() {
        MainActivity activity = openHomeTab();
        activity.findViewById(R.id.autoClickAdvertLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The auto-click card opens the same PermissionsActivity checklist.
        assertEquals(PermissionsActivity.class.getName(), startedActivity(activity));

        // The static feedbackKey is set directly, and the feedback click starts an intent whose
        // data string contains it.
        Settings.feedbackKey = "feedback-group";
        activity.findViewById(R.id.feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertTrue(feedback.getDataString().contains("feedback-group"));
    }
}
