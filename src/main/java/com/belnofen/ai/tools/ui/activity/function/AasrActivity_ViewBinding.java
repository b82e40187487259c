/*
 * Binds the views of an AasrActivity to its fields and wires its start and stop record buttons to
 * the activity's startRecord and stopRecord methods. unbind undoes all of it. The single-argument
 * constructor hands the window's decor view to the two-argument one as the root to search, so the
 * activity's content must already be set. The target field is the only marker of "still bound",
 * which is why a second unbind fails.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.hjq.shape.view.ShapeButton;
import com.belnofen.ai.tools.ui.widget.AudioView;

import codec.StringDecoder;

public class AasrActivity_ViewBinding implements Unbinder {
    private AasrActivity target;
    /**
     * Click views are kept separately from the typed fields so unbind can detach their listeners
     * after the activity fields are cleared.
     */
    private View viewStopRecord;
    private View viewStartRecord;

    @UiThread
    public AasrActivity_ViewBinding(AasrActivity aasrActivity) {
        // The decor view covers the whole window, so the layout holding these ids must already be
        // inflated or the required lookups throw.
        this(aasrActivity, aasrActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AasrActivity aasrActivity = this.target;
        // target is nulled on the first unbind, so calling unbind twice lands here and throws
        // IllegalStateException.
        if (aasrActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.target = null;
        aasrActivity.mAudioview = null;
        aasrActivity.mStateView = null;
        aasrActivity.mSoundSizeView = null;
        aasrActivity.mStartRecordView = null;
        aasrActivity.mStopRecordView = null;
        aasrActivity.mRecyclerView = null;
        // The anonymous listeners capture the activity, so removing them lets the views drop their
        // reference to it.
        this.viewStartRecord.setOnClickListener(null);
        this.viewStartRecord = null;
        this.viewStopRecord.setOnClickListener(null);
        this.viewStopRecord = null;
    }

    @UiThread
    public AasrActivity_ViewBinding(final AasrActivity aasrActivity, View view) {
        this.target = aasrActivity;
        aasrActivity.mAudioview = Utils.findRequiredViewAsType(view, R.id.audioView, StringDecoder.decode(new byte[]{}, new byte[]{}), AudioView.class);
        aasrActivity.mStateView = Utils.findRequiredViewAsType(view, R.id.state, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        aasrActivity.mSoundSizeView = Utils.findRequiredViewAsType(view, R.id.soundSize, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        // The untyped View is looked up first because the same instance is needed both for the
        // cast field and for attaching the click listener.
        View startRecordView = Utils.findRequiredView(view, R.id.startRecord, StringDecoder.decode(new byte[]{}, new byte[]{}));
        aasrActivity.mStartRecordView = Utils.castView(startRecordView, R.id.startRecord, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
        this.viewStartRecord = startRecordView;
        // A debouncing listener ignores a second tap arriving right after the first, so one quick
        // double tap starts recording only once.
        startRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                aasrActivity.startRecord();
            }
        });
        View stopRecordView = Utils.findRequiredView(view, R.id.stopRecord, StringDecoder.decode(new byte[]{}, new byte[]{}));
        aasrActivity.mStopRecordView = Utils.castView(stopRecordView, R.id.stopRecord, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
        this.viewStopRecord = stopRecordView;
        stopRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                aasrActivity.stopRecord();
            }
        });
        // The list is bound last and needs no listener, so unbind only clears its field.
        aasrActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    }
}
