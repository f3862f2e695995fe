/*
 * Wraps the spiner_window_layout tree, a LinearLayout root containing one ListView, and exposes
 * the list as a non-null field. Both inflate overloads end in bind, which resolves dc_listview. It
 * then builds the binding through the private constructor, or throws a NullPointerException naming
 * the missing id.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class SpinerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dcListview;

  private SpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dcListview) {
    this.rootView = rootView;
    this.dcListview = dcListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not set against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dc_listview;
      ListView dcListview = rootView.findViewById(id);
      if (dcListview == null) {
        break missingId;
      }

      // If dc_listview is found but the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new SpinerWindowLayoutBinding((LinearLayout) rootView, dcListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
