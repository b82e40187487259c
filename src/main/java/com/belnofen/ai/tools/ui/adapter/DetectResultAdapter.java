/*
 * Shows several kinds of detection results in one list. The constructor registers six item
 * providers, and getItemType maps a result model's class to an AipRequestManager constant.
 * BaseProviderMultiAdapter uses that constant as the view type to choose which registered provider
 * creates and binds the row.
 */
package com.belnofen.ai.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.model.detect.AdvancedGeneralDetectResultModel;
import com.belnofen.ai.tools.model.detect.BaseDetectResultModel;
import com.belnofen.ai.tools.model.detect.CatDetectResultModel;
import com.belnofen.ai.tools.model.detect.DishDetectResultModel;
import com.belnofen.ai.tools.model.detect.LogoDetectResultModel;
import com.belnofen.ai.tools.model.detect.DetectResultBase;

import java.util.List;

import ui.detect.provider.AdvancedGeneralDetectProvider;
import ui.detect.provider.BaseDetectProvider;
import ui.detect.provider.CatDetectProvider;
import ui.detect.provider.DefaultDetectProvider;
import ui.detect.provider.DishDetectProvider;
import ui.detect.provider.LogoDetectProvider;

public class DetectResultAdapter extends BaseProviderMultiAdapter<DetectResultBase> {
    public DetectResultAdapter() {
        // Each provider must declare one of the constants returned by getItemType, or rows of that
        // type have no provider to bind them.
        addItemProvider(new DefaultDetectProvider());
        addItemProvider(new BaseDetectProvider());
        addItemProvider(new DishDetectProvider());
        addItemProvider(new CatDetectProvider());
        addItemProvider(new LogoDetectProvider());
        addItemProvider(new AdvancedGeneralDetectProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends DetectResultBase> list, int i) {
        // An empty list falls through to stateUnset.
        if (list != null && list.size() > 0) {
            DetectResultBase data = list.get(0);
            // The instanceof checks run in this order, so a model that is an instance of several
            // of these classes gets the first matching constant.
            if (data instanceof BaseDetectResultModel) {
                return AipRequestManager.stateReady;
            } else if (data instanceof DishDetectResultModel) {
                return AipRequestManager.stateBusy;
            } else if (data instanceof CatDetectResultModel) {
                return AipRequestManager.stateWaiting;
            } else if (data instanceof LogoDetectResultModel) {
                return AipRequestManager.stateDone;
            } else if (data instanceof AdvancedGeneralDetectResultModel) {
                return AipRequestManager.stateFailed;
            } else {
                return AipRequestManager.stateUnset;
            }
        }
        return AipRequestManager.stateUnset;
    }
}
