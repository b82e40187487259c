/*
 * Generates a poem from a keyword and a line length. The radio group keeps yan at "5" or "7".
 * generate checks the keyword, shows a placeholder, and hands genre(), the keyword and params() to
 * PoemRequester. The callback writes either the joined lines or a failure message into the content
 * view. genre() and params() are package-level hooks that a subclass can override to reuse the
 * page. copy puts whatever result is shown on the clipboard.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belnofen.baseapp.app.AppActivity;
import com.belnofen.jiuge.genre.Genre;
import com.belnofen.jiuge.http.ParamBuilder;

import app.imageutil.ClipboardUtils;
import app.imageutil.HandlerUtils;

import app.ui.ButterKnifeFragment;

import listener.ResultCallback;

import poem.PoemRequester;

import model.GenreData;

import java.util.Map;

/** Quatrain page of the poem generator: a keyword and the line length (5 or 7 characters). */
public class JueJuFragment extends ButterKnifeFragment<AppActivity> {
    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;
    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;
    @BindView(R.id.content)
    public AppCompatTextView mContentView;

    /**
     * Line length as a string, "5" or "7". params() passes it on, so it must be set before
     * generate runs.
     */
    String yan;

    public static JueJuFragment create() {
        Bundle args = new Bundle();
        JueJuFragment fragment = new JueJuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_jueju;
    }

    /**
     * Overridden by subclasses, such as the collected-lines page, to send a different genre with
     * the same form.
     */
    Genre genre() {
        return Genre.JUE_JU;
    }

    Map<String, String> params() {
        return ParamBuilder.keyParams(yan);
    }

    @Override
    public void initViews() {
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than yan7 maps to "5". The listener is installed before yan5 is
                // checked, so that initial check fires it and yan starts as "5".
                yan = checkedId == R.id.yan7 ? "7" : "5";
            }
        });
        ((RadioButton) findViewById(R.id.yan5)).setChecked(true);
        mTextInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears an earlier empty-keyword error as soon as the user starts editing.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.copy)
    public void copy() {
        // An empty result area, including before any generation, only shows a toast.
        if (TextUtils.isEmpty(mContentView.getText())) {
            toast(getString(R.string.jiuge_copy_empty));
        } else {
            ClipboardUtils.copyText(getContext(), mContentView.getText().toString());
            toast(getString(R.string.jiuge_copied));
        }
    }

    @OnClick(R.id.generate)
    public void generate() {
        // An empty keyword shows the field's hint as the error, and no request is sent.
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            // The placeholder stays until the callback replaces it with the poem or the failure
            // text.
            mContentView.setText(R.string.jiuge_generating);
            hideKeyboard(mContentView);
            PoemRequester.getInstance().request(genre(), mTextInputEditTextView.getText().toString(), params(), new ResultCallback<GenreData>() {
                @Override
                public void onFailure(String information) {
                    // The callback may arrive after the user has left. A missing or destroyed
                    // activity drops the message.
                    AppActivity activity = JueJuFragment.this.getAttachActivity();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    HandlerUtils.post(() -> {
                        // Checked again inside the posted block because the view field may be null
                        // by the time the block runs.
                        if (mContentView != null) {
                            mContentView.setText(mContentView.getContext().getString(R.string.jiuge_failed, information));
                        }
                    });
                }

                @Override
                public void onSuccess(GenreData result) {
                    AppActivity activity = JueJuFragment.this.getAttachActivity();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    // Each generated line becomes its own row, so four lines give four rows
                    // separated by "\n".
                    String value = TextUtils.join("\n", result.getLines());
                    HandlerUtils.post(() -> {
                        if (mContentView != null) {
                            mContentView.setText(value);
                        }
                    });
                }
            });
        }
    }
}
