// Stand-in for XPopup 1.x (not served): life-cycle callbacks of a shown popup.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's onCreate has run, on its first show. */
    void onCreated();

    /** The popup is on screen. */
    void onShow();

    /** The popup has been removed. */
    void onDismiss();
}
