package com.belnofen.yfoo.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class HostManagerTest {

    @Test
    public void withNoServerTheFolderLookupFailsAndTheFailureIsToldToTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] outcome = {null};

        HostManager.resolve(activity, StoragePaths.subDir, new HostManager.Callback() {
            @Override
            public void onSuccess(String newDirName) {
                outcome[0] = "success " + newDirName;
            }

            @Override
            public void onFailure(String error) {
                outcome[0] = "failure";
                HostManager.handleFailure(activity);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("failure", outcome[0]);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("Could not reach the server", ShadowToast.getTextOfLatestToast());
    }
}
