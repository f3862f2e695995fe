/*
 * Binds the views of the fragment_buy_home layout, among them a ViewPager2 and a CircleIndicator3,
 * to typed final fields. The inflate methods inflate the layout without letting the inflater
 * attach it and then pass the top view to bind; bind can also be given an existing tree. bind
 * resolves six ids in a fixed order and throws a NullPointerException naming the first one not
 * found, so every field of a returned binding is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garsalor.jingyuan.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * A view binding for the {@code fragment_buy_home.xml} layout resource.
 * The corresponding type specified by this binding is {@link LinearLayout}.
 */
public final class FragmentBuyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name matches the id Indicator; its type is CircleIndicator3 from the
   * circleindicator library.
   */
  @NonNull
  public final CircleIndicator3 Indicator;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlMainNoCar;

  @NonNull
  public final TextView tvHomeBottomNum;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so only bind creates instances; the constructor stores references without checks.
   */
  private FragmentBuyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator3 Indicator, @NonNull ImageView ivScan, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlMainNoCar, @NonNull TextView tvHomeBottomNum,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.Indicator = Indicator;
    this.ivScan = ivScan;
    this.llShare = llShare;
    this.rlMainNoCar = rlMainNoCar;
    this.tvHomeBottomNum = tvHomeBottomNum;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's top view and never attaches it; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_buy_home, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    missingId: {
      // Checked first, so if several ids are absent the message names Indicator.
      id = R.id.Indicator;
      CircleIndicator3 Indicator = rootView.findViewById(id);
      if (Indicator == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlMainNoCar;
      RelativeLayout rlMainNoCar = rootView.findViewById(id);
      if (rlMainNoCar == null) {
        break missingId;
      }

      id = R.id.tvHomeBottomNum;
      TextView tvHomeBottomNum = rootView.findViewById(id);
      if (tvHomeBottomNum == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout only after all six lookups succeed, so a top view of
      // another type throws ClassCastException here.
      return new FragmentBuyHomeBinding((LinearLayout) rootView, Indicator, ivScan, llShare,
          rlMainNoCar, tvHomeBottomNum, viewpager2);
    }
    // getResourceName returns the full name of the id left by the failed lookup, in the form
    // package:type/entry, which the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
