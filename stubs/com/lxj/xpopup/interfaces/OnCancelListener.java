package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup (com.lxj.xpopup, not served): told when a confirm popup's cancel button is clicked. */
public interface OnCancelListener {
    void onCancel();
}
