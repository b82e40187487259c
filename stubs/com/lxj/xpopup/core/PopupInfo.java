package com.lxj.xpopup.core;

/** Stand-in for XPopup (com.lxj.xpopup, not served): the options a popup is shown with. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int offsetX;
    public int offsetY;
    public float borderRadius = 15;
}
