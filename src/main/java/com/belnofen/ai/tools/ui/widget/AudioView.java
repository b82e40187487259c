package com.belnofen.ai.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ai.tools.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Draws the last block of recorded 16-bit PCM samples as a wave across the view.
 */
public class AudioView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private short[] samples = new short[0];

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setWaveData(byte[] pcmData) {
        short[] next = new short[pcmData.length / 2];
        ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(next);
        samples = next;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        wave.reset();
        wave.moveTo(0, middle);
        float step = samples.length > 1 ? (float) getWidth() / (samples.length - 1) : getWidth();
        for (int i = 0; i < samples.length; i++) {
            wave.lineTo(i * step, middle - samples[i] * middle / 32768f);
        }
        if (samples.length < 2) {
            wave.lineTo(getWidth(), middle);
        }
        canvas.drawPath(wave, paint);
    }
}
