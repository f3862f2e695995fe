/*
 * Binds the dialog_vip layout to a holder that exposes its root LinearLayout and two text views.
 * inflate builds the tree from the layout resource and delegates to bind. bind resolves tvCommit
 * and then tvContent by ID and throws if either is absent, so the fields are never null.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout params
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogVipBinding((LinearLayout) rootView, tvCommit, tvContent);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
