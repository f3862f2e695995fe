/*
 * Binds the activity_edit_user_info layout: a name field, a head image inside a relative layout,
 * three radio buttons with their radio group, and a save text. inflate builds the tree and bind
 * resolves each required id in a fixed order, stopping at the first absent one. llAll is never
 * looked up: it is the root itself, so llAll and getRoot return the same LinearLayout.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Also stored as llAll, because bind passes the same root object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGril;

  @NonNull
  public final RadioButton rbSecrecy;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvSave;

  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivHead, @NonNull LinearLayout llAll, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGril, @NonNull RadioButton rbSecrecy, @NonNull RadioGroup rgroup,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivHead = ivHead;
    this.llAll = llAll;
    this.rbBoy = rbBoy;
    this.rbGril = rbGril;
    this.rbSecrecy = rbSecrecy;
    this.rgroup = rgroup;
    this.rlHead = rlHead;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment happens through the explicit
    // addView so that bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etName;
      // Ids are checked in the order etName, ivHead, rbBoy, rbGril, rbSecrecy, rgroup, rlHead,
      // tvSave, and only the first missing one is reported.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is used as llAll without a lookup or null check, so llAll can never cause the
      // missing-view exception. A root that is not a LinearLayout fails here with
      // ClassCastException, but only after etName and ivHead were found.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.rbBoy;
      RadioButton rbBoy = rootView.findViewById(id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rbGril;
      RadioButton rbGril = rootView.findViewById(id);
      if (rbGril == null) {
        break missingId;
      }

      id = R.id.rbSecrecy;
      RadioButton rbSecrecy = rootView.findViewById(id);
      if (rbSecrecy == null) {
        break missingId;
      }

      id = R.id.rgroup;
      // rgroup is found by its own id, independently of the buttons above. Nothing here checks
      // that those buttons sit inside this group.
      RadioGroup rgroup = rootView.findViewById(id);
      if (rgroup == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, etName, ivHead, llAll, rbBoy,
          rbGril, rbSecrecy, rgroup, rlHead, tvSave);
    }
    // For example, with etName and ivHead present but rbBoy absent, id still holds R.id.rbBoy and
    // the message names rbBoy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
