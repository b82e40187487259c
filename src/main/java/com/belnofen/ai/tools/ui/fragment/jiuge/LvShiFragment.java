/*
 * Collects a prompt and a choice between two radio buttons, sends them to PoemRequester as a
 * Genre.LV_SHI request, and shows the returned lines in the content view, from which copy() puts
 * text on the clipboard. The radio listener installed in initViews() is what fills rhyme, so
 * initViews() has to run before generate(). Results come back through a callback that first checks
 * the host activity. The callback then hands its text update to HandlerUtils.post, where the view
 * field is checked again because the binding's unbind() may have nulled it meanwhile.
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

import codec.StringDecoder;

import listener.ResultCallback;

import poem.PoemRequester;

import model.GenreData;

public class LvShiFragment extends ButterKnifeFragment<AppActivity> {
    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;
    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;
    @BindView(R.id.content)
    public AppCompatTextView mContentView;

    /**
     * Option sent with each request. initViews() registers the radio listener and then checks
     * yan5, which fires it, so this holds the yan5 value before any generate() call and is null
     * only if initViews() has not run.
     */
    private String rhyme;

    /**
     * Attaches an empty argument Bundle; no options are passed in.
     */
    public static LvShiFragment newInstance() {
        Bundle args = new Bundle();
        LvShiFragment fragment = new LvShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_lvshi;
    }

    @Override
    public void initViews() {
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only yan5 and yan7 change rhyme; any other checked id keeps the previous value.
                if (checkedId == R.id.yan5) {
                    rhyme = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (checkedId == R.id.yan7) {
                    rhyme = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        });
        ((RadioButton) findViewById(R.id.yan5)).setChecked(true);
        mTextInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error raised by generate() as soon as the user starts
                // editing.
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

    @Override
    public void initData() {

    }

    @OnClick(R.id.copy)
    public void copy() {
        // An empty content view means nothing has been generated yet, so only a toast is shown and
        // the clipboard is left alone.
        if (TextUtils.isEmpty(mContentView.getText())) {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ClipboardUtils.copyText(getContext(), mContentView.getText().toString());
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @OnClick(R.id.generate)
    public void generate() {
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            // The field's hint doubles as the error text, so the message always matches what the
            // field asks for.
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            // Replaces any earlier poem with a fixed string while the request is in flight.
            mContentView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hideKeyboard(mContentView);
            // The prompt text, Genre.LV_SHI and rhyme wrapped by ParamBuilder.keyParams make up
            // the request.
            PoemRequester.getInstance().request(Genre.LV_SHI, mTextInputEditTextView.getText().toString(), ParamBuilder.keyParams(rhyme), new ResultCallback<GenreData>() {
                @Override
                public void onFailure(String information) {
                    AppActivity activity = LvShiFragment.this.getAttachActivity();
                    // Drops the result if the fragment has no activity or that activity has been
                    // destroyed.
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    HandlerUtils.post(() -> {
                        if (mContentView != null) {
                            // The failure text from the requester is appended after a fixed prefix
                            // string.
                            mContentView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + information);
                        }
                    });
                }

                @Override
                public void onSuccess(GenreData result) {
                    AppActivity activity = LvShiFragment.this.getAttachActivity();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    String value = "";
                    // Joins the lines with "\n" between them and none after the last: ["a", "b",
                    // "c"] becomes "a\nb\nc", and an empty list gives "".
                    for (int i = 0; i < result.getLines().size(); i++) {
                        if (i == result.getLines().size() - 1) {
                            value += result.getLines().get(i);
                        } else {
                            value += result.getLines().get(i) + "\n";
                        }
                    }
                    // A lambda may capture only an effectively final variable, and value is
                    // reassigned in the loop.
                    String finalValue = value;
                    HandlerUtils.post(() -> {
                        if (mContentView != null) {
                            mContentView.setText(finalValue);
                        }
                    });
                }
            });
        }
    }
}
