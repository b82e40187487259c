/*
 * Reads typed text aloud through Android's TextToSpeech engine. initView wires the voice list and
 * the speak button. initData fills the list with three voices and starts the engine, whose init
 * callback sets engineReady later. speak combines the trimmed input with the selected voice's
 * pitch, and shows a toast when the text is empty or any engine step fails. releaseResources stops
 * the engine and shuts it down.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;
import com.belnofen.ai.tools.model.IndexedText;
import com.belnofen.ai.tools.ui.adapter.TtsSpeechAdapter;
import com.belnofen.baseapp.app.AppActivity;

import java.util.Arrays;

/**
 * Text to speech: reads the typed text aloud with the device's speech engine, in the voice picked
 * from the list (each voice's text is the pitch it speaks at).
 */
public class TTSActivity extends AppActivity {

    private final TtsSpeechAdapter speechAdapter = new TtsSpeechAdapter();
    private AppCompatEditText inputEdit;
    private TextToSpeech textToSpeech;
    /**
     * Stays false until the engine's init listener reports SUCCESS, so taps on speak before then
     * only show the unavailable toast.
     */
    private boolean engineReady = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, TTSActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tts;
    }

    @Override
    public void initView() {
        inputEdit = findViewById(R.id.inputEdit);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(speechAdapter);
        // The adapter holds the selection, and refreshing the whole list repaints both the old and
        // the new selected rows.
        speechAdapter.setOnItemClickListener((adapter, view, position) -> {
            speechAdapter.setSelectedPosition(position);
            speechAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.speak).setOnClickListener(view -> speak());
    }

    @Override
    public void initData() {
        speechAdapter.setList(Arrays.asList(
                new IndexedText(R.drawable.ic_tts_voice_standard, getString(R.string.tts_voice_standard), "1.0"),
                new IndexedText(R.drawable.ic_tts_voice_deep, getString(R.string.tts_voice_deep), "0.7"),
                new IndexedText(R.drawable.ic_tts_voice_bright, getString(R.string.tts_voice_bright), "1.5")));
        // Engine setup is asynchronous; the listener runs later with SUCCESS or an error status.
        textToSpeech = new TextToSpeech(this, status -> engineReady = status == TextToSpeech.SUCCESS);
    }

    private void speak() {
        // Whitespace-only input trims to empty and is rejected like no input.
        String text = inputEdit.getText() == null ? "" : inputEdit.getText().toString().trim();
        if (text.isEmpty()) {
            toast(getString(R.string.tts_empty));
            return;
        }
        IndexedText voice = speechAdapter.getItem(speechAdapter.getSelectedPosition());
        // Checks short-circuit left to right: the pitch is set only on a ready engine, and speech
        // starts only if the pitch was accepted. For the second voice, "0.7" parses to 0.7f, below
        // the 1.0 of the first. QUEUE_FLUSH drops anything still being spoken.
        if (!engineReady || textToSpeech.setPitch(Float.parseFloat(voice.getText())) != TextToSpeech.SUCCESS
                || textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts") != TextToSpeech.SUCCESS) {
            toast(getString(R.string.tts_unavailable));
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // stop halts current speech before shutdown releases the engine. The null check covers a
        // release that happens before initData ran.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
