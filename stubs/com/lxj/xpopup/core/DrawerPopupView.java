// Stand-in for XPopup 1.x (not served): a popup whose layout is a full-height panel at the side
// given by the builder's popupPosition (left by default).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        if (popupPosition == PopupPosition.Right) {
            return Gravity.END | Gravity.FILL_VERTICAL;
        } else if (popupPosition == PopupPosition.Top) {
            return Gravity.TOP | Gravity.FILL_HORIZONTAL;
        } else if (popupPosition == PopupPosition.Bottom) {
            return Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        }
        return Gravity.START | Gravity.FILL_VERTICAL;
    }
}
