/*
 * Shows the fragment_voice layout and fits its title bar below the status bar with ImmersionBar.
 * Taps on six voice entries go to one handler: the first three entries open activities and the
 * last three only show a toast.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.ui.activity.function.AasrActivity;
import com.belnofen.ai.tools.ui.activity.function.RecogActivity;
import com.belnofen.ai.tools.ui.activity.function.TTSActivity;
import com.belnofen.baseapp.app.AppActivity;

import codec.StringDecoder;

import app.ui.ButterKnifeFragment;

public class VoiceFragment extends ButterKnifeFragment<AppActivity> {

    public static VoiceFragment newInstance() {
        return new VoiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // ImmersionBar.setTitleBar pads the title bar so it sits below the status bar in immersive
        // mode.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
    }

    @OnClick({R.id.voiceLayout1, R.id.voiceLayout2, R.id.voiceLayout3,
            R.id.voiceLayout4, R.id.voiceLayout5, R.id.voiceLayout6})
    public void onVoiceClick(View view) {
        // Branching on the view id lets one handler serve all six views bound through @OnClick.
        int id = view.getId();
        if (id == R.id.voiceLayout1) {
            //语音合成
            TTSActivity.start(getContext());
        } else if (id == R.id.voiceLayout2) {
            //语音识别
            AasrActivity.start(getContext());
        } else if (id == R.id.voiceLayout3) {
            RecogActivity.launch(getContext());
        } else if (id == R.id.voiceLayout4 || id == R.id.voiceLayout5 || id == R.id.voiceLayout6) {
            toast(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

}
