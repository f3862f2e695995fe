/*
 * Binds the view_opencontrol_monitor layout to a holder exposing its RelativeLayout root and eight
 * VerticalProgressBar children, VPBar1 to VPBar8. inflate creates the tree and delegates to bind.
 * bind finds the eight bars by id in numeric order and returns a holder only if all are present;
 * otherwise it throws with the first missing id's resource name. The holder only keeps the views
 * in final fields and does nothing else with them.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.VerticalProgressBar;

// clang-format off
public final class ViewOpencontrolMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each bar is typed VerticalProgressBar. The generic result of findViewById is cast on
   * assignment in bind, so an id that belongs to another view class throws ClassCastException
   * during binding rather than later.
   */
  @NonNull
  public final VerticalProgressBar VPBar1;

  @NonNull
  public final VerticalProgressBar VPBar2;

  @NonNull
  public final VerticalProgressBar VPBar3;

  @NonNull
  public final VerticalProgressBar VPBar4;

  @NonNull
  public final VerticalProgressBar VPBar5;

  @NonNull
  public final VerticalProgressBar VPBar6;

  @NonNull
  public final VerticalProgressBar VPBar7;

  @NonNull
  public final VerticalProgressBar VPBar8;

  private ViewOpencontrolMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalProgressBar VPBar1, @NonNull VerticalProgressBar VPBar2,
      @NonNull VerticalProgressBar VPBar3, @NonNull VerticalProgressBar VPBar4,
      @NonNull VerticalProgressBar VPBar5, @NonNull VerticalProgressBar VPBar6,
      @NonNull VerticalProgressBar VPBar7, @NonNull VerticalProgressBar VPBar8) {
    this.rootView = rootView;
    this.VPBar1 = VPBar1;
    this.VPBar2 = VPBar2;
    this.VPBar3 = VPBar3;
    this.VPBar4 = VPBar4;
    this.VPBar5 = VPBar5;
    this.VPBar6 = VPBar6;
    this.VPBar7 = VPBar7;
    this.VPBar8 = VPBar8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpencontrolMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no parent-derived layout params are applied, and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpencontrolMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_opencontrol_monitor, parent, false);
    // attachToParent true requires a non-null parent; the root was inflated unattached so that
    // bind receives it rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpencontrolMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first miss: if VPBar3 and VPBar7 are both absent, VPBar1 and
      // VPBar2 are found, the VPBar3 lookup breaks out and the exception names VPBar3, while
      // VPBar7 is never looked up.
      VerticalProgressBar VPBar1 = rootView.findViewById(id = R.id.VPBar1);
      if (VPBar1 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar2 = rootView.findViewById(id = R.id.VPBar2);
      if (VPBar2 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar3 = rootView.findViewById(id = R.id.VPBar3);
      if (VPBar3 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar4 = rootView.findViewById(id = R.id.VPBar4);
      if (VPBar4 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar5 = rootView.findViewById(id = R.id.VPBar5);
      if (VPBar5 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar6 = rootView.findViewById(id = R.id.VPBar6);
      if (VPBar6 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar7 = rootView.findViewById(id = R.id.VPBar7);
      if (VPBar7 == null) {
        break missingId;
      }

      VerticalProgressBar VPBar8 = rootView.findViewById(id = R.id.VPBar8);
      if (VPBar8 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all eight bars were found.
      return new ViewOpencontrolMonitorBinding((RelativeLayout) rootView, VPBar1, VPBar2, VPBar3,
          VPBar4, VPBar5, VPBar6, VPBar7, VPBar8);
    }
    // id holds the id of the failed lookup, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
