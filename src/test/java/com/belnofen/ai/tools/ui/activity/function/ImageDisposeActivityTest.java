package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.tools.R;
import com.belnofen.ai.tools.manager.ActionManager;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class ImageDisposeActivityTest {
    private ImageDisposeActivity screen;

    @Before
    public void openForACatalogueEntry() {
        ActionManager.initActions();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageDisposeActivity.start(host, ActionManager.getActions().get(0));
        ActivityController<ImageDisposeActivity> controller =
                Robolectric.buildActivity(ImageDisposeActivity.class, shadowOf(host).getNextStartedActivity());
        // both hidden extra keys read "": initData keeps the entry (:134), then the media cast throws (:135);
        // the layout is bound and initView has run, so the screen's jobs go on from there
        assertThrows(ClassCastException.class, controller::create);
        screen = controller.get();
    }

    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = probe.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aPickedImageStopsAtTheHiddenTipColour() throws Exception {
        // the picker ignores taps within 600 ms of its last one (kept across tests), on a clock that starts near 0 here
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.mSelectPictureLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());

        OnResultCallbackListener<LocalMedia> handBack = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(screen, image().getPath()));
        // Color.parseColor of the hidden tip colour ("") throws before the image is taken
        assertThrows(StringIndexOutOfBoundsException.class, () -> handBack.onResult(picked));
        assertNull(screen.imagePath);
        assertEquals(View.VISIBLE, screen.mSelectPictureLayout.getVisibility());
        assertEquals(View.GONE, screen.mDisposeLayout.getVisibility());
    }

    @Test
    public void disposeWithNoServerShowsLoadingThenTheErrorLayoutWithItsMessage() throws Exception {
        AipRequestManager.getInstance().initialize(); // as MainActivity does at start-up
        screen.mDisposeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.mStateContainerLayout.getChildCount()); // no image yet: only a toast

        screen.imagePath = image().getPath(); // what showBeforeImage sets once an image is picked
        screen.mDisposeLayout.performClick();
        assertNull(screen.mStateContainerLayout.findViewById(R.id.errorInfo));
        assertEquals(1, screen.mStateContainerLayout.getChildCount());
        TextView errorInfo = await(() -> screen.mStateContainerLayout.findViewById(R.id.errorInfo));
        assertNotNull(errorInfo);
        assertTrue(errorInfo.getText().toString().contains("error_code")); // the SDK's answer, as the callback hands it
    }

    @Test
    public void aDeliveredBitmapIsKeptAndSavingItEndsInTheFailedBanner() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // as the request's callback delivers it: the hidden after-tip colour throws midway
        assertThrows(StringIndexOutOfBoundsException.class, () -> ImageDisposeActivity.onBitmapDisposed(screen, bitmap));
        assertSame(bitmap, screen.disposedBitmap);
        assertEquals(View.VISIBLE, screen.mSaveImageView.getVisibility());
        assertEquals(View.GONE, screen.mDisposeAfterImageView.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.mSaveImageView.performClick();
        View banner = await(() -> screen.getWindow().getDecorView().findViewById(com.tapadoo.alerter.R.id.tvTitle));
        assertNotNull(banner);
        View alert = (View) banner.getParent();
        assertEquals(screen.getColor(R.color.error), ((ColorDrawable) alert.getBackground()).getColor());
        // the folder is made, but the file name (hidden prefix, date pattern and suffix) reads "": nothing is written
        File folder = new File(Environment.getExternalStorageDirectory(), StoragePaths.appDir);
        assertTrue(folder.isDirectory());
        assertEquals(0, folder.list().length);
    }

    @Test
    public void resetReopensTheSameEntryAndBackLeaves() {
        screen.findViewById(R.id.reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageDisposeActivity.class.getName(), again.getComponent().getClassName());
        assertSame(ActionManager.getActions().get(0), again.getParcelableExtra(ImageDisposeActivity.ACTION_DATA_KEY));
        assertTrue(screen.isFinishing());

        ActivityController<ImageDisposeActivity> other = Robolectric.buildActivity(ImageDisposeActivity.class, again);
        assertThrows(ClassCastException.class, other::create);
        other.get().findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.get().isFinishing());
    }
}
