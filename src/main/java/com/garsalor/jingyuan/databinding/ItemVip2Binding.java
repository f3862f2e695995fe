/*
 * Wraps the item_vip2 layout, whose root is a RelativeLayout holding two image views, a
 * LinearLayout and four text views, all kept as final fields. Both inflate overloads lead into
 * bind, and a view inflated elsewhere can go straight to bind. bind resolves each child by ID in a
 * fixed order and builds the instance. The first ID not found ends binding with a
 * NullPointerException carrying that resource's name.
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

public final class ItemVip2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout linPrice;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeLen;

  @NonNull
  public final TextView tvTitle;

  private ItemVip2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivSelect, @NonNull LinearLayout linPrice, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTimeLen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.linPrice = linPrice;
    this.rlAll = rlAll;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTimeLen = tvTimeLen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater build fitting layout parameters
    // while still returning the layout root that bind expects. Attachment is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVip2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linPrice;
      LinearLayout linPrice = rootView.findViewById(id);
      if (linPrice == null) {
        break missingId;
      }

      // This step needs no search, so it sits between the lookups. A root of another type throws
      // ClassCastException here, after the first three lookups have succeeded.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTimeLen;
      TextView tvTimeLen = rootView.findViewById(id);
      if (tvTimeLen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVip2Binding((RelativeLayout) rootView, ivPic, ivSelect, linPrice, rlAll,
          tvOldPrice, tvPrice, tvTimeLen, tvTitle);
    }
    // Converts the ID left by the failed step into its resource name. For example, if the
    // tvTimeLen lookup fails, the name ends in id/tvTimeLen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
