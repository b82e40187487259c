/*
 * Shows a given text in an editable bottom sheet. One button closes the sheet, and the other
 * copies the field's current contents to the clipboard and shows a toast.
 */
package com.belnofen.ai.tools.ui.popup;

import app.imageutil.ClipboardUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.ai.tools.R;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;

import codec.StringDecoder;

/**
 * <pre>
 *     desc   : 语音
 * </pre>
 */
public class AasrResultPopup extends BottomPopupView {

    /**
     * Given at construction and read once, in onCreate, to fill the edit field.
     */
    private String resultText;

    public AasrResultPopup(@NonNull Context context, String resultText) {
        super(context);
        this.resultText = resultText;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatEditText resultEdit = findViewById(R.id.result);
        resultEdit.setText(resultText);

        findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
        // The handler captures resultEdit, so it copies whatever the user has typed into the
        // field, not the original resultText.
        findViewById(R.id.copy).setOnClickListener(v -> {
            onCopyClick(resultEdit, v);
        });
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onCopyClick(AppCompatEditText resultEdit, View view) {
        ClipboardUtils.copyText(getContext(), resultEdit.getText().toString());
        Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_aasr_result;
    }

}
