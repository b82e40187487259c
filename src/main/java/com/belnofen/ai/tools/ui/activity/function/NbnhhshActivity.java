/*
 * Sends the entered text to a remote endpoint and lists the strings it returns, copying a tapped
 * item to the clipboard. The inquire button rejects empty input; otherwise search clears the list,
 * shows a modal loading popup and calls queryHints. queryHints POSTs the text with OkHttpUtils and
 * takes a named array from the first object of the JSON response. Results and errors come back
 * through a ResultCallback via ResultDispatcher, and both paths dismiss the popup before filling
 * the list or showing a toast.
 */
package com.belnofen.ai.tools.ui.activity.function;

import app.imageutil.ClipboardUtils;
import app.imageutil.JsonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

import listener.ResultCallback;
import callback.ResultDispatcher;

import java.util.List;

import okhttp3.Call;

public class NbnhhshActivity extends ButterknifeAppActivity {
    @BindView(R.id.textInputLayout)
    public TextInputLayout mTextInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText mTextInputEditTextView;
    @BindView(R.id.inquire)
    public ShapeButton mInquireView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Holds the displayed strings; each search empties it with setList(null) and refills it with
     * addData.
     */
    private TextAdapter adapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, NbnhhshActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mTextInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error as soon as the user edits removes the message set by an empty
                // submit.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mInquireView.setOnClickListener(this::onInquireClick);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the activity's adapter field, because the listener parameter of
                // the same name hides it; position indexes the adapter's current data.
                ClipboardUtils.copyText(getContext(), NbnhhshActivity.this.adapter.getData().get(position));
                showToast(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void onInquireClick(View view) {
        // Only an empty string is rejected; whitespace-only input passes and is sent unchanged.
        if (TextUtils.isEmpty(mTextInputEditTextView.getText().toString())) {
            // The field's hint text is reused as the error message.
            mTextInputLayout.setError(mTextInputEditTextView.getHint());
            mTextInputLayout.setErrorEnabled(true);
        } else {
            String abbreviation = mTextInputEditTextView.getText().toString();
            search(abbreviation);
        }
    }

    /**
     * 搜索缩写
     *
     * @param abbreviation 缩写
     */
    private void search(String abbreviation) {
        // Emptying the list before the request means an earlier result is not shown while the new
        // one loads.
        adapter.setList(null);
        adapter.notifyDataSetChanged();
        // With dismissOnTouchOutside(false), the popup stays up until a callback dismisses it,
        // which blocks taps during the request.
        BasePopupView loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading(StringDecoder.decode(new byte[]{
                }, new byte[]{
                })).show();

        queryHints(abbreviation, new ResultCallback<List<String>>() {
            @Override
            public void onFailure(String errorMessage) {
                // The isShow check skips dismissing a popup that is already closed.
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                // The decoded prefix is joined directly with the raw error message.
                showToast(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + errorMessage);
            }

            @Override
            public void onSuccess(List<String> result) {
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }

                // addData appends to the list emptied in search, so after a single search the list
                // holds just this result.
                adapter.addData(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void queryHints(String content, ResultCallback<List<String>> callback) {
        String url = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        OkHttpUtils.post()
                .url(url)
                .addParams(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), content)
                .addHeader(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), StringDecoder.decode(new byte[]{
                }, new byte[]{
                }))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The body must be a JSON array whose first object holds a named
                            // string array. An empty array, a missing key or a non-array body
                            // throws inside this try and is reported through the error callback.
                            JSONArray jsonArray = JSON.parseArray(response);// 将字符串转换为JSONArray
                            jsonArray = jsonArray.getJSONObject(0).getJSONArray(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            // Serialising the array and parsing it again with JsonUtils turns it
                            // into a List<String>.
                            List<String> result = JsonUtils.fromJsonList(jsonArray.toJSONString(), String.class);
                            ResultDispatcher.dispatchSuccess(callback, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultDispatcher.dispatchError(callback, e);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and HTTP failures take the same error path as parse failures, so
                        // onFailure handles both.
                        ResultDispatcher.dispatchError(callback, e);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nbnhhsh;
    }

    @Override
    public void initData() {
    }
}
