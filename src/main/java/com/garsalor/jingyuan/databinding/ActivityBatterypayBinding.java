/*
 * Gives typed references to the nine required views of activity_batterypay, so callers need no
 * lookups of their own. Both inflate overloads end in bind, and a caller may also pass an already
 * inflated tree to bind directly. bind looks the views up in a fixed order and wraps the included
 * title in a nested TitleLayoutBinding. It builds the instance only when every view is found, and
 * otherwise throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds activity_batterypay: battery packs to buy, the WeChat/Alipay choice and the pay button.
 */
public final class ActivityBatterypayBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; being private, it is reached only through
   * that accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWX;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSave;

  /**
   * Holds the included title as its own binding rather than as a raw View.
   */
  @NonNull
  public final TitleLayoutBinding titleBatterypay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityBatterypayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWX, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWX,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSave,
      @NonNull TitleLayoutBinding titleBatterypay, @NonNull TextView tvNum,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivWX = ivWX;
    this.llAlipay = llAlipay;
    this.llWX = llWX;
    this.recyclerView = recyclerView;
    this.rlSave = rlSave;
    this.titleBatterypay = titleBatterypay;
    this.tvNum = tvNum;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatterypayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes become layout params only once the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterypayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below. A non-null parent still
    // supplies layout params, and bind gets the layout's own root rather than the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.activity_batterypay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatterypayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so if both ivWX and tvNum are absent only ivWX is reported and
    // the later views are never searched.
    missingId: {
      id = R.id.ivAlipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.titleBatterypay;
      View titleBatterypay = rootView.findViewById(id);
      if (titleBatterypay == null) {
        break missingId;
      }
      // Runs only after the null check above, so it is never handed a null view.
      TitleLayoutBinding binding_titleBatterypay = TitleLayoutBinding.bind(titleBatterypay);

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBatterypayBinding((LinearLayout) rootView, ivAlipay, ivWX, llAlipay, llWX,
          recyclerView, rlSave, binding_titleBatterypay, tvNum, tvProtocol);
    }
    // id still holds the failed lookup. For a missing tvProtocol the message is "Missing required
    // view with ID: " followed by a name of the form package:id/tvProtocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
