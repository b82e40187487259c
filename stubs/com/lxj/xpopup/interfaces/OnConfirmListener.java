package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup (com.lxj.xpopup, not served): told when a confirm popup's confirm button is clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
