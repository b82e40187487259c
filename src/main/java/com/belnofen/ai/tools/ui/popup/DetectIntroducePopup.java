/*
 * Intro sheet that shows a detection name and a description derived from it by
 * DetectResultParser.normalizeType. A close button dismisses the sheet, and a start button hands
 * control to the caller.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ai.tools.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.belnofen.ai.tools.helper.DetectResultParser;

/**
 * <pre>
 *     desc   : 检测介绍
 * </pre>
 */
public class DetectIntroducePopup extends BottomPopupView {

    /**
     * Used both as the title and as the input to normalizeType.
     */
    public String name;

    public OnStartListener listener;

    public DetectIntroducePopup(@NonNull Context context, String name, OnStartListener listener) {
        super(context);
        this.name = name;
        this.listener = listener;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView tv_name = findViewById(R.id.name);
        AppCompatTextView tv_desc = findViewById(R.id.desc);
        tv_name.setText(name);
        String desc = DetectResultParser.normalizeType(name);
        tv_desc.setText(desc);
        findViewById(R.id.close).setOnClickListener(this::onDismissClick);
        findViewById(R.id.start).setOnClickListener(this::onStartClick);
    }

    /**
     * Without a listener the start button does nothing, not even dismiss. With one, the sheet is
     * dismissed before onStart runs.
     */
    private void onStartClick(View view) {
        if (listener != null) {
            dismiss();
            listener.onStart();
        }
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_detect_introduce;
    }

    /**
     * Called after dismiss, so the caller can move on once the sheet is closing.
     */
    public interface OnStartListener {
        void onStart();
    }
}
