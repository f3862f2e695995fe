/*
 * Holds the LinearLayout root of activity_rear_creame, its RecyclerView and SmartRefreshLayout,
 * and a nested TitleLayoutBinding for the included title bar. inflate creates the tree and passes
 * it to bind. bind finds the two plain views, then finds the include's root by id and binds it
 * through TitleLayoutBinding.bind. A missing plain view or a missing include root throws here,
 * naming its id.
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
 * Binds activity_rear_creame: the rear cameras under a refresh layout.
 */
public final class ActivityRearCreameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is a nested binding rather than a View: the included title is bound as its own
   * layout, and its views are reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleRearcreame;

  private ActivityRearCreameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleLayoutBinding titleRearcreame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleRearcreame = titleRearcreame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRearCreameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRearCreameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rear_creame, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRearCreameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleRearcreame;
      // The include root is fetched as a plain View; what it has to contain is left to
      // TitleLayoutBinding.bind.
      View titleRearcreame = rootView.findViewById(id);
      if (titleRearcreame == null) {
        break missingId;
      }
      // This runs only after the include root is found, so a missing include is reported with
      // titleRearcreame's id, not with an id from inside the title.
      TitleLayoutBinding binding_titleRearcreame = TitleLayoutBinding.bind(titleRearcreame);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRearCreameBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_titleRearcreame);
    }
    // id holds the last id assigned before the break, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
