/*
 * Base fragment that forwards loading-dialog control to its host activity and handles HTTP
 * callbacks. A request's start shows the loading dialog and its end dismisses it. Success toasts
 * the message of an HttpData result, and failure toasts the exception message. When no activity is
 * attached, the dialog calls do nothing and the showing check reports false.
 */
package app.ui;

import action.ToastAction;

import com.belnofen.base.BaseFragment;
import com.belnofen.baseapp.app.AppActivity;

import http.HttpCallback;

import model.HttpData;

import okhttp3.Call;

public abstract class AppActivityFragment<A extends AppActivity> extends BaseFragment<A> implements ToastAction, HttpCallback<Object> {
    public void dismissLoadingDialog() {
        A activity = getAttachActivity();
        if (activity == null) return;
        activity.dismissLoadingDialog();
    }

    public void showLoading() {
        A activity = getAttachActivity();
        if (activity == null) return;
        activity.showLoading();
    }

    public boolean isLoadingDialogShowing() {
        A activity = getAttachActivity();
        if (activity == null) return false;
        return activity.isLoadingDialogShowing();
    }

    @Override
    public void onEnd(Call call) {
        dismissLoadingDialog();
    }

    @Override
    public void onStart(Call call) {
        showLoading();
    }

    @Override
    public void onSucceed(Object any) {
        // Results of any other type produce no toast.
        if (any instanceof HttpData) toast(((HttpData) any).getMessage());
    }
    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
