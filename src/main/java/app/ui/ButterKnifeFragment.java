/*
 * Fragment base that binds ButterKnife to the fragment's view after the parent's initView runs,
 * and unbinds it after the parent's releaseView runs.
 */
package app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnofen.baseapp.app.AppActivity;

public abstract class ButterKnifeFragment<A extends AppActivity> extends AppActivityFragment<AppActivity>{

    private Unbinder unbinder;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The returned Unbinder is kept so that releaseView can undo this binding.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void releaseView() {
        super.releaseView();
        unbinder.unbind();
    }
}
