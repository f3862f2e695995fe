/*
 * Holds typed references to the twenty-three child views of the set_control_window_view layout,
 * whose root is a ScrollView. They are three CleanableEditText value fields, image views for
 * cancel, save and the current icon, a SelectorImageView toggle, two RadioGroups with six
 * RadioButtons, and labels. Callers get an instance from inflate or bind; inflate creates the view
 * tree and defers to bind. Bind resolves every id before the private constructor runs, so all
 * public fields are non-null for the life of the binding. Nothing here adds listeners or keeps
 * state; callers read and change the views directly through the fields.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.CleanableEditText;
import com.garsalor.jingyuan.ui.SelectorImageView;

public final class SetControlWindowViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three value fields are declared in the order One, Three, Two, and the constructor
   * parameters and the lookups in bind follow that same order, so match them by name, not by
   * position.
   */
  @NonNull
  public final CleanableEditText etValueOne;

  @NonNull
  public final CleanableEditText etValueThree;

  @NonNull
  public final CleanableEditText etValueTwo;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNowIcon;

  @NonNull
  public final ImageView ivSave;

  /**
   * Typed as SelectorImageView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectorImageView ivSetControlOpenOrClose;

  @NonNull
  public final LinearLayout llChooseIcon;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final RadioButton rbButtonTypeOne;

  @NonNull
  public final RadioButton rbButtonTypeThree;

  @NonNull
  public final RadioButton rbButtonTypeTwo;

  @NonNull
  public final RadioButton rbSetDefault1;

  @NonNull
  public final RadioButton rbSetDefault2;

  @NonNull
  public final RadioButton rbSetDefault3;

  @NonNull
  public final RadioGroup rgChooseDefaultValue;

  @NonNull
  public final RadioGroup rgChooseType;

  @NonNull
  public final TextView tvChooseChannel;

  @NonNull
  public final TextView tvChooseIcon;

  @NonNull
  public final TextView tvSetControlOpenOrCloseText;

  @NonNull
  public final TextView tvSetValueText1;

  @NonNull
  public final TextView tvSetValueText2;

  @NonNull
  public final TextView tvSetValueText3;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private SetControlWindowViewBinding(@NonNull ScrollView rootView,
      @NonNull CleanableEditText etValueOne, @NonNull CleanableEditText etValueThree,
      @NonNull CleanableEditText etValueTwo, @NonNull ImageView ivCancel,
      @NonNull ImageView ivNowIcon, @NonNull ImageView ivSave,
      @NonNull SelectorImageView ivSetControlOpenOrClose, @NonNull LinearLayout llChooseIcon,
      @NonNull LinearLayout llChooseType, @NonNull RadioButton rbButtonTypeOne,
      @NonNull RadioButton rbButtonTypeThree, @NonNull RadioButton rbButtonTypeTwo,
      @NonNull RadioButton rbSetDefault1, @NonNull RadioButton rbSetDefault2,
      @NonNull RadioButton rbSetDefault3, @NonNull RadioGroup rgChooseDefaultValue,
      @NonNull RadioGroup rgChooseType, @NonNull TextView tvChooseChannel,
      @NonNull TextView tvChooseIcon, @NonNull TextView tvSetControlOpenOrCloseText,
      @NonNull TextView tvSetValueText1, @NonNull TextView tvSetValueText2,
      @NonNull TextView tvSetValueText3) {
    this.rootView = rootView;
    this.etValueOne = etValueOne;
    this.etValueThree = etValueThree;
    this.etValueTwo = etValueTwo;
    this.ivCancel = ivCancel;
    this.ivNowIcon = ivNowIcon;
    this.ivSave = ivSave;
    this.ivSetControlOpenOrClose = ivSetControlOpenOrClose;
    this.llChooseIcon = llChooseIcon;
    this.llChooseType = llChooseType;
    this.rbButtonTypeOne = rbButtonTypeOne;
    this.rbButtonTypeThree = rbButtonTypeThree;
    this.rbButtonTypeTwo = rbButtonTypeTwo;
    this.rbSetDefault1 = rbSetDefault1;
    this.rbSetDefault2 = rbSetDefault2;
    this.rbSetDefault3 = rbSetDefault3;
    this.rgChooseDefaultValue = rgChooseDefaultValue;
    this.rgChooseType = rgChooseType;
    this.tvChooseChannel = tvChooseChannel;
    this.tvChooseIcon = tvChooseIcon;
    this.tvSetControlOpenOrCloseText = tvSetControlOpenOrCloseText;
    this.tvSetValueText1 = tvSetValueText1;
    this.tvSetValueText2 = tvSetValueText2;
    this.tvSetValueText3 = tvSetValueText3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant ScrollView return type lets callers use scroll methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static SetControlWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not computed against a container and it
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetControlWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent, which bind
    // needs; attaching happens through addView, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.set_control_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetControlWindowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first null, so only one missing id is
      // reported per call; with etValueTwo and ivSave both absent, the message names etValueTwo
      // because it is checked first.
      id = R.id.etValueOne;
      // findViewById searches rootView and its descendants; its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      CleanableEditText etValueOne = rootView.findViewById(id);
      if (etValueOne == null) {
        break missingId;
      }

      id = R.id.etValueThree;
      CleanableEditText etValueThree = rootView.findViewById(id);
      if (etValueThree == null) {
        break missingId;
      }

      id = R.id.etValueTwo;
      CleanableEditText etValueTwo = rootView.findViewById(id);
      if (etValueTwo == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivNowIcon;
      ImageView ivNowIcon = rootView.findViewById(id);
      if (ivNowIcon == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSetControlOpenOrClose;
      SelectorImageView ivSetControlOpenOrClose = rootView.findViewById(id);
      if (ivSetControlOpenOrClose == null) {
        break missingId;
      }

      id = R.id.llChooseIcon;
      LinearLayout llChooseIcon = rootView.findViewById(id);
      if (llChooseIcon == null) {
        break missingId;
      }

      id = R.id.llChooseType;
      LinearLayout llChooseType = rootView.findViewById(id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.rbButtonTypeOne;
      RadioButton rbButtonTypeOne = rootView.findViewById(id);
      if (rbButtonTypeOne == null) {
        break missingId;
      }

      id = R.id.rbButtonTypeThree;
      RadioButton rbButtonTypeThree = rootView.findViewById(id);
      if (rbButtonTypeThree == null) {
        break missingId;
      }

      id = R.id.rbButtonTypeTwo;
      RadioButton rbButtonTypeTwo = rootView.findViewById(id);
      if (rbButtonTypeTwo == null) {
        break missingId;
      }

      id = R.id.rbSetDefault1;
      RadioButton rbSetDefault1 = rootView.findViewById(id);
      if (rbSetDefault1 == null) {
        break missingId;
      }

      id = R.id.rbSetDefault2;
      RadioButton rbSetDefault2 = rootView.findViewById(id);
      if (rbSetDefault2 == null) {
        break missingId;
      }

      id = R.id.rbSetDefault3;
      RadioButton rbSetDefault3 = rootView.findViewById(id);
      if (rbSetDefault3 == null) {
        break missingId;
      }

      // The two RadioGroups are only checked for presence; which RadioButtons sit inside each one
      // is decided by the layout, not by this class.
      id = R.id.rgChooseDefaultValue;
      RadioGroup rgChooseDefaultValue = rootView.findViewById(id);
      if (rgChooseDefaultValue == null) {
        break missingId;
      }

      id = R.id.rgChooseType;
      RadioGroup rgChooseType = rootView.findViewById(id);
      if (rgChooseType == null) {
        break missingId;
      }

      id = R.id.tvChooseChannel;
      TextView tvChooseChannel = rootView.findViewById(id);
      if (tvChooseChannel == null) {
        break missingId;
      }

      id = R.id.tvChooseIcon;
      TextView tvChooseIcon = rootView.findViewById(id);
      if (tvChooseIcon == null) {
        break missingId;
      }

      id = R.id.tvSetControlOpenOrCloseText;
      TextView tvSetControlOpenOrCloseText = rootView.findViewById(id);
      if (tvSetControlOpenOrCloseText == null) {
        break missingId;
      }

      id = R.id.tvSetValueText1;
      TextView tvSetValueText1 = rootView.findViewById(id);
      if (tvSetValueText1 == null) {
        break missingId;
      }

      id = R.id.tvSetValueText2;
      TextView tvSetValueText2 = rootView.findViewById(id);
      if (tvSetValueText2 == null) {
        break missingId;
      }

      id = R.id.tvSetValueText3;
      TextView tvSetValueText3 = rootView.findViewById(id);
      if (tvSetValueText3 == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-three lookups succeed, so a root that is not a
      // ScrollView but has every child fails with ClassCastException, not with the missing-view
      // error.
      return new SetControlWindowViewBinding((ScrollView) rootView, etValueOne, etValueThree,
          etValueTwo, ivCancel, ivNowIcon, ivSave, ivSetControlOpenOrClose, llChooseIcon,
          llChooseType, rbButtonTypeOne, rbButtonTypeThree, rbButtonTypeTwo, rbSetDefault1,
          rbSetDefault2, rbSetDefault3, rgChooseDefaultValue, rgChooseType, tvChooseChannel,
          tvChooseIcon, tvSetControlOpenOrCloseText, tvSetValueText1, tvSetValueText2,
          tvSetValueText3);
    }
    // id still holds the last value assigned before the break, which is the one whose lookup
    // returned null; getResourceName gives it in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
