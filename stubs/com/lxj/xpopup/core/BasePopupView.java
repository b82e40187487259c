package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** Stand-in for XPopup (com.lxj.xpopup, not served): a popup that inflates its layout and shows it in an android.app.Dialog. */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    int windowGravity = Gravity.CENTER;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the layout is inflated. */
    protected void onCreate() {
    }

    /** The popup's largest height in px; 0 leaves it unbounded. */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Only the dialog window is shown here: XPopup's own show and dismiss animators are not run.
     */
    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
            dialog.setCancelable(popupInfo.isDismissOnBackPressed);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(windowGravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(windowGravity);
            window.getAttributes().x = popupInfo.offsetX;
            window.getAttributes().y = popupInfo.offsetY;
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getMaxHeight();
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
