package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        ShadowAudioRecord.clearSource();
    }

    private Intent clickCard(int id) {
        host.findViewById(id).performClick();
        idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void textToSpeechReadsTheTypedTextOnceTheEngineIsReady() {
        Intent intent = clickCard(R.id.voiceLayout1);
        assertEquals(TTSActivity.class.getName(), intent.getComponent().getClassName());
        TTSActivity tts = Robolectric.buildActivity(TTSActivity.class, intent).setup().get();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        RecyclerView voices = tts.findViewById(R.id.recyclerView);
        assertEquals(3, voices.getAdapter().getItemCount());
        EditText input = tts.findViewById(R.id.inputEdit);

        tts.findViewById(R.id.speak).performClick();
        assertEquals(tts.getString(R.string.tts_empty), ShadowToast.getTextOfLatestToast());

        input.setText("Good morning");
        tts.findViewById(R.id.speak).performClick();
        assertEquals(tts.getString(R.string.tts_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(engine.getLastSpokenText());

        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.findViewById(R.id.speak).performClick();
        assertEquals("Good morning", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
    }

    @Test
    public void aRecordingIsSavedAsAFileAndARowAndItsUploadEndsInTheErrorPath() throws Exception {
        LitePal.initialize(app);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                    short sample = (short) (8000 * Math.sin(i / 8.0));
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        Intent intent = clickCard(R.id.voiceLayout2);
        assertEquals(AasrActivity.class.getName(), intent.getComponent().getClassName());
        AasrActivity aasr = Robolectric.buildActivity(AasrActivity.class, intent).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(aasr).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        aasr.mStartRecordView.performClick();
        idle();
        Thread.sleep(300);
        idle();
        aasr.mStopRecordView.performClick();
        waitFor(() -> aasr.mRecyclerView.getAdapter().getItemCount() == 1);

        List<RecordModel> rows = LitePal.where().order("").find(RecordModel.class);
        assertEquals(1, rows.size());
        File file = new File(rows.get(0).getFilePath());
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            byte[] riff = new byte[4];
            wav.readFully(riff);
            assertEquals("RIFF", new String(riff));
            wav.seek(40);
            int dataSize = Integer.reverseBytes(wav.readInt());
            assertTrue(dataSize > 0);
            assertEquals(file.length() - 44, dataSize);
        }
        assertFalse(rows.get(0).isUpload());
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("URL"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a row not uploaded yet is uploaded again on a click; reopened, the screen lists the saved row
        aasr.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AasrActivity reopened = Robolectric.buildActivity(AasrActivity.class, intent).setup().get();
        assertEquals(1, reopened.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anUploadedRecordingAsksForItsTranscriptionTaskAndShowsTheFailure() throws Exception {
        LitePal.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File file = new File(app.getCacheDir(), "uploaded.wav");
        assertTrue(file.createNewFile());
        RecordModel uploaded = new RecordModel(file.getPath());
        uploaded.setUpload(true);
        uploaded.setUploadUrl("https://example.com/uploaded.wav");
        assertTrue(uploaded.save());
        AasrActivity aasr = Robolectric.buildActivity(AasrActivity.class, clickCard(R.id.voiceLayout2)).setup().get();

        aasr.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(LitePal.where().order("").find(RecordModel.class).get(0).getTaskId());
    }

    @Test
    public void liveRecognitionStartAndStopReachOnEventAndTheLog() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = clickCard(R.id.voiceLayout3);
        assertEquals(RecogActivity.class.getName(), intent.getComponent().getClassName());
        RecogActivity recog = Robolectric.buildActivity(RecogActivity.class, intent).setup().get();
        TextView log = recog.findViewById(R.id.txtLog);

        recog.findViewById(R.id.startBtn).performClick();
        assertEquals("", log.getText().toString());
        idle();
        int afterStart = log.getText().length();
        assertTrue(afterStart > 0);

        recog.findViewById(R.id.stopBtn).performClick();
        int stopLine = log.getText().length();
        idle();
        assertTrue(log.getText().length() > stopLine && stopLine > afterStart);

        recog.findViewById(R.id.copyBtn).performClick();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void theOtherCardsShowTheirToast() {
        for (int id : new int[]{R.id.voiceLayout4, R.id.voiceLayout5, R.id.voiceLayout6}) {
            assertNull(clickCard(id));
        }
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
