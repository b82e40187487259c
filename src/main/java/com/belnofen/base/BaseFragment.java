package com.belnofen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's fragment base: inflates getLayoutId(), then runs initView(View), initView, initViews,
 * initImmersionBar and initData once the view exists; loadData runs on the first resume, after which
 * isLoaded() is true; releaseView runs when the view is destroyed.
 */
public abstract class BaseFragment<A extends FragmentActivity> extends Fragment implements View.OnClickListener {
    private A activity;
    private View rootView;
    private boolean loaded;

    @LayoutRes
    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loaded = false;
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initView();
        initViews();
        initImmersionBar();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        releaseView();
        rootView = null;
        super.onDestroyView();
    }

    public void initView(View view) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initImmersionBar() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void releaseView() {
    }

    @Override
    public void onClick(View view) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public A getAttachActivity() {
        return activity;
    }

    public <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
