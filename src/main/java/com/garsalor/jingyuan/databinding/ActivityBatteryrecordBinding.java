/*
 * Gives typed access to the three required views of activity_batteryrecord, with the included
 * title wrapped in its own TitleLayoutBinding. Both inflate overloads funnel into bind. bind
 * checks the ids in order and builds the instance only when all three are present, and otherwise
 * throws a NullPointerException naming the first absent one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_batteryrecord: the battery purchase records under a refresh layout.
 */
public final class ActivityBatteryrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SmartRefreshLayout, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBatteryRecord;

  @NonNull
  public final TitleLayoutBinding titleBatteryrecord;

  private ActivityBatteryrecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBatteryRecord,
      @NonNull TitleLayoutBinding titleBatteryrecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBatteryRecord = rvBatteryRecord;
    this.titleBatteryrecord = titleBatteryrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the layout root that bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_batteryrecord, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryrecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing refreshLayout stops the lookups here with id set to R.id.refreshLayout, so neither
    // the list nor the title is searched.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBatteryRecord;
      RecyclerView rvBatteryRecord = rootView.findViewById(id);
      if (rvBatteryRecord == null) {
        break missingId;
      }

      id = R.id.titleBatteryrecord;
      View titleBatteryrecord = rootView.findViewById(id);
      if (titleBatteryrecord == null) {
        break missingId;
      }
      // Never given null, because the check just above leaves the block first.
      TitleLayoutBinding binding_titleBatteryrecord = TitleLayoutBinding.bind(titleBatteryrecord);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBatteryrecordBinding((LinearLayout) rootView, refreshLayout,
          rvBatteryRecord, binding_titleBatteryrecord);
    }
    // If only the title is absent, the message ends with a name of the form
    // package:id/titleBatteryrecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
