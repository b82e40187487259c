package com.belnofen.baseapp.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import action.ToastAction;

/**
 * The app's activity base: sets the layout of getLayoutId(), then runs initTitleBar, initView,
 * initViews, initSamples, initData and loadData once; releaseResources runs when the activity is destroyed.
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
