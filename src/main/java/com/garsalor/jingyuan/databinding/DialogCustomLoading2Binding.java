/*
 * Holds typed references to the views of the dialog_custom_loading2 layout: a LinearLayout root
 * containing an AVLoadingIndicatorView from the com.wang.avi library and an ImageView. inflate
 * builds the layout and passes its root to bind. bind finds both children by id and constructs the
 * binding only if both exist; otherwise it throws a NullPointerException naming the missing id.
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

public final class DialogCustomLoading2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.av_loading. The layout id uses an underscore while the field is camel case,
     * so code that looks the view up must use av_loading.
     */
    @NonNull
    public final AVLoadingIndicatorView avLoading;

    @NonNull
    public final ImageView ivLoading;

    private DialogCustomLoading2Binding(@NonNull LinearLayout rootView,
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
    public static DialogCustomLoading2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomLoading2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root, not parent, is returned and handed to bind.
        // Attaching is done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_loading2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomLoading2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each of the two lookups, so after a break it names the child that was
        // not found.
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

            return new DialogCustomLoading2Binding((LinearLayout) rootView, avLoading, ivLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
