/*
 * Holds typed references to the views of the dialog_custom_loading layout: a LinearLayout root
 * with an AVLoadingIndicatorView and an ImageView. Apart from the layout resource it inflates, the
 * class matches DialogCustomLoading2Binding. inflate hands the new root to bind, and bind throws a
 * NullPointerException with the resource name of the first child it cannot find.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogCustomLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avLoading;

    @NonNull
    public final ImageView ivLoading;

    private DialogCustomLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull AVLoadingIndicatorView avLoading, @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.avLoading = avLoading;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the inflated root, which bind needs. A true
        // attachToParent then adds it through parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_custom_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomLoadingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookup order is av_loading, then ivLoading, so if both are absent the error names
        // av_loading. id is assigned before each search, so the break leaves it pointing at the
        // failed one.
        missingId: {
            id = R.id.av_loading;
            AVLoadingIndicatorView avLoading = rootView.findViewById(id);
            if (avLoading == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind was given a root of
            // another type.
            return new DialogCustomLoadingBinding((LinearLayout) rootView, avLoading, ivLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
