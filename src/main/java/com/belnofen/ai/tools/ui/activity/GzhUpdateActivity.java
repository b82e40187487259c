/*
 * Fetches a JSON list of ResultLink items from the URL given to start, shows them in a
 * RecyclerView, and shows the version text plus the first item's reply text.
 * ButterknifeAppActivity drives it through getLayoutId, initViews and loadData. loadData's
 * callback uses the adapter that initViews creates, so initViews must run first. Tapping an item
 * either opens its link in a browser or, when a named package is installed, copies the link name
 * and launches that app. With Settings.forceUpdate set, back needs two presses within two seconds
 * and then ends every activity and the process.
 */
package com.belnofen.ai.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.model.ResultLink;
import com.belnofen.ai.tools.ui.adapter.GzhAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.imageutil.BrowserUtils;
import app.imageutil.ClipboardUtils;
import app.imageutil.JsonUtils;

import codec.StringDecoder;

import manager.AppManager;

import storage.Settings;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 文件描述：公众号回复
 */
public class GzhUpdateActivity extends ButterknifeAppActivity {

    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.info)
    public AppCompatTextView mInfoView;

    @BindView(R.id.reply)
    public AppCompatTextView mReplyView;

    private GzhAdapter adapter;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GzhUpdateActivity.class);
        // 由于在 Activity 之外启动 Activity 需要声明 FLAG_ACTIVITY_NEW_TASK 标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored under EXTRA_URL and read back by loadData as the request address.
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gzh_update;
    }


    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GzhAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Qualified access reads this activity's adapter field, because the callback
                // parameter of the same name hides it.
                ResultLink resultLink = GzhUpdateActivity.this.adapter.getData().get(position);
                // getGoToUrlFlag must not be null, since equals is called on it. Any value other
                // than the decoded constant takes the app-launch branch.
                if (resultLink.getGoToUrlFlag().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //跳到指定地址，浏览器打开
                    BrowserUtils.openUrl(GzhUpdateActivity.this, resultLink.getLinkUrl());
                } else {
                    if (AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // The copy happens before the launch, so the name is already on the
                        // clipboard when the other app opens. If the package is missing, the toast
                        // shows the name instead.
                        ClipboardUtils.copyText(GzhUpdateActivity.this, resultLink.getLinkName());
                        AppUtils.launchApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLink.getLinkName());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Lets mInfoView scroll text longer than its own height.
        mInfoView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void loadData() {
        // Set before the request, so the version shows even if the fetch fails.
        mInfoView.setText(Settings.versionName);
        String url = getIntent().getStringExtra(EXTRA_URL);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Expects a JSON object holding an array under a decoded key. The
                            // array is serialized again and parsed into ResultLink objects. A
                            // non-object body fails the cast, and a missing key leaves jsonArray
                            // null. Either way the catch hands the error to onError.
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);
                            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String data = jsonArray.toJSONString();
                            ArrayList<ResultLink> results = JsonUtils.fromJsonList(data, ResultLink.class);
                            // addData appends, so a second loadData run would add the items again
                            // after the existing ones.
                            adapter.addData(results);
                            adapter.notifyDataSetChanged();
                            // Only the first item's revert text is shown; an empty list leaves the
                            // reply view unchanged.
                            if (results.size() > 0) {
                                mReplyView.setText(results.get(0).getRevertText());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // No Call is available here, so null is passed; onError ignores it and
                            // just shows the toast.
                            onError(null, e, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }

    // 上次按下返回键的时间
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press only prompts. Pressing at 10000 ms
        // stores 10000; a second press at 11500 is 1500 apart, at most 2000, and exits. A press at
        // 12500 instead would prompt again.
        if (Settings.forceUpdate) {
            // 双击退出应用
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 销毁应用
                AppManager.getInstance().finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.replyLayout)
    public void replyClick() {
        // The toast shows a decoded prefix followed by the reply text, and the same text is then
        // copied.
        toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + mReplyView.getText().toString());
        ClipboardUtils.copyText(this, mReplyView.getText().toString());
    }

}
