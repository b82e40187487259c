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

public class JueJuFragment_ViewBinding implements Unbinder {
    private JueJuFragment target;
    private View generateButton;
    private View copyButton;

    @UiThread
    public JueJuFragment_ViewBinding(final JueJuFragment fragment, View source) {
        this.target = fragment;
        fragment.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
        fragment.mTextInputEditTextView = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'mTextInputEditTextView'", TextInputEditText.class);
        fragment.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.generate, "method 'generate'");
        this.generateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.generate();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'copy'");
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
        JueJuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTextInputLayout = null;
        target.mTextInputEditTextView = null;
        target.mContentView = null;
        this.generateButton.setOnClickListener(null);
        this.generateButton = null;
        this.copyButton.setOnClickListener(null);
        this.copyButton = null;
    }
}
