/*
 * Gives typed access to three required views of activity_mycashoutlist: a refresh layout, a list
 * and an included title wrapped in a nested TitleLayoutBinding. Both inflate overloads end in
 * bind. bind checks the ids in order and builds the instance only when all three are present, and
 * otherwise throws a NullPointerException naming the first one absent.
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
 * Binds activity_mycashoutlist: the withdrawal records under a refresh layout.
 */
public final class ActivityMycashoutlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a SmartRefreshLayout or subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCashout;

  @NonNull
  public final TitleLayoutBinding titleMyCashoutList;

  /**
   * Private, so every instance comes from bind with all three views already null-checked.
   */
  private ActivityMycashoutlistBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCashout,
      @NonNull TitleLayoutBinding titleMyCashoutList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCashout = rvCashout;
    this.titleMyCashoutList = titleMyCashoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycashoutlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycashoutlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than this layout's root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_mycashoutlist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycashoutlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The refresh layout is searched first, so if it is missing the list and title are never
    // looked up.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCashout;
      RecyclerView rvCashout = rootView.findViewById(id);
      if (rvCashout == null) {
        break missingId;
      }

      id = R.id.titleMyCashoutList;
      View titleMyCashoutList = rootView.findViewById(id);
      if (titleMyCashoutList == null) {
        break missingId;
      }
      // Runs only once the title view is known to be non-null.
      TitleLayoutBinding binding_titleMyCashoutList = TitleLayoutBinding.bind(titleMyCashoutList);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMycashoutlistBinding((LinearLayout) rootView, refreshLayout, rvCashout,
          binding_titleMyCashoutList);
    }
    // If only the list is missing, the message ends with a name of the form package:id/rvCashout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
