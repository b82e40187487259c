package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.mapping.LabelMapper;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * <pre>
 *     desc   : 动作风格变换
 * </pre>
 */
public class ActionStyleTransPopup extends BottomPopupView {

    public OnStyleConfirmListener listener;

    public String style;


    public ActionStyleTransPopup(@NonNull Context context, OnStyleConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RadioGroupPlus groupPlus = findViewById(R.id.radioGroupPlus);
        groupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    style = LabelMapper.toStyleCode(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        groupPlus.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        RadioButton radio1 = findViewById(R.id.radio1);
        radio1.setChecked(true);

        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm(style);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_action_style_trans;
    }

    public interface OnStyleConfirmListener {
        void onConfirm(String style);
        void cancel();
    }

}
