/*
 * Collects title, message and two buttons on an AlertDialog.Builder. The click handlers are
 * attached only after the dialog is shown, because only then do its buttons exist.
 */
package com.garsalor.jingyuan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * Builder for a two-button alert. Either button closes the dialog, then runs its listener with
 * the button view.
 */
public class DialogUtil {

    private final AlertDialog.Builder builder;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public DialogUtil(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogUtil setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DialogUtil setTitle(@StringRes int resId) {
        builder.setTitle(resId);
        return this;
    }

    public DialogUtil setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogUtil setMessage(@StringRes int resId) {
        builder.setMessage(resId);
        return this;
    }

    /**
     * The builder gets a null listener; the real one is kept here and bound in show(). The same
     * holds for the cancel button.
     */
    public DialogUtil setTwoConfirmBtn(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        confirmListener = listener;
        return this;
    }

    public DialogUtil setTwoCancelBtn(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        cancelListener = listener;
        return this;
    }

    public DialogUtil setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * getButton returns null before show(), so the binding must come after it.
     */
    public void show() {
        AlertDialog dialog = builder.create();
        dialog.show();
        bind(dialog, DialogInterface.BUTTON_POSITIVE, confirmListener);
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
    }

    private void bind(AlertDialog dialog, int which, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        // A button that was never set, or that has no listener, keeps AlertDialog's default of
        // just closing.
        if (button == null || listener == null) {
            return;
        }
        button.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }
}
