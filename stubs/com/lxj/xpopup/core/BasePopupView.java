// Stand-in for XPopup 1.x (not served): a full-window layer over the Activity's content that holds
// the popup's own layout (getImplLayoutId), with create/show/dismiss life-cycle.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    /**
     * Stored but never drawn in this stub, whereas XPopup shades the status bar when this is true.
     */
    protected boolean hasStatusBarShadow;
    protected boolean dismissOnTouchOutside = true;
    protected boolean dismissOnBackPressed = true;
    protected PopupPosition popupPosition;
    protected XPopupCallback callback;

    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && dismissOnBackPressed && showing) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** Settings from XPopup.Builder. */
    public void applyOptions(boolean hasStatusBarShadow, boolean dismissOnTouchOutside,
                             boolean dismissOnBackPressed, PopupPosition popupPosition,
                             XPopupCallback callback) {
        this.hasStatusBarShadow = hasStatusBarShadow;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.popupPosition = popupPosition;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup's own layout sits in the window; centred here. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, on the first show, after the layout is inflated into this view. */
    protected void onCreate() {
    }

    /** Runs after the popup has been removed. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Attaches the popup to the Activity's content view; the first call inflates its layout and runs
     * onCreate.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams params = (LayoutParams) implView.getLayoutParams();
                params.gravity = getImplGravity();
                if ((params.gravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL) {
                    params.height = LayoutParams.MATCH_PARENT;
                }
                if ((params.gravity & Gravity.FILL_HORIZONTAL) == Gravity.FILL_HORIZONTAL) {
                    params.width = LayoutParams.MATCH_PARENT;
                }
                implView.setClickable(true);
                addView(implView, params);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup appears and is removed at once in this stub, with no animation, unlike XPopup,
        // which animates its shadow and content on show and dismiss.
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    /** Removes the popup from the window. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this layer fell outside the popup's own layout.
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
