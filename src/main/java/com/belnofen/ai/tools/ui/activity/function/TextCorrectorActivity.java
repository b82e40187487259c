/*
 * Runs a text-correction screen: the user types or picks a sample text, sends it through
 * ChatToolManager.requestText, and sees the reply with highlights and a result count. The
 * initSamples hook fills the sample list, and initViews wires a live character-count tip and
 * resets the input and result areas. The simple() handler copies a random sample into the input.
 * The start() handler validates the input and shows a loading popup. Its callback then dismisses
 * the popup, reveals the result area, and either renders the parsed reply or shows an error
 * message.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.ai.tools.helper.SpannableHelper;
import com.belnofen.ai.tools.manager.ChatToolManager;
import com.belnofen.ai.tools.ui.widget.XYTextView;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;
import listener.ResultCallback;
import app.imageutil.RandomUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class TextCorrectorActivity extends ButterknifeAppActivity {

    @BindView(R.id.simple)
    public AppCompatTextView mSimpleView;

    @BindView(R.id.inputEdit)
    public AppCompatEditText mInputEditView;

    @BindView(R.id.inputTips)
    public AppCompatTextView mInputTipsView;

    @BindView(R.id.start)
    public ShapeButton mStartView;

    @BindView(R.id.resultLayout)
    public LinearLayout mResultLayout;

    @BindView(R.id.result)
    public XYTextView mResultView;

    @BindView(R.id.resultTips)
    public AppCompatTextView mResultTipsView;

    /**
     * Filled with five decoded strings by initSamples; simple() indexes into it, so it must be
     * non-null and non-empty before the sample link is clicked.
     */
    public List<String> samples;

    /**
     * Starting an activity from a non-Activity context, such as an Application or Service,
     * requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TextCorrectorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_corrector;
    }

    @Override
    public void initSamples() {
        samples = new ArrayList<>();
        samples.add(StringDecoder.decode(new byte[] {},new byte[] {}));
        samples.add(StringDecoder.decode(new byte[] {},new byte[] {}));
        samples.add(StringDecoder.decode(new byte[] {},new byte[] {}));
        samples.add(StringDecoder.decode(new byte[] {},new byte[] {}));
        samples.add(StringDecoder.decode(new byte[] {},new byte[] {}));
    }

    @Override
    public void initViews() {
        // Paint.setFlags replaces every paint flag with the underline flag, which drops
        // anti-aliasing, so the next line turns it back on.
        mSimpleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mSimpleView.getPaint().setAntiAlias(true);
        mInputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input shows a decoded placeholder tip in one colour; any other length
                // shows SpannableHelper's character count in another colour, for example 12 for
                // twelve characters.
                if (s.length() == 0) {
                    mInputTipsView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[] {},new byte[] {})));
                    mInputTipsView.setText(StringDecoder.decode(new byte[] {},new byte[] {}));
                } else {
                    mInputTipsView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[] {},new byte[] {})));
                    mInputTipsView.setText(SpannableHelper.characterCount(s.length()));
                }
            }
        });
        // Setting the text after the watcher is attached fires afterTextChanged with length 0, so
        // the tip starts in its empty state.
        mInputEditView.setText("");
        // The result area stays hidden until the first reply or failure makes it visible.
        mResultLayout.setVisibility(View.GONE);
        mResultView.setText("");
        mResultTipsView.setText("");
    }

    @OnClick({R.id.simple})
    public void simple() {
        // The bounds passed are 0 and size - 1, which is 0 and 4 for the five samples.
        int i = RandomUtils.randomInt(0, samples.size() - 1);
        mInputEditView.setText(samples.get(i));
    }

    @OnClick({R.id.start})
    public void start() {
        String text = mInputEditView.getText().toString();
        // Only an empty string is rejected here; whitespace-only input is still sent.
        if (TextUtils.isEmpty(text)) {
            toast(StringDecoder.decode(new byte[] {},new byte[] {}));
            return;
        }
        // The popup is held in a final local so that both callbacks can dismiss it.
        final BasePopupView popup = new XPopup.Builder(getContext())
                .asLoading(StringDecoder.decode(new byte[] {},new byte[] {}))
                .show();
        ChatToolManager.getInstance().requestText(StringDecoder.decode(new byte[] {},new byte[] {}), text, new ResultCallback<String>() {
            @Override
            public void onFailure(String errorMsg) {
                Timber.d(StringDecoder.decode(new byte[] {},new byte[] {}) + errorMsg);
                // The popup is dismissed only if it is still showing, so a popup the user already
                // closed is left alone.
                if (popup.isShow()) {
                    popup.dismiss();
                }
                // Both callbacks reveal the result area on the first response; later responses
                // find it already visible.
                if (mResultLayout.getVisibility() == View.GONE) {
                    mResultLayout.setVisibility(View.VISIBLE);
                }
                // A failure shows a decoded prefix followed by the error text and clears any count
                // left from an earlier run.
                mResultView.setText(StringDecoder.decode(new byte[] {},new byte[] {}) + errorMsg);
                mResultTipsView.setText("");
            }

            @Override
            public void onSuccess(String data) {
                Timber.d(StringDecoder.decode(new byte[] {},new byte[] {}) + data);
                if (popup.isShow()) {
                    popup.dismiss();
                }
                if (mResultLayout.getVisibility() == View.GONE) {
                    mResultLayout.setVisibility(View.VISIBLE);
                }
                try {
                    // The reply must be a JSON object holding a nested object with an array, both
                    // looked up by decoded keys. A non-object reply fails the cast, and a missing
                    // key fails the chained call; either way the catch below handles it.
                    JSONObject json = (JSONObject) JSONObject.parse(data);
                    JSONArray result = json.getJSONObject(StringDecoder.decode(new byte[] {},new byte[] {}))
                            .getJSONArray(StringDecoder.decode(new byte[] {},new byte[] {}));
                    // The tip shows the number of array entries, for example 3 for three
                    // corrections, while the whole raw reply is handed to highlight for rendering.
                    mResultTipsView.setText(SpannableHelper.resultCount(result.size()));
                    SpannableHelper.highlight(data, mResultView);
                } catch (Exception e) {
                    e.printStackTrace();
                    mResultView.setText(StringDecoder.decode(new byte[] {},new byte[] {}) + e);
                    mResultTipsView.setText("");
                }
            }
        });
    }
}
