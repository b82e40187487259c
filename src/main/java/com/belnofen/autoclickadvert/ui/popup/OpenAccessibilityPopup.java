package com.belnofen.autoclickadvert.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.belnofen.autoclickadvert.helper.AccessibilityHelper;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Tells the user to turn on the auto-click accessibility service. "Go to settings" enables the
 * service component of the current tag, then opens the system accessibility settings.
 */
public class OpenAccessibilityPopup extends BottomPopupView {

    public OpenAccessibilityPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_open_accessibility;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.open).setOnClickListener(v -> {
            dismiss();
            AccessibilityHelper.switchServiceTag(AccessibilityHelper.getServiceTag());
            AccessibilityHelper.openAccessibilitySettings();
        });
    }
}
