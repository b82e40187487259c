package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.os.Bundle;
import android.widget.RadioButton;

import com.ai.tools.R;
import com.belnofen.jiuge.genre.Genre;
import com.belnofen.jiuge.http.ParamBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/** Quatrain-in-a-mood page of the poem generator: the quatrain page's keyword and line length, and the mood. */
public class JueJuStyleFragment extends JueJuFragment {
    private static final List<Integer> MOODS = Arrays.asList(R.id.style0, R.id.style1, R.id.style2, R.id.style3, R.id.style4);

    private String mood;

    public static JueJuStyleFragment create() {
        Bundle args = new Bundle();
        JueJuStyleFragment fragment = new JueJuStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiuge_jueju_style;
    }

    @Override
    Genre genre() {
        return Genre.JUE_JU_STYLE;
    }

    @Override
    Map<String, String> params() {
        return ParamBuilder.pairParams(yan, mood);
    }

    @Override
    public void initViews() {
        super.initViews();
        ((RadioGroupPlus) findViewById(R.id.radioGroupPlus)).setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                mood = "" + MOODS.indexOf(checkedId);
            }
        });
        ((RadioButton) findViewById(R.id.style0)).setChecked(true);
    }
}
