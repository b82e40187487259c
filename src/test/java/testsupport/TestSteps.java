package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import com.belnofen.autoclickadvert.helper.AccessibilityHelper;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service;
import com.calvevan.yfoo.wufeifei.accessbility.service.ServiceTag;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Steps many tests share: waiting for background work, the picker's hand-back, the accessibility switch in the settings. */
public final class TestSteps {
    private TestSteps() {
    }

    /** Runs the main looper until done holds, for at most 20 s (its clock stands still while other threads work). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("not done within 20 s");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The picker ignores taps within 600 ms of its last one (kept across tests), on a clock that starts near 0 here. */
    public static void resetPickerDebounce() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A small PNG in the cache folder. */
    public static File png(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands the image back to the open picker's caller, as the picker does once the user picks it. */
    public static void pick(Context context, File image) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(context, image.getAbsolutePath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** What the user does in the settings: turn the accessibility service on; the system then connects it. */
    public static Service turnOnAccessibilityService(Context context) {
        Service service = Robolectric.setupService(Service.class);
        AccessibilityHelper.switchServiceTag(ServiceTag.NORMAL);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // the separator between package and class in AccessibilityHelper is a hidden string, read as "" here
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other/.Service:" + context.getPackageName() + Service.class.getName());
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        return service;
    }

    /** The app's start-up starts Bugly, whose crash handler ends the process on a crash in any thread: put the old one back. */
    public static TestRule keepsCrashHandler() {
        return new ExternalResource() {
            private Thread.UncaughtExceptionHandler before;

            @Override
            protected void before() {
                before = Thread.getDefaultUncaughtExceptionHandler();
            }

            @Override
            protected void after() {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
        };
    }
}
