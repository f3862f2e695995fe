/*
 * Binds the drawer_popup_bluetooth_list layout, whose root is a RelativeLayout, to a holder with
 * two image views, two nested RelativeLayouts, a RecyclerView and a text view. inflate builds the
 * tree from the resource and delegates to bind. bind resolves the six views in order and
 * constructs the holder only when every lookup succeeds. Callers then work through the public
 * fields, and getRoot returns the RelativeLayout for placing in a container.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class DrawerPopupBluetoothListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBluetoothBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBluetooth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is
   * non-null.
   */
  private DrawerPopupBluetoothListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBluetoothBack, @NonNull ImageView ivRefresh,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvBluetooth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBluetoothBack = ivBluetoothBack;
    this.ivRefresh = ivRefresh;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.rvBluetooth = rvBluetooth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPopupBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPopupBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_popup_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPopupBluetoothListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that the failure path after the labelled block can
    // name it. For example, if rvBluetooth is missing, the two image views and two layouts have
    // already been found and id equals R.id.rvBluetooth.
    int id;
    missingId: {
      id = R.id.ivBluetoothBack;
      ImageView ivBluetoothBack = rootView.findViewById(id);
      if (ivBluetoothBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvBluetooth;
      RecyclerView rvBluetooth = rootView.findViewById(id);
      if (rvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DrawerPopupBluetoothListBinding((RelativeLayout) rootView, ivBluetoothBack,
          ivRefresh, rlBack, rlTitle, rvBluetooth, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
