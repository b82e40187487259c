/*
 * Checks that the security config request, with no server to reach, reports failure to its
 * callback with an empty response body.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class SecurityHelperTest {

    @Test
    public void withNoServerTheConfigRequestAnswersFailureWithNoBody() {
        // The arrays let the lambda write results; result starts true, so the assert proves the
        // callback set it false.
        boolean[] result = {true};
        String[] body = {null};

        SecurityManager.getInstance().getSecurityHelper().request(StoragePaths.getDataPath(), (success, response) -> {
            result[0] = success;
            body[0] = response.getData();
        });
        // Runs queued main-looper tasks so that a callback posted there has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(result[0]);
        assertEquals("", body[0]);
    }
}
