/*
 * Holds typed references to the views of the dialog_create_sharing layout: a LinearLayout root
 * with five ImageViews, an EditText, a nested LinearLayout, two SeekBars and nine TextViews.
 * inflate builds that layout and passes its root to bind, or a caller can bind a view it already
 * has. bind looks up all eighteen children by id in a fixed order and only then calls the private
 * constructor, so no public field of a returned binding is null. The first id that cannot be found
 * ends bind with a NullPointerException naming it.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class DialogCreateSharingBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivSampleImage;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final ImageView ivSharingClose;

    @NonNull
    public final ImageView ivWenHao;

    @NonNull
    public final LinearLayout ll1;

    /**
     * The two SeekBars are bound like the other children. This class sets no range or listener on
     * them, so callers must configure them.
     */
    @NonNull
    public final SeekBar sbChoosePrice;

    @NonNull
    public final SeekBar sbChooseTime;

    @NonNull
    public final TextView tvChooseDrivePrice;

    @NonNull
    public final TextView tvChooseTime;

    @NonNull
    public final TextView tvClickImage;

    @NonNull
    public final TextView tvSamplePrice;

    @NonNull
    public final TextView tvSampleTitle;

    @NonNull
    public final TextView tvSharingCar;

    @NonNull
    public final TextView tvSharingContent;

    @NonNull
    public final TextView tvSharingTime;

    /**
     * Bound from R.id.tvtitle, a different id from etTitle, so both must exist in the layout.
     */
    @NonNull
    public final TextView tvtitle;

    /**
     * Private, and called only from bind after each of the eighteen lookups returned a non-null
     * view.
     */
    private DialogCreateSharingBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
            @NonNull EditText etTitle, @NonNull ImageView ivSampleImage, @NonNull ImageView ivSelectState,
            @NonNull ImageView ivSharingClose, @NonNull ImageView ivWenHao, @NonNull LinearLayout ll1,
            @NonNull SeekBar sbChoosePrice, @NonNull SeekBar sbChooseTime, @NonNull TextView tvChooseDrivePrice,
            @NonNull TextView tvChooseTime, @NonNull TextView tvClickImage, @NonNull TextView tvSamplePrice,
            @NonNull TextView tvSampleTitle, @NonNull TextView tvSharingCar, @NonNull TextView tvSharingContent,
            @NonNull TextView tvSharingTime, @NonNull TextView tvtitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.etTitle = etTitle;
        this.ivSampleImage = ivSampleImage;
        this.ivSelectState = ivSelectState;
        this.ivSharingClose = ivSharingClose;
        this.ivWenHao = ivWenHao;
        this.ll1 = ll1;
        this.sbChoosePrice = sbChoosePrice;
        this.sbChooseTime = sbChooseTime;
        this.tvChooseDrivePrice = tvChooseDrivePrice;
        this.tvChooseTime = tvChooseTime;
        this.tvClickImage = tvClickImage;
        this.tvSamplePrice = tvSamplePrice;
        this.tvSampleTitle = tvSampleTitle;
        this.tvSharingCar = tvSharingCar;
        this.tvSharingContent = tvSharingContent;
        this.tvSharingTime = tvSharingTime;
        this.tvtitle = tvtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
     * adds the view with its own layout params.
     */
    @NonNull
    public static DialogCreateSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching and from returning parent. bind must receive the
        // inflated root itself, and parent only provides layout params.
        View root = inflater.inflate(R.layout.dialog_create_sharing, parent, false);
        // A true flag needs a real container, because addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched in rootView and its descendants in field order. With both sbChoosePrice
     * and tvtitle absent, the break happens at sbChoosePrice, so that is the id named.
     */
    @NonNull
    public static DialogCreateSharingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before every lookup so that it is still correct after a break leaves the
            // block.
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.ivSampleImage;
            ImageView ivSampleImage = rootView.findViewById(id);
            if (ivSampleImage == null) {
                break missingId;
            }

            id = R.id.ivSelectState;
            ImageView ivSelectState = rootView.findViewById(id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.ivSharingClose;
            ImageView ivSharingClose = rootView.findViewById(id);
            if (ivSharingClose == null) {
                break missingId;
            }

            id = R.id.ivWenHao;
            ImageView ivWenHao = rootView.findViewById(id);
            if (ivWenHao == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.sbChoosePrice;
            SeekBar sbChoosePrice = rootView.findViewById(id);
            if (sbChoosePrice == null) {
                break missingId;
            }

            id = R.id.sbChooseTime;
            SeekBar sbChooseTime = rootView.findViewById(id);
            if (sbChooseTime == null) {
                break missingId;
            }

            id = R.id.tvChooseDrivePrice;
            TextView tvChooseDrivePrice = rootView.findViewById(id);
            if (tvChooseDrivePrice == null) {
                break missingId;
            }

            id = R.id.tvChooseTime;
            TextView tvChooseTime = rootView.findViewById(id);
            if (tvChooseTime == null) {
                break missingId;
            }

            id = R.id.tvClickImage;
            TextView tvClickImage = rootView.findViewById(id);
            if (tvClickImage == null) {
                break missingId;
            }

            id = R.id.tvSamplePrice;
            TextView tvSamplePrice = rootView.findViewById(id);
            if (tvSamplePrice == null) {
                break missingId;
            }

            id = R.id.tvSampleTitle;
            TextView tvSampleTitle = rootView.findViewById(id);
            if (tvSampleTitle == null) {
                break missingId;
            }

            id = R.id.tvSharingCar;
            TextView tvSharingCar = rootView.findViewById(id);
            if (tvSharingCar == null) {
                break missingId;
            }

            id = R.id.tvSharingContent;
            TextView tvSharingContent = rootView.findViewById(id);
            if (tvSharingContent == null) {
                break missingId;
            }

            id = R.id.tvSharingTime;
            TextView tvSharingTime = rootView.findViewById(id);
            if (tvSharingTime == null) {
                break missingId;
            }

            id = R.id.tvtitle;
            TextView tvtitle = rootView.findViewById(id);
            if (tvtitle == null) {
                break missingId;
            }

            // Reached only when no break fired. The LinearLayout cast throws ClassCastException
            // for a root of any other type.
            return new DialogCreateSharingBinding((LinearLayout) rootView, bg, etTitle, ivSampleImage, ivSelectState,
                    ivSharingClose, ivWenHao, ll1, sbChoosePrice, sbChooseTime, tvChooseDrivePrice, tvChooseTime,
                    tvClickImage, tvSamplePrice, tvSampleTitle, tvSharingCar, tvSharingContent, tvSharingTime,
                    tvtitle);
        }
        // getResourceName gives the package:type/entry form of the id that was not found, and that
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
