/*
 * Sends the typed text to PoemRequester as a Genre.AROUSIC request, together with a style and an
 * emotion index chosen in two radio groups, and shows the returned lines in the content view.
 * initView registers both radio listeners before checking the defaults yan5 and qinggan0, so the
 * listeners can fill style and emotion before the first generate. The request callbacks return
 * early once the activity is gone and otherwise post their text updates through HandlerUtils.
 * Those updates null-check mContentView because unbinding clears it. copy puts whatever the
 * content view shows on the clipboard.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.app.Activity;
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

import codec.StringDecoder;

import app.ui.ButterKnifeFragment;

import app.imageutil.ClipboardUtils;
import app.imageutil.HandlerUtils;

import listener.ResultCallback;

import poem.PoemRequester;

import model.GenreData;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class CangTouFragment extends ButterKnifeFragment<AppActivity> {

    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;

    @BindView(R.id.content)
    public AppCompatTextView mContentView;

    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;

    /**
     * Both fields are null until the radio listeners set them, and both are passed to
     * ParamBuilder.pairParams on every request. style holds a decoded string for the chosen
     * button, and emotion holds the index as text, for example "3" for qinggan3.
     */
    private String style;
    private String emotion;

    public static CangTouFragment newInstance() {
        // The fragment carries an empty arguments bundle.
        Bundle args = new Bundle();

        CangTouFragment fragment = new CangTouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.generate)
    public void generate() {
        // Empty input only marks the field, using its hint as the error, and sends no request; the
        // TextWatcher in initView clears the error on the next edit.
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            // The content view is first set to a decoded message, which is then replaced by
            // whichever callback arrives.
            mContentView.setText(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
            hideKeyboard(mContentView);
            PoemRequester.getInstance().request(Genre.AROUSIC, mTextInputEditTextView.getText().toString(),
                    ParamBuilder.pairParams(style, emotion),
                    new ResultCallback<GenreData>() {
                        @Override
                        public void onFailure(String error) {
                            Activity activity = getAttachActivity();
                            // Skipping a missing or destroyed activity avoids touching views of a
                            // screen that no longer exists.
                            if (activity == null || activity.isDestroyed()) {
                                return;
                            }
                            // HandlerUtils.post wraps the update in a Runnable, so the view is
                            // changed there rather than directly in the callback.
                            HandlerUtils.post(() -> showPrefixedText(error));
                        }

                        @Override
                        public void onSuccess(GenreData data) {
                            Activity activity = getAttachActivity();
                            if (activity == null || activity.isDestroyed()) {
                                return;
                            }
                            String result = "";
                            // Joins the lines with newlines and no trailing one: lines a, b and c
                            // give a, newline, b, newline, c, and an empty list leaves result
                            // empty.
                            for (int i = 0; i < data.getLines().size(); i++) {
                                if (i == data.getLines().size() - 1) {
                                    result += data.getLines().get(i);
                                } else {
                                    result += data.getLines().get(i) + "\n";
                                }
                            }
                            // Copied into a final local because the lambda can only capture
                            // effectively final variables, and result is reassigned in the loop.
                            String finalResult = result;
                            HandlerUtils.post(() -> showText(finalResult));
                        }

                        private void showPrefixedText(String errorText) {
                            // mContentView is null once the view binding is unbound, so a late
                            // result is dropped instead of crashing.
                            if (mContentView != null) {
                                mContentView.setText(StringDecoder.decode(new byte[] {
                                }, new byte[] {
                                }) + errorText);
                            }
                        }

                        private void showText(String rawText) {
                            if (mContentView != null) {
                                mContentView.setText(rawText);
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.copy)
    public void copy() {
        // Empty content only shows a toast. Otherwise the shown text goes to the clipboard, even
        // when it is still the waiting message or an error message.
        if (TextUtils.isEmpty(mContentView.getText())) {
            toast(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        } else {
            ClipboardUtils.copyText(getContext(), mContentView.getText().toString());
            toast(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_cangtou;
    }

    @Override
    public void initView() {
        RadioGroup styles = findViewById(R.id.radioGroup);
        // Registered before yan5 is checked, because RadioGroup reports a child's setChecked(true)
        // to this listener; that is how style gets its first value.
        styles.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yan5) {
                    style = StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    });
                } else if (checkedId == R.id.yan7) {
                    style = StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    });
                }
            }
        });

        RadioButton yan5 = findViewById(R.id.yan5);
        yan5.setChecked(true);

        RadioGroupPlus qinggan = findViewById(R.id.radioGroupPlus);
        qinggan.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus parent, int checkedId) {
                try {
                    // Stores the index as a string, for example "2" for qinggan2; ids that do not
                    // match give "0".
                    emotion = "" + emotionIndexOf(checkedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RadioButton qinggan0 = findViewById(R.id.qinggan0);
        qinggan0.setChecked(true);

        mTextInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the error that generate shows for empty input.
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

    /**
     * Maps the five emotion radio ids to 0 through 4; any other id returns 0.
     */
    private int emotionIndexOf(int checkedId) {
        if (checkedId == R.id.qinggan0) {
            return 0;
        } else if (checkedId == R.id.qinggan1) {
            return 1;
        } else if (checkedId == R.id.qinggan2) {
            return 2;
        } else if (checkedId == R.id.qinggan3) {
            return 3;
        } else if (checkedId == R.id.qinggan4) {
            return 4;
        }
        return 0;
    }

}
