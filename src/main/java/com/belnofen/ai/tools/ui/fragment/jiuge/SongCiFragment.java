/*
 * Collects a prompt and a ci type chosen from a RadioGroupPlus, sends them to PoemRequester as a
 * Genre.SONG_CI request, and shows the returned lines in the content view, from which copy() puts
 * text on the clipboard. The chosen radio id is turned into a number by mapIdToCiType and kept as
 * text in rhyme. The listener that sets rhyme is installed in initViews(), so initViews() has to
 * run before generate(). Results come back through a callback that checks the host activity and
 * then posts the text update through HandlerUtils. That update checks the view field again because
 * the binding's unbind() may have nulled it.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioButton;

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

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SongCiFragment extends ButterKnifeFragment<AppActivity> {

    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;
    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;
    @BindView(R.id.content)
    public AppCompatTextView mContentView;

    /**
     * The selected ci type number as text, for example "3". It is null until the radio listener
     * first fires.
     */
    private String rhyme;

    public static SongCiFragment newInstance() {
        Bundle args = new Bundle();
        SongCiFragment fragment = new SongCiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_songci;
    }

    @Override
    public void initViews() {
        // After this listener is registered, ciType1 is checked, which fires the listener, so
        // rhyme is "1" before any generate() call.
        RadioGroupPlus radioGroup = (RadioGroupPlus) findViewById(R.id.radioGroupPlus);
        radioGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                // Concatenating with "" turns the number into text: ciType12 stores "12".
                rhyme = "" + mapIdToCiType(checkedId);
            }
        });
        ((RadioButton) findViewById(R.id.ciType1)).setChecked(true);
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
        // With nothing generated yet, only a toast is shown and the clipboard is left untouched.
        if (TextUtils.isEmpty(mContentView.getText())) {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Copies whatever the content view shows, which may also be the in-flight or failure
            // text set by generate().
            ClipboardUtils.copyText(getContext(), mContentView.getText().toString());
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @OnClick(R.id.generate)
    public void generate() {
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            // The field's hint is reused as the error text.
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            // Replaces any earlier poem with a fixed string while the request is in flight.
            mContentView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hideKeyboard(mContentView);
            // The ci type goes out through ParamBuilder.valueParams, together with Genre.SONG_CI
            // and the prompt text.
            PoemRequester.getInstance().request(Genre.SONG_CI, mTextInputEditTextView.getText().toString(), ParamBuilder.valueParams(rhyme), new ResultCallback<GenreData>() {
                @Override
                public void onFailure(String information) {
                    AppActivity activity = SongCiFragment.this.getAttachActivity();
                    // Drops the result if the fragment has no activity or that activity has been
                    // destroyed.
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    HandlerUtils.post(() -> {
                        // The binding's unbind() nulls mContentView, so the posted update checks
                        // it before use.
                        if (mContentView != null) {
                            // The failure text from the requester is appended after a fixed prefix
                            // string.
                            mContentView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + information);
                        }
                    });
                }

                @Override
                public void onSuccess(GenreData result) {
                    AppActivity activity = SongCiFragment.this.getAttachActivity();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    String value = "";
                    // Joins the lines with "\n" between them and none after the last, for example
                    // ["a", "b"] becomes "a\nb"; an empty list leaves value as "".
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

    // Maps the checked radio button to its ci type number; unknown ids fall back to 1.
    private int mapIdToCiType(int id) {
        // Each ciTypeN id maps to N for N from 1 to 32, so ciType17 yields 17. The checks run in
        // order and return on the first match.
        if (id == R.id.ciType1) {
            return 1;
        }

        if (id == R.id.ciType2) {
            return 2;
        }

        if (id == R.id.ciType3) {
            return 3;
        }

        if (id == R.id.ciType4) {
            return 4;
        }

        if (id == R.id.ciType5) {
            return 5;
        }

        if (id == R.id.ciType6) {
            return 6;
        }

        if (id == R.id.ciType7) {
            return 7;
        }

        if (id == R.id.ciType8) {
            return 8;
        }

        if (id == R.id.ciType9) {
            return 9;
        }

        if (id == R.id.ciType10) {
            return 10;
        }

        if (id == R.id.ciType11) {
            return 11;
        }

        if (id == R.id.ciType12) {
            return 12;
        }

        if (id == R.id.ciType13) {
            return 13;
        }

        if (id == R.id.ciType14) {
            return 14;
        }

        if (id == R.id.ciType15) {
            return 15;
        }

        if (id == R.id.ciType16) {
            return 16;
        }

        if (id == R.id.ciType17) {
            return 17;
        }

        if (id == R.id.ciType18) {
            return 18;
        }

        if (id == R.id.ciType19) {
            return 19;
        }

        if (id == R.id.ciType20) {
            return 20;
        }

        if (id == R.id.ciType21) {
            return 21;
        }

        if (id == R.id.ciType22) {
            return 22;
        }

        if (id == R.id.ciType23) {
            return 23;
        }

        if (id == R.id.ciType24) {
            return 24;
        }

        if (id == R.id.ciType25) {
            return 25;
        }

        if (id == R.id.ciType26) {
            return 26;
        }

        if (id == R.id.ciType27) {
            return 27;
        }

        if (id == R.id.ciType28) {
            return 28;
        }

        if (id == R.id.ciType29) {
            return 29;
        }

        if (id == R.id.ciType30) {
            return 30;
        }

        if (id == R.id.ciType31) {
            return 31;
        }

        if (id == R.id.ciType32) {
            return 32;
        }

        return 1;
    }
}
