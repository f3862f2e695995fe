/*
 * Holds typed references to the views of the dialog_common layout: a LinearLayout root with five
 * TextViews and a nested LinearLayout. Both inflate overloads build the layout and hand its root
 * to bind, and bind may also be called on an existing view. bind resolves each child id in turn
 * and creates the binding only when all six are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnOneYes;

    @NonNull
    public final TextView btnYes;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
            @NonNull TextView btnOneYes, @NonNull TextView btnYes, @NonNull LinearLayout llTwo,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnOneYes = btnOneYes;
        this.btnYes = btnYes;
        this.llTwo = llTwo;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root, not parent; parent
        // only lends layout params here. A true attachToParent requires parent to be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Leaving by break skips the return, so control reaches the error path only with id set to
        // the lookup that failed. For example, if only llTwo is absent, the three buttons are
        // found first and llTwo is reported.
        missingId: {
            id = R.id.btnNo;
            TextView btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnOneYes;
            TextView btnOneYes = rootView.findViewById(id);
            if (btnOneYes == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TextView btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.llTwo;
            LinearLayout llTwo = rootView.findViewById(id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new DialogCommonBinding((LinearLayout) rootView, btnNo, btnOneYes, btnYes, llTwo, tvMessage,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
