/*
 * Gives typed access to the eleven required views of activity_cashoutdetials. They are an image, a
 * LinearLayout, an included title wrapped in a nested TitleLayoutBinding, and eight TextViews.
 * Both inflate overloads inflate without attaching, add the view by hand when asked, and pass the
 * layout root to bind. bind searches for each id in a fixed order and builds the instance only
 * when all are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id it could not find.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds activity_cashoutdetials: one withdrawal with its three progress steps.
 */
public final class ActivityCashoutdetialsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivCashoutState3;

  /**
   * Declared as LinearLayout, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final LinearLayout llCashTimeEnd;

  @NonNull
  public final TitleLayoutBinding titleMyCashoutDetials;

  @NonNull
  public final TextView tvCashTimeEnd;

  @NonNull
  public final TextView tvCashTimeMid;

  @NonNull
  public final TextView tvCashTimeStart;

  @NonNull
  public final TextView tvCashoutNum;

  @NonNull
  public final TextView tvCashoutState2;

  @NonNull
  public final TextView tvCashoutStateEnd;

  @NonNull
  public final TextView tvCashoutStateTop;

  @NonNull
  public final TextView tvWecatNmae;

  /**
   * Private, so every instance is produced by bind with all eleven views already resolved.
   */
  private ActivityCashoutdetialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCashoutState3, @NonNull LinearLayout llCashTimeEnd,
      @NonNull TitleLayoutBinding titleMyCashoutDetials, @NonNull TextView tvCashTimeEnd,
      @NonNull TextView tvCashTimeMid, @NonNull TextView tvCashTimeStart,
      @NonNull TextView tvCashoutNum, @NonNull TextView tvCashoutState2,
      @NonNull TextView tvCashoutStateEnd, @NonNull TextView tvCashoutStateTop,
      @NonNull TextView tvWecatNmae) {
    this.rootView = rootView;
    this.ivCashoutState3 = ivCashoutState3;
    this.llCashTimeEnd = llCashTimeEnd;
    this.titleMyCashoutDetials = titleMyCashoutDetials;
    this.tvCashTimeEnd = tvCashTimeEnd;
    this.tvCashTimeMid = tvCashTimeMid;
    this.tvCashTimeStart = tvCashTimeStart;
    this.tvCashoutNum = tvCashoutNum;
    this.tvCashoutState2 = tvCashoutState2;
    this.tvCashoutStateEnd = tvCashoutStateEnd;
    this.tvCashoutStateTop = tvCashoutStateTop;
    this.tvWecatNmae = tvWecatNmae;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashoutdetialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashoutdetialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that inflate returns the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_cashoutdetials, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashoutdetialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Searches run top to bottom, so a layout lacking both llCashTimeEnd and tvWecatNmae reports
    // only llCashTimeEnd and never searches for the rest.
    missingId: {
      id = R.id.ivCashoutState3;
      ImageView ivCashoutState3 = rootView.findViewById(id);
      if (ivCashoutState3 == null) {
        break missingId;
      }

      id = R.id.llCashTimeEnd;
      LinearLayout llCashTimeEnd = rootView.findViewById(id);
      if (llCashTimeEnd == null) {
        break missingId;
      }

      id = R.id.titleMyCashoutDetials;
      View titleMyCashoutDetials = rootView.findViewById(id);
      if (titleMyCashoutDetials == null) {
        break missingId;
      }
      // Reached only once the title view is known to be non-null. It runs before the eight
      // TextViews are checked.
      TitleLayoutBinding binding_titleMyCashoutDetials = TitleLayoutBinding.bind(titleMyCashoutDetials);

      id = R.id.tvCashTimeEnd;
      TextView tvCashTimeEnd = rootView.findViewById(id);
      if (tvCashTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvCashTimeMid;
      TextView tvCashTimeMid = rootView.findViewById(id);
      if (tvCashTimeMid == null) {
        break missingId;
      }

      id = R.id.tvCashTimeStart;
      TextView tvCashTimeStart = rootView.findViewById(id);
      if (tvCashTimeStart == null) {
        break missingId;
      }

      id = R.id.tvCashoutNum;
      TextView tvCashoutNum = rootView.findViewById(id);
      if (tvCashoutNum == null) {
        break missingId;
      }

      id = R.id.tvCashoutState2;
      TextView tvCashoutState2 = rootView.findViewById(id);
      if (tvCashoutState2 == null) {
        break missingId;
      }

      id = R.id.tvCashoutStateEnd;
      TextView tvCashoutStateEnd = rootView.findViewById(id);
      if (tvCashoutStateEnd == null) {
        break missingId;
      }

      id = R.id.tvCashoutStateTop;
      TextView tvCashoutStateTop = rootView.findViewById(id);
      if (tvCashoutStateTop == null) {
        break missingId;
      }

      // tvWecatNmae is the last lookup; passing it means every required view was found.
      id = R.id.tvWecatNmae;
      TextView tvWecatNmae = rootView.findViewById(id);
      if (tvWecatNmae == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCashoutdetialsBinding((LinearLayout) rootView, ivCashoutState3,
          llCashTimeEnd, binding_titleMyCashoutDetials, tvCashTimeEnd, tvCashTimeMid,
          tvCashTimeStart, tvCashoutNum, tvCashoutState2, tvCashoutStateEnd, tvCashoutStateTop,
          tvWecatNmae);
    }
    // If tvCashTimeMid is absent, id still holds R.id.tvCashTimeMid and the message ends with a
    // name of the form package:id/tvCashTimeMid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
