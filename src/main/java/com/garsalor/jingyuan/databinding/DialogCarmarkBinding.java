/*
 * Holds typed references to the views of the dialog_carmark layout: a LinearLayout root with one
 * EditText and two TextViews. inflate builds the layout and passes its root to bind, which finds
 * each child by id and constructs the binding only when all three exist. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class DialogCarmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCommit;

    private DialogCarmarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
            @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCarmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCarmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the new root instead of parent. parent, when
        // given, only supplies layout params; attaching happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_carmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCarmarkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run etContent, tvCancel, tvCommit. id always holds the one just searched, so a
        // break reports that id.
        missingId: {
            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new DialogCarmarkBinding((LinearLayout) rootView, etContent, tvCancel, tvCommit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
