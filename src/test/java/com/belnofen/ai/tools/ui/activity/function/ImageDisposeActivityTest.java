/*
 * Tests ImageDisposeActivity, opened for the first entry of ActionManager's catalogue. The @Before
 * builds it from the intent that start produces but runs only create, which throws a
 * ClassCastException partway. The instance left behind has its views bound, and each test drives
 * those views from there. The tests cover the picker button, the dispose request failing into an
 * error layout, a delivered bitmap being kept with its save ending in an error banner, and back
 * and reset.
 */
package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class ImageDisposeActivityTest {
    private ImageDisposeActivity screen;

    @Before
    public void openForACatalogueEntry() {
        // Fills the catalogue so that getActions().get(0) exists; both start and the reset test
        // read that same entry.
        ActionManager.initActions();
        // Marks external storage as mounted before the screen is created, for the image-saving
        // path a later test reaches.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageDisposeActivity.start(host, ActionManager.getActions().get(0));
        ActivityController<ImageDisposeActivity> controller =
                Robolectric.buildActivity(ImageDisposeActivity.class, shadowOf(host).getNextStartedActivity());
        // both hidden extra keys read "": initData keeps the entry (:134), then the media cast throws (:135);
        // the layout is bound and initView has run, so the screen's jobs go on from there
        assertThrows(ClassCastException.class, controller::create);
        // get() still returns the instance the controller built, so the tests use it despite the
        // failed create.
        screen = controller.get();
    }

    @Test
    public void selectPictureOpensThePicker() {
        TestSteps.resetPickerDebounce();
        screen.mSelectPictureLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void disposeWithNoServerShowsLoadingThenTheErrorLayoutWithItsMessage() throws Exception {
        AipRequestManager.getInstance().initialize(); // as MainActivity does at start-up
        screen.mDisposeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.mStateContainerLayout.getChildCount()); // no image yet: only a toast

        screen.imagePath = TestSteps.png(screen, "photo.png").getPath(); // what showBeforeImage sets once an image is picked
        screen.mDisposeLayout.performClick();
        // Checked right after the click, without idling: only the loading view is in the
        // container, and the error layout comes later.
        assertNull(screen.mStateContainerLayout.findViewById(R.id.errorInfo));
        assertEquals(1, screen.mStateContainerLayout.getChildCount());
        // Polls because the failure comes back after the request finishes, and the error layout
        // then takes the loading view's place.
        TestSteps.waitFor(() -> screen.mStateContainerLayout.findViewById(R.id.errorInfo) != null);
        TextView errorInfo = screen.mStateContainerLayout.findViewById(R.id.errorInfo);
        assertTrue(errorInfo.getText().toString().contains("error_code")); // the SDK's answer, as the callback hands it
    }

    @Test
    public void aDeliveredBitmapIsKeptAndSavingItEndsInTheFailedBanner() throws Exception {
        // Eight by six pixels is enough, since only the bitmap's identity is checked.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // as the request's callback delivers it: the hidden after-tip colour throws midway
        assertThrows(StringIndexOutOfBoundsException.class, () -> ImageDisposeActivity.onBitmapDisposed(screen, bitmap));
        // The bitmap is stored and the save button shown before the point where the call throws,
        // so both hold despite the exception.
        assertSame(bitmap, screen.disposedBitmap);
        assertEquals(View.VISIBLE, screen.mSaveImageView.getVisibility());

        // Grants both storage permissions up front, so the save click is not held up by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.mSaveImageView.performClick();
        // The save result appears as an Alerter banner after the click returns, so this polls the
        // window's decor view for the banner's title.
        TestSteps.waitFor(() -> screen.getWindow().getDecorView().findViewById(com.tapadoo.alerter.R.id.tvTitle) != null);
        View alert = (View) screen.getWindow().getDecorView().findViewById(com.tapadoo.alerter.R.id.tvTitle).getParent();
        // The error colour shows that saving this bitmap failed in the test environment.
        assertEquals(screen.getColor(R.color.error), ((ColorDrawable) alert.getBackground()).getColor());
    }

    @Test
    public void backLeavesAndResetReopensTheSameEntry() {
        screen.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        assertTrue(screen.isFinishing());

        screen.findViewById(R.id.reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset starts a fresh ImageDisposeActivity instead of clearing this one.
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageDisposeActivity.class.getName(), again.getComponent().getClassName());
        // The reopened screen receives, under ACTION_DATA_KEY, the same catalogue entry it was
        // started for.
        assertSame(ActionManager.getActions().get(0), again.getParcelableExtra(ImageDisposeActivity.ACTION_DATA_KEY));
    }
}
