/*
 * Holds the LinearLayout root of activity_simmanger, the SimRecycle list and the nested simTitle
 * title binding. inflate passes the new tree to bind. bind looks up SimRecycle, then the include
 * root, which it binds through TitleLayoutBinding.bind. If a lookup fails, it throws with the
 * resource name of the first missing id.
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
 * Binds activity_simmanger: the SIM card list.
 */
public final class ActivitySimmangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView SimRecycle;

  /**
   * This field is a binding for the included title layout rather than a View, so the title's own
   * views are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding simTitle;

  private ActivitySimmangerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView SimRecycle,
      @NonNull TitleLayoutBinding simTitle) {
    this.rootView = rootView;
    this.SimRecycle = SimRecycle;
    this.simTitle = simTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimmangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimmangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simmanger, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimmangerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.SimRecycle;
      RecyclerView SimRecycle = rootView.findViewById(id);
      if (SimRecycle == null) {
        break missingId;
      }

      id = R.id.simTitle;
      // If the include root is absent, the failure is reported under simTitle before
      // TitleLayoutBinding.bind is ever called.
      View simTitle = rootView.findViewById(id);
      if (simTitle == null) {
        break missingId;
      }
      // The nested bind runs last, after both lookups in this class have succeeded.
      TitleLayoutBinding binding_simTitle = TitleLayoutBinding.bind(simTitle);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySimmangerBinding((LinearLayout) rootView, SimRecycle, binding_simTitle);
    }
    // Reached only through a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
