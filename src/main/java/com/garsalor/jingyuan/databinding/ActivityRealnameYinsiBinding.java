/*
 * Holds the LinearLayout root of activity_realname_yinsi and its four required text views: the yes
 * and no answers and the two agreement links. inflate builds the tree without attaching it,
 * attaches it by hand if asked, then calls bind. bind checks each id in order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds activity_realname_yinsi: the privacy notice with its two agreement links and answers.
 */
public final class ActivityRealnameYinsiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvUserProtocol2;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so the only way in is bind, after all four lookups have succeeded.
   */
  private ActivityRealnameYinsiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNO,
      @NonNull TextView tvUserProtocol, @NonNull TextView tvUserProtocol2,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvNO = tvNO;
    this.tvUserProtocol = tvUserProtocol;
    this.tvUserProtocol2 = tvUserProtocol2;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealnameYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealnameYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it,
    // while this method decides about attaching.
    View root = inflater.inflate(R.layout.activity_realname_yinsi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealnameYinsiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. For example, with both tvUserProtocol and
    // tvYes absent, the message names tvUserProtocol, because the break happens there.
    missingId: {
      id = R.id.tvNO;
      TextView tvNO = rootView.findViewById(id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol2;
      TextView tvUserProtocol2 = rootView.findViewById(id);
      if (tvUserProtocol2 == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRealnameYinsiBinding((LinearLayout) rootView, tvNO, tvUserProtocol,
          tvUserProtocol2, tvYes);
    }
    // This line is reached only through a break, so id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
