/*
 * Gives typed access to views inside a tree inflated from pay_view, whose root must be a
 * RelativeLayout. The inflate overloads pass the tree to bind, which finds eight children by id in
 * a fixed order. bind throws naming the first one missing and otherwise builds the binding through
 * the private constructor; the root itself also fills rlAll.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * All fields are final and set once by the private constructor, so each binding refers to one
 * fixed tree.
 */
public final class PayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWX;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvPrice;

  private PayViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPay,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivClose, @NonNull ImageView ivWX,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWX, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardPay = cardPay;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivWX = ivWX;
    this.llAlipay = llAlipay;
    this.llWX = llWX;
    this.popLayout = popLayout;
    this.rlAll = rlAll;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation uses it only for layout params,
   * and the root is attached afterwards with addView.
   */
  @NonNull
  public static PayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // With several views missing, only the first is named: if ivClose and tvPrice are both absent,
    // the exception mentions ivClose.
    missingId: {
      id = R.id.cardPay;
      CardView cardPay = rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.ivAlipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWX;
      ImageView ivWX = rootView.findViewById(id);
      if (ivWX == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWX;
      LinearLayout llWX = rootView.findViewById(id);
      if (llWX == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // No lookup: the root is cast and kept as rlAll, so rlAll and getRoot() are the same object;
      // a non-RelativeLayout root throws ClassCastException here once pop_layout has been found.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new PayViewBinding((RelativeLayout) rootView, cardPay, ivAlipay, ivClose, ivWX,
          llAlipay, llWX, popLayout, rlAll, tvPrice);
    }
    // The resource name of the id left over from the failed lookup makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
