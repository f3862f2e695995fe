/*
 * Holds direct references to the views of the activity_complete layout: a button, an image, two
 * linear layouts, an osmdroid MapView and two text views. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id once, so callers can read the
 * public fields instead of searching the tree again. The root must be a LinearLayout and all seven
 * ids must be present, or bind throws.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

import org.osmdroid.views.MapView;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final MapView mapViews;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvTime;

  private ActivityCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull ImageView ivFont, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull MapView mapViews, @NonNull TextView tvLen, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivFont = ivFont;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mapViews = mapViews;
    this.tvLen = tvLen;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. Attaching is left to the addView below, and bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnComplete;
      // findViewById also matches the root itself and returns the first match in depth-first
      // order, so a duplicated id would resolve to whichever view comes first.
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ivFont;
      ImageView ivFont = rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.mapViews;
      MapView mapViews = rootView.findViewById(id);
      if (mapViews == null) {
        break missingId;
      }

      id = R.id.tvLen;
      TextView tvLen = rootView.findViewById(id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityCompleteBinding((LinearLayout) rootView, btnComplete, ivFont, ll1, ll2,
          mapViews, tvLen, tvTime);
    }
    // The saved int id becomes its package:type/entry name. For example, if btnComplete is found
    // but ivFont is not, id still holds R.id.ivFont and the message names ivFont.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
