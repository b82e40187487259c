/*
 * Shows an image loaded from a URL above a list of recognised text lines, and lets the user copy
 * all lines at once or one line by tapping it. Two static starters put the image URL and either a
 * JSON result or a ready list of strings into the intent under the shared key fields, and initData
 * reads them back, preferring the list. initView creates mAdapter, which initData, copy and
 * onItemChildClick all use, so initView has to run before any of them.
 * CommonWordDetectResultActivity_ViewBinding fills mImageView and mRecyclerView and sends taps on
 * the copy button to copy().
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belnofen.ai.tools.ui.adapter.CommonWordDetectResultAdapter;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;
import timber.log.Timber;
import app.imageutil.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonWordDetectResultActivity extends ButterknifeAppActivity implements OnItemClickListener, OnItemChildClickListener {

    /**
     * These four keys are used both when the intent is written in the starters and when it is read
     * in initData, so a key has to match on both sides for its extra to be found.
     */
    private static final String IMAGE_URL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String JSON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String WORDS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SERIAL_NUMBER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void start(@NonNull Context context, String url, String json) {
        Intent intent = new Intent(context, CommonWordDetectResultActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context launches into its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IMAGE_URL_KEY, url);
        // No serial-number extra is written here, because the JSON path in initData always turns
        // numbering on.
        intent.putExtra(JSON_KEY, json);
        context.startActivity(intent);
    }

    public static void startWithWords(@NonNull Context context, String url, ArrayList<String> texts, boolean showSerialNumber) {
        Intent intent = new Intent(context, CommonWordDetectResultActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IMAGE_URL_KEY, url);
        // If texts is null the extra is absent, so initData falls through to the JSON path even
        // though no JSON was passed, and the resulting failure ends in the toast in its catch
        // block.
        intent.putStringArrayListExtra(WORDS_KEY, texts);
        intent.putExtra(SERIAL_NUMBER_KEY, showSerialNumber);
        context.startActivity(intent);
    }

    @BindView(R.id.image)
    public AutoScaleWidthImageView mImageView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    private CommonWordDetectResultAdapter mAdapter;

    @OnClick(R.id.copy)
    public void copy() {
        // Lines are joined with a newline between items but none after the last; for example
        // ["a","b","c"] gives "a\nb\nc", and an empty list copies an empty string.
        List<String> data = mAdapter.getData();
        String text = "";
        for (int j = 0; j < data.size(); j++) {
            if (j == data.size() - 1) {
                text = text + data.get(j);
            } else {
                text = text + data.get(j) + "\n";
            }
        }
        ClipboardUtils.copyText(this, text);
        toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initData() {
        try {
            mImageView.setVisibility(View.VISIBLE);
            // CenterCrop runs before RoundedCorners, so the corner radius (the dp_10 dimension in
            // pixels) is applied to the cropped image rather than to the original.
            Glide.with(this).load(getIntent().getStringExtra(IMAGE_URL_KEY))
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(mImageView);

            // Words passed in directly take precedence over the JSON detection result
            ArrayList<String> texts = getIntent().getStringArrayListExtra(WORDS_KEY);
            // Any non-null list, even an empty one, takes this branch, and the return skips JSON
            // parsing entirely.
            if (texts != null) {
                // Numbering defaults to false when the caller did not set the extra.
                boolean showSerialNumber = getIntent().getBooleanExtra(SERIAL_NUMBER_KEY, false);
                mAdapter.setShowSerialNumber(showSerialNumber);
                mAdapter.addData(texts);
                mAdapter.notifyDataSetChanged();
                return;
            }

            String detectResultJson = getIntent().getStringExtra(JSON_KEY);
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + detectResultJson);
            // The JSON is expected to be an object; another root type throws a ClassCastException
            // and malformed text throws a parse error, and both are caught below.
            JSONObject root = (JSONObject) JSON.parse(detectResultJson);
            JSONArray items = root.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<String> textContents = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // Each array element must be an object holding a string field, and the strings are
                // collected in array order.
                JSONObject item = items.getJSONObject(i);
                String content = item.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                textContents.add(content);
            }

            mAdapter.setShowSerialNumber(true);
            // textContents is handed to the adapter only after the whole loop succeeds, so a
            // failure in any element leaves the list empty rather than partly filled.
            mAdapter.addData(textContents);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonWordDetectResultAdapter();
        // Only bodyLayout is registered as a clickable child, so onItemChildClick receives taps
        // from that view alone.
        mAdapter.addChildClickViewIds(R.id.bodyLayout);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_word_detect_result;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.bodyLayout:
                // position indexes the adapter's current data, so this copies exactly the single
                // line that was tapped.
                ClipboardUtils.copyText(this, mAdapter.getData().get(position));
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }
}
