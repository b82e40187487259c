/*
 * Starts AdManager with an empty base URL, so its session report and config load can't reach a
 * server, then checks that no dialog was shown.
 */
package com.calvevan.yfoo.advertising;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvevan.yfoo.advertising.utils.AsyncRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void withNoServerTheSessionReportAndTheAdConfigEndWithoutAnAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdManager.getInstance().setBaseUrl("");
        AdManager.getInstance().init(10036L, activity);
        AdManager.getInstance().loadConfig();
        // A task queued on AsyncRunner after that work is awaited for up to 10 s. The main looper
        // is then idled so results posted there are handled.
        CountDownLatch drained = new CountDownLatch(1);
        AsyncRunner.execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
