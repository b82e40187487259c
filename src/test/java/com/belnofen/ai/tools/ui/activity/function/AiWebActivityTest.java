/*
 * Tests AiWebActivity, which is launched through its static launch from another activity. Its
 * WebView runs JavaScript and exposes a bridge object with a down(String) method that decodes a
 * base64 payload, saves it to a file and reports through an Alerter banner. open() captures the
 * intent that launch starts and builds the activity from it. down() reaches the bridge by
 * reflection and waits for the banner. The banner's text names the saved file, and its background
 * colour tells success from error.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import app.imageutil.ImageUtils;
import codec.StringDecoder;
import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class AiWebActivityTest {

    private AiWebActivity open(String title) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AiWebActivity.launch(home, title);
        return Robolectric.buildActivity(AiWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Calls the page's down(base64) on the JS bridge and waits for the Alerter banner the save ends in. */
    private View down(AiWebActivity activity, String base64) throws Exception {
        Object bridge = shadowOf(WebActivityTest.webViewIn(activity)).getJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Method down = bridge.getClass().getMethod("down", String.class);
        // getMethod finds the public method, and setAccessible lets invoke go through even when
        // the bridge's class itself is not public.
        down.setAccessible(true);
        down.invoke(bridge, base64);
        // The save and its banner happen after invoke returns, so this polls until the Alerter
        // text view exists.
        TestSteps.waitFor(() -> activity.findViewById(com.tapadoo.alerter.R.id.tvText) != null);
        // The banner is the text view's parent, whose background carries the colour the tests
        // compare.
        return (View) activity.findViewById(com.tapadoo.alerter.R.id.tvText).getParent();
    }

    private static int colorOf(View banner) {
        // Expects the banner background to be a plain ColorDrawable; any other drawable fails the
        // cast.
        return ((ColorDrawable) banner.getBackground()).getColor();
    }

    @Test
    public void launchOpensThePageTitledWithTheTitle() {
        AiWebActivity activity = open("Painting");

        assertEquals("Painting", WebActivityTest.titleOf(activity).toString());
        assertTrue(WebActivityTest.webViewIn(activity).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void downSavesTheDecodedPayloadToTheFileTheSuccessBannerNames() throws Exception {
        AiWebActivity activity = open("Painting");
        // the data-URL separator ImageUtils splits on is hidden (reads ""): it keeps the payload's second character
        String payload = "A\nQUJD";
        View banner = down(activity, payload);

        // The success banner's text is the path of the saved file.
        File file = new File(((TextView) banner.findViewById(com.tapadoo.alerter.R.id.tvText)).getText().toString());
        assertTrue(file.isFile());
        // The file must hold exactly what ImageUtils.decodeBase64 makes of the same payload, so
        // down writes the decoded bytes unchanged.
        assertArrayEquals(ImageUtils.decodeBase64(payload), Files.readAllBytes(file.toPath()));
        assertEquals(activity.getResources().getColor(R.color.success), colorOf(banner));
    }

    @Test
    public void downOfAPayloadTheDecoderRejectsShowsTheErrorBanner() throws Exception {
        AiWebActivity activity = open("Painting");
        // A full data URL is one the decoder rejects, so the bridge shows the error colour instead
        // of a saved path.
        View banner = down(activity, "data:image/png;base64,iVBORw0KGgo=");

        assertEquals(activity.getResources().getColor(R.color.error), colorOf(banner));
    }
}
