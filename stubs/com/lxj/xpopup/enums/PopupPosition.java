package com.lxj.xpopup.enums;

/** Stand-in for XPopup (com.lxj.xpopup, not served): where an attached popup goes. */
public enum PopupPosition {
    Top
}
