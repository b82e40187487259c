package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.os.Bundle;

import com.ai.tools.R;
import com.belnofen.jiuge.genre.Genre;

/** Collected-lines page of the poem generator: like the quatrain page, a poem of lines from old poems on a keyword and the line length (5 or 7 characters). */
public class JiJuFragment extends JueJuFragment {

    public static JiJuFragment create() {
        Bundle args = new Bundle();
        JiJuFragment fragment = new JiJuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_jiju;
    }

    @Override
    Genre genre() {
        return Genre.JI_JU;
    }
}
