/*
 * Gives typed access to the seven required views of activity_mybattery. There is no nested
 * binding, so the back icon, title and right-hand text are plain fields beside the refresh layout,
 * the list and two texts. Both inflate overloads inflate without attaching and hand the layout
 * root to bind. bind checks each id in order and builds the instance only when all seven resolve.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_mybattery. Its title bar is part of the layout itself, not an include.
 */
public final class ActivityMybatteryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Must be a SmartRefreshLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyBatterylist;

  @NonNull
  public final TextView tvBatteryNum;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so after every view has been found.
   */
  private ActivityMybatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyBatterylist,
      @NonNull TextView tvBatteryNum, @NonNull TextView tvGoPay, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvMyBatterylist = rvMyBatterylist;
    this.tvBatteryNum = tvBatteryNum;
    this.tvGoPay = tvGoPay;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets layout params only once
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_mybattery, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ivBack is searched first, so a layout missing both ivBack and tvTitle reports only ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMyBatterylist;
      RecyclerView rvMyBatterylist = rootView.findViewById(id);
      if (rvMyBatterylist == null) {
        break missingId;
      }

      id = R.id.tvBatteryNum;
      TextView tvBatteryNum = rootView.findViewById(id);
      if (tvBatteryNum == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = rootView.findViewById(id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, all seven required views exist.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMybatteryBinding((LinearLayout) rootView, ivBack, refreshLayout,
          rvMyBatterylist, tvBatteryNum, tvGoPay, tvRight, tvTitle);
    }
    // If tvGoPay is missing, id still holds R.id.tvGoPay and the message ends with a name of the
    // form package:id/tvGoPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
