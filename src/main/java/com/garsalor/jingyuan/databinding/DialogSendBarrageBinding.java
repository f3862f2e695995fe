/*
 * Holds the RelativeLayout root of dialog_send_barrage, its EditText and two text views. inflate
 * builds the tree, optionally adds it to the parent, and passes it to bind. bind checks
 * etInputContent, tvInputNum and tvInputSend in that order, and either returns the binding or
 * throws naming the first one missing.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds dialog_send_barrage. A tap on the root closes the dialog, so the root fills the window.
 */
public final class DialogSendBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etInputContent is the only bound view that accepts typed input; the other two are plain
   * TextViews.
   */
  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInputSend;

  private DialogSendBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputContent, @NonNull TextView tvInputNum,
      @NonNull TextView tvInputSend) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.tvInputNum = tvInputNum;
    this.tvInputSend = tvInputSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, if requested, is done by hand so that
    // the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_send_barrage, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendBarrageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each miss breaks out with id set. For example, if only tvInputSend is absent, the first two
    // lookups pass and the error names tvInputSend.
    missingId: {
      id = R.id.etInputContent;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvInputSend;
      TextView tvInputSend = rootView.findViewById(id);
      if (tvInputSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSendBarrageBinding((RelativeLayout) rootView, etInputContent, tvInputNum,
          tvInputSend);
    }
    // getResourceName gives the package:type/entry form of the id, which the message below
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
