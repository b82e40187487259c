/*
 * Robolectric tests for YXHBuilderWebActivity, a web page with four text inputs whose builder
 * button feeds them to a script in the page's WebView. The activity is started through its start
 * method, buttons are pressed through the click helper, and the WebView's last evaluated script
 * and its callback are read from the Robolectric shadow. The tests cover the empty-input check,
 * the script run whose result fills the content view and reveals the copy button, and clearing the
 * inputs.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXHBuilderWebActivityTest {

    private YXHBuilderWebActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        YXHBuilderWebActivity.start(home);
        // The activity is built from the intent that start recorded on the home activity, so its
        // component and extras match what the app passes.
        return Robolectric.buildActivity(YXHBuilderWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Clicks through ButterKnife's debouncing listener, which enables clicks again on the main looper. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyInputShowsItsHintAsErrorAndRunsNoScript() {
        YXHBuilderWebActivity activity = open();
        click(activity, R.id.builder);
        // With every input left empty, the first input's layout shows its hint as the error.
        assertEquals(activity.getString(R.string.yxh_hint_1), activity.mTextInputLayout1.getError().toString());
        // A null last script means evaluateJavascript was never called, so the empty check stops
        // the build before the page is touched.
        assertNull(shadowOf(WebActivityTest.webViewIn(activity)).getLastEvaluatedJavascript());
    }

    @Test
    public void builderRunsThePageScriptOnTheFourInputsAndShowsItsResult() {
        YXHBuilderWebActivity activity = open();
        activity.mTextInputEditTextView1.setText("cat");
        activity.mTextInputEditTextView2.setText("sleeps");
        activity.mTextInputEditTextView3.setText("naps");
        activity.mTextInputEditTextView4.setText("today");
        click(activity, R.id.builder);

        WebView webView = WebActivityTest.webViewIn(activity);
        // the script's text around the inputs is hidden (reads "")
        assertEquals("catsleepsnapstoday", shadowOf(webView).getLastEvaluatedJavascript());
        // The callback is fed a JSON-quoted string, the form in which a WebView reports script
        // results. The content view shows it exactly as received, quotes included, so no unquoting
        // takes place.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"a sleepy cat\"");
        assertEquals("\"a sleepy cat\"", activity.mContentView.getText().toString());
        // The copy button becomes visible once a result has arrived.
        assertEquals(View.VISIBLE, activity.mCopyView.getVisibility());
    }

    @Test
    public void clearEmptiesTheInputs() {
        YXHBuilderWebActivity activity = open();
        activity.mTextInputEditTextView1.setText("a");
        activity.mTextInputEditTextView4.setText("d");
        // After clear, both the first and fourth inputs, which held text, read empty.
        click(activity, R.id.clear);

        assertEquals("", activity.mTextInputEditTextView1.getText().toString());
        assertEquals("", activity.mTextInputEditTextView4.getText().toString());
    }
}
