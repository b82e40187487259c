/*
 * Bottom sheet that collects five document-analysis options from radio groups and passes them to a
 * listener on confirm. initListeners attaches a handler to each group and then checks a default
 * button in it, so each field is set by the same path a user click takes. Each handler reads the
 * checked button's label and compares it with decoded strings; a label that matches none leaves
 * the field unchanged. Confirm and cancel both dismiss before notifying the listener, which may be
 * null.
 */
package com.belnofen.ai.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.lxj.xpopup.core.BottomPopupView;

import codec.StringDecoder;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * <pre>
 *     desc   : 文档分析
 * </pre>
 */
public class DocAnalysisPopup extends BottomPopupView {
    /**
     * Null means the confirm and cancel buttons only dismiss.
     */
    public OnAnalysisConfirmListener listener;

    /**
     * String options stay null until a matching label is checked, and onConfirm passes them on as
     * they are.
     */
    public String languageType;

    /**
     * Boolean options start false, which is also what they report if no label ever matches.
     */
    public boolean detectDirection;

    public boolean lineProbability;

    public String wordsType;

    public boolean layoutAnalysis;

    public DocAnalysisPopup(@NonNull Context context, OnAnalysisConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);

        // Maps the chosen language label to one of two decoded code strings.
        RadioGroupPlus languageTypeRadioGroupPlus = findViewById(R.id.languageTypeRadioGroupPlus);
        languageTypeRadioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    // The id the group reports is looked up on the popup; a null view throws
                    // inside the try and is printed.
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        languageType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        languageType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The handler is already attached, so a change the group reports for this default reaches
        // it and sets languageType.
        RadioButton languageType1 = findViewById(R.id.languageType1);
        languageType1.setChecked(true);

        // Turns the checked label into the detectDirection flag; the first matching comparison
        // wins.
        RadioGroupPlus detectDirectionRadioGroupPlus = findViewById(R.id.detectDirectionRadioGroupPlus);
        detectDirectionRadioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        detectDirection = true;
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        detectDirection = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Direction defaults to the group's second button.
        RadioButton detectDirectionRadio2 = findViewById(R.id.detectDirectionRadio2);
        detectDirectionRadio2.setChecked(true);

        // Same two-way label test, this time for lineProbability.
        RadioGroupPlus lineProbabilityRadioGroupPlus = findViewById(R.id.lineProbabilityRadioGroupPlus);
        lineProbabilityRadioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        lineProbability = true;
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        lineProbability = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Defaults to the second button, like the direction group.
        RadioButton lineProbabilityRadio2 = findViewById(R.id.lineProbabilityRadio2);
        lineProbabilityRadio2.setChecked(true);

        // Three-way choice: the label is compared in order, and the first match picks one of three
        // decoded codes for wordsType.
        RadioGroupPlus wordsTypeRadioGroupPlus = findViewById(R.id.wordsTypeRadioGroupPlus);
        wordsTypeRadioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        wordsType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        wordsType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        wordsType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Words type defaults to its first button, unlike the boolean groups, which default to
        // their second.
        RadioButton wordsTypeRadio1 = findViewById(R.id.wordsTypeRadio1);
        wordsTypeRadio1.setChecked(true);

        // Same two-way label test for layoutAnalysis.
        RadioGroupPlus layoutAnalysisRadioGroupPlus = findViewById(R.id.layoutAnalysisRadioGroupPlus);
        layoutAnalysisRadioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                try {
                    RadioButton radioButton = findViewById(checkedId);
                    String text = radioButton.getText().toString();
                    if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        layoutAnalysis = true;
                    } else if (text.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        layoutAnalysis = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Last default; after this every group has a checked button before the user can confirm.
        RadioButton layoutAnalysisRadio2 = findViewById(R.id.layoutAnalysisRadio2);
        layoutAnalysisRadio2.setChecked(true);
    }

    /**
     * Passes the five fields in the interface's parameter order. Reordering those parameters
     * without changing this call would hand the two strings, or the booleans, to the wrong
     * arguments.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm(languageType, detectDirection, lineProbability, wordsType, layoutAnalysis);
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
        return R.layout.popup_doc_analysis;
    }

    /**
     * Receives the options as last selected, or cancel from the cancel button.
     */
    public interface OnAnalysisConfirmListener {
        void onConfirm(String languageType, boolean detectDirection, boolean lineProbability, String wordsType, boolean layoutAnalysis);

        void cancel();
    }

}
