// Stand-in for XPopup 1.x (not served): the builder that configures a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    /**
     * This stub keeps just these five settings, while XPopup's Builder has many more and also
     * builds ready-made popups such as asConfirm and asLoading.
     */
    public static class Builder {
        private final Context context;
        private boolean hasStatusBarShadow;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private PopupPosition popupPosition;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            this.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            this.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Hands the settings to the popup, which is then shown with show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(hasStatusBarShadow, dismissOnTouchOutside, dismissOnBackPressed,
                    popupPosition, callback);
            return popupView;
        }
    }
}
