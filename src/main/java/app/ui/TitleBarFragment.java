/*
 * Fragment base that wires an optional title bar and an optional immersive system-bar setup once
 * the view exists. The title bar is looked up in the fragment's root view and cached, and its
 * listener is this fragment as a TitleBarAction. The ImmersionBar config is built once on first
 * use and initialised on view creation and again on every resume. Both of those steps run only
 * when isImmersionEnabled returns true, which this class never does unless a subclass overrides
 * it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import action.TitleBarAction;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.belnofen.baseapp.app.AppActivity;

public abstract class TitleBarFragment<A extends AppActivity> extends AppActivityFragment<A> implements TitleBarAction {
    private ImmersionBar immersionBar;
    private TitleBar titleBar;

    @Override
    public void onResume() {
        super.onResume();
        if (isImmersionEnabled()) {
            getImmersionBar().init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        if (isImmersionEnabled()) {
            getImmersionBar().init();
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // The lookup repeats while nothing is cached or while isLoaded is false, so a null result
        // is retried on the next call.
        if (this.titleBar == null || !isLoaded()) {
            titleBar = obtainTitleBar((ViewGroup) getView());
        }
        return this.titleBar;
    }

    @NonNull
    public ImmersionBar createImmersionBar() {
        // Dark status-bar text follows isDarkStatusBar, the navigation bar is white, and auto dark
        // mode is enabled.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isDarkStatusBar())
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    @NonNull
    public ImmersionBar getImmersionBar() {
        if (this.immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }

    public boolean isDarkStatusBar() {
        // Requires an attached activity; the result mirrors that activity's fits-system-windows
        // setting.
        return getAttachActivity().isFitsSystemWindows();
    }

    public boolean isImmersionEnabled() {
        return false;
    }
}
