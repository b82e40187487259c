/*
 * Robolectric tests of the voice tab's four cards and the screens that three of them open. Before
 * each test the tab is added to a new AppCompatActivity, and clickCard clicks a card, drains the
 * main looper and returns the started intent. The text-to-speech test fires the shadow engine's
 * init listener by hand. The recording tests feed AudioRecord from a generated source, keep rows
 * in a LitePal database initialized per test, and poll with TestSteps.waitFor. The live
 * recognition test reads the on-screen log.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;
import com.belnofen.ai.tools.model.RecordModel;
import com.belnofen.ai.tools.ui.activity.function.AasrActivity;
import com.belnofen.ai.tools.ui.activity.function.RecogActivity;
import com.belnofen.ai.tools.ui.activity.function.TTSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class VoiceFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity host;

    @Before
    public void openVoiceTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VoiceFragment.newInstance()).commitNow();
    }

    @After
    public void clearAudioSource() {
        // ShadowAudioRecord keeps its source in static state, so without clearing, the generator
        // would also feed later tests.
        ShadowAudioRecord.clearSource();
    }

    private Intent clickCard(int id) {
        host.findViewById(id).performClick();
        idle();
        // Returns null when the card started nothing, which aCardWithNoScreenShowsItsToast relies
        // on.
        return shadowOf(host).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textToSpeechReadsTheTypedTextOnceTheEngineIsReady() {
        Intent intent = clickCard(R.id.voiceLayout1);
        assertEquals(TTSActivity.class.getName(), intent.getComponent().getClassName());
        TTSActivity tts = Robolectric.buildActivity(TTSActivity.class, intent).setup().get();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        RecyclerView voices = tts.findViewById(R.id.recyclerView);
        // The voice list offers 3 entries.
        assertEquals(3, voices.getAdapter().getItemCount());
        EditText input = tts.findViewById(R.id.inputEdit);

        tts.findViewById(R.id.speak).performClick();
        // Empty input is refused with tts_empty before the engine is involved.
        assertEquals(tts.getString(R.string.tts_empty), ShadowToast.getTextOfLatestToast());

        input.setText("Good morning");
        tts.findViewById(R.id.speak).performClick();
        // Until onInit reports success the engine counts as unavailable, so typed text is not
        // spoken.
        assertEquals(tts.getString(R.string.tts_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(engine.getLastSpokenText());

        // Calling the captured listener with SUCCESS makes the screen treat the engine as ready,
        // and the next speak goes through.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.findViewById(R.id.speak).performClick();
        assertEquals("Good morning", engine.getLastSpokenText());
        // QUEUE_FLUSH means a new utterance replaces anything still queued.
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
    }

    @Test
    public void aRecordingIsSavedAsAFileAndARowAndItsUploadEndsInTheErrorPath() throws Exception {
        // Initializing LitePal with this application gives the model classes their database.
        LitePal.initialize(app);
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                reads.incrementAndGet();
                // The buffer is filled with 16-bit little-endian PCM, each byte pair holding one
                // sample of a sine wave of amplitude 8000, low byte first. At i = 8 the sample is
                // (short)(8000 * sin 1) = 6731 = 0x1A4B, written as 0x4B then 0x1A. The condition
                // i + 1 < sizeInBytes leaves a trailing odd byte untouched.
                for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                    short sample = (short) (8000 * Math.sin(i / 8.0));
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                try {
                    // The 20 ms pause paces reads like a live device, so five reads span at least
                    // about 100 ms.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Returning sizeInBytes reports every call as a full read.
                return sizeInBytes;
            }
        });
        Intent intent = clickCard(R.id.voiceLayout2);
        assertEquals(AasrActivity.class.getName(), intent.getComponent().getClassName());
        AasrActivity aasr = Robolectric.buildActivity(AasrActivity.class, intent).setup().get();
        // Opening the screen requests exactly RECORD_AUDIO, and the grant that follows lets
        // recording start.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(aasr).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        aasr.mStartRecordView.performClick();
        // Waiting for at least five reads makes sure audio was captured before stop is pressed.
        TestSteps.waitFor(() -> reads.get() >= 5);
        aasr.mStopRecordView.performClick();
        // After stop, the recording is saved and one row appears in the list.
        TestSteps.waitFor(() -> aasr.mRecyclerView.getAdapter().getItemCount() == 1);

        // With no server, the upload fails and shows one toast, and the loading dialog is closed
        // by then.
        TestSteps.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a row not uploaded yet is uploaded again on a click; reopened, the screen lists the saved row
        aasr.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The repeated upload fails the same way, bringing the toast count to 2.
        TestSteps.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AasrActivity reopened = Robolectric.buildActivity(AasrActivity.class, intent).setup().get();
        // A new activity from the same intent reads the row back from the database, so the row was
        // stored, not just held in memory.
        assertEquals(1, reopened.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anUploadedRecordingAsksForItsTranscriptionTaskAndShowsTheFailure() throws Exception {
        LitePal.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File file = new File(app.getCacheDir(), "uploaded.wav");
        assertTrue(file.createNewFile());
        // A row already marked uploaded, with its URL set, is saved before the screen opens, so it
        // is the list's row 0.
        RecordModel uploaded = new RecordModel(file.getPath());
        uploaded.setUpload(true);
        uploaded.setUploadUrl("https://example.com/uploaded.wav");
        assertTrue(uploaded.save());
        AasrActivity aasr = Robolectric.buildActivity(AasrActivity.class, clickCard(R.id.voiceLayout2)).setup().get();

        // An uploaded row goes to the transcription request instead of another upload. The loading
        // dialog shows at once and closes when the request fails with a toast.
        aasr.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSteps.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void liveRecognitionStartAndStopReachOnEventAndTheLog() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = clickCard(R.id.voiceLayout3);
        assertEquals(RecogActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RecogActivity> controller = Robolectric.buildActivity(RecogActivity.class, intent).setup();
        RecogActivity recog = controller.get();
        TextView log = recog.findViewById(R.id.txtLog);

        recog.findViewById(R.id.startBtn).performClick();
        // The log is still empty straight after the click, so start's entries are posted to the
        // main looper rather than written inline.
        assertEquals("", log.getText().toString());
        idle();
        int afterStart = log.getText().length();
        assertTrue(afterStart > 0);

        recog.findViewById(R.id.stopBtn).performClick();
        int stopLine = log.getText().length();
        idle();
        // Stop writes a line at once, since stopLine is greater than afterStart, and idling then
        // appends more after it.
        assertTrue(log.getText().length() > stopLine && stopLine > afterStart);

        recog.findViewById(R.id.copyBtn).performClick();
        idle();
        // Copy shows exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // leaving the screen stops recognition and its listening: no later event reaches the log
        recog.findViewById(R.id.startBtn).performClick();
        // Recognition is started and the activity is destroyed right away, and the log captured at
        // destroy is compared after idle.
        controller.pause().stop().destroy();
        String atDestroy = log.getText().toString();
        idle();
        assertEquals(atDestroy, log.getText().toString());
    }

    @Test
    public void aCardWithNoScreenShowsItsToast() {
        // voiceLayout4 starts no activity and shows one toast.
        assertNull(clickCard(R.id.voiceLayout4));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
