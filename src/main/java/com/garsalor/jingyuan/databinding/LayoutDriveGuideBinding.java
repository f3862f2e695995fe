/*
 * Gives typed, direct access to views inside one tree inflated from the layout_drive_guide layout,
 * whose root must be a RelativeLayout. Both inflate overloads pass the inflated tree to bind. bind
 * looks up each required child by id and stops at the first one that is absent; otherwise it hands
 * all the references to the private constructor. The object holds nothing but these references.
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

/**
 * Instances come only from bind, since the constructor is private; all fields are final, so a
 * binding keeps pointing at the tree it was built from.
 */
public final class LayoutDriveGuideBinding implements ViewBinding {
  /**
   * The outermost view of the tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final LinearLayout llSett;

  @NonNull
  public final LinearLayout llSpeedOld;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Not found by id: bind stores the root itself here, so rlGuide and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlGuideOne;

  @NonNull
  public final RelativeLayout rlGuideThree;

  @NonNull
  public final RelativeLayout rlGuideThreeOpen;

  @NonNull
  public final RelativeLayout rlGuideTwo;

  @NonNull
  public final TextView tvGuideOneNext1;

  @NonNull
  public final TextView tvGuideThreeNext3;

  @NonNull
  public final TextView tvGuideThreeNext3Open;

  @NonNull
  public final TextView tvGuideTwoNext2;

  @NonNull
  public final View viewGuideOpen381;

  @NonNull
  public final View viewGuideOpen382;

  private LayoutDriveGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull LinearLayout llBack, @NonNull LinearLayout llConnectState,
      @NonNull LinearLayout llSett, @NonNull LinearLayout llSpeedOld, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlGuideOne,
      @NonNull RelativeLayout rlGuideThree, @NonNull RelativeLayout rlGuideThreeOpen,
      @NonNull RelativeLayout rlGuideTwo, @NonNull TextView tvGuideOneNext1,
      @NonNull TextView tvGuideThreeNext3, @NonNull TextView tvGuideThreeNext3Open,
      @NonNull TextView tvGuideTwoNext2, @NonNull View viewGuideOpen381,
      @NonNull View viewGuideOpen382) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llBack = llBack;
    this.llConnectState = llConnectState;
    this.llSett = llSett;
    this.llSpeedOld = llSpeedOld;
    this.llTime = llTime;
    this.rlGuide = rlGuide;
    this.rlGuideOne = rlGuideOne;
    this.rlGuideThree = rlGuideThree;
    this.rlGuideThreeOpen = rlGuideThreeOpen;
    this.rlGuideTwo = rlGuideTwo;
    this.tvGuideOneNext1 = tvGuideOneNext1;
    this.tvGuideThreeNext3 = tvGuideThreeNext3;
    this.tvGuideThreeNext3Open = tvGuideThreeNext3Open;
    this.tvGuideTwoNext2 = tvGuideTwoNext2;
    this.viewGuideOpen381 = viewGuideOpen381;
    this.viewGuideOpen382 = viewGuideOpen382;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a tree itself.
   */
  @NonNull
  public static LayoutDriveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, as it is dereferenced
   * without a check.
   */
  @NonNull
  public static LayoutDriveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params from parent without
    // attaching the root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_drive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found at any depth, since findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static LayoutDriveGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The first null wins: if both rl_GuideOne and tv_GuideTwo_Next2 are missing, id still holds
    // rl_GuideOne at the break, so only that id is named.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_connect_state;
      LinearLayout llConnectState = rootView.findViewById(id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.ll_Sett;
      LinearLayout llSett = rootView.findViewById(id);
      if (llSett == null) {
        break missingId;
      }

      id = R.id.ll_SpeedOld;
      LinearLayout llSpeedOld = rootView.findViewById(id);
      if (llSpeedOld == null) {
        break missingId;
      }

      id = R.id.ll_Time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The cast happens midway, so a root that is not a RelativeLayout throws ClassCastException
      // only once the first seven lookups pass; a missing view among those seven is reported
      // first.
      RelativeLayout rlGuide = (RelativeLayout) rootView;

      id = R.id.rl_GuideOne;
      RelativeLayout rlGuideOne = rootView.findViewById(id);
      if (rlGuideOne == null) {
        break missingId;
      }

      id = R.id.rl_GuideThree;
      RelativeLayout rlGuideThree = rootView.findViewById(id);
      if (rlGuideThree == null) {
        break missingId;
      }

      id = R.id.rl_GuideThree_open;
      RelativeLayout rlGuideThreeOpen = rootView.findViewById(id);
      if (rlGuideThreeOpen == null) {
        break missingId;
      }

      id = R.id.rl_GuideTwo;
      RelativeLayout rlGuideTwo = rootView.findViewById(id);
      if (rlGuideTwo == null) {
        break missingId;
      }

      id = R.id.tv_GuideOne_Next1;
      TextView tvGuideOneNext1 = rootView.findViewById(id);
      if (tvGuideOneNext1 == null) {
        break missingId;
      }

      id = R.id.tv_GuideThree_Next3;
      TextView tvGuideThreeNext3 = rootView.findViewById(id);
      if (tvGuideThreeNext3 == null) {
        break missingId;
      }

      id = R.id.tv_GuideThree_Next3_open;
      TextView tvGuideThreeNext3Open = rootView.findViewById(id);
      if (tvGuideThreeNext3Open == null) {
        break missingId;
      }

      id = R.id.tv_GuideTwo_Next2;
      TextView tvGuideTwoNext2 = rootView.findViewById(id);
      if (tvGuideTwoNext2 == null) {
        break missingId;
      }

      id = R.id.view_guide_open_38_1;
      View viewGuideOpen381 = rootView.findViewById(id);
      if (viewGuideOpen381 == null) {
        break missingId;
      }

      id = R.id.view_guide_open_38_2;
      View viewGuideOpen382 = rootView.findViewById(id);
      if (viewGuideOpen382 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; rootView is passed twice, once as
      // the root and once as rlGuide.
      return new LayoutDriveGuideBinding((RelativeLayout) rootView, iv1, iv2, llBack,
          llConnectState, llSett, llSpeedOld, llTime, rlGuide, rlGuideOne, rlGuideThree,
          rlGuideThreeOpen, rlGuideTwo, tvGuideOneNext1, tvGuideThreeNext3, tvGuideThreeNext3Open,
          tvGuideTwoNext2, viewGuideOpen381, viewGuideOpen382);
    }
    // getResourceName yields the full package:type/entry name, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
