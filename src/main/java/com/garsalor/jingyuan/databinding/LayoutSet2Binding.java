/*
 * Holds direct references to 106 views from the layout_set2 layout, so screen code can reach its
 * buttons, text fields, radio controls and containers without looking each one up itself. Callers
 * either inflate the layout through one of the two inflate methods or pass an already-inflated
 * root to bind, and both paths end in bind. bind searches for every view by id in a fixed order
 * and stops at the first one that is absent, throwing an exception that names that view's
 * resource. Only when every lookup succeeds does the private constructor run, so a binding that is
 * returned has all of its fields set.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * The constructor is private, so instances come only from bind. Every field is final, so the
 * references never change after construction.
 */
public final class LayoutSet2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudioDefault;

  @NonNull
  public final Button btnAudioSave;

  /**
   * The field name is camelCase, while the id that bind searches for, btn_confirm, uses
   * underscores. Callers use the field name, and bind uses the id.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnControlDefault;

  @NonNull
  public final Button btnControlSave;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnVideoDefault;

  @NonNull
  public final Button btnVideoSave;

  @NonNull
  public final Button btnVoltageDefault;

  @NonNull
  public final Button btnVoltageSave;

  /**
   * Start of the 31 EditText fields. Each holds a reference to the live widget, so reading its
   * text gives the current input rather than a value captured when bind ran.
   */
  @NonNull
  public final EditText etBackLockOff;

  @NonNull
  public final EditText etBackLockStart;

  @NonNull
  public final EditText etBackUuid;

  @NonNull
  public final EditText etBeforeLockOff;

  @NonNull
  public final EditText etBeforeLockStart;

  /**
   * This field, along with etIpOrDomain, etUdpPort, etVideoCache and etVideoUuid, comes from an
   * underscore-style id. If an id is renamed in the layout, the R.id constant used in bind and
   * this field must be changed together.
   */
  @NonNull
  public final EditText etConfigInfo;

  @NonNull
  public final EditText etControllIP;

  @NonNull
  public final EditText etControllPort;

  @NonNull
  public final EditText etControllUid;

  @NonNull
  public final EditText etCustom1;

  @NonNull
  public final EditText etCustom2;

  @NonNull
  public final EditText etHighOff;

  @NonNull
  public final EditText etHighStart;

  @NonNull
  public final EditText etIpOrDomain;

  @NonNull
  public final EditText etLightOff;

  @NonNull
  public final EditText etLightStart;

  @NonNull
  public final EditText etOrientationCenter;

  @NonNull
  public final EditText etOrientationMax;

  @NonNull
  public final EditText etOrientationMin;

  @NonNull
  public final EditText etPeriod;

  @NonNull
  public final EditText etSpeedCenter;

  @NonNull
  public final EditText etSpeedMax;

  @NonNull
  public final EditText etSpeedMin;

  @NonNull
  public final EditText etUdpPort;

  @NonNull
  public final EditText etVideoCache;

  @NonNull
  public final EditText etVideoUuid;

  @NonNull
  public final EditText etVoiceCache;

  @NonNull
  public final EditText etVoiceIP;

  @NonNull
  public final EditText etVoicePort;

  /**
   * The name matches its id exactly, with a lowercase uid, unlike etControllUid. Code that uses
   * this field must use this exact spelling.
   */
  @NonNull
  public final EditText etVoiceuid;

  @NonNull
  public final EditText etVoltage;

  /**
   * Two RadioGroup containers. The platform lets at most one RadioButton inside a RadioGroup be
   * checked at a time. This class does not record which of the ten RadioButton fields sit in which
   * group.
   */
  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup groupControl;

  /**
   * Start of the 16 inner LinearLayout fields. They are found by id, so one of them would be the
   * same object as rootView only if the root itself carried that id.
   */
  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llBackLock;

  @NonNull
  public final LinearLayout llBeforeLock;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llCustom1;

  @NonNull
  public final LinearLayout llCustom2;

  @NonNull
  public final LinearLayout llHigh;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llLightOff;

  @NonNull
  public final LinearLayout llOrientation;

  @NonNull
  public final LinearLayout llOrientationCenter;

  @NonNull
  public final LinearLayout llOrientationMin;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSpeedCenter;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoltage;

  /**
   * Ten RadioButton fields. radioButton1 and radioButton2 keep the numbered names of their ids as
   * they stand.
   */
  @NonNull
  public final RadioButton radioBackLock;

  @NonNull
  public final RadioButton radioBeforeLock;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioCustom1;

  @NonNull
  public final RadioButton radioCustom2;

  @NonNull
  public final RadioButton radioHigh;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioOrientation;

  @NonNull
  public final RadioButton radioSpeed;

  /**
   * Start of the 33 RelativeLayout fields. Each is a separate view with its own id, so paired
   * names such as rlHighStartJiaOn and rlHighStartJiaOff refer to two distinct views, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlBackLockStartJiaOff;

  @NonNull
  public final RelativeLayout rlBackLockStartJiaOn;

  @NonNull
  public final RelativeLayout rlBackLockStartJianOff;

  @NonNull
  public final RelativeLayout rlBackLockStartJianOn;

  @NonNull
  public final RelativeLayout rlBackLockSwitch;

  @NonNull
  public final RelativeLayout rlBeforeLockSwitch;

  @NonNull
  public final RelativeLayout rlCustom1Jia;

  @NonNull
  public final RelativeLayout rlCustom1Jian;

  @NonNull
  public final RelativeLayout rlCustom2Jia;

  @NonNull
  public final RelativeLayout rlCustom2Jian;

  @NonNull
  public final RelativeLayout rlHighStartJiaOff;

  @NonNull
  public final RelativeLayout rlHighStartJiaOn;

  @NonNull
  public final RelativeLayout rlHighStartJianOff;

  @NonNull
  public final RelativeLayout rlHighStartJianOn;

  @NonNull
  public final RelativeLayout rlHighSwitch;

  @NonNull
  public final RelativeLayout rlLightJiaOff;

  @NonNull
  public final RelativeLayout rlLightJiaOn;

  @NonNull
  public final RelativeLayout rlLightJianOff;

  @NonNull
  public final RelativeLayout rlLightJianOn;

  @NonNull
  public final RelativeLayout rlOrientationMaxJiaOff;

  @NonNull
  public final RelativeLayout rlOrientationMaxJiaOn;

  @NonNull
  public final RelativeLayout rlOrientationMaxJianOff;

  @NonNull
  public final RelativeLayout rlOrientationMaxJianOn;

  @NonNull
  public final RelativeLayout rlSpeedMaxJiaOff;

  @NonNull
  public final RelativeLayout rlSpeedMaxJiaOn;

  @NonNull
  public final RelativeLayout rlSpeedMaxJianOff;

  @NonNull
  public final RelativeLayout rlSpeedMaxJianOn;

  @NonNull
  public final RelativeLayout rlVoltageJia;

  @NonNull
  public final RelativeLayout rlVoltageJian;

  /**
   * These four use the prefix rlt rather than rl, matching their ids exactly. The binding does not
   * normalize prefixes, so a search for an rl-prefixed name will not find them.
   */
  @NonNull
  public final RelativeLayout rltBeforeLockStartJiaOff;

  @NonNull
  public final RelativeLayout rltBeforeLockStartJiaOn;

  @NonNull
  public final RelativeLayout rltBeforeLockStartJianOff;

  @NonNull
  public final RelativeLayout rltBeforeLockStartJianOn;

  /**
   * Looked up through the tv_period id. It is a different widget from the etPeriod EditText, and
   * each has its own id.
   */
  @NonNull
  public final TextView tvPeriod;

  /**
   * Three fields typed as plain View. Callers get only View methods, such as setting visibility or
   * a click listener, without a cast, and the layout may use any view class for these ids.
   */
  @NonNull
  public final View viewBackLock;

  @NonNull
  public final View viewBeforeLock;

  @NonNull
  public final View viewLight;

  /**
   * Takes the root plus one argument per public field, 107 in all, in field order. bind passes
   * them by position, so adding a field means changing the parameters, the assignments and the
   * call in bind together. If those drift apart, an argument of the same type can land in the
   * wrong field with no compile error.
   */
  private LayoutSet2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAudioDefault,
      @NonNull Button btnAudioSave, @NonNull Button btnConfirm, @NonNull Button btnControlDefault,
      @NonNull Button btnControlSave, @NonNull Button btnDefault, @NonNull Button btnVideoDefault,
      @NonNull Button btnVideoSave, @NonNull Button btnVoltageDefault,
      @NonNull Button btnVoltageSave, @NonNull EditText etBackLockOff,
      @NonNull EditText etBackLockStart, @NonNull EditText etBackUuid,
      @NonNull EditText etBeforeLockOff, @NonNull EditText etBeforeLockStart,
      @NonNull EditText etConfigInfo, @NonNull EditText etControllIP,
      @NonNull EditText etControllPort, @NonNull EditText etControllUid,
      @NonNull EditText etCustom1, @NonNull EditText etCustom2, @NonNull EditText etHighOff,
      @NonNull EditText etHighStart, @NonNull EditText etIpOrDomain,
      @NonNull EditText etLightOff, @NonNull EditText etLightStart,
      @NonNull EditText etOrientationCenter, @NonNull EditText etOrientationMax,
      @NonNull EditText etOrientationMin, @NonNull EditText etPeriod,
      @NonNull EditText etSpeedCenter, @NonNull EditText etSpeedMax,
      @NonNull EditText etSpeedMin, @NonNull EditText etUdpPort,
      @NonNull EditText etVideoCache, @NonNull EditText etVideoUuid,
      @NonNull EditText etVoiceCache, @NonNull EditText etVoiceIP,
      @NonNull EditText etVoicePort, @NonNull EditText etVoiceuid, @NonNull EditText etVoltage,
      @NonNull RadioGroup group1, @NonNull RadioGroup groupControl, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llBackLock, @NonNull LinearLayout llBeforeLock,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llCustom1,
      @NonNull LinearLayout llCustom2, @NonNull LinearLayout llHigh, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llLightOff, @NonNull LinearLayout llOrientation,
      @NonNull LinearLayout llOrientationCenter, @NonNull LinearLayout llOrientationMin,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSpeedCenter,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoltage,
      @NonNull RadioButton radioBackLock, @NonNull RadioButton radioBeforeLock,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioCustom1, @NonNull RadioButton radioCustom2,
      @NonNull RadioButton radioHigh, @NonNull RadioButton radioLight,
      @NonNull RadioButton radioOrientation, @NonNull RadioButton radioSpeed,
      @NonNull RelativeLayout rlBackLockStartJiaOff,
      @NonNull RelativeLayout rlBackLockStartJiaOn,
      @NonNull RelativeLayout rlBackLockStartJianOff,
      @NonNull RelativeLayout rlBackLockStartJianOn, @NonNull RelativeLayout rlBackLockSwitch,
      @NonNull RelativeLayout rlBeforeLockSwitch, @NonNull RelativeLayout rlCustom1Jia,
      @NonNull RelativeLayout rlCustom1Jian, @NonNull RelativeLayout rlCustom2Jia,
      @NonNull RelativeLayout rlCustom2Jian, @NonNull RelativeLayout rlHighStartJiaOff,
      @NonNull RelativeLayout rlHighStartJiaOn, @NonNull RelativeLayout rlHighStartJianOff,
      @NonNull RelativeLayout rlHighStartJianOn, @NonNull RelativeLayout rlHighSwitch,
      @NonNull RelativeLayout rlLightJiaOff, @NonNull RelativeLayout rlLightJiaOn,
      @NonNull RelativeLayout rlLightJianOff, @NonNull RelativeLayout rlLightJianOn,
      @NonNull RelativeLayout rlOrientationMaxJiaOff,
      @NonNull RelativeLayout rlOrientationMaxJiaOn,
      @NonNull RelativeLayout rlOrientationMaxJianOff,
      @NonNull RelativeLayout rlOrientationMaxJianOn, @NonNull RelativeLayout rlSpeedMaxJiaOff,
      @NonNull RelativeLayout rlSpeedMaxJiaOn, @NonNull RelativeLayout rlSpeedMaxJianOff,
      @NonNull RelativeLayout rlSpeedMaxJianOn, @NonNull RelativeLayout rlVoltageJia,
      @NonNull RelativeLayout rlVoltageJian, @NonNull RelativeLayout rltBeforeLockStartJiaOff,
      @NonNull RelativeLayout rltBeforeLockStartJiaOn,
      @NonNull RelativeLayout rltBeforeLockStartJianOff,
      @NonNull RelativeLayout rltBeforeLockStartJianOn, @NonNull TextView tvPeriod,
      @NonNull View viewBackLock, @NonNull View viewBeforeLock, @NonNull View viewLight) {
    // Plain assignments with no checks. The @NonNull annotations do not check anything at run
    // time, so the non-null guarantee comes entirely from bind, which is the only caller shown.
    this.rootView = rootView;
    this.btnAudioDefault = btnAudioDefault;
    this.btnAudioSave = btnAudioSave;
    this.btnConfirm = btnConfirm;
    this.btnControlDefault = btnControlDefault;
    this.btnControlSave = btnControlSave;
    this.btnDefault = btnDefault;
    this.btnVideoDefault = btnVideoDefault;
    this.btnVideoSave = btnVideoSave;
    this.btnVoltageDefault = btnVoltageDefault;
    this.btnVoltageSave = btnVoltageSave;
    this.etBackLockOff = etBackLockOff;
    this.etBackLockStart = etBackLockStart;
    this.etBackUuid = etBackUuid;
    this.etBeforeLockOff = etBeforeLockOff;
    this.etBeforeLockStart = etBeforeLockStart;
    this.etConfigInfo = etConfigInfo;
    this.etControllIP = etControllIP;
    this.etControllPort = etControllPort;
    this.etControllUid = etControllUid;
    this.etCustom1 = etCustom1;
    this.etCustom2 = etCustom2;
    this.etHighOff = etHighOff;
    this.etHighStart = etHighStart;
    this.etIpOrDomain = etIpOrDomain;
    this.etLightOff = etLightOff;
    this.etLightStart = etLightStart;
    this.etOrientationCenter = etOrientationCenter;
    this.etOrientationMax = etOrientationMax;
    this.etOrientationMin = etOrientationMin;
    this.etPeriod = etPeriod;
    this.etSpeedCenter = etSpeedCenter;
    this.etSpeedMax = etSpeedMax;
    this.etSpeedMin = etSpeedMin;
    this.etUdpPort = etUdpPort;
    this.etVideoCache = etVideoCache;
    this.etVideoUuid = etVideoUuid;
    this.etVoiceCache = etVoiceCache;
    this.etVoiceIP = etVoiceIP;
    this.etVoicePort = etVoicePort;
    this.etVoiceuid = etVoiceuid;
    this.etVoltage = etVoltage;
    this.group1 = group1;
    this.groupControl = groupControl;
    this.llAudio = llAudio;
    this.llBackLock = llBackLock;
    this.llBeforeLock = llBeforeLock;
    this.llControl = llControl;
    this.llCustom1 = llCustom1;
    this.llCustom2 = llCustom2;
    this.llHigh = llHigh;
    this.llLight = llLight;
    this.llLightOff = llLightOff;
    this.llOrientation = llOrientation;
    this.llOrientationCenter = llOrientationCenter;
    this.llOrientationMin = llOrientationMin;
    this.llSpeed = llSpeed;
    this.llSpeedCenter = llSpeedCenter;
    this.llVideo = llVideo;
    this.llVoltage = llVoltage;
    this.radioBackLock = radioBackLock;
    this.radioBeforeLock = radioBeforeLock;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioCustom1 = radioCustom1;
    this.radioCustom2 = radioCustom2;
    this.radioHigh = radioHigh;
    this.radioLight = radioLight;
    this.radioOrientation = radioOrientation;
    this.radioSpeed = radioSpeed;
    this.rlBackLockStartJiaOff = rlBackLockStartJiaOff;
    this.rlBackLockStartJiaOn = rlBackLockStartJiaOn;
    this.rlBackLockStartJianOff = rlBackLockStartJianOff;
    this.rlBackLockStartJianOn = rlBackLockStartJianOn;
    this.rlBackLockSwitch = rlBackLockSwitch;
    this.rlBeforeLockSwitch = rlBeforeLockSwitch;
    this.rlCustom1Jia = rlCustom1Jia;
    this.rlCustom1Jian = rlCustom1Jian;
    this.rlCustom2Jia = rlCustom2Jia;
    this.rlCustom2Jian = rlCustom2Jian;
    this.rlHighStartJiaOff = rlHighStartJiaOff;
    this.rlHighStartJiaOn = rlHighStartJiaOn;
    this.rlHighStartJianOff = rlHighStartJianOff;
    this.rlHighStartJianOn = rlHighStartJianOn;
    this.rlHighSwitch = rlHighSwitch;
    this.rlLightJiaOff = rlLightJiaOff;
    this.rlLightJiaOn = rlLightJiaOn;
    this.rlLightJianOff = rlLightJianOff;
    this.rlLightJianOn = rlLightJianOn;
    this.rlOrientationMaxJiaOff = rlOrientationMaxJiaOff;
    this.rlOrientationMaxJiaOn = rlOrientationMaxJiaOn;
    this.rlOrientationMaxJianOff = rlOrientationMaxJianOff;
    this.rlOrientationMaxJianOn = rlOrientationMaxJianOn;
    this.rlSpeedMaxJiaOff = rlSpeedMaxJiaOff;
    this.rlSpeedMaxJiaOn = rlSpeedMaxJiaOn;
    this.rlSpeedMaxJianOff = rlSpeedMaxJianOff;
    this.rlSpeedMaxJianOn = rlSpeedMaxJianOn;
    this.rlVoltageJia = rlVoltageJia;
    this.rlVoltageJian = rlVoltageJian;
    this.rltBeforeLockStartJiaOff = rltBeforeLockStartJiaOff;
    this.rltBeforeLockStartJiaOn = rltBeforeLockStartJiaOn;
    this.rltBeforeLockStartJianOff = rltBeforeLockStartJianOff;
    this.rltBeforeLockStartJianOn = rltBeforeLockStartJianOn;
    this.tvPeriod = tvPeriod;
    this.viewBackLock = viewBackLock;
    this.viewBeforeLock = viewBeforeLock;
    this.viewLight = viewLight;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get a LinearLayout without
   * casting. It returns the view that was passed to bind, or the root that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a layout that is not attached to anything.
   */
  @NonNull
  public static LayoutSet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is inflated without layout params
    // from a parent and is left detached. The caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_set2 and then binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayoutSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. Passing the parent still lets the inflater build the root's layout params
    // from the parent's type, and addView then uses those params.
    View root = inflater.inflate(R.layout.layout_set2, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, puts the root at the end of the parent's children.
      // With attachToParent false, adding the view is left to the caller.
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here and no binding is returned. When
    // attachToParent was true, the root has already been added to parent before the exception is
    // thrown.
    return bind(root);
  }

  /**
   * Also accepts a root made elsewhere, such as a view already inflated from layout_set2. The root
   * must be a LinearLayout for the final cast to succeed, and all 106 ids must resolve inside it.
   */
  @NonNull
  public static LayoutSet2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump. Any break leaves it with id set to the lookup
    // that failed and goes straight to the throw below. Control cannot fall off the end of the
    // block, because it ends in a return.
    missingId: {
      // Lookups run in field order, and that order decides which view is reported when several are
      // absent, since only the first failure is named. For example, if btnAudioSave and etVoltage
      // were both missing, this check would pass, the next one would break, and etVoltage would
      // never be searched.
      id = R.id.btnAudioDefault;
      // findViewById is generic, so its result is cast to the declared local type. If a view with
      // this id has an unrelated class, a ClassCastException is thrown here instead of taking the
      // missing-view path. The search covers rootView itself and all of its descendants, and
      // returns the first match.
      Button btnAudioDefault = rootView.findViewById(id);
      if (btnAudioDefault == null) {
        break missingId;
      }

      id = R.id.btnAudioSave;
      Button btnAudioSave = rootView.findViewById(id);
      if (btnAudioSave == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnControlDefault;
      Button btnControlDefault = rootView.findViewById(id);
      if (btnControlDefault == null) {
        break missingId;
      }

      id = R.id.btnControlSave;
      Button btnControlSave = rootView.findViewById(id);
      if (btnControlSave == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      Button btnDefault = rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnVideoDefault;
      Button btnVideoDefault = rootView.findViewById(id);
      if (btnVideoDefault == null) {
        break missingId;
      }

      id = R.id.btnVideoSave;
      Button btnVideoSave = rootView.findViewById(id);
      if (btnVideoSave == null) {
        break missingId;
      }

      id = R.id.btnVoltageDefault;
      Button btnVoltageDefault = rootView.findViewById(id);
      if (btnVoltageDefault == null) {
        break missingId;
      }

      id = R.id.btnVoltageSave;
      Button btnVoltageSave = rootView.findViewById(id);
      if (btnVoltageSave == null) {
        break missingId;
      }

      id = R.id.etBackLockOff;
      EditText etBackLockOff = rootView.findViewById(id);
      if (etBackLockOff == null) {
        break missingId;
      }

      id = R.id.etBackLockStart;
      EditText etBackLockStart = rootView.findViewById(id);
      if (etBackLockStart == null) {
        break missingId;
      }

      id = R.id.etBackUuid;
      EditText etBackUuid = rootView.findViewById(id);
      if (etBackUuid == null) {
        break missingId;
      }

      id = R.id.etBeforeLockOff;
      EditText etBeforeLockOff = rootView.findViewById(id);
      if (etBeforeLockOff == null) {
        break missingId;
      }

      id = R.id.etBeforeLockStart;
      EditText etBeforeLockStart = rootView.findViewById(id);
      if (etBeforeLockStart == null) {
        break missingId;
      }

      id = R.id.et_config_info;
      EditText etConfigInfo = rootView.findViewById(id);
      if (etConfigInfo == null) {
        break missingId;
      }

      id = R.id.etControllIP;
      EditText etControllIP = rootView.findViewById(id);
      if (etControllIP == null) {
        break missingId;
      }

      id = R.id.etControllPort;
      EditText etControllPort = rootView.findViewById(id);
      if (etControllPort == null) {
        break missingId;
      }

      id = R.id.etControllUid;
      EditText etControllUid = rootView.findViewById(id);
      if (etControllUid == null) {
        break missingId;
      }

      id = R.id.etCustom1;
      EditText etCustom1 = rootView.findViewById(id);
      if (etCustom1 == null) {
        break missingId;
      }

      id = R.id.etCustom2;
      EditText etCustom2 = rootView.findViewById(id);
      if (etCustom2 == null) {
        break missingId;
      }

      id = R.id.etHighOff;
      EditText etHighOff = rootView.findViewById(id);
      if (etHighOff == null) {
        break missingId;
      }

      id = R.id.etHighStart;
      EditText etHighStart = rootView.findViewById(id);
      if (etHighStart == null) {
        break missingId;
      }

      id = R.id.et_ip_or_domain;
      EditText etIpOrDomain = rootView.findViewById(id);
      if (etIpOrDomain == null) {
        break missingId;
      }

      id = R.id.etLightOff;
      EditText etLightOff = rootView.findViewById(id);
      if (etLightOff == null) {
        break missingId;
      }

      id = R.id.etLightStart;
      EditText etLightStart = rootView.findViewById(id);
      if (etLightStart == null) {
        break missingId;
      }

      id = R.id.etOrientationCenter;
      EditText etOrientationCenter = rootView.findViewById(id);
      if (etOrientationCenter == null) {
        break missingId;
      }

      id = R.id.etOrientationMax;
      EditText etOrientationMax = rootView.findViewById(id);
      if (etOrientationMax == null) {
        break missingId;
      }

      id = R.id.etOrientationMin;
      EditText etOrientationMin = rootView.findViewById(id);
      if (etOrientationMin == null) {
        break missingId;
      }

      id = R.id.etPeriod;
      EditText etPeriod = rootView.findViewById(id);
      if (etPeriod == null) {
        break missingId;
      }

      id = R.id.etSpeedCenter;
      EditText etSpeedCenter = rootView.findViewById(id);
      if (etSpeedCenter == null) {
        break missingId;
      }

      id = R.id.etSpeedMax;
      EditText etSpeedMax = rootView.findViewById(id);
      if (etSpeedMax == null) {
        break missingId;
      }

      id = R.id.etSpeedMin;
      EditText etSpeedMin = rootView.findViewById(id);
      if (etSpeedMin == null) {
        break missingId;
      }

      // The binding only finds this field and never reads or checks its text. Any parsing of the
      // port happens in the code that uses etUdpPort.
      id = R.id.et_udp_port;
      EditText etUdpPort = rootView.findViewById(id);
      if (etUdpPort == null) {
        break missingId;
      }

      id = R.id.et_video_cache;
      EditText etVideoCache = rootView.findViewById(id);
      if (etVideoCache == null) {
        break missingId;
      }

      id = R.id.et_video_uuid;
      EditText etVideoUuid = rootView.findViewById(id);
      if (etVideoUuid == null) {
        break missingId;
      }

      id = R.id.etVoiceCache;
      EditText etVoiceCache = rootView.findViewById(id);
      if (etVoiceCache == null) {
        break missingId;
      }

      id = R.id.etVoiceIP;
      EditText etVoiceIP = rootView.findViewById(id);
      if (etVoiceIP == null) {
        break missingId;
      }

      id = R.id.etVoicePort;
      EditText etVoicePort = rootView.findViewById(id);
      if (etVoicePort == null) {
        break missingId;
      }

      id = R.id.etVoiceuid;
      EditText etVoiceuid = rootView.findViewById(id);
      if (etVoiceuid == null) {
        break missingId;
      }

      // Worked case: if this is the only absent view, the 40 lookups before it succeed and this
      // one breaks with id equal to R.id.etVoltage. The remaining 65 lookups are skipped, and the
      // exception message ends with com.garsalor.jingyuan:id/etVoltage.
      id = R.id.etVoltage;
      EditText etVoltage = rootView.findViewById(id);
      if (etVoltage == null) {
        break missingId;
      }

      // The RadioGroup lookups only confirm that the groups exist. The radio buttons are looked up
      // separately below, by their own ids.
      id = R.id.group1;
      RadioGroup group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.groupControl;
      RadioGroup groupControl = rootView.findViewById(id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llBackLock;
      LinearLayout llBackLock = rootView.findViewById(id);
      if (llBackLock == null) {
        break missingId;
      }

      id = R.id.llBeforeLock;
      LinearLayout llBeforeLock = rootView.findViewById(id);
      if (llBeforeLock == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.llCustom1;
      LinearLayout llCustom1 = rootView.findViewById(id);
      if (llCustom1 == null) {
        break missingId;
      }

      id = R.id.llCustom2;
      LinearLayout llCustom2 = rootView.findViewById(id);
      if (llCustom2 == null) {
        break missingId;
      }

      id = R.id.llHigh;
      LinearLayout llHigh = rootView.findViewById(id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.llLightOff;
      LinearLayout llLightOff = rootView.findViewById(id);
      if (llLightOff == null) {
        break missingId;
      }

      id = R.id.llOrientation;
      LinearLayout llOrientation = rootView.findViewById(id);
      if (llOrientation == null) {
        break missingId;
      }

      id = R.id.llOrientationCenter;
      LinearLayout llOrientationCenter = rootView.findViewById(id);
      if (llOrientationCenter == null) {
        break missingId;
      }

      id = R.id.llOrientationMin;
      LinearLayout llOrientationMin = rootView.findViewById(id);
      if (llOrientationMin == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.llSpeedCenter;
      LinearLayout llSpeedCenter = rootView.findViewById(id);
      if (llSpeedCenter == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVoltage;
      LinearLayout llVoltage = rootView.findViewById(id);
      if (llVoltage == null) {
        break missingId;
      }

      // Each RadioButton is searched from rootView rather than from group1 or groupControl, so it
      // is found wherever it sits in the tree.
      id = R.id.radioBackLock;
      RadioButton radioBackLock = rootView.findViewById(id);
      if (radioBackLock == null) {
        break missingId;
      }

      id = R.id.radioBeforeLock;
      RadioButton radioBeforeLock = rootView.findViewById(id);
      if (radioBeforeLock == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioCustom1;
      RadioButton radioCustom1 = rootView.findViewById(id);
      if (radioCustom1 == null) {
        break missingId;
      }

      id = R.id.radioCustom2;
      RadioButton radioCustom2 = rootView.findViewById(id);
      if (radioCustom2 == null) {
        break missingId;
      }

      id = R.id.radioHigh;
      RadioButton radioHigh = rootView.findViewById(id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radioLight;
      RadioButton radioLight = rootView.findViewById(id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radioOrientation;
      RadioButton radioOrientation = rootView.findViewById(id);
      if (radioOrientation == null) {
        break missingId;
      }

      id = R.id.radioSpeed;
      RadioButton radioSpeed = rootView.findViewById(id);
      if (radioSpeed == null) {
        break missingId;
      }

      id = R.id.rlBackLockStartJiaOff;
      RelativeLayout rlBackLockStartJiaOff = rootView.findViewById(id);
      if (rlBackLockStartJiaOff == null) {
        break missingId;
      }

      id = R.id.rlBackLockStartJiaOn;
      RelativeLayout rlBackLockStartJiaOn = rootView.findViewById(id);
      if (rlBackLockStartJiaOn == null) {
        break missingId;
      }

      id = R.id.rlBackLockStartJianOff;
      RelativeLayout rlBackLockStartJianOff = rootView.findViewById(id);
      if (rlBackLockStartJianOff == null) {
        break missingId;
      }

      id = R.id.rlBackLockStartJianOn;
      RelativeLayout rlBackLockStartJianOn = rootView.findViewById(id);
      if (rlBackLockStartJianOn == null) {
        break missingId;
      }

      id = R.id.rlBackLockSwitch;
      RelativeLayout rlBackLockSwitch = rootView.findViewById(id);
      if (rlBackLockSwitch == null) {
        break missingId;
      }

      id = R.id.rlBeforeLockSwitch;
      RelativeLayout rlBeforeLockSwitch = rootView.findViewById(id);
      if (rlBeforeLockSwitch == null) {
        break missingId;
      }

      id = R.id.rlCustom1Jia;
      RelativeLayout rlCustom1Jia = rootView.findViewById(id);
      if (rlCustom1Jia == null) {
        break missingId;
      }

      id = R.id.rlCustom1Jian;
      RelativeLayout rlCustom1Jian = rootView.findViewById(id);
      if (rlCustom1Jian == null) {
        break missingId;
      }

      id = R.id.rlCustom2Jia;
      RelativeLayout rlCustom2Jia = rootView.findViewById(id);
      if (rlCustom2Jia == null) {
        break missingId;
      }

      id = R.id.rlCustom2Jian;
      RelativeLayout rlCustom2Jian = rootView.findViewById(id);
      if (rlCustom2Jian == null) {
        break missingId;
      }

      id = R.id.rlHighStartJiaOff;
      RelativeLayout rlHighStartJiaOff = rootView.findViewById(id);
      if (rlHighStartJiaOff == null) {
        break missingId;
      }

      id = R.id.rlHighStartJiaOn;
      RelativeLayout rlHighStartJiaOn = rootView.findViewById(id);
      if (rlHighStartJiaOn == null) {
        break missingId;
      }

      id = R.id.rlHighStartJianOff;
      RelativeLayout rlHighStartJianOff = rootView.findViewById(id);
      if (rlHighStartJianOff == null) {
        break missingId;
      }

      id = R.id.rlHighStartJianOn;
      RelativeLayout rlHighStartJianOn = rootView.findViewById(id);
      if (rlHighStartJianOn == null) {
        break missingId;
      }

      id = R.id.rlHighSwitch;
      RelativeLayout rlHighSwitch = rootView.findViewById(id);
      if (rlHighSwitch == null) {
        break missingId;
      }

      id = R.id.rlLightJiaOff;
      RelativeLayout rlLightJiaOff = rootView.findViewById(id);
      if (rlLightJiaOff == null) {
        break missingId;
      }

      id = R.id.rlLightJiaOn;
      RelativeLayout rlLightJiaOn = rootView.findViewById(id);
      if (rlLightJiaOn == null) {
        break missingId;
      }

      id = R.id.rlLightJianOff;
      RelativeLayout rlLightJianOff = rootView.findViewById(id);
      if (rlLightJianOff == null) {
        break missingId;
      }

      id = R.id.rlLightJianOn;
      RelativeLayout rlLightJianOn = rootView.findViewById(id);
      if (rlLightJianOn == null) {
        break missingId;
      }

      id = R.id.rlOrientationMaxJiaOff;
      RelativeLayout rlOrientationMaxJiaOff = rootView.findViewById(id);
      if (rlOrientationMaxJiaOff == null) {
        break missingId;
      }

      id = R.id.rlOrientationMaxJiaOn;
      RelativeLayout rlOrientationMaxJiaOn = rootView.findViewById(id);
      if (rlOrientationMaxJiaOn == null) {
        break missingId;
      }

      id = R.id.rlOrientationMaxJianOff;
      RelativeLayout rlOrientationMaxJianOff = rootView.findViewById(id);
      if (rlOrientationMaxJianOff == null) {
        break missingId;
      }

      id = R.id.rlOrientationMaxJianOn;
      RelativeLayout rlOrientationMaxJianOn = rootView.findViewById(id);
      if (rlOrientationMaxJianOn == null) {
        break missingId;
      }

      id = R.id.rlSpeedMaxJiaOff;
      RelativeLayout rlSpeedMaxJiaOff = rootView.findViewById(id);
      if (rlSpeedMaxJiaOff == null) {
        break missingId;
      }

      id = R.id.rlSpeedMaxJiaOn;
      RelativeLayout rlSpeedMaxJiaOn = rootView.findViewById(id);
      if (rlSpeedMaxJiaOn == null) {
        break missingId;
      }

      id = R.id.rlSpeedMaxJianOff;
      RelativeLayout rlSpeedMaxJianOff = rootView.findViewById(id);
      if (rlSpeedMaxJianOff == null) {
        break missingId;
      }

      id = R.id.rlSpeedMaxJianOn;
      RelativeLayout rlSpeedMaxJianOn = rootView.findViewById(id);
      if (rlSpeedMaxJianOn == null) {
        break missingId;
      }

      id = R.id.rlVoltageJia;
      RelativeLayout rlVoltageJia = rootView.findViewById(id);
      if (rlVoltageJia == null) {
        break missingId;
      }

      id = R.id.rlVoltageJian;
      RelativeLayout rlVoltageJian = rootView.findViewById(id);
      if (rlVoltageJian == null) {
        break missingId;
      }

      id = R.id.rltBeforeLockStartJiaOff;
      RelativeLayout rltBeforeLockStartJiaOff = rootView.findViewById(id);
      if (rltBeforeLockStartJiaOff == null) {
        break missingId;
      }

      id = R.id.rltBeforeLockStartJiaOn;
      RelativeLayout rltBeforeLockStartJiaOn = rootView.findViewById(id);
      if (rltBeforeLockStartJiaOn == null) {
        break missingId;
      }

      id = R.id.rltBeforeLockStartJianOff;
      RelativeLayout rltBeforeLockStartJianOff = rootView.findViewById(id);
      if (rltBeforeLockStartJianOff == null) {
        break missingId;
      }

      id = R.id.rltBeforeLockStartJianOn;
      RelativeLayout rltBeforeLockStartJianOn = rootView.findViewById(id);
      if (rltBeforeLockStartJianOn == null) {
        break missingId;
      }

      // tv_period uses the underscore style, like btn_confirm. The local variable takes the
      // camelCase field name that is passed to the constructor.
      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The plain View lookups cannot fail on type, because any view can be assigned to View. They
      // fail only when the view is absent.
      id = R.id.viewBackLock;
      View viewBackLock = rootView.findViewById(id);
      if (viewBackLock == null) {
        break missingId;
      }

      id = R.id.viewBeforeLock;
      View viewBeforeLock = rootView.findViewById(id);
      if (viewBeforeLock == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 106 references are
      // non-null.
      id = R.id.viewLight;
      View viewLight = rootView.findViewById(id);
      if (viewLight == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of the wrong type that still
      // contains all the ids therefore fails here with ClassCastException rather than with the
      // missing-view message. The arguments are positional and must match the constructor's order
      // exactly.
      return new LayoutSet2Binding((LinearLayout) rootView, btnAudioDefault, btnAudioSave,
          btnConfirm, btnControlDefault, btnControlSave, btnDefault, btnVideoDefault, btnVideoSave,
          btnVoltageDefault, btnVoltageSave, etBackLockOff, etBackLockStart, etBackUuid,
          etBeforeLockOff, etBeforeLockStart, etConfigInfo, etControllIP, etControllPort,
          etControllUid, etCustom1, etCustom2, etHighOff, etHighStart, etIpOrDomain, etLightOff,
          etLightStart, etOrientationCenter, etOrientationMax, etOrientationMin, etPeriod,
          etSpeedCenter, etSpeedMax, etSpeedMin, etUdpPort, etVideoCache, etVideoUuid, etVoiceCache,
          etVoiceIP, etVoicePort, etVoiceuid, etVoltage, group1, groupControl, llAudio, llBackLock,
          llBeforeLock, llControl, llCustom1, llCustom2, llHigh, llLight, llLightOff, llOrientation,
          llOrientationCenter, llOrientationMin, llSpeed, llSpeedCenter, llVideo, llVoltage,
          radioBackLock, radioBeforeLock, radioButton1, radioButton2, radioCustom1, radioCustom2,
          radioHigh, radioLight, radioOrientation, radioSpeed, rlBackLockStartJiaOff,
          rlBackLockStartJiaOn, rlBackLockStartJianOff, rlBackLockStartJianOn, rlBackLockSwitch,
          rlBeforeLockSwitch, rlCustom1Jia, rlCustom1Jian, rlCustom2Jia, rlCustom2Jian,
          rlHighStartJiaOff, rlHighStartJiaOn, rlHighStartJianOff, rlHighStartJianOn, rlHighSwitch,
          rlLightJiaOff, rlLightJiaOn, rlLightJianOff, rlLightJianOn, rlOrientationMaxJiaOff,
          rlOrientationMaxJiaOn, rlOrientationMaxJianOff, rlOrientationMaxJianOn, rlSpeedMaxJiaOff,
          rlSpeedMaxJiaOn, rlSpeedMaxJianOff, rlSpeedMaxJianOn, rlVoltageJia, rlVoltageJian,
          rltBeforeLockStartJiaOff, rltBeforeLockStartJiaOn, rltBeforeLockStartJianOff,
          rltBeforeLockStartJianOn, tvPeriod, viewBackLock, viewBeforeLock, viewLight);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching. getResourceName returns the full package:type/entry form, so a missing confirm
    // button is reported as "com.garsalor.jingyuan:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true, so no caller ever
    // receives a partial binding. Code that must tolerate an incomplete layout has to catch this
    // exception. The message is the fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
