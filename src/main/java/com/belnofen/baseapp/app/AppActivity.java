package com.belnofen.baseapp.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.tools.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import action.ToastAction;

/**
 * The app's activity base: sets the layout of getLayoutId() (the back arrow of its TitleBar
 * `titlebar` goes back), then runs initTitleBar, initView, initViews, initSamples, initData and
 * loadData once; releaseResources runs when the activity is destroyed.
 */
public abstract class AppActivity extends AppCompatActivity implements ToastAction {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingPopupView loadingDialog;

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View titleBar = findViewById(R.id.titlebar);
        if (titleBar instanceof TitleBar) {
            // the bar's back arrow leaves the screen, unless the screen sets its own listener
            ((TitleBar) titleBar).setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    onBackPressed();
                }
            });
        }
        initTitleBar();
        initView();
        initViews();
        initSamples();
        initData();
        loadData();
    }

    public void initTitleBar() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initSamples() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void releaseResources() {
        handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String text) {
        toast(text);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(this).asLoading(null);
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (isLoadingDialogShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShow();
    }

    public boolean isFitsSystemWindows() {
        return true;
    }
}
