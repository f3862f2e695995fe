/*
 * Binds the activity_vehicle_wheel layout, whose root is a LinearLayout holding one required
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the list by id and either builds the binding or throws NullPointerException naming the missing
 * id.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * A view binding for {@link ViewBinding} instances corresponding to the
 * {@code activity_vehicle_wheel.xml} layout file.
 */
public final class ActivityVehicleWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVehicleWheelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleWheelBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      // getResourceName turns the numeric id into its package:id/recyclerView name, so the error
      // names the resource rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast comes after the lookup, so a missing list is reported before any root
    // type mismatch.
    return new ActivityVehicleWheelBinding((LinearLayout) rootView, recyclerView);
  }
}
