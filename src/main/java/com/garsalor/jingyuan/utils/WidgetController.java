package com.garsalor.jingyuan.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves views inside their parent.
 */
public class WidgetController {

    /**
     * Places view with its top-left corner at (x, y) of its parent by setting the left and top
     * margins; the view's layout params must be margin params (FrameLayout etc.).
     */
    public static void setLayout(View view, int x, int y) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
    }
}
