/*
 * Wraps layout_channel_setting, a LinearLayout holding a RelativeLayout, two EditText fields, five
 * image views, a RadioGroup, six RadioButtons and two text views. Callers obtain an instance
 * through inflate or bind, and both end in bind. bind resolves all seventeen child views by ID
 * before constructing anything. Binding is all-or-nothing: the first missing ID throws a
 * NullPointerException with its resource name, and no partly filled instance is returned.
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

public final class LayoutChannelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout channlBack;

  @NonNull
  public final ImageView settingChannlCloseAdd;

  /**
   * Typed as EditText, so callers can read and replace its text directly. findViewById's result is
   * cast on assignment in bind, so the layout must declare an EditText or subclass under this ID,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final EditText settingChannlCloseNum;

  @NonNull
  public final ImageView settingChannlCloseSub;

  @NonNull
  public final ImageView settingChannlInterchange;

  @NonNull
  public final ImageView settingChannlOpenAdd;

  @NonNull
  public final EditText settingChannlOpenNum;

  @NonNull
  public final ImageView settingChannlOpenSub;

  /**
   * The six radio buttons are kept as separate fields beside this group. bind finds them from the
   * root, not from the group, because findViewById searches every descendant of the root.
   */
  @NonNull
  public final RadioGroup settingChannlRadiogroup;

  @NonNull
  public final TextView settingChannlRestart;

  @NonNull
  public final TextView settingChannlSave;

  /**
   * Each of the radio buttons 03 through 08 is required. Removing any one from the layout makes
   * bind throw for its ID.
   */
  @NonNull
  public final RadioButton ttSettingChannl03;

  @NonNull
  public final RadioButton ttSettingChannl04;

  @NonNull
  public final RadioButton ttSettingChannl05;

  @NonNull
  public final RadioButton ttSettingChannl06;

  @NonNull
  public final RadioButton ttSettingChannl07;

  @NonNull
  public final RadioButton ttSettingChannl08;

  private LayoutChannelSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout channlBack, @NonNull ImageView settingChannlCloseAdd,
      @NonNull EditText settingChannlCloseNum, @NonNull ImageView settingChannlCloseSub,
      @NonNull ImageView settingChannlInterchange, @NonNull ImageView settingChannlOpenAdd,
      @NonNull EditText settingChannlOpenNum, @NonNull ImageView settingChannlOpenSub,
      @NonNull RadioGroup settingChannlRadiogroup, @NonNull TextView settingChannlRestart,
      @NonNull TextView settingChannlSave, @NonNull RadioButton ttSettingChannl03,
      @NonNull RadioButton ttSettingChannl04, @NonNull RadioButton ttSettingChannl05,
      @NonNull RadioButton ttSettingChannl06, @NonNull RadioButton ttSettingChannl07,
      @NonNull RadioButton ttSettingChannl08) {
    this.rootView = rootView;
    this.channlBack = channlBack;
    this.settingChannlCloseAdd = settingChannlCloseAdd;
    this.settingChannlCloseNum = settingChannlCloseNum;
    this.settingChannlCloseSub = settingChannlCloseSub;
    this.settingChannlInterchange = settingChannlInterchange;
    this.settingChannlOpenAdd = settingChannlOpenAdd;
    this.settingChannlOpenNum = settingChannlOpenNum;
    this.settingChannlOpenSub = settingChannlOpenSub;
    this.settingChannlRadiogroup = settingChannlRadiogroup;
    this.settingChannlRestart = settingChannlRestart;
    this.settingChannlSave = settingChannlSave;
    this.ttSettingChannl03 = ttSettingChannl03;
    this.ttSettingChannl04 = ttSettingChannl04;
    this.ttSettingChannl05 = ttSettingChannl05;
    this.ttSettingChannl06 = ttSettingChannl06;
    this.ttSettingChannl07 = ttSettingChannl07;
    this.ttSettingChannl08 = ttSettingChannl08;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given at construction: the inflated layout root, or the view passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static LayoutChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout parameters. The caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters because attach is always false. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_channel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the view that was missing.
    // For example, if setting_channl_open_num is absent, the first six lookups succeed, the
    // seventh breaks with id holding R.id.setting_channl_open_num, and the remaining ten IDs are
    // never searched for.
    missingId: {
      id = R.id.channl_back;
      RelativeLayout channlBack = rootView.findViewById(id);
      if (channlBack == null) {
        break missingId;
      }

      id = R.id.setting_channl_close_add;
      ImageView settingChannlCloseAdd = rootView.findViewById(id);
      if (settingChannlCloseAdd == null) {
        break missingId;
      }

      id = R.id.setting_channl_close_num;
      EditText settingChannlCloseNum = rootView.findViewById(id);
      if (settingChannlCloseNum == null) {
        break missingId;
      }

      id = R.id.setting_channl_close_sub;
      ImageView settingChannlCloseSub = rootView.findViewById(id);
      if (settingChannlCloseSub == null) {
        break missingId;
      }

      id = R.id.setting_channl_interchange;
      ImageView settingChannlInterchange = rootView.findViewById(id);
      if (settingChannlInterchange == null) {
        break missingId;
      }

      id = R.id.setting_channl_open_add;
      ImageView settingChannlOpenAdd = rootView.findViewById(id);
      if (settingChannlOpenAdd == null) {
        break missingId;
      }

      id = R.id.setting_channl_open_num;
      EditText settingChannlOpenNum = rootView.findViewById(id);
      if (settingChannlOpenNum == null) {
        break missingId;
      }

      id = R.id.setting_channl_open_sub;
      ImageView settingChannlOpenSub = rootView.findViewById(id);
      if (settingChannlOpenSub == null) {
        break missingId;
      }

      id = R.id.setting_channl_radiogroup;
      RadioGroup settingChannlRadiogroup = rootView.findViewById(id);
      if (settingChannlRadiogroup == null) {
        break missingId;
      }

      id = R.id.setting_channl_restart;
      TextView settingChannlRestart = rootView.findViewById(id);
      if (settingChannlRestart == null) {
        break missingId;
      }

      id = R.id.setting_channl_save;
      TextView settingChannlSave = rootView.findViewById(id);
      if (settingChannlSave == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_03;
      RadioButton ttSettingChannl03 = rootView.findViewById(id);
      if (ttSettingChannl03 == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_04;
      RadioButton ttSettingChannl04 = rootView.findViewById(id);
      if (ttSettingChannl04 == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_05;
      RadioButton ttSettingChannl05 = rootView.findViewById(id);
      if (ttSettingChannl05 == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_06;
      RadioButton ttSettingChannl06 = rootView.findViewById(id);
      if (ttSettingChannl06 == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_07;
      RadioButton ttSettingChannl07 = rootView.findViewById(id);
      if (ttSettingChannl07 == null) {
        break missingId;
      }

      id = R.id.tt_setting_channl_08;
      RadioButton ttSettingChannl08 = rootView.findViewById(id);
      if (ttSettingChannl08 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed. A root of
      // another type therefore surfaces as ClassCastException rather than as the missing-view
      // error.
      return new LayoutChannelSettingBinding((LinearLayout) rootView, channlBack,
          settingChannlCloseAdd, settingChannlCloseNum, settingChannlCloseSub,
          settingChannlInterchange, settingChannlOpenAdd, settingChannlOpenNum,
          settingChannlOpenSub, settingChannlRadiogroup, settingChannlRestart, settingChannlSave,
          ttSettingChannl03, ttSettingChannl04, ttSettingChannl05, ttSettingChannl06,
          ttSettingChannl07, ttSettingChannl08);
    }
    // Runs only on the failure path and turns the numeric ID into its package:type/entry name, so
    // successful binds do no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name, so the error names the missing view rather
    // than only a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
