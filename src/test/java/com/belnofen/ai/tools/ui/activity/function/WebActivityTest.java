/*
 * Tests WebActivity.start and what the started page sets up. The title bar shows the passed
 * string, JavaScript is enabled, and the WebView has loaded the address that
 * ChannelNameResolver.resolveName returns for that string. The two static helpers find the WebView
 * and the title text by child position, and YXHBuilderWebActivityTest reuses webViewIn.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.ai.tools.helper.ChannelNameResolver;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** The web view AgentWeb put into the page's webLayout. */
    static WebView webViewIn(Activity activity) {
        // The page's webLayout holds a frame as its first child, and the WebView is the frame's
        // first child. Any change to that nesting breaks these casts.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.webLayout)).getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    static CharSequence titleOf(Activity activity) {
        // The title text is read from the TitleBar's child at index 1, so this depends on the
        // bar's child order.
        return ((TextView) ((TitleBar) activity.findViewById(R.id.titlebar)).getChildAt(1)).getText();
    }

    @Test
    public void startOpensThePageTitledWithItsUrlAndLoadsTheResolvedAddressWithScript() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(home, "channel");
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("channel", titleOf(activity).toString());
        WebView webView = webViewIn(activity);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The expected URL comes from the same resolver, so the test checks that the resolved
        // address is loaded rather than the raw string, whatever it resolves to.
        assertEquals(ChannelNameResolver.resolveName("channel"), shadowOf(webView).getLastLoadedUrl());
    }
}
