package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.HttpResponse;
import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class SecurityHelperTest {

    @Test
    public void withNoServerTheConfigRequestAnswersFailureWithNoBodyOnTheMainThread() {
        HttpResponse[] answer = {null};
        boolean[] result = {true};
        Thread[] thread = {null};

        SecurityManager.getInstance().getSecurityHelper().request(StoragePaths.getDataPath(), (success, response) -> {
            result[0] = success;
            answer[0] = response;
            thread[0] = Thread.currentThread();
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(answer[0]);
        assertFalse(result[0]);
        assertEquals("", answer[0].getData());
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
    }
}
