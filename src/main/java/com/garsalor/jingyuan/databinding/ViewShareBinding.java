/*
 * Turns the share panel layout into an object with typed fields for its views. inflate loads the
 * layout, adds it to the parent only if asked, and passes the result to bind. bind looks up each
 * child by id. The root view is stored as both rootView and rlAll, so the layout's root must be a
 * RelativeLayout.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class ViewShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWecat;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvCancel;

  private ViewShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llQQ,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llWecat, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llQQ = llQQ;
    this.llShare = llShare;
    this.llWecat = llWecat;
    this.rlAll = rlAll;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view rather than the
    // parent. addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls through to the throw below. A full set of views
    // returns from inside the block.
    missingId: {
      id = R.id.llQQ;
      LinearLayout llQQ = (LinearLayout) rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWecat;
      LinearLayout llWecat = (LinearLayout) rootView.findViewById(id);
      if (llWecat == null) {
        break missingId;
      }

      // rlAll is the root itself, not a lookup, so a root of another type fails the cast.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ViewShareBinding((RelativeLayout) rootView, llQQ, llShare, llWecat, rlAll,
          tvCancel);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
