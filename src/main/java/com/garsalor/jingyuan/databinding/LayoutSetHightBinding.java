/*
 * Gives typed, direct access to views inside one tree inflated from the layout_set_hight layout,
 * whose root must be a LinearLayout. The inflate overloads pass the new tree to bind, which finds
 * each required child by id in a fixed order. bind throws on the first child that is absent;
 * otherwise it builds the binding through the private constructor, and the root also serves as
 * llHight2.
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

/**
 * Created only through bind; every field is final, so a binding stays tied to the one tree it was
 * built from.
 */
public final class LayoutSetHightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final LinearLayout llHight2;

  @NonNull
  public final RadioButton radioKCP;

  @NonNull
  public final RadioButton radioUDP;

  @NonNull
  public final RelativeLayout rlCalibration;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCalibration;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvRockerReverse;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoltage;

  private LayoutSetHightBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupChange,
      @NonNull LinearLayout llHight2, @NonNull RadioButton radioKCP, @NonNull RadioButton radioUDP,
      @NonNull RelativeLayout rlCalibration, @NonNull TextView tvAudio,
      @NonNull TextView tvCalibration, @NonNull TextView tvControl,
      @NonNull TextView tvRockerReverse, @NonNull TextView tvVideo, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.groupChange = groupChange;
    this.llHight2 = llHight2;
    this.radioKCP = radioKCP;
    this.radioUDP = radioUDP;
    this.rlCalibration = rlCalibration;
    this.tvAudio = tvAudio;
    this.tvCalibration = tvCalibration;
    this.tvControl = tvControl;
    this.tvRockerReverse = tvRockerReverse;
    this.tvVideo = tvVideo;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetHightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static LayoutSetHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but with a parent given still lets the inflater derive
    // layout params from it; attaching is done below.
    View root = inflater.inflate(R.layout.layout_set_hight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetHightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // With several views missing, only the first in this order is reported: if tvAudio and
    // tvVoltage are both absent, the message names tvAudio.
    missingId: {
      id = R.id.groupChange;
      RadioGroup groupChange = rootView.findViewById(id);
      if (groupChange == null) {
        break missingId;
      }

      // No lookup: the root is cast and used as llHight2, so llHight2 and getRoot() are the same
      // object; a non-LinearLayout root throws ClassCastException here, after groupChange was
      // found.
      LinearLayout llHight2 = (LinearLayout) rootView;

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

      id = R.id.rlCalibration;
      RelativeLayout rlCalibration = rootView.findViewById(id);
      if (rlCalibration == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCalibration;
      TextView tvCalibration = rootView.findViewById(id);
      if (tvCalibration == null) {
        break missingId;
      }

      id = R.id.tvControl;
      TextView tvControl = rootView.findViewById(id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvRockerReverse;
      TextView tvRockerReverse = rootView.findViewById(id);
      if (tvRockerReverse == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView appears twice, once as the root and
      // once as llHight2.
      return new LayoutSetHightBinding((LinearLayout) rootView, groupChange, llHight2, radioKCP,
          radioUDP, rlCalibration, tvAudio, tvCalibration, tvControl, tvRockerReverse, tvVideo,
          tvVoltage);
    }
    // Converts the integer left in id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
