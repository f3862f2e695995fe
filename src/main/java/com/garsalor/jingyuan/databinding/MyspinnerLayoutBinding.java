/*
 * Gives typed access to views inside a tree inflated from myspinner_layout, whose root must be a
 * LinearLayout. The inflate overloads pass the tree to bind, which finds all_spinner, bt_dropdown
 * and tv_value by id. bind throws naming the first missing one and otherwise builds the binding;
 * the root itself also fills llMainTabTop.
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

public final class MyspinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allSpinner;

  @NonNull
  public final ImageView btDropdown;

  @NonNull
  public final LinearLayout llMainTabTop;

  @NonNull
  public final TextView tvValue;

  private MyspinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allSpinner, @NonNull ImageView btDropdown,
      @NonNull LinearLayout llMainTabTop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.allSpinner = allSpinner;
    this.btDropdown = btDropdown;
    this.llMainTabTop = llMainTabTop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyspinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it is used for layout params during
   * inflation and then receives the root through addView.
   */
  @NonNull
  public static MyspinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myspinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyspinnerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Order matters only for the message: if bt_dropdown and tv_value are both absent, bt_dropdown
    // is the one named.
    missingId: {
      id = R.id.all_spinner;
      RelativeLayout allSpinner = rootView.findViewById(id);
      if (allSpinner == null) {
        break missingId;
      }

      id = R.id.bt_dropdown;
      ImageView btDropdown = rootView.findViewById(id);
      if (btDropdown == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so llMainTabTop and getRoot() are one
      // object; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout llMainTabTop = (LinearLayout) rootView;

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new MyspinnerLayoutBinding((LinearLayout) rootView, allSpinner, btDropdown,
          llMainTabTop, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
