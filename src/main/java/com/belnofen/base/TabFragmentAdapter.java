package com.belnofen.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The fragment pager adapter of a tabbed screen. */
public class TabFragmentAdapter<F extends Fragment> extends BaseFragmentAdapter<F> {

    public TabFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void add(F fragment) {
        addFragment(fragment);
    }
}
