/*
 * Shows a screen where the user types text, taps a button and gets a list of couplets fetched over
 * HTTP, then taps a list item to copy it. onInquireClicked checks the input and either marks the
 * field with an error or calls queryCouplets. queryCouplets empties the list, shows a blocking
 * loading popup and hands the text to requestCouplets. requestCouplets parses the JSON reply into
 * strings and reports back through a ResultCallback, which closes the popup and either fills the
 * list or shows a toast. The bound views and the adapter must be set up by initView before any of
 * this runs.
 */
package com.belnofen.ai.tools.ui.activity.function;

import app.imageutil.ClipboardUtils;
import app.imageutil.JsonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import listener.ResultCallback;
import callback.ResultDispatcher;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.ai.tools.ui.adapter.TextAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import codec.StringDecoder;

import java.util.List;

import okhttp3.Call;

public class CoupletActivity extends ButterknifeAppActivity {
    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;
    @BindView(R.id.inquire)
    public ShapeButton mInquireView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initView. queryCouplets and the item click handler both dereference it, so
     * initView has to run before a query is made.
     */
    private TextAdapter adapter;

    /**
     * The list is cleared before the request starts, so results from an earlier query never mix
     * with the new ones.
     */
    private void queryCouplets(String msg) {
        adapter.setList(null);
        adapter.notifyDataSetChanged();
        // Because the popup cannot be dismissed by touching outside it, it blocks further taps
        // until one of the callbacks below closes it.
        BasePopupView dialog = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .show();
        requestCouplets(msg, new ResultCallback<List<String>>() {
            @Override
            public void onFailure(String message) {
                // The popup is dismissed only while it is still showing, so a dismissal that has
                // already happened is not repeated.
                if (dialog.isShow())
                    dialog.dismiss();
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onSuccess(List<String> result) {
                if (dialog.isShow())
                    dialog.dismiss();
                // addData appends to the list that was emptied at the start of queryCouplets, so
                // the list shows only this reply.
                adapter.addData(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The text is sent twice: URL-encoded and appended to the base URL, and again as a query
     * parameter via addParams. Network errors and parse errors both reach the caller through
     * dispatchError, so the caller has a single failure path.
     */
    private void requestCouplets(String msg, ResultCallback<List<String>> resultCallback) {
        OkHttpUtils.get()
                .url(StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(msg))
                .addParams(StringDecoder.decode(new byte[]{}, new byte[]{}), msg)
                .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResultDispatcher.dispatchError(resultCallback, e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A top-level JSON array fails the cast, and a missing key fails at
                            // toJSONString. Both throw inside the try and are reported as errors
                            // rather than crashing.
                            JSONObject json = (JSONObject) JSON.parse(response);
                            List<String> couplets = JsonUtils.fromJsonList(json.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toJSONString(), String.class);
                            ResultDispatcher.dispatchSuccess(resultCallback, couplets);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultDispatcher.dispatchError(resultCallback, e);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        mTextInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error on the first edit removes the message that onInquireClicked
                // set when the field was empty.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mInquireView.setOnClickListener(this::onInquireClicked);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This reads the activity's adapter field, not the listener parameter. position
                // indexes the same data list that the RecyclerView displays.
                String couplet = CoupletActivity.this.adapter.getData().get(position);
                ClipboardUtils.copyText(getContext(), couplet);
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_couplet;
    }


    @Override
    public void initData() {

    }

    private void onInquireClicked(View v) {
        // Only truly empty text is rejected. Whitespace-only input passes and is sent as the
        // query.
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            // The field's hint text is reused as the error message.
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            queryCouplets(mTextInputEditTextView.getText().toString());
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CoupletActivity.class);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK. Otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }


}
