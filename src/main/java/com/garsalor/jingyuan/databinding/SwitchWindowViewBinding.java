/*
 * Holds typed references to the switch_window_view layout: a cancel TextView, a RadioGroup, two
 * RadioButtons, an inner LinearLayout, and the RelativeLayout root. The root is exposed twice,
 * through getRoot() and as rlAll. The inflate overloads build the tree and pass its root to bind.
 * Bind looks up the five child ids in turn and, once all are found, casts the root and calls the
 * private constructor, so every public field is non-null. The first missing id stops the lookups
 * and becomes the message of a NullPointerException.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class SwitchWindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RadioButton radioKCP;

  @NonNull
  public final RadioButton radioUDP;

  /**
   * Same object as the root returned by getRoot, since bind takes it from rootView without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  private SwitchWindowViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull RadioGroup groupChange, @NonNull LinearLayout popLayout,
      @NonNull RadioButton radioKCP, @NonNull RadioButton radioUDP,
      @NonNull RelativeLayout rlAll) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.groupChange = groupChange;
    this.popLayout = popLayout;
    this.radioKCP = radioKCP;
    this.radioUDP = radioUDP;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and false keeps the returned view the layout root;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.switch_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWindowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.groupChange;
      RadioGroup groupChange = rootView.findViewById(id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.radioKCP;
      RadioButton radioKCP = rootView.findViewById(id);
      if (radioKCP == null) {
        break missingId;
      }

      id = R.id.radioUDP;
      RadioButton radioUDP = rootView.findViewById(id);
      if (radioUDP == null) {
        break missingId;
      }

      // No id is checked for rlAll, so once every child is found the only failure left is a
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      return new SwitchWindowViewBinding((RelativeLayout) rootView, btnCancel, groupChange,
          popLayout, radioKCP, radioUDP, rlAll);
    }
    // For example, with only radioUDP absent, id was last set to R.id.radioUDP before the break,
    // so the message ends in id/radioUDP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
