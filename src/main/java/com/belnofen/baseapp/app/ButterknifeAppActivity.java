package com.belnofen.baseapp.app;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** An AppActivity whose views and clicks ButterKnife binds once the layout is set. */
public abstract class ButterknifeAppActivity extends AppActivity {
    private Unbinder unbinder = Unbinder.EMPTY;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
