/*
 * Wraps the spinner_seleter_icon layout, a LinearLayout root around a single RecyclerView, and
 * exposes that RecyclerView as a typed, non-null field. Inflate creates the tree and delegates to
 * bind. Bind also works on a root inflated elsewhere, and it checks the one id before building the
 * instance.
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

public final class SpinnerSeleterIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must attach
   * them.
   */
  @NonNull
  public final RecyclerView popupIconRecycletview;

  private SpinnerSeleterIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupIconRecycletview) {
    this.rootView = rootView;
    this.popupIconRecycletview = popupIconRecycletview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSeleterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSeleterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment, when requested, happens through addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.spinner_seleter_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSeleterIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.popup_icon_recycletview;
      RecyclerView popupIconRecycletview = rootView.findViewById(id);
      if (popupIconRecycletview == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new SpinnerSeleterIconBinding((LinearLayout) rootView, popupIconRecycletview);
    }
    // For a missing RecyclerView the message ends in id/popup_icon_recycletview, the name
    // getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
