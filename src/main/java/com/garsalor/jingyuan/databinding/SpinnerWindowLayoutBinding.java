/*
 * Binds the spinner_window_layout tree, a LinearLayout root with one RecyclerView inside, so
 * callers get the list view without their own lookup. Control runs from either inflate overload
 * into bind, which looks up popup_recycletview. Bind then casts the root and builds the instance
 * through the private constructor.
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

public final class SpinnerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from a lookup that bind has already null-checked, so it is not
   * null after construction.
   */
  @NonNull
  public final RecyclerView popupRecycletview;

  private SpinnerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupRecycletview) {
    this.rootView = rootView;
    this.popupRecycletview = popupRecycletview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the return value the
    // layout's root rather than the parent, which bind needs; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerWindowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.popup_recycletview;
      RecyclerView popupRecycletview = rootView.findViewById(id);
      if (popupRecycletview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast even though the
      // lookup succeeded.
      return new SpinnerWindowLayoutBinding((LinearLayout) rootView, popupRecycletview);
    }
    // Reached only through the break, when id still holds R.id.popup_recycletview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
