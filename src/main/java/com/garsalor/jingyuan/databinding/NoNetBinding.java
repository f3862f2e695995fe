/*
 * Gives typed access to views inside a tree inflated from no_net, whose root must be a
 * RelativeLayout. The inflate overloads pass the tree to bind, which looks up ivPic1, tvHint1 and
 * tvHint21 by id and throws naming the first one missing; the root itself is stored as noNet.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class NoNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final RelativeLayout noNet;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint21;

  private NoNetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic1,
      @NonNull RelativeLayout noNet, @NonNull TextView tvHint1, @NonNull TextView tvHint21) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.noNet = noNet;
    this.tvHint1 = tvHint1;
    this.tvHint21 = tvHint21;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false, since parent.addView is called
   * without a check when it is true.
   */
  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.ivPic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      // The root doubles as noNet, so noNet and getRoot() are the same object; this cast throws
      // ClassCastException for a non-RelativeLayout root once ivPic1 has been found.
      RelativeLayout noNet = (RelativeLayout) rootView;

      id = R.id.tvHint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint21;
      TextView tvHint21 = rootView.findViewById(id);
      if (tvHint21 == null) {
        break missingId;
      }

      return new NoNetBinding((RelativeLayout) rootView, ivPic1, noNet, tvHint1, tvHint21);
    }
    // id holds whichever lookup failed; getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
