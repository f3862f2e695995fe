/*
 * Gives typed access to the seven required views of activity_myprofit. There is no nested binding:
 * back icon, title and right-hand text sit beside the refresh layout, the list and two more texts.
 * Both inflate overloads inflate without attaching and pass the layout root to bind. bind resolves
 * every id in a fixed order and builds the instance only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing one.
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
 * Binds activity_myprofit. Its title bar is part of the layout itself, not an include.
 */
public final class ActivityMyprofitBinding implements ViewBinding {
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
  public final RecyclerView rvMyprofit;

  @NonNull
  public final TextView tvGoashout;

  @NonNull
  public final TextView tvProfitPriceNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivityMyprofitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyprofit,
      @NonNull TextView tvGoashout, @NonNull TextView tvProfitPriceNum, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvMyprofit = rvMyprofit;
    this.tvGoashout = tvGoashout;
    this.tvProfitPriceNum = tvProfitPriceNum;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyprofitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes take effect only after it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_myprofit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in this order, so a layout lacking both rvMyprofit and tvTitle reports only
    // rvMyprofit.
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

      id = R.id.rvMyprofit;
      RecyclerView rvMyprofit = rootView.findViewById(id);
      if (rvMyprofit == null) {
        break missingId;
      }

      id = R.id.tvGoashout;
      TextView tvGoashout = rootView.findViewById(id);
      if (tvGoashout == null) {
        break missingId;
      }

      id = R.id.tvProfitPriceNum;
      TextView tvProfitPriceNum = rootView.findViewById(id);
      if (tvProfitPriceNum == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The final lookup; passing it means every required view is present.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyprofitBinding((LinearLayout) rootView, ivBack, refreshLayout, rvMyprofit,
          tvGoashout, tvProfitPriceNum, tvRight, tvTitle);
    }
    // If tvProfitPriceNum is missing, id still holds R.id.tvProfitPriceNum and the message ends
    // with a name of the form package:id/tvProfitPriceNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
