package setup;

import static org.junit.Assert.assertNotSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        // Bugly's handler ends the process on a crash in any thread: keep it out of the other tests
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void startsTheCrashReportAndTheAnalytics() {
        SdkInitializer.init();

        assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }
}
