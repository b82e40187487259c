/*
 * Text-tools screen: once its layout is shown, the title bar is offset for the status bar, and
 * taps on two groups of entries are handled. Function entries start other screens, some of them a
 * web screen with a URL string decoded at the time of the tap. Word-detect entries either post a
 * TextEvent with a keyword on the default EventBus, for a subscriber elsewhere to act on, or
 * launch the corrector and title screens. Click wiring comes from the @OnClick annotations, so
 * each listed id must exist in the fragment_text layout.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.ui.activity.function.CoupletActivity;
import com.belnofen.ai.tools.ui.activity.function.JiuGeActivity;
import com.belnofen.ai.tools.ui.activity.function.NbnhhshActivity;
import com.belnofen.ai.tools.ui.activity.function.TextCorrectorActivity;
import com.belnofen.ai.tools.ui.activity.function.TitlePredictorActivity;
import com.belnofen.ai.tools.ui.activity.function.WebActivity;
import com.belnofen.ai.tools.ui.activity.function.YXHBuilderWebActivity;
import com.belnofen.baseapp.app.AppActivity;

import app.ui.ButterKnifeFragment;

import codec.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import event.TextEvent;

public class TextFragment extends ButterKnifeFragment<AppActivity> {

    /**
     * Wraps the keyword in a TextEvent and hands it to the default EventBus; posting returns
     * without a result, and nothing here checks whether any subscriber is registered.
     */
    private void postEvent(String keyword) {
        EventBus.getDefault().post(new TextEvent(keyword));
    }


    /**
     * Factory with no arguments, so the fragment carries no Bundle state.
     */
    public static TextFragment newInstance() {
        return new TextFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text;
    }

    /**
     * Left empty: this screen loads nothing and reacts only to clicks.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // ImmersionBar gives the title bar room for the status bar height so its content is not
        // drawn under the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
    }

    /**
     * One handler for all the listed ids; ButterKnife calls it with the tapped view, and it
     * branches on that view's id.
     */
    @OnClick({R.id.function1Layout,
            R.id.function2Layout,
            R.id.function3Layout,
            R.id.function4Layout,
            R.id.function5Layout,
            R.id.function6Layout,
            R.id.function7Layout
    })
    public void onFunctionClick(View view) {
        // An if/else chain on the id is used instead of a switch, which works whether or not the R
        // ids are compile-time constants.
        int id = view.getId();
        if (id == R.id.function1Layout) {
            NbnhhshActivity.start(getContext());
        } else if (id == R.id.function2Layout) {
            YXHBuilderWebActivity.start(getContext());
        } else if (id == R.id.function3Layout) {
            JiuGeActivity.start(getContext());
        } else if (id == R.id.function4Layout) {
            CoupletActivity.start(getContext());
        } else if (id == R.id.function5Layout) {
            // Entries 5 to 7 all open WebActivity and differ only in the decoded string argument,
            // which is decoded again on every tap.
            WebActivity.start(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.function6Layout) {
            WebActivity.start(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.function7Layout) {
            WebActivity.start(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first four ids send a keyword event, while 5 and 6 open screens directly.
     */
    @OnClick({R.id.wordDetectLayout1,
            R.id.wordDetectLayout2,
            R.id.wordDetectLayout3,
            R.id.wordDetectLayout4,
            R.id.wordDetectLayout5,
            R.id.wordDetectLayout6
    })
    public void onWordDetectClick(View view) {
        int id = view.getId();
        if (id == R.id.wordDetectLayout1) {
            // Posts on the tapping thread and stays on this screen; what the keyword triggers
            // depends on whatever subscribes to TextEvent.
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout2) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout3) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout4) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout5) {
            // Uses launch rather than start, the entry point these two activity classes provide.
            TextCorrectorActivity.launch(getContext());
        } else if (id == R.id.wordDetectLayout6) {
            TitlePredictorActivity.launch(getContext());
        }
    }
}
