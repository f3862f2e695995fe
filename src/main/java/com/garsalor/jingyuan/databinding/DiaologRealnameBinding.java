/*
 * Binds the diaolog_realname layout. inflate creates the tree and calls bind, which looks up a
 * check box, two image views, a nested LinearLayout and a text view under the root LinearLayout.
 * Each lookup searches the whole tree rather than only direct children, so these views may sit at
 * any depth. The instance is built only once all five are found; otherwise the first missing one
 * is reported by its resource name.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class DiaologRealnameBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns it, and every public field lies inside
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxRealname;

  @NonNull
  public final ImageView ivCanael;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvMsg;

  private DiaologRealnameBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxRealname, @NonNull ImageView ivCanael, @NonNull ImageView ivNext,
      @NonNull LinearLayout llProtocol, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.checkboxRealname = checkboxRealname;
    this.ivCanael = ivCanael;
    this.ivNext = ivNext;
    this.llProtocol = llProtocol;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaologRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaologRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params for parent without adding the root; the add happens below only when requested.
    View root = inflater.inflate(R.layout.diaolog_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaologRealnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxRealname;
      CheckBox checkboxRealname = rootView.findViewById(id);
      if (checkboxRealname == null) {
        break missingId;
      }

      id = R.id.ivCanael;
      ImageView ivCanael = rootView.findViewById(id);
      if (ivCanael == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      // The field tvMsg is looked up under tv_msg, unlike the camel-case IDs above, so renaming
      // that ID in the layout means changing this line.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DiaologRealnameBinding((LinearLayout) rootView, checkboxRealname, ivCanael, ivNext,
          llProtocol, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
