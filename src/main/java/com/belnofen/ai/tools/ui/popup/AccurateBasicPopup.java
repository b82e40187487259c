/*
 * Bottom sheet that collects a direction flag and a language code from two radio groups and hands
 * both to a listener on confirm. onCreate attaches each group's handler before checking that
 * group's default button, so the defaults go through the same code as a user click. Confirm and
 * cancel each dismiss first, then call the listener if one is set.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.mapping.LabelMapper;

import codec.StringDecoder;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class AccurateBasicPopup extends BottomPopupView {

    /**
     * May be null; the buttons then only dismiss the sheet.
     */
    public OnConfirmListener listener;

    /**
     * Set only by the direction handler, and stays false if the checked label matches neither
     * compared string.
     */
    public boolean isHorizontal;

    /**
     * Null until a language button is checked, then whatever LabelMapper.toLanguageCode returns
     * for that button's label.
     */
    public String language;

    public AccurateBasicPopup(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        RadioGroupPlus directionGroup = findViewById(R.id.directionRadioGroupPlus);
        directionGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                // A missing view or label throws here; the exception is printed and isHorizontal
                // keeps its previous value.
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        isHorizontal = true;
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        isHorizontal = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The listener is already attached, so a change the group reports for this check reaches
        // the handler and initialises isHorizontal.
        RadioButton radio2 = findViewById(R.id.directionRadio2);
        radio2.setChecked(true);

        RadioGroupPlus languageGroup = findViewById(R.id.languageRadioGroupPlus);
        languageGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    language = LabelMapper.toLanguageCode(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same order as above, so language can be set before any confirm click.
        RadioButton languageRadio2 = findViewById(R.id.languageRadio2);
        languageRadio2.setChecked(true);
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm(isHorizontal, language);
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
        return R.layout.popup_accurate_basic;
    }

    /**
     * Receives the chosen direction (true for horizontal) and the language code, or cancel from
     * the cancel button.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean direction, String language);

        void cancel();
    }

}
