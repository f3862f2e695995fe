/*
 * Holds typed references to the views of the cell_card_front layout: a RelativeLayout root with
 * seven ImageViews, one LinearLayout and eight TextViews. Callers get an instance from inflate,
 * which builds the layout and hands its root to bind, or by calling bind on a view they already
 * have. bind looks up each child by id in a fixed order and calls the private constructor only
 * once all of them are found, so no public field of a returned binding is null. A missing child
 * ends bind with a NullPointerException naming that id.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class CellCardFrontBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout. getRoot returns it, and it is the same
     * object as mainRlCardFront.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBottomStratOrOver;

    @NonNull
    public final ImageView ivBottombg1;

    @NonNull
    public final ImageView ivCarBattery;

    @NonNull
    public final ImageView ivCarImage;

    @NonNull
    public final ImageView ivCarOnlineCircle;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTurn;

    @NonNull
    public final LinearLayout llShare;

    /**
     * Not looked up by id: bind assigns the root view itself here. This field and rootView always
     * refer to the same RelativeLayout, and this entry can never trigger the missing-view error.
     */
    @NonNull
    public final RelativeLayout mainRlCardFront;

    @NonNull
    public final TextView tvBottomLook;

    @NonNull
    public final TextView tvBottomStratOrOverText;

    @NonNull
    public final TextView tvCarBattery;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarOnlineState;

    @NonNull
    public final TextView tvCarTypeName;

    @NonNull
    public final TextView tvRedPoint;

    @NonNull
    public final TextView tvShareName;

    /**
     * Private, so bind is the only way in, and bind calls it only after each findViewById result
     * was checked against null.
     */
    private CellCardFrontBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottomStratOrOver,
            @NonNull ImageView ivBottombg1, @NonNull ImageView ivCarBattery, @NonNull ImageView ivCarImage,
            @NonNull ImageView ivCarOnlineCircle, @NonNull ImageView ivShare, @NonNull ImageView ivTurn,
            @NonNull LinearLayout llShare, @NonNull RelativeLayout mainRlCardFront, @NonNull TextView tvBottomLook,
            @NonNull TextView tvBottomStratOrOverText, @NonNull TextView tvCarBattery, @NonNull TextView tvCarName,
            @NonNull TextView tvCarOnlineState, @NonNull TextView tvCarTypeName, @NonNull TextView tvRedPoint,
            @NonNull TextView tvShareName) {
        this.rootView = rootView;
        this.ivBottomStratOrOver = ivBottomStratOrOver;
        this.ivBottombg1 = ivBottombg1;
        this.ivCarBattery = ivCarBattery;
        this.ivCarImage = ivCarImage;
        this.ivCarOnlineCircle = ivCarOnlineCircle;
        this.ivShare = ivShare;
        this.ivTurn = ivTurn;
        this.llShare = llShare;
        this.mainRlCardFront = mainRlCardFront;
        this.tvBottomLook = tvBottomLook;
        this.tvBottomStratOrOverText = tvBottomStratOrOverText;
        this.tvCarBattery = tvCarBattery;
        this.tvCarName = tvCarName;
        this.tvCarOnlineState = tvCarOnlineState;
        this.tvCarTypeName = tvCarTypeName;
        this.tvRedPoint = tvRedPoint;
        this.tvShareName = tvShareName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to resolve the root's layout_ attributes
     * against, so the caller supplies layout params when adding the view somewhere.
     */
    @NonNull
    public static CellCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCardFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when the caller asks to attach. The inflater then returns
        // the inflated root rather than parent, and the root is the view bind must search; parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.cell_card_front, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in field order, so if two views are absent the error names the one checked
     * first. For example, without ivCarImage and tvShareName it reports ivCarImage.
     */
    @NonNull
    public static CellCardFrontBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so that, when a break leaves the block, it still
            // holds the id that was not found.
            id = R.id.ivBottomStratOrOver;
            ImageView ivBottomStratOrOver = rootView.findViewById(id);
            if (ivBottomStratOrOver == null) {
                break missingId;
            }

            id = R.id.ivBottombg1;
            ImageView ivBottombg1 = rootView.findViewById(id);
            if (ivBottombg1 == null) {
                break missingId;
            }

            id = R.id.ivCarBattery;
            ImageView ivCarBattery = rootView.findViewById(id);
            if (ivCarBattery == null) {
                break missingId;
            }

            id = R.id.ivCarImage;
            ImageView ivCarImage = rootView.findViewById(id);
            if (ivCarImage == null) {
                break missingId;
            }

            id = R.id.ivCarOnlineCircle;
            ImageView ivCarOnlineCircle = rootView.findViewById(id);
            if (ivCarOnlineCircle == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivTurn;
            ImageView ivTurn = rootView.findViewById(id);
            if (ivTurn == null) {
                break missingId;
            }

            id = R.id.llShare;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            // This cast throws ClassCastException, not the missing-view error, if the root is not
            // a RelativeLayout.
            RelativeLayout mainRlCardFront = (RelativeLayout) rootView;

            id = R.id.tvBottomLook;
            TextView tvBottomLook = rootView.findViewById(id);
            if (tvBottomLook == null) {
                break missingId;
            }

            id = R.id.tvBottomStratOrOverText;
            TextView tvBottomStratOrOverText = rootView.findViewById(id);
            if (tvBottomStratOrOverText == null) {
                break missingId;
            }

            id = R.id.tvCarBattery;
            TextView tvCarBattery = rootView.findViewById(id);
            if (tvCarBattery == null) {
                break missingId;
            }

            id = R.id.tvCarName;
            TextView tvCarName = rootView.findViewById(id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tvCarOnlineState;
            TextView tvCarOnlineState = rootView.findViewById(id);
            if (tvCarOnlineState == null) {
                break missingId;
            }

            id = R.id.tvCarTypeName;
            TextView tvCarTypeName = rootView.findViewById(id);
            if (tvCarTypeName == null) {
                break missingId;
            }

            id = R.id.tvRedPoint;
            TextView tvRedPoint = rootView.findViewById(id);
            if (tvRedPoint == null) {
                break missingId;
            }

            id = R.id.tvShareName;
            TextView tvShareName = rootView.findViewById(id);
            if (tvShareName == null) {
                break missingId;
            }

            // Reached only when all sixteen id lookups returned a view.
            return new CellCardFrontBinding((RelativeLayout) rootView, ivBottomStratOrOver, ivBottombg1, ivCarBattery,
                    ivCarImage, ivCarOnlineCircle, ivShare, ivTurn, llShare, mainRlCardFront, tvBottomLook,
                    tvBottomStratOrOverText, tvCarBattery, tvCarName, tvCarOnlineState, tvCarTypeName, tvRedPoint,
                    tvShareName);
        }
        // Runs only after a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
