/*
 * Screen where the user enters or loads sample text, sends it to ApiClient.fetchList, and lists
 * the returned text pairs. initView sets up a live character counter on the input and a list
 * adapter whose row taps copy a pair's second text to the clipboard. simple fills the input with
 * sample text. start validates the length, shows a loading popup and clears old rows. The callback
 * then closes the popup and either shows the error or appends the pairs and scrolls to them.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.ai.tools.helper.ApiClient;
import com.belnofen.ai.tools.helper.SpannableHelper;
import com.belnofen.ai.tools.model.TextPair;
import com.belnofen.ai.tools.ui.adapter.TitlePredictorAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import app.imageutil.ClipboardUtils;

import codec.StringDecoder;

import listener.ResultCallback;

import java.util.List;

public class TitlePredictorActivity extends ButterknifeAppActivity {

    @BindView(R.id.inputEdit)
    public AppCompatEditText mInputEditView;
    @BindView(R.id.inputTips)
    public AppCompatTextView mInputTipsView;
    @BindView(R.id.simple)
    public AppCompatTextView mSimpleView;
    @BindView(R.id.start)
    public ShapeButton mStartView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.scroll)
    public NestedScrollView mScrollView;


    private TitlePredictorAdapter adapter;


    /**
     * Starting an activity from a non-Activity context such as an application or service context
     * needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TitlePredictorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_title_predictor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // setFlags replaces every paint flag, anti-aliasing included, which is why anti-aliasing
        // is turned back on right after.
        mSimpleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mSimpleView.getPaint().setAntiAlias(true);

        mInputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter is recoloured and shows the full current
                // length, e.g. 250 typed characters pass 250 to characterCount.
                mInputTipsView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                mInputTipsView.setText(SpannableHelper.characterCount(s.length()));
            }
        });
        // The watcher is already attached, so setting empty text fires afterTextChanged once and
        // the counter shows a zero count from the start.
        mInputEditView.setText("");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TitlePredictorAdapter();
        // The lambda's adapter parameter hides the field of the same name, so the field is reached
        // through TitlePredictorActivity.this to look up the tapped pair.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ClipboardUtils.copyText(getContext(), TitlePredictorActivity.this.adapter.getData().get(position).getSecond());
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.simple)
    public void simple() {
        // setText also triggers the watcher, so the counter updates to the sample's length, and
        // the cursor is moved past the last character.
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        mInputEditView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        mInputEditView.setText(title);
        mInputEditView.setSelection(mInputEditView.getText().length());
    }

    @OnClick(R.id.start)
    public void start() {
        String intro = mInputEditView.getText().toString();


        // Empty input is caught before the range check so it gets its own toast, and both bounds
        // are inclusive: 200 and 1500 characters pass, 199 or 1501 fail.
        if (TextUtils.isEmpty(intro)) {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only texts of 200 to 1500 characters are accepted
        if (intro.length() < 200 || intro.length() > 1500) {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        BasePopupView popup = new XPopup.Builder(getContext())
            .asLoading(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .show();
        // onSuccess appends with addData rather than replacing, so the old rows are cleared here,
        // or a second run would show both result sets together.
        adapter.setList(null);
        adapter.notifyDataSetChanged();
        ApiClient.fetchList(intro, new ResultCallback<List<TextPair>>() {
            @Override
            public void onFailure(String err) {
                // The popup may already be gone by the time the callback runs, so it is dismissed
                // only while still showing.
                if (popup.isShow()) {
                    popup.dismiss();
                }
                toast(err);
            }

            @Override
            public void onSuccess(List<TextPair> data) {
                if (popup.isShow()) {
                    popup.dismiss();
                }
                TitlePredictorActivity.this.adapter.addData(data);
                TitlePredictorActivity.this.adapter.notifyDataSetChanged();
                // The 300 ms delay lets the list lay out the new rows first, so the scroll view
                // can reach the new bottom instead of stopping at the old one.
                postDelayed(() -> {
                    scrollToBottom();
                }, 300);
            }

            private void scrollToBottom() {
                // fullScroll with FOCUS_DOWN moves the NestedScrollView to the end of its content,
                // where the appended rows are.
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
