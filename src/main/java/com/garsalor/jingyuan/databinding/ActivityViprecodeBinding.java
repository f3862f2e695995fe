/*
 * Binds the activity_viprecode layout, a LinearLayout root holding a required PullRefreshLayout
 * and a required RecyclerView. Both inflate overloads end in bind, which checks the two ids in
 * order and builds the instance only when both are found. The fields are final and are set once by
 * the private constructor.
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

import com.baoyz.widget.PullRefreshLayout;
import com.garsalor.jingyuan.R;

/**
 * A view binding for {@link ViewBinding} instances corresponding to the
 * {@code activity_viprecode.xml} layout file.
 */
public final class ActivityViprecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityViprecodeBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViprecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViprecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; attaching by hand then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viprecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViprecodeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // The refresh layout is checked before the list, so when both are absent the error names
    // pullRefreshLayout.
    missingId: {
      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityViprecodeBinding((LinearLayout) rootView, pullRefreshLayout, recyclerView);
    }
    // id still holds whichever lookup broke out of the block, for example R.id.recyclerView when
    // only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
