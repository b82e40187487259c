/*
 * Home page with a switch that turns the accessibility Service flag on or off, plus many tiles
 * that route taps. A tile either opens an action by decoded key through ActionManager, starts a
 * function activity directly, posts a TextEvent with a decoded keyword, or posts a PageEvent with
 * a BottomTabIndex; other EventBus subscribers handle the events. initView must run before the
 * switch is used, because initStartButton syncs it with Service.refreshRunning() and routes its
 * changes to toggleService. Every programmatic change to the switch uses setCheckedNoEvent, so
 * these updates never re-enter toggleService.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.belnofen.ai.tools.manager.ActionManager;
import com.belnofen.ai.tools.ui.activity.function.AasrActivity;
import com.belnofen.ai.tools.ui.activity.function.CoupletActivity;
import com.belnofen.ai.tools.ui.activity.function.JiuGeActivity;
import com.belnofen.ai.tools.ui.activity.function.NbnhhshActivity;
import com.belnofen.ai.tools.ui.activity.function.RecogActivity;
import com.belnofen.ai.tools.ui.activity.function.TTSActivity;
import com.belnofen.ai.tools.ui.activity.function.TextCorrectorActivity;
import com.belnofen.ai.tools.ui.activity.function.TitlePredictorActivity;
import com.belnofen.ai.tools.ui.activity.function.YXHBuilderWebActivity;
import com.belnofen.autoclickadvert.helper.SpecialPermissionHelper;
import com.belnofen.autoclickadvert.ui.activity.PermissionsActivity;
import com.belnofen.baseapp.app.AppActivity;
import com.calvevan.yfoo.wufeifei.accessbility.service.Service;

import app.imageutil.IntentUtils;

import app.ui.ButterKnifeFragment;

import helper.ActivityHelper;

import codec.StringDecoder;

import storage.Settings;

import textlayout.BottomTabIndex;

import event.PageEvent;
import event.TextEvent;

import org.greenrobot.eventbus.EventBus;

import callback.CancelCallback;
import callback.ConfirmCallback;

public class MainFragment extends ButterKnifeFragment<AppActivity> {

    @BindView(R.id.sb)
    public SwitchButton mStartSb;

    /**
     * The event goes to the default EventBus and this fragment does not handle it itself, so the
     * keyword only matters to subscribers elsewhere.
     */
    private void postEvent(String keywords) {
        EventBus.getDefault().post(new TextEvent(keywords));
    }

    /**
     * Permissions are checked only when switching on. If the service is stopped and any required
     * item is not granted, the dialog opens and the flag is left alone. If the service is running,
     * it is switched off with no check; for example, refreshRunning true leads to
     * setRunningFlag(false), and updateSwitchState then reads false and unchecks the switch.
     */
    private void toggleService() {
        if (!Service.refreshRunning()) {//要开启服务 则检查权限
            boolean hasPermission = true;
            // The loop stops at the first required item not granted for this context; an empty
            // list leaves hasPermission true, so the service starts.
            for (SpecialPermissionHelper.PermissionItem item : SpecialPermissionHelper.getRequiredItems()) {
                if (!item.isGranted(this.getContext())) {
                    hasPermission = false;
                    break;
                }
            }
            // Returning here leaves the switch showing the user's toggle until the dialog's cancel
            // path unchecks it or the confirm path resyncs it.
            if (!hasPermission) {//存在未启用的权限
                this.showPermissionDialog();
                return;
            }
        }
        // The running state is read again here, and the flag is set to its opposite.
        Service.setRunningFlag(!Service.refreshRunning());//当前是停止就开启 ; 开启就自动关闭
        updateSwitchState();
    }

    /**
     * With back press and outside touch disabled, the dialog closes only through its two buttons;
     * the final false keeps the cancel button visible.
     */
    private void showPermissionDialog() {
        new XPopup.Builder(this.getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {//确定
                        // Confirm records acceptance and opens PermissionsActivity. It then
                        // resyncs the switch to the service state, which this path has not
                        // changed.
                        ActivityHelper.setPermissionAccepted(true);
                        PermissionsActivity.start(getContext());
                        updateSwitchState();
                    }
                }, new CancelCallback() {
                    @Override
                    public void onCancel() {//取消
                        // Cancel records refusal and unchecks the switch without calling its
                        // listener.
                        ActivityHelper.setPermissionAccepted(false);
                        mStartSb.setCheckedNoEvent(false);
                    }
                }, false)
                .show();
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    private void updateSwitchState() {
        // The switch always mirrors the freshly read service state rather than whatever the user
        // last tapped.
        mStartSb.setCheckedNoEvent(Service.refreshRunning());
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.actionLayout1, R.id.actionLayout2, R.id.actionLayout3, R.id.actionLayout4, R.id.actionLayout5, R.id.actionLayout6, R.id.actionLayout7, R.id.actionLayout8})
    @Override
    public void onClick(View view) {
        // Each of the eight tiles passes its own decoded key to openActionByKey; an id outside
        // these eight does nothing.
        int id = view.getId();
        if (id == R.id.actionLayout1) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout2) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout3) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout4) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout5) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout6) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout7) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.actionLayout8) {
            ActionManager.openActionByKey(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @OnClick({R.id.wordDetectLayout1, R.id.wordDetectLayout2, R.id.wordDetectLayout3, R.id.wordDetectLayout4, R.id.wordDetectLayout5, R.id.wordDetectLayout6})
    public void onWordDetectClick(View view) {
        int id = view.getId();
        // The first four tiles post keyword events, and the last two open text activities
        // directly.
        if (id == R.id.wordDetectLayout1) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout2) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout3) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout4) {
            postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.wordDetectLayout5) {
            TextCorrectorActivity.launch(getContext());
        } else if (id == R.id.wordDetectLayout6) {
            TitlePredictorActivity.launch(getContext());
        }
    }

    @OnClick({R.id.function1Layout, R.id.function2Layout, R.id.function3Layout, R.id.function4Layout})
    public void onFunctionClick(View view) {
        int id = view.getId();
        if (id == R.id.function1Layout) {
            NbnhhshActivity.start(getContext());
        } else if (id == R.id.function2Layout) {
            YXHBuilderWebActivity.start(getContext());
        } else if (id == R.id.function3Layout) {
            JiuGeActivity.start(getContext());
        } else if (id == R.id.function4Layout) {
            CoupletActivity.start(getContext());
        }
    }

    @OnClick({R.id.voiceLayout1, R.id.voiceLayout2, R.id.voiceLayout3, R.id.voiceLayout4})
    public void onVoiceClick(View view) {
        int id = view.getId();
        if (id == R.id.voiceLayout1) {
            TTSActivity.start(getContext());
        } else if (id == R.id.voiceLayout2) {
            AasrActivity.start(getContext());
        } else if (id == R.id.voiceLayout3) {
            RecogActivity.launch(getContext());
        } else if (id == R.id.voiceLayout4) {
            // This voice tile switches the bottom tab through a PageEvent instead of opening an
            // activity.
            EventBus.getDefault().post(new PageEvent(BottomTabIndex.voiceIndex));
        }
    }

    @OnClick({R.id.imageLayout, R.id.textLayout, R.id.detectLayout})
    public void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.imageLayout) {
            // These tiles only post the tab index, and switching pages is left to the PageEvent
            // subscriber.
            EventBus.getDefault().post(new PageEvent(BottomTabIndex.imageIndex));
        } else if (id == R.id.textLayout) {
            EventBus.getDefault().post(new PageEvent(BottomTabIndex.textIndex));
        } else if (id == R.id.detectLayout) {
            EventBus.getDefault().post(new PageEvent(BottomTabIndex.detectIndex));
        }
    }

    @OnClick(R.id.feedback)
    public void feedback() {
        // Settings.feedbackKey is handed to IntentUtils.openUri as the URI to open.
        IntentUtils.openUri(getContext(), Settings.feedbackKey);
    }

    @OnClick(R.id.advancedGeneral)
    public void advancedGeneral() {
        // Each recognition shortcut from here down to currency posts its own decoded keyword
        // through postEvent, the same way the first four word-detect tiles do.
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.vegetable)
    public void vegetable() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.logo)
    public void logo() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.fruits)
    public void fruits() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.animal)
    public void animal() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.automobile)
    public void automobile() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.botany)
    public void botany() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.currency)
    public void currency() {
        postEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.test)
    public void test(View view) {
    }

    @OnClick(R.id.autoClickAdvertLayout)
    public void autoClickAdvertLayout() {
        // Opens PermissionsActivity directly, without recording acceptance the way the dialog's
        // confirm path does.
        PermissionsActivity.start(getContext());
    }

    private void initStartButton() {
        // The switch is set to the current service state before its listener is attached. The
        // listener ignores isChecked, and toggleService then decides on and off from Service
        // alone.
        mStartSb = findViewById(R.id.sb);
        mStartSb.setCheckedNoEvent(Service.refreshRunning());
        mStartSb.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> this.toggleService());
    }


    @Override
    public void initView() {
        // ImmersionBar adjusts the title bar for the status bar before the switch is set up.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        initStartButton();
    }

}
