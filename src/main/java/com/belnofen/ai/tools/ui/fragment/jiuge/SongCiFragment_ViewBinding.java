/*
 * Binds SongCiFragment to its layout. The constructor fills the fragment's three view fields from
 * source and makes the generate and copy views call generate() and copy() through debounced
 * listeners. unbind() releases those fields and listeners and may be called only once.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import codec.StringDecoder;

public class SongCiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); unbind() throws when it finds this already null.
     */
    private SongCiFragment target;
    /**
     * Stored only so its click listener can be removed in unbind().
     */
    private View generateButton;
    private View copyButton;

    @UiThread
    public SongCiFragment_ViewBinding(final SongCiFragment fragment, View source) {
        this.target = fragment;
        // Throws if the id is absent from source or the view has the wrong class; the string is
        // used as the view's description in that error.
        fragment.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), TextInputLayout.class);
        fragment.mTextInputEditTextView = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(new byte[]{}, new byte[]{}), TextInputEditText.class);
        fragment.mContentView = Utils.findRequiredViewAsType(source, R.id.content, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.generate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.generateButton = view;
        // Clicks arriving while an earlier click is still pending are dropped by
        // DebouncingOnClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.generate();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.copyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.copy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SongCiFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Nulled before anything else, so a repeated unbind() stops at the null check.
            this.target = null;
            target.mTextInputLayout = null;
            target.mTextInputEditTextView = null;
            target.mContentView = null;
            // Detaching the listeners releases the anonymous classes that hold the fragment.
            this.generateButton.setOnClickListener(null);
            this.generateButton = null;
            this.copyButton.setOnClickListener(null);
            this.copyButton = null;
        }
    }
}
