/*
 * Binds the views of the drive_layout_set_other layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind looks up each child view by id, null-checks it and passes them all to the private
 * constructor, and it can also be called directly on a view inflated elsewhere. A returned
 * instance therefore holds a non-null reference to each view, and the root must be a LinearLayout.
 * A missing view aborts binding with a NullPointerException that names the resource, so no
 * half-filled binding is ever returned.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garsalor.jingyuan.ui.IndicatorSeekBar;
import com.garsalor.jingyuan.ui.MySpinner;
import com.garsalor.jingyuan.ui.SelectorImageView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and bind
 * is the only code that calls that constructor.
 */
public final class DriveLayoutSetOtherBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as llDriveSetOtherLayout, because bind passes the
   * cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivDriveSetOtherQuestion1;

  @NonNull
  public final ImageView ivDriveSetOtherQuestion2;

  @NonNull
  public final ImageView ivDriveSetOtherQuestion3;

  /**
   * Typed as TextView although its name starts with iv. bind assigns it from
   * iv_drive_set_other_save_1, and a view of another type under that id makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final TextView ivDriveSetOtherSave1;

  @NonNull
  public final SelectorImageView ivDriveSettingForwardGuideLineImage;

  @NonNull
  public final ImageView ivDriveSettingModelLeftImage;

  @NonNull
  public final ImageView ivDriveSettingModelRightImage;

  @NonNull
  public final SelectorImageView ivDriveSettingReverseFrontAndBackImage;

  @NonNull
  public final SelectorImageView ivDriveSettingReverseOrientationAroundIamge;

  @NonNull
  public final SelectorImageView ivDriveSettingYanchi;

  /**
   * Not found by id: bind fills it with the root itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout llDriveSetOtherLayout;

  @NonNull
  public final LinearLayout llLeftRightHandSetting;

  @NonNull
  public final LinearLayout llTurnDirectionSetting;

  @NonNull
  public final RadioButton rbDriveSettingSpeedUnitKmS;

  @NonNull
  public final RadioButton rbDriveSettingSpeedUnitMS;

  /**
   * The two speed-unit radio buttons are also held as separate fields. bind looks all three views
   * up from the root independently and does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgDriveSettingSpeedUnit;

  @NonNull
  public final RelativeLayout rlDriveSettingBattery;

  /**
   * Typed as MySpinner even though its name begins with rl; bind looks it up with
   * rl_drive_setting_battery_spinner.
   */
  @NonNull
  public final MySpinner rlDriveSettingBatterySpinner;

  @NonNull
  public final RelativeLayout rlDriveSettingChangeForwardGuideLine;

  @NonNull
  public final RelativeLayout rlDriveSettingForwardGuideLine;

  @NonNull
  public final RelativeLayout rlDriveSettingModelLeft;

  @NonNull
  public final RelativeLayout rlDriveSettingModelRight;

  @NonNull
  public final RelativeLayout rlDriveSettingReverseFrontAndBack;

  @NonNull
  public final RelativeLayout rlDriveSettingReverseOrientationAround;

  @NonNull
  public final RelativeLayout rlDriveSettingRockerScopeAdd;

  @NonNull
  public final RelativeLayout rlDriveSettingRockerScopeSubtract;

  @NonNull
  public final RelativeLayout rlDriveSettingYanchi;

  @NonNull
  public final IndicatorSeekBar seekbarDriveSettingRockerScope;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDriveOtherTipReverseOrientation;

  @NonNull
  public final TextView tvDriveOtherTipReverseThrottle;

  @NonNull
  public final TextView tvDriveOtherTipRockerSize;

  @NonNull
  public final TextView tvDriveSettingRockerScopeNum;

  /**
   * Private, so the only way to get an instance is through bind. It stores each argument unchanged
   * and does no checks of its own, relying on bind to have rejected nulls.
   */
  private DriveLayoutSetOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivDriveSetOtherQuestion1,
      @NonNull ImageView ivDriveSetOtherQuestion2, @NonNull ImageView ivDriveSetOtherQuestion3,
      @NonNull TextView ivDriveSetOtherSave1,
      @NonNull SelectorImageView ivDriveSettingForwardGuideLineImage,
      @NonNull ImageView ivDriveSettingModelLeftImage, @NonNull ImageView ivDriveSettingModelRightImage,
      @NonNull SelectorImageView ivDriveSettingReverseFrontAndBackImage,
      @NonNull SelectorImageView ivDriveSettingReverseOrientationAroundIamge,
      @NonNull SelectorImageView ivDriveSettingYanchi, @NonNull LinearLayout llDriveSetOtherLayout,
      @NonNull LinearLayout llLeftRightHandSetting, @NonNull LinearLayout llTurnDirectionSetting,
      @NonNull RadioButton rbDriveSettingSpeedUnitKmS, @NonNull RadioButton rbDriveSettingSpeedUnitMS,
      @NonNull RadioGroup rgDriveSettingSpeedUnit, @NonNull RelativeLayout rlDriveSettingBattery,
      @NonNull MySpinner rlDriveSettingBatterySpinner,
      @NonNull RelativeLayout rlDriveSettingChangeForwardGuideLine,
      @NonNull RelativeLayout rlDriveSettingForwardGuideLine,
      @NonNull RelativeLayout rlDriveSettingModelLeft, @NonNull RelativeLayout rlDriveSettingModelRight,
      @NonNull RelativeLayout rlDriveSettingReverseFrontAndBack,
      @NonNull RelativeLayout rlDriveSettingReverseOrientationAround,
      @NonNull RelativeLayout rlDriveSettingRockerScopeAdd,
      @NonNull RelativeLayout rlDriveSettingRockerScopeSubtract,
      @NonNull RelativeLayout rlDriveSettingYanchi,
      @NonNull IndicatorSeekBar seekbarDriveSettingRockerScope, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvDriveOtherTipReverseOrientation,
      @NonNull TextView tvDriveOtherTipReverseThrottle,
      @NonNull TextView tvDriveOtherTipRockerSize, @NonNull TextView tvDriveSettingRockerScopeNum) {
    // Several parameters share a type, so the argument order in bind must match this parameter
    // list exactly. Swapping two ImageView or RelativeLayout arguments would still compile but
    // would put views in the wrong fields.
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDriveSetOtherQuestion1 = ivDriveSetOtherQuestion1;
    this.ivDriveSetOtherQuestion2 = ivDriveSetOtherQuestion2;
    this.ivDriveSetOtherQuestion3 = ivDriveSetOtherQuestion3;
    this.ivDriveSetOtherSave1 = ivDriveSetOtherSave1;
    this.ivDriveSettingForwardGuideLineImage = ivDriveSettingForwardGuideLineImage;
    this.ivDriveSettingModelLeftImage = ivDriveSettingModelLeftImage;
    this.ivDriveSettingModelRightImage = ivDriveSettingModelRightImage;
    this.ivDriveSettingReverseFrontAndBackImage = ivDriveSettingReverseFrontAndBackImage;
    this.ivDriveSettingReverseOrientationAroundIamge = ivDriveSettingReverseOrientationAroundIamge;
    this.ivDriveSettingYanchi = ivDriveSettingYanchi;
    this.llDriveSetOtherLayout = llDriveSetOtherLayout;
    this.llLeftRightHandSetting = llLeftRightHandSetting;
    this.llTurnDirectionSetting = llTurnDirectionSetting;
    this.rbDriveSettingSpeedUnitKmS = rbDriveSettingSpeedUnitKmS;
    this.rbDriveSettingSpeedUnitMS = rbDriveSettingSpeedUnitMS;
    this.rgDriveSettingSpeedUnit = rgDriveSettingSpeedUnit;
    this.rlDriveSettingBattery = rlDriveSettingBattery;
    this.rlDriveSettingBatterySpinner = rlDriveSettingBatterySpinner;
    this.rlDriveSettingChangeForwardGuideLine = rlDriveSettingChangeForwardGuideLine;
    this.rlDriveSettingForwardGuideLine = rlDriveSettingForwardGuideLine;
    this.rlDriveSettingModelLeft = rlDriveSettingModelLeft;
    this.rlDriveSettingModelRight = rlDriveSettingModelRight;
    this.rlDriveSettingReverseFrontAndBack = rlDriveSettingReverseFrontAndBack;
    this.rlDriveSettingReverseOrientationAround = rlDriveSettingReverseOrientationAround;
    this.rlDriveSettingRockerScopeAdd = rlDriveSettingRockerScopeAdd;
    this.rlDriveSettingRockerScopeSubtract = rlDriveSettingRockerScopeSubtract;
    this.rlDriveSettingYanchi = rlDriveSettingYanchi;
    this.seekbarDriveSettingRockerScope = seekbarDriveSettingRockerScope;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDriveOtherTipReverseOrientation = tvDriveOtherTipReverseOrientation;
    this.tvDriveOtherTipReverseThrottle = tvDriveOtherTipReverseThrottle;
    this.tvDriveOtherTipRockerSize = tvDriveOtherTipRockerSize;
    this.tvDriveSettingRockerScopeNum = tvDriveSettingRockerScopeNum;
  }

  /**
   * Satisfies ViewBinding. The returned view is the one callers add to a window or parent, and it
   * is a LinearLayout because bind cast it while binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no container
   * from which to build layout params, so the root's layout_ attributes only take effect once the
   * caller adds it somewhere.
   */
  @NonNull
  public static DriveLayoutSetOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards, so the view
   * handed to bind is the layout's own root rather than the parent that LayoutInflater returns
   * when it attaches. Passing a parent still lets the inflater build matching layout params. If
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DriveLayoutSetOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_layout_set_other, parent, false);
    if (attachToParent) {
      // This happens before bind runs. If a view then turns out to be missing, the root stays
      // attached to parent even though the exception stops the binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids, not only on one just inflated here.
   * findViewById searches the given view and its descendants, and each result is assigned to its
   * declared type. A view of the wrong type under an id therefore fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public static DriveLayoutSetOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block: each failed lookup leaves id set to the id that was not found and jumps past
    // the return to the error code below. The only way to reach that code is through one of these
    // breaks.
    missingId: {
      // Lookups run in field-name order, so the reported id is the first missing one in that
      // order. For example, if both tv2 and rl_drive_setting_yanchi are absent, the message names
      // rl_drive_setting_yanchi, since it is checked first.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_other_question_1;
      ImageView ivDriveSetOtherQuestion1 = rootView.findViewById(id);
      if (ivDriveSetOtherQuestion1 == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_other_question_2;
      ImageView ivDriveSetOtherQuestion2 = rootView.findViewById(id);
      if (ivDriveSetOtherQuestion2 == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_other_question_3;
      ImageView ivDriveSetOtherQuestion3 = rootView.findViewById(id);
      if (ivDriveSetOtherQuestion3 == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_other_save_1;
      TextView ivDriveSetOtherSave1 = rootView.findViewById(id);
      if (ivDriveSetOtherSave1 == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_Forward_GuideLine_image;
      SelectorImageView ivDriveSettingForwardGuideLineImage = rootView.findViewById(id);
      if (ivDriveSettingForwardGuideLineImage == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_model_left_image;
      ImageView ivDriveSettingModelLeftImage = rootView.findViewById(id);
      if (ivDriveSettingModelLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_model_right_image;
      ImageView ivDriveSettingModelRightImage = rootView.findViewById(id);
      if (ivDriveSettingModelRightImage == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_reverse_front_and_back_image;
      SelectorImageView ivDriveSettingReverseFrontAndBackImage = rootView.findViewById(id);
      if (ivDriveSettingReverseFrontAndBackImage == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_reverse_orientation_around_iamge;
      SelectorImageView ivDriveSettingReverseOrientationAroundIamge = rootView.findViewById(id);
      if (ivDriveSettingReverseOrientationAroundIamge == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting_yanchi;
      SelectorImageView ivDriveSettingYanchi = rootView.findViewById(id);
      if (ivDriveSettingYanchi == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no id and no null check. A root that
      // is not a LinearLayout throws ClassCastException here, but only after the twelve lookups
      // above have succeeded; a view missing earlier is reported instead.
      LinearLayout llDriveSetOtherLayout = (LinearLayout) rootView;

      id = R.id.llLeftRightHandSetting;
      LinearLayout llLeftRightHandSetting = rootView.findViewById(id);
      if (llLeftRightHandSetting == null) {
        break missingId;
      }

      id = R.id.llTurnDirectionSetting;
      LinearLayout llTurnDirectionSetting = rootView.findViewById(id);
      if (llTurnDirectionSetting == null) {
        break missingId;
      }

      id = R.id.rb_drive_setting_speed_unit_km_s;
      RadioButton rbDriveSettingSpeedUnitKmS = rootView.findViewById(id);
      if (rbDriveSettingSpeedUnitKmS == null) {
        break missingId;
      }

      id = R.id.rb_drive_setting_speed_unit_m_s;
      RadioButton rbDriveSettingSpeedUnitMS = rootView.findViewById(id);
      if (rbDriveSettingSpeedUnitMS == null) {
        break missingId;
      }

      id = R.id.rg_drive_setting_speed_unit;
      RadioGroup rgDriveSettingSpeedUnit = rootView.findViewById(id);
      if (rgDriveSettingSpeedUnit == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_battery;
      RelativeLayout rlDriveSettingBattery = rootView.findViewById(id);
      if (rlDriveSettingBattery == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_battery_spinner;
      MySpinner rlDriveSettingBatterySpinner = rootView.findViewById(id);
      if (rlDriveSettingBatterySpinner == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_Change_ForwardGuideLine;
      RelativeLayout rlDriveSettingChangeForwardGuideLine = rootView.findViewById(id);
      if (rlDriveSettingChangeForwardGuideLine == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_Forward_GuideLine;
      RelativeLayout rlDriveSettingForwardGuideLine = rootView.findViewById(id);
      if (rlDriveSettingForwardGuideLine == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_model_left;
      RelativeLayout rlDriveSettingModelLeft = rootView.findViewById(id);
      if (rlDriveSettingModelLeft == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_model_right;
      RelativeLayout rlDriveSettingModelRight = rootView.findViewById(id);
      if (rlDriveSettingModelRight == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_reverse_front_and_back;
      RelativeLayout rlDriveSettingReverseFrontAndBack = rootView.findViewById(id);
      if (rlDriveSettingReverseFrontAndBack == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_reverse_orientation_around;
      RelativeLayout rlDriveSettingReverseOrientationAround = rootView.findViewById(id);
      if (rlDriveSettingReverseOrientationAround == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_rocker_scope_add;
      RelativeLayout rlDriveSettingRockerScopeAdd = rootView.findViewById(id);
      if (rlDriveSettingRockerScopeAdd == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_rocker_scope_subtract;
      RelativeLayout rlDriveSettingRockerScopeSubtract = rootView.findViewById(id);
      if (rlDriveSettingRockerScopeSubtract == null) {
        break missingId;
      }

      id = R.id.rl_drive_setting_yanchi;
      RelativeLayout rlDriveSettingYanchi = rootView.findViewById(id);
      if (rlDriveSettingYanchi == null) {
        break missingId;
      }

      id = R.id.seekbar_drive_setting_rocker_scope;
      IndicatorSeekBar seekbarDriveSettingRockerScope = rootView.findViewById(id);
      if (seekbarDriveSettingRockerScope == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_drive_other_tip_reverse_orientation;
      TextView tvDriveOtherTipReverseOrientation = rootView.findViewById(id);
      if (tvDriveOtherTipReverseOrientation == null) {
        break missingId;
      }

      id = R.id.tv_drive_other_tip_reverse_throttle;
      TextView tvDriveOtherTipReverseThrottle = rootView.findViewById(id);
      if (tvDriveOtherTipReverseThrottle == null) {
        break missingId;
      }

      id = R.id.tv_drive_other_tip_rocker_size;
      TextView tvDriveOtherTipRockerSize = rootView.findViewById(id);
      if (tvDriveOtherTipRockerSize == null) {
        break missingId;
      }

      id = R.id.tv_drive_setting_rocker_scope_num;
      TextView tvDriveSettingRockerScopeNum = rootView.findViewById(id);
      if (tvDriveSettingRockerScopeNum == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // field, which makes rootView and llDriveSetOtherLayout the same object.
      return new DriveLayoutSetOtherBinding((LinearLayout) rootView, iv1, iv2,
          ivDriveSetOtherQuestion1, ivDriveSetOtherQuestion2, ivDriveSetOtherQuestion3,
          ivDriveSetOtherSave1, ivDriveSettingForwardGuideLineImage, ivDriveSettingModelLeftImage,
          ivDriveSettingModelRightImage, ivDriveSettingReverseFrontAndBackImage,
          ivDriveSettingReverseOrientationAroundIamge, ivDriveSettingYanchi, llDriveSetOtherLayout,
          llLeftRightHandSetting, llTurnDirectionSetting, rbDriveSettingSpeedUnitKmS,
          rbDriveSettingSpeedUnitMS, rgDriveSettingSpeedUnit, rlDriveSettingBattery,
          rlDriveSettingBatterySpinner, rlDriveSettingChangeForwardGuideLine,
          rlDriveSettingForwardGuideLine, rlDriveSettingModelLeft, rlDriveSettingModelRight,
          rlDriveSettingReverseFrontAndBack, rlDriveSettingReverseOrientationAround,
          rlDriveSettingRockerScopeAdd, rlDriveSettingRockerScopeSubtract, rlDriveSettingYanchi,
          seekbarDriveSettingRockerScope, tv1, tv2, tvDriveOtherTipReverseOrientation,
          tvDriveOtherTipReverseThrottle, tvDriveOtherTipRockerSize, tvDriveSettingRockerScopeNum);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the
    // package:type/entry form, for example ending in id/tv2 when tv2 was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here. No partial instance escapes, and the views already found are dropped
    // along with their local variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
