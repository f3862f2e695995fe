/*
 * Binds the widgets of layout R.layout.activity_drive to typed, final fields so callers reach each
 * one without their own findViewById calls. inflate builds the view tree from that layout and
 * hands its root to bind; bind can also be called directly on a tree that already exists. bind
 * looks up every required id under the root in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor, which stores each view once, and from then on the binding hands
 * out the same references.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.rocker.RockerView;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;
import com.garsalor.jingyuan.ui.MyOpenControlCheckBox;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopOpenControlView;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.freedesktop.gstreamer.GStreamerSurfaceView;

/**
 * ViewBinding asks only for getRoot; every field below is filled once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityDriveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to FrameLayout just
   * before construction, so the layout's top element has to be a FrameLayout or bind fails with
   * ClassCastException even after every lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are the layout ids in camel case with underscores dropped, e.g.
   * Frame_Left_drive_rockerView becomes FrameLeftDriveRockerView; ids that start with a capital
   * keep it, which is why these first fields start upper case.
   */
  @NonNull
  public final FrameLayout FrameLeftDriveRockerView;

  @NonNull
  public final FrameLayout FrameRightDriveRockerView;

  @NonNull
  public final FrameLayout FrameSeekBar;

  @NonNull
  public final MyOpenControlMonitorView MyControlMonitorView;

  /**
   * Two seek bars are platform SeekBar and two are VerticalRangeSeekBar; each lookup in bind is
   * assigned to its own declared type, so changing the widget class in the layout for one of these
   * ids shows up as a ClassCastException in bind, not as the missing-view error.
   */
  @NonNull
  public final SeekBar SeekBarLeftHorizontal;

  @NonNull
  public final VerticalRangeSeekBar SeekBarLeftVertical;

  @NonNull
  public final SeekBar SeekBarRightHorizontal;

  @NonNull
  public final VerticalRangeSeekBar SeekBarRightVertical;

  /**
   * The sixteen MyOpenControlCheckBox fields follow the character order of their names, so
   * cbButton10 to cbButton16 come between cbButton1 and cbButton2; the constructor parameters, the
   * assignments and the lookups in bind all keep that same order.
   */
  @NonNull
  public final MyOpenControlCheckBox cbButton1;

  @NonNull
  public final MyOpenControlCheckBox cbButton10;

  @NonNull
  public final MyOpenControlCheckBox cbButton11;

  @NonNull
  public final MyOpenControlCheckBox cbButton12;

  @NonNull
  public final MyOpenControlCheckBox cbButton13;

  @NonNull
  public final MyOpenControlCheckBox cbButton14;

  @NonNull
  public final MyOpenControlCheckBox cbButton15;

  @NonNull
  public final MyOpenControlCheckBox cbButton16;

  @NonNull
  public final MyOpenControlCheckBox cbButton2;

  @NonNull
  public final MyOpenControlCheckBox cbButton3;

  @NonNull
  public final MyOpenControlCheckBox cbButton4;

  @NonNull
  public final MyOpenControlCheckBox cbButton5;

  @NonNull
  public final MyOpenControlCheckBox cbButton6;

  @NonNull
  public final MyOpenControlCheckBox cbButton7;

  @NonNull
  public final MyOpenControlCheckBox cbButton8;

  @NonNull
  public final MyOpenControlCheckBox cbButton9;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final EditText edtChildTts;

  @NonNull
  public final FrameLayout flMap1;

  @NonNull
  public final FrameLayout flMap2;

  @NonNull
  public final FrameLayout flVideo1;

  @NonNull
  public final FrameLayout flVideo2;

  @NonNull
  public final ForwardGuideLineView forwardGuideLineView;

  @NonNull
  public final FrameLayout frameDriveRightBottom;

  @NonNull
  public final ImageView ivBarrage;

  @NonNull
  public final ImageView ivChildRecord;

  @NonNull
  public final ImageView ivChildTts;

  @NonNull
  public final ImageView ivCloseVideo2;

  @NonNull
  public final ImageView ivDriveBack;

  @NonNull
  public final ImageView ivDriveBattery;

  /**
   * Six SelectorImageView fields numbered 03 to 08; the constructor takes them by position, so
   * exchanging two of them in the call inside bind still compiles and quietly binds the wrong
   * widget to a field, as with any run of same-typed parameters here.
   */
  @NonNull
  public final SelectorImageView ivDriveChannlOpen03;

  @NonNull
  public final SelectorImageView ivDriveChannlOpen04;

  @NonNull
  public final SelectorImageView ivDriveChannlOpen05;

  @NonNull
  public final SelectorImageView ivDriveChannlOpen06;

  @NonNull
  public final SelectorImageView ivDriveChannlOpen07;

  @NonNull
  public final SelectorImageView ivDriveChannlOpen08;

  @NonNull
  public final ImageView ivDriveConnectionStatus;

  @NonNull
  public final ImageView ivDriveConstantSpeed;

  @NonNull
  public final ImageView ivDriveConstantSpeedChannlOpen;

  /**
   * ImageView and SelectorImageView fields are mixed in this run; each field type has to match the
   * class the layout creates for that id, since the assignment in bind casts to exactly that type.
   */
  @NonNull
  public final SelectorImageView ivDriveHighAndLow;

  @NonNull
  public final ImageView ivDriveRecord;

  @NonNull
  public final SelectorImageView ivDriveRightBottom;

  @NonNull
  public final ImageView ivDriveSetting;

  @NonNull
  public final ImageView ivDriveSharing;

  @NonNull
  public final ImageView ivDriveSignal;

  @NonNull
  public final SelectorImageView ivDriveStop;

  @NonNull
  public final ImageView ivDriveVoice;

  @NonNull
  public final ImageView ivDriveVoltage;

  @NonNull
  public final ImageView ivLoadingVideo1;

  @NonNull
  public final ImageView ivMinMap;

  @NonNull
  public final ImageView ivNetQuality;

  @NonNull
  public final ImageView ivOpen18ControlState;

  @NonNull
  public final ImageView ivSendBarrage;

  /**
   * Typed as the androidx CardView, so the layout must create that class or a subclass of it under
   * R.id.leftBottomView.
   */
  @NonNull
  public final CardView leftBottomView;

  /**
   * These three ll fields are RelativeLayout, while the ll fields further down are LinearLayout;
   * go by the declared type, e.g. a child's getLayoutParams here is a RelativeLayout.LayoutParams,
   * not a LinearLayout one.
   */
  @NonNull
  public final RelativeLayout llDriveRight;

  @NonNull
  public final RelativeLayout llDriveRightChannlOpen;

  @NonNull
  public final RelativeLayout llDriveRightSide;

  @NonNull
  public final LinearLayout llDriveSelfDefindButton;

  @NonNull
  public final LinearLayout llNetQuality;

  @NonNull
  public final LinearLayout llToolbarLeft;

  @NonNull
  public final LinearLayout llTop;

  /**
   * MyPopOpenControlView here and MyOpenControlMonitorView above are app classes held by reference
   * only; apart from the lookups on the root, this class calls no method on any view it stores.
   */
  @NonNull
  public final MyPopOpenControlView mycontrolView;

  /**
   * point1 to point4 are four separate DragView fields rather than an array, so code that walks
   * all four has to name each one.
   */
  @NonNull
  public final DragView point1;

  @NonNull
  public final DragView point2;

  @NonNull
  public final DragView point3;

  @NonNull
  public final DragView point4;

  /**
   * The three radio buttons and rgDriveConstantSpeed are bound independently; bind only checks
   * that each id exists under the root, not that these buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbDriveConstantSpeedHigh;

  @NonNull
  public final RadioButton rbDriveConstantSpeedLow;

  @NonNull
  public final RadioButton rbDriveConstantSpeedMid;

  /**
   * Only the RecyclerView reference is bound; this class attaches no adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView recycleViewRecordHistory;

  @NonNull
  public final RadioGroup rgDriveConstantSpeed;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCarForwardGuideLine;

  @NonNull
  public final RelativeLayout rlDriveBack;

  /**
   * Typed LinearLayout, unlike the RelativeLayout fields around it, so code using this field gets
   * LinearLayout methods and LinearLayout.LayoutParams for its children.
   */
  @NonNull
  public final LinearLayout rlRecord;

  @NonNull
  public final RockerView rockerViewDriveLeft;

  @NonNull
  public final RockerView rockerViewDriveRight;

  /**
   * Two GStreamerSurfaceView fields under separate ids; storing them here starts nothing, the
   * binding only keeps the references for the caller.
   */
  @NonNull
  public final GStreamerSurfaceView surfaceVideo1;

  @NonNull
  public final GStreamerSurfaceView surfaceVideo2;

  @NonNull
  public final TextView tvChildRecord;

  @NonNull
  public final TextView tvChildTts;

  @NonNull
  public final TextView tvDriveBattery;

  @NonNull
  public final TextView tvDriveConnectionStatus;

  /**
   * Typed ImageView although it sits among TextView fields, as are tvGuideLineClose and
   * tvNetQualityQuestion; a setText call on any of these three will not compile.
   */
  @NonNull
  public final ImageView tvDriveControlTypeImage;

  @NonNull
  public final TextView tvDriveControlTypeText;

  @NonNull
  public final TextView tvDriveControlTypeTextType;

  /**
   * Typed as plain View, so only View methods are reachable without a further cast; any widget
   * class under this id satisfies the assignment in bind.
   */
  @NonNull
  public final View tvDriveMapOpenSideLeft;

  @NonNull
  public final View tvDriveMapOpenSideRight;

  @NonNull
  public final TextView tvDriveTimeOfDuration;

  @NonNull
  public final TextView tvDriveVoltage;

  @NonNull
  public final ImageView tvGuideLineClose;

  @NonNull
  public final TextView tvGuideLineReset;

  @NonNull
  public final TextView tvGuideLineSave;

  @NonNull
  public final TextView tvGuideLinetips;

  @NonNull
  public final TextView tvNetQuality;

  @NonNull
  public final TextView tvNetQualityCarLost;

  @NonNull
  public final TextView tvNetQualityCarPing;

  @NonNull
  public final TextView tvNetQualityPhoneLost;

  @NonNull
  public final TextView tvNetQualityPhonePing;

  @NonNull
  public final ImageView tvNetQualityQuestion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoSignal1;

  @NonNull
  public final TextView tvSendBarrage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * vChildRecord and vChildTts are the last two lookups in bind, so when several views are missing
   * the exception names an earlier one in field order, not these.
   */
  @NonNull
  public final LinearLayout vChildRecord;

  @NonNull
  public final LinearLayout vChildTts;

  private ActivityDriveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FrameLeftDriveRockerView, @NonNull FrameLayout FrameRightDriveRockerView,
      @NonNull FrameLayout FrameSeekBar, @NonNull MyOpenControlMonitorView MyControlMonitorView,
      @NonNull SeekBar SeekBarLeftHorizontal, @NonNull VerticalRangeSeekBar SeekBarLeftVertical,
      @NonNull SeekBar SeekBarRightHorizontal, @NonNull VerticalRangeSeekBar SeekBarRightVertical,
      @NonNull MyOpenControlCheckBox cbButton1, @NonNull MyOpenControlCheckBox cbButton10,
      @NonNull MyOpenControlCheckBox cbButton11, @NonNull MyOpenControlCheckBox cbButton12,
      @NonNull MyOpenControlCheckBox cbButton13, @NonNull MyOpenControlCheckBox cbButton14,
      @NonNull MyOpenControlCheckBox cbButton15, @NonNull MyOpenControlCheckBox cbButton16,
      @NonNull MyOpenControlCheckBox cbButton2, @NonNull MyOpenControlCheckBox cbButton3,
      @NonNull MyOpenControlCheckBox cbButton4, @NonNull MyOpenControlCheckBox cbButton5,
      @NonNull MyOpenControlCheckBox cbButton6, @NonNull MyOpenControlCheckBox cbButton7,
      @NonNull MyOpenControlCheckBox cbButton8, @NonNull MyOpenControlCheckBox cbButton9,
      @NonNull DanmakuView danmakuView, @NonNull EditText edtChildTts, @NonNull FrameLayout flMap1,
      @NonNull FrameLayout flMap2, @NonNull FrameLayout flVideo1, @NonNull FrameLayout flVideo2,
      @NonNull ForwardGuideLineView forwardGuideLineView,
      @NonNull FrameLayout frameDriveRightBottom, @NonNull ImageView ivBarrage,
      @NonNull ImageView ivChildRecord, @NonNull ImageView ivChildTts,
      @NonNull ImageView ivCloseVideo2, @NonNull ImageView ivDriveBack,
      @NonNull ImageView ivDriveBattery, @NonNull SelectorImageView ivDriveChannlOpen03,
      @NonNull SelectorImageView ivDriveChannlOpen04,
      @NonNull SelectorImageView ivDriveChannlOpen05,
      @NonNull SelectorImageView ivDriveChannlOpen06,
      @NonNull SelectorImageView ivDriveChannlOpen07,
      @NonNull SelectorImageView ivDriveChannlOpen08,
      @NonNull ImageView ivDriveConnectionStatus, @NonNull ImageView ivDriveConstantSpeed,
      @NonNull ImageView ivDriveConstantSpeedChannlOpen,
      @NonNull SelectorImageView ivDriveHighAndLow, @NonNull ImageView ivDriveRecord,
      @NonNull SelectorImageView ivDriveRightBottom, @NonNull ImageView ivDriveSetting,
      @NonNull ImageView ivDriveSharing, @NonNull ImageView ivDriveSignal,
      @NonNull SelectorImageView ivDriveStop, @NonNull ImageView ivDriveVoice,
      @NonNull ImageView ivDriveVoltage, @NonNull ImageView ivLoadingVideo1,
      @NonNull ImageView ivMinMap, @NonNull ImageView ivNetQuality,
      @NonNull ImageView ivOpen18ControlState, @NonNull ImageView ivSendBarrage,
      @NonNull CardView leftBottomView, @NonNull RelativeLayout llDriveRight,
      @NonNull RelativeLayout llDriveRightChannlOpen, @NonNull RelativeLayout llDriveRightSide,
      @NonNull LinearLayout llDriveSelfDefindButton, @NonNull LinearLayout llNetQuality,
      @NonNull LinearLayout llToolbarLeft, @NonNull LinearLayout llTop,
      @NonNull MyPopOpenControlView mycontrolView, @NonNull DragView point1,
      @NonNull DragView point2, @NonNull DragView point3, @NonNull DragView point4,
      @NonNull RadioButton rbDriveConstantSpeedHigh, @NonNull RadioButton rbDriveConstantSpeedLow,
      @NonNull RadioButton rbDriveConstantSpeedMid,
      @NonNull RecyclerView recycleViewRecordHistory, @NonNull RadioGroup rgDriveConstantSpeed,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCarForwardGuideLine,
      @NonNull RelativeLayout rlDriveBack, @NonNull LinearLayout rlRecord,
      @NonNull RockerView rockerViewDriveLeft, @NonNull RockerView rockerViewDriveRight,
      @NonNull GStreamerSurfaceView surfaceVideo1, @NonNull GStreamerSurfaceView surfaceVideo2,
      @NonNull TextView tvChildRecord, @NonNull TextView tvChildTts,
      @NonNull TextView tvDriveBattery, @NonNull TextView tvDriveConnectionStatus,
      @NonNull ImageView tvDriveControlTypeImage, @NonNull TextView tvDriveControlTypeText,
      @NonNull TextView tvDriveControlTypeTextType, @NonNull View tvDriveMapOpenSideLeft,
      @NonNull View tvDriveMapOpenSideRight, @NonNull TextView tvDriveTimeOfDuration,
      @NonNull TextView tvDriveVoltage, @NonNull ImageView tvGuideLineClose,
      @NonNull TextView tvGuideLineReset, @NonNull TextView tvGuideLineSave,
      @NonNull TextView tvGuideLinetips, @NonNull TextView tvNetQuality,
      @NonNull TextView tvNetQualityCarLost, @NonNull TextView tvNetQualityCarPing,
      @NonNull TextView tvNetQualityPhoneLost, @NonNull TextView tvNetQualityPhonePing,
      @NonNull ImageView tvNetQualityQuestion, @NonNull TextView tvNickName,
      @NonNull TextView tvNoSignal1, @NonNull TextView tvSendBarrage, @NonNull TextView tvSpeed,
      @NonNull TextView tvUnit, @NonNull TextView tvUserPhone, @NonNull LinearLayout vChildRecord,
      @NonNull LinearLayout vChildTts) {
    // Each final field is written exactly once here; the order of these assignments has no effect,
    // only the parameter positions matter.
    this.rootView = rootView;
    this.FrameLeftDriveRockerView = FrameLeftDriveRockerView;
    this.FrameRightDriveRockerView = FrameRightDriveRockerView;
    this.FrameSeekBar = FrameSeekBar;
    this.MyControlMonitorView = MyControlMonitorView;
    this.SeekBarLeftHorizontal = SeekBarLeftHorizontal;
    this.SeekBarLeftVertical = SeekBarLeftVertical;
    this.SeekBarRightHorizontal = SeekBarRightHorizontal;
    this.SeekBarRightVertical = SeekBarRightVertical;
    this.cbButton1 = cbButton1;
    this.cbButton10 = cbButton10;
    this.cbButton11 = cbButton11;
    this.cbButton12 = cbButton12;
    this.cbButton13 = cbButton13;
    this.cbButton14 = cbButton14;
    this.cbButton15 = cbButton15;
    this.cbButton16 = cbButton16;
    this.cbButton2 = cbButton2;
    this.cbButton3 = cbButton3;
    this.cbButton4 = cbButton4;
    this.cbButton5 = cbButton5;
    this.cbButton6 = cbButton6;
    this.cbButton7 = cbButton7;
    this.cbButton8 = cbButton8;
    this.cbButton9 = cbButton9;
    this.danmakuView = danmakuView;
    this.edtChildTts = edtChildTts;
    this.flMap1 = flMap1;
    this.flMap2 = flMap2;
    this.flVideo1 = flVideo1;
    this.flVideo2 = flVideo2;
    this.forwardGuideLineView = forwardGuideLineView;
    this.frameDriveRightBottom = frameDriveRightBottom;
    this.ivBarrage = ivBarrage;
    this.ivChildRecord = ivChildRecord;
    this.ivChildTts = ivChildTts;
    this.ivCloseVideo2 = ivCloseVideo2;
    this.ivDriveBack = ivDriveBack;
    this.ivDriveBattery = ivDriveBattery;
    this.ivDriveChannlOpen03 = ivDriveChannlOpen03;
    this.ivDriveChannlOpen04 = ivDriveChannlOpen04;
    this.ivDriveChannlOpen05 = ivDriveChannlOpen05;
    this.ivDriveChannlOpen06 = ivDriveChannlOpen06;
    this.ivDriveChannlOpen07 = ivDriveChannlOpen07;
    this.ivDriveChannlOpen08 = ivDriveChannlOpen08;
    this.ivDriveConnectionStatus = ivDriveConnectionStatus;
    this.ivDriveConstantSpeed = ivDriveConstantSpeed;
    this.ivDriveConstantSpeedChannlOpen = ivDriveConstantSpeedChannlOpen;
    this.ivDriveHighAndLow = ivDriveHighAndLow;
    this.ivDriveRecord = ivDriveRecord;
    this.ivDriveRightBottom = ivDriveRightBottom;
    this.ivDriveSetting = ivDriveSetting;
    this.ivDriveSharing = ivDriveSharing;
    this.ivDriveSignal = ivDriveSignal;
    this.ivDriveStop = ivDriveStop;
    this.ivDriveVoice = ivDriveVoice;
    this.ivDriveVoltage = ivDriveVoltage;
    this.ivLoadingVideo1 = ivLoadingVideo1;
    this.ivMinMap = ivMinMap;
    this.ivNetQuality = ivNetQuality;
    this.ivOpen18ControlState = ivOpen18ControlState;
    this.ivSendBarrage = ivSendBarrage;
    this.leftBottomView = leftBottomView;
    this.llDriveRight = llDriveRight;
    this.llDriveRightChannlOpen = llDriveRightChannlOpen;
    this.llDriveRightSide = llDriveRightSide;
    this.llDriveSelfDefindButton = llDriveSelfDefindButton;
    this.llNetQuality = llNetQuality;
    this.llToolbarLeft = llToolbarLeft;
    this.llTop = llTop;
    this.mycontrolView = mycontrolView;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.rbDriveConstantSpeedHigh = rbDriveConstantSpeedHigh;
    this.rbDriveConstantSpeedLow = rbDriveConstantSpeedLow;
    this.rbDriveConstantSpeedMid = rbDriveConstantSpeedMid;
    this.recycleViewRecordHistory = recycleViewRecordHistory;
    this.rgDriveConstantSpeed = rgDriveConstantSpeed;
    this.rlBottom = rlBottom;
    this.rlCarForwardGuideLine = rlCarForwardGuideLine;
    this.rlDriveBack = rlDriveBack;
    this.rlRecord = rlRecord;
    this.rockerViewDriveLeft = rockerViewDriveLeft;
    this.rockerViewDriveRight = rockerViewDriveRight;
    this.surfaceVideo1 = surfaceVideo1;
    this.surfaceVideo2 = surfaceVideo2;
    this.tvChildRecord = tvChildRecord;
    this.tvChildTts = tvChildTts;
    this.tvDriveBattery = tvDriveBattery;
    this.tvDriveConnectionStatus = tvDriveConnectionStatus;
    this.tvDriveControlTypeImage = tvDriveControlTypeImage;
    this.tvDriveControlTypeText = tvDriveControlTypeText;
    this.tvDriveControlTypeTextType = tvDriveControlTypeTextType;
    this.tvDriveMapOpenSideLeft = tvDriveMapOpenSideLeft;
    this.tvDriveMapOpenSideRight = tvDriveMapOpenSideRight;
    this.tvDriveTimeOfDuration = tvDriveTimeOfDuration;
    this.tvDriveVoltage = tvDriveVoltage;
    this.tvGuideLineClose = tvGuideLineClose;
    this.tvGuideLineReset = tvGuideLineReset;
    this.tvGuideLineSave = tvGuideLineSave;
    this.tvGuideLinetips = tvGuideLinetips;
    this.tvNetQuality = tvNetQuality;
    this.tvNetQualityCarLost = tvNetQualityCarLost;
    this.tvNetQualityCarPing = tvNetQualityCarPing;
    this.tvNetQualityPhoneLost = tvNetQualityPhoneLost;
    this.tvNetQualityPhonePing = tvNetQualityPhonePing;
    this.tvNetQualityQuestion = tvNetQualityQuestion;
    this.tvNickName = tvNickName;
    this.tvNoSignal1 = tvNoSignal1;
    this.tvSendBarrage = tvSendBarrage;
    this.tvSpeed = tvSpeed;
    this.tvUnit = tvUnit;
    this.tvUserPhone = tvUserPhone;
    this.vChildRecord = vChildRecord;
    this.vChildTts = vChildTts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true; with true the inflater
    // would return the parent instead of the layout root, and bind would then cast and search the
    // parent.
    View root = inflater.inflate(R.layout.activity_drive, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so with attachToParent true a missing view throws while the
    // new root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDriveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // The label and the String on the exit path are both called missingId; Java keeps labels and
    // variables in separate namespaces, so they don't clash. id is declared outside the block
    // because the exit path reads the id of the lookup that failed.
    missingId: {
      // Example: in a layout without R.id.Frame_Left_drive_rockerView this first check fails, no
      // later id is tried, and the exception names this id even if others are missing too.
      id = R.id.Frame_Left_drive_rockerView;
      FrameLayout FrameLeftDriveRockerView = rootView.findViewById(id);
      if (FrameLeftDriveRockerView == null) {
        break missingId;
      }

      id = R.id.Frame_Right_drive_rockerView;
      FrameLayout FrameRightDriveRockerView = rootView.findViewById(id);
      if (FrameRightDriveRockerView == null) {
        break missingId;
      }

      id = R.id.Frame_SeekBar;
      FrameLayout FrameSeekBar = rootView.findViewById(id);
      if (FrameSeekBar == null) {
        break missingId;
      }

      // Capitalised ids are looked up first because the order follows the fields' character order,
      // in which upper-case letters sort before lower-case ones.
      id = R.id.MyControlMonitorView;
      MyOpenControlMonitorView MyControlMonitorView = rootView.findViewById(id);
      if (MyControlMonitorView == null) {
        break missingId;
      }

      id = R.id.SeekBar_left_horizontal;
      SeekBar SeekBarLeftHorizontal = rootView.findViewById(id);
      if (SeekBarLeftHorizontal == null) {
        break missingId;
      }

      id = R.id.SeekBar_left_vertical;
      // The assignment target sets the cast: a plain SeekBar under this id would be non-null but
      // throw ClassCastException right here, which skips the missing-view message entirely.
      VerticalRangeSeekBar SeekBarLeftVertical = rootView.findViewById(id);
      if (SeekBarLeftVertical == null) {
        break missingId;
      }

      id = R.id.SeekBar_right_horizontal;
      SeekBar SeekBarRightHorizontal = rootView.findViewById(id);
      if (SeekBarRightHorizontal == null) {
        break missingId;
      }

      id = R.id.SeekBar_right_vertical;
      VerticalRangeSeekBar SeekBarRightVertical = rootView.findViewById(id);
      if (SeekBarRightVertical == null) {
        break missingId;
      }

      // The check boxes go 1, then 10 to 16, then 2 to 9; with both cbButton5 and cbButton12
      // missing, cbButton12 is checked first and is the one reported.
      id = R.id.cbButton1;
      MyOpenControlCheckBox cbButton1 = rootView.findViewById(id);
      if (cbButton1 == null) {
        break missingId;
      }

      id = R.id.cbButton10;
      MyOpenControlCheckBox cbButton10 = rootView.findViewById(id);
      if (cbButton10 == null) {
        break missingId;
      }

      id = R.id.cbButton11;
      MyOpenControlCheckBox cbButton11 = rootView.findViewById(id);
      if (cbButton11 == null) {
        break missingId;
      }

      id = R.id.cbButton12;
      MyOpenControlCheckBox cbButton12 = rootView.findViewById(id);
      if (cbButton12 == null) {
        break missingId;
      }

      id = R.id.cbButton13;
      MyOpenControlCheckBox cbButton13 = rootView.findViewById(id);
      if (cbButton13 == null) {
        break missingId;
      }

      id = R.id.cbButton14;
      MyOpenControlCheckBox cbButton14 = rootView.findViewById(id);
      if (cbButton14 == null) {
        break missingId;
      }

      id = R.id.cbButton15;
      MyOpenControlCheckBox cbButton15 = rootView.findViewById(id);
      if (cbButton15 == null) {
        break missingId;
      }

      id = R.id.cbButton16;
      MyOpenControlCheckBox cbButton16 = rootView.findViewById(id);
      if (cbButton16 == null) {
        break missingId;
      }

      id = R.id.cbButton2;
      MyOpenControlCheckBox cbButton2 = rootView.findViewById(id);
      if (cbButton2 == null) {
        break missingId;
      }

      id = R.id.cbButton3;
      MyOpenControlCheckBox cbButton3 = rootView.findViewById(id);
      if (cbButton3 == null) {
        break missingId;
      }

      id = R.id.cbButton4;
      MyOpenControlCheckBox cbButton4 = rootView.findViewById(id);
      if (cbButton4 == null) {
        break missingId;
      }

      // If only R.id.cbButton5 is absent, the eleven earlier cbButton lookups succeed and the
      // message ends with getResourceName's package:id/cbButton5 form of this id.
      id = R.id.cbButton5;
      MyOpenControlCheckBox cbButton5 = rootView.findViewById(id);
      if (cbButton5 == null) {
        break missingId;
      }

      id = R.id.cbButton6;
      MyOpenControlCheckBox cbButton6 = rootView.findViewById(id);
      if (cbButton6 == null) {
        break missingId;
      }

      id = R.id.cbButton7;
      MyOpenControlCheckBox cbButton7 = rootView.findViewById(id);
      if (cbButton7 == null) {
        break missingId;
      }

      id = R.id.cbButton8;
      MyOpenControlCheckBox cbButton8 = rootView.findViewById(id);
      if (cbButton8 == null) {
        break missingId;
      }

      id = R.id.cbButton9;
      MyOpenControlCheckBox cbButton9 = rootView.findViewById(id);
      if (cbButton9 == null) {
        break missingId;
      }

      // Library views are found the same way as platform ones; the class the layout creates for
      // this id just has to be DanmakuView or a subclass of it.
      id = R.id.danmakuView;
      DanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.edtChildTts;
      // EditText is itself a TextView subclass, so a TextView field could hold it, but not the
      // reverse: a plain TextView under this id fails this assignment's cast.
      EditText edtChildTts = rootView.findViewById(id);
      if (edtChildTts == null) {
        break missingId;
      }

      id = R.id.flMap1;
      FrameLayout flMap1 = rootView.findViewById(id);
      if (flMap1 == null) {
        break missingId;
      }

      id = R.id.flMap2;
      FrameLayout flMap2 = rootView.findViewById(id);
      if (flMap2 == null) {
        break missingId;
      }

      id = R.id.flVideo1;
      FrameLayout flVideo1 = rootView.findViewById(id);
      if (flVideo1 == null) {
        break missingId;
      }

      id = R.id.flVideo2;
      FrameLayout flVideo2 = rootView.findViewById(id);
      if (flVideo2 == null) {
        break missingId;
      }

      id = R.id.forwardGuideLineView;
      ForwardGuideLineView forwardGuideLineView = rootView.findViewById(id);
      if (forwardGuideLineView == null) {
        break missingId;
      }

      id = R.id.frame_drive_RightBottom;
      FrameLayout frameDriveRightBottom = rootView.findViewById(id);
      if (frameDriveRightBottom == null) {
        break missingId;
      }

      id = R.id.ivBarrage;
      ImageView ivBarrage = rootView.findViewById(id);
      if (ivBarrage == null) {
        break missingId;
      }

      id = R.id.ivChildRecord;
      ImageView ivChildRecord = rootView.findViewById(id);
      if (ivChildRecord == null) {
        break missingId;
      }

      id = R.id.ivChildTts;
      ImageView ivChildTts = rootView.findViewById(id);
      if (ivChildTts == null) {
        break missingId;
      }

      id = R.id.ivCloseVideo2;
      ImageView ivCloseVideo2 = rootView.findViewById(id);
      if (ivCloseVideo2 == null) {
        break missingId;
      }

      id = R.id.iv_drive_Back;
      ImageView ivDriveBack = rootView.findViewById(id);
      if (ivDriveBack == null) {
        break missingId;
      }

      id = R.id.iv_drive_Battery;
      ImageView ivDriveBattery = rootView.findViewById(id);
      if (ivDriveBattery == null) {
        break missingId;
      }

      // Six near-identical SelectorImageView blocks follow, 03 to 08; adding another means a
      // field, a constructor parameter, an assignment, a block here and an argument in the return
      // call, all in matching positions.
      id = R.id.iv_drive_channl_open_03;
      SelectorImageView ivDriveChannlOpen03 = rootView.findViewById(id);
      if (ivDriveChannlOpen03 == null) {
        break missingId;
      }

      id = R.id.iv_drive_channl_open_04;
      SelectorImageView ivDriveChannlOpen04 = rootView.findViewById(id);
      if (ivDriveChannlOpen04 == null) {
        break missingId;
      }

      id = R.id.iv_drive_channl_open_05;
      SelectorImageView ivDriveChannlOpen05 = rootView.findViewById(id);
      if (ivDriveChannlOpen05 == null) {
        break missingId;
      }

      id = R.id.iv_drive_channl_open_06;
      SelectorImageView ivDriveChannlOpen06 = rootView.findViewById(id);
      if (ivDriveChannlOpen06 == null) {
        break missingId;
      }

      id = R.id.iv_drive_channl_open_07;
      SelectorImageView ivDriveChannlOpen07 = rootView.findViewById(id);
      if (ivDriveChannlOpen07 == null) {
        break missingId;
      }

      id = R.id.iv_drive_channl_open_08;
      SelectorImageView ivDriveChannlOpen08 = rootView.findViewById(id);
      if (ivDriveChannlOpen08 == null) {
        break missingId;
      }

      id = R.id.iv_drive_connection_status;
      ImageView ivDriveConnectionStatus = rootView.findViewById(id);
      if (ivDriveConnectionStatus == null) {
        break missingId;
      }

      id = R.id.iv_drive_Constant_Speed;
      ImageView ivDriveConstantSpeed = rootView.findViewById(id);
      if (ivDriveConstantSpeed == null) {
        break missingId;
      }

      id = R.id.iv_drive_Constant_Speed_channl_open;
      ImageView ivDriveConstantSpeedChannlOpen = rootView.findViewById(id);
      if (ivDriveConstantSpeedChannlOpen == null) {
        break missingId;
      }

      id = R.id.iv_drive_High_and_low;
      SelectorImageView ivDriveHighAndLow = rootView.findViewById(id);
      if (ivDriveHighAndLow == null) {
        break missingId;
      }

      id = R.id.iv_drive_Record;
      ImageView ivDriveRecord = rootView.findViewById(id);
      if (ivDriveRecord == null) {
        break missingId;
      }

      id = R.id.iv_drive_RightBottom;
      SelectorImageView ivDriveRightBottom = rootView.findViewById(id);
      if (ivDriveRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_drive_Setting;
      ImageView ivDriveSetting = rootView.findViewById(id);
      if (ivDriveSetting == null) {
        break missingId;
      }

      id = R.id.iv_drive_sharing;
      ImageView ivDriveSharing = rootView.findViewById(id);
      if (ivDriveSharing == null) {
        break missingId;
      }

      id = R.id.iv_drive_Signal;
      ImageView ivDriveSignal = rootView.findViewById(id);
      if (ivDriveSignal == null) {
        break missingId;
      }

      id = R.id.iv_drive_Stop;
      SelectorImageView ivDriveStop = rootView.findViewById(id);
      if (ivDriveStop == null) {
        break missingId;
      }

      id = R.id.iv_drive_Voice;
      ImageView ivDriveVoice = rootView.findViewById(id);
      if (ivDriveVoice == null) {
        break missingId;
      }

      id = R.id.iv_drive_Voltage;
      ImageView ivDriveVoltage = rootView.findViewById(id);
      if (ivDriveVoltage == null) {
        break missingId;
      }

      id = R.id.ivLoadingVideo1;
      ImageView ivLoadingVideo1 = rootView.findViewById(id);
      if (ivLoadingVideo1 == null) {
        break missingId;
      }

      id = R.id.ivMinMap;
      ImageView ivMinMap = rootView.findViewById(id);
      if (ivMinMap == null) {
        break missingId;
      }

      id = R.id.ivNetQuality;
      ImageView ivNetQuality = rootView.findViewById(id);
      if (ivNetQuality == null) {
        break missingId;
      }

      id = R.id.ivOpen18ControlState;
      ImageView ivOpen18ControlState = rootView.findViewById(id);
      if (ivOpen18ControlState == null) {
        break missingId;
      }

      id = R.id.ivSendBarrage;
      ImageView ivSendBarrage = rootView.findViewById(id);
      if (ivSendBarrage == null) {
        break missingId;
      }

      id = R.id.leftBottomView;
      CardView leftBottomView = rootView.findViewById(id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.ll_drive_Right;
      RelativeLayout llDriveRight = rootView.findViewById(id);
      if (llDriveRight == null) {
        break missingId;
      }

      id = R.id.ll_drive_Right_channl_open;
      RelativeLayout llDriveRightChannlOpen = rootView.findViewById(id);
      if (llDriveRightChannlOpen == null) {
        break missingId;
      }

      id = R.id.ll_drive_right_side;
      RelativeLayout llDriveRightSide = rootView.findViewById(id);
      if (llDriveRightSide == null) {
        break missingId;
      }

      id = R.id.ll_drive_self_defind_button;
      LinearLayout llDriveSelfDefindButton = rootView.findViewById(id);
      if (llDriveSelfDefindButton == null) {
        break missingId;
      }

      id = R.id.llNetQuality;
      LinearLayout llNetQuality = rootView.findViewById(id);
      if (llNetQuality == null) {
        break missingId;
      }

      id = R.id.llToolbarLeft;
      LinearLayout llToolbarLeft = rootView.findViewById(id);
      if (llToolbarLeft == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mycontrolView;
      MyPopOpenControlView mycontrolView = rootView.findViewById(id);
      if (mycontrolView == null) {
        break missingId;
      }

      // point1 to point4 each need their own id; were the layout to reuse one id, all four lookups
      // would return the same first match and the four fields would hold one view.
      id = R.id.point1;
      DragView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      DragView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      DragView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      DragView point4 = rootView.findViewById(id);
      if (point4 == null) {
        break missingId;
      }

      // rb_drive_ConstantSpeed_high is looked up before _low and _mid because the order goes by
      // name, not by layout position.
      id = R.id.rb_drive_ConstantSpeed_high;
      RadioButton rbDriveConstantSpeedHigh = rootView.findViewById(id);
      if (rbDriveConstantSpeedHigh == null) {
        break missingId;
      }

      id = R.id.rb_drive_ConstantSpeed_low;
      RadioButton rbDriveConstantSpeedLow = rootView.findViewById(id);
      if (rbDriveConstantSpeedLow == null) {
        break missingId;
      }

      id = R.id.rb_drive_ConstantSpeed_mid;
      RadioButton rbDriveConstantSpeedMid = rootView.findViewById(id);
      if (rbDriveConstantSpeedMid == null) {
        break missingId;
      }

      id = R.id.recycleViewRecordHistory;
      RecyclerView recycleViewRecordHistory = rootView.findViewById(id);
      if (recycleViewRecordHistory == null) {
        break missingId;
      }

      id = R.id.rg_drive_ConstantSpeed;
      RadioGroup rgDriveConstantSpeed = rootView.findViewById(id);
      if (rgDriveConstantSpeed == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCarForwardGuideLine;
      RelativeLayout rlCarForwardGuideLine = rootView.findViewById(id);
      if (rlCarForwardGuideLine == null) {
        break missingId;
      }

      id = R.id.rl_drive_Back;
      RelativeLayout rlDriveBack = rootView.findViewById(id);
      if (rlDriveBack == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      LinearLayout rlRecord = rootView.findViewById(id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rockerView_drive_left;
      RockerView rockerViewDriveLeft = rootView.findViewById(id);
      if (rockerViewDriveLeft == null) {
        break missingId;
      }

      id = R.id.rockerView_drive_right;
      RockerView rockerViewDriveRight = rootView.findViewById(id);
      if (rockerViewDriveRight == null) {
        break missingId;
      }

      // A lookup only needs the view object to be in the tree; it does not need the view to be
      // laid out or its surface to exist yet.
      id = R.id.surfaceVideo1;
      GStreamerSurfaceView surfaceVideo1 = rootView.findViewById(id);
      if (surfaceVideo1 == null) {
        break missingId;
      }

      id = R.id.surfaceVideo2;
      GStreamerSurfaceView surfaceVideo2 = rootView.findViewById(id);
      if (surfaceVideo2 == null) {
        break missingId;
      }

      id = R.id.tvChildRecord;
      TextView tvChildRecord = rootView.findViewById(id);
      if (tvChildRecord == null) {
        break missingId;
      }

      id = R.id.tvChildTts;
      TextView tvChildTts = rootView.findViewById(id);
      if (tvChildTts == null) {
        break missingId;
      }

      id = R.id.tv_drive_Battery;
      TextView tvDriveBattery = rootView.findViewById(id);
      if (tvDriveBattery == null) {
        break missingId;
      }

      id = R.id.tv_drive_connection_status;
      TextView tvDriveConnectionStatus = rootView.findViewById(id);
      if (tvDriveConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_drive_control_type_image;
      // The cast target is ImageView here, matching the field; changing the field's type means
      // changing this local and the constructor parameter together, or the return call will not
      // compile.
      ImageView tvDriveControlTypeImage = rootView.findViewById(id);
      if (tvDriveControlTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_drive_control_type_text;
      TextView tvDriveControlTypeText = rootView.findViewById(id);
      if (tvDriveControlTypeText == null) {
        break missingId;
      }

      id = R.id.tv_drive_control_type_text_type;
      TextView tvDriveControlTypeTextType = rootView.findViewById(id);
      if (tvDriveControlTypeTextType == null) {
        break missingId;
      }

      id = R.id.tv_drive_map_open_side_left;
      // Assigned to View, so any widget class passes here; only an absent id stops bind at this
      // step.
      View tvDriveMapOpenSideLeft = rootView.findViewById(id);
      if (tvDriveMapOpenSideLeft == null) {
        break missingId;
      }

      id = R.id.tv_drive_map_open_side_right;
      View tvDriveMapOpenSideRight = rootView.findViewById(id);
      if (tvDriveMapOpenSideRight == null) {
        break missingId;
      }

      id = R.id.tv_drive_Time_of_duration;
      TextView tvDriveTimeOfDuration = rootView.findViewById(id);
      if (tvDriveTimeOfDuration == null) {
        break missingId;
      }

      id = R.id.tv_drive_Voltage;
      TextView tvDriveVoltage = rootView.findViewById(id);
      if (tvDriveVoltage == null) {
        break missingId;
      }

      id = R.id.tvGuideLineClose;
      ImageView tvGuideLineClose = rootView.findViewById(id);
      if (tvGuideLineClose == null) {
        break missingId;
      }

      id = R.id.tvGuideLineReset;
      TextView tvGuideLineReset = rootView.findViewById(id);
      if (tvGuideLineReset == null) {
        break missingId;
      }

      id = R.id.tvGuideLineSave;
      TextView tvGuideLineSave = rootView.findViewById(id);
      if (tvGuideLineSave == null) {
        break missingId;
      }

      id = R.id.tvGuideLinetips;
      TextView tvGuideLinetips = rootView.findViewById(id);
      if (tvGuideLinetips == null) {
        break missingId;
      }

      id = R.id.tvNetQuality;
      TextView tvNetQuality = rootView.findViewById(id);
      if (tvNetQuality == null) {
        break missingId;
      }

      id = R.id.tvNetQualityCarLost;
      TextView tvNetQualityCarLost = rootView.findViewById(id);
      if (tvNetQualityCarLost == null) {
        break missingId;
      }

      id = R.id.tvNetQualityCarPing;
      TextView tvNetQualityCarPing = rootView.findViewById(id);
      if (tvNetQualityCarPing == null) {
        break missingId;
      }

      id = R.id.tvNetQualityPhoneLost;
      TextView tvNetQualityPhoneLost = rootView.findViewById(id);
      if (tvNetQualityPhoneLost == null) {
        break missingId;
      }

      id = R.id.tvNetQualityPhonePing;
      TextView tvNetQualityPhonePing = rootView.findViewById(id);
      if (tvNetQualityPhonePing == null) {
        break missingId;
      }

      id = R.id.tvNetQualityQuestion;
      ImageView tvNetQualityQuestion = rootView.findViewById(id);
      if (tvNetQualityQuestion == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNoSignal1;
      TextView tvNoSignal1 = rootView.findViewById(id);
      if (tvNoSignal1 == null) {
        break missingId;
      }

      id = R.id.tvSendBarrage;
      TextView tvSendBarrage = rootView.findViewById(id);
      if (tvSendBarrage == null) {
        break missingId;
      }

      id = R.id.tv_Speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_Unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.vChildRecord;
      LinearLayout vChildRecord = rootView.findViewById(id);
      if (vChildRecord == null) {
        break missingId;
      }

      id = R.id.vChildTts;
      // Last check; getting past it means every lookup above returned non-null, so the constructor
      // below always receives non-null arguments.
      LinearLayout vChildTts = rootView.findViewById(id);
      if (vChildTts == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all lookups, so a root of
      // another class fails with ClassCastException even when every id is present. Arguments go by
      // position into long runs of same-typed parameters, so their order must match the parameter
      // list exactly.
      return new ActivityDriveBinding((FrameLayout) rootView, FrameLeftDriveRockerView,
          FrameRightDriveRockerView, FrameSeekBar, MyControlMonitorView, SeekBarLeftHorizontal,
          SeekBarLeftVertical, SeekBarRightHorizontal, SeekBarRightVertical, cbButton1, cbButton10,
          cbButton11, cbButton12, cbButton13, cbButton14, cbButton15, cbButton16, cbButton2,
          cbButton3, cbButton4, cbButton5, cbButton6, cbButton7, cbButton8, cbButton9, danmakuView,
          edtChildTts, flMap1, flMap2, flVideo1, flVideo2, forwardGuideLineView,
          frameDriveRightBottom, ivBarrage, ivChildRecord, ivChildTts, ivCloseVideo2, ivDriveBack,
          ivDriveBattery, ivDriveChannlOpen03, ivDriveChannlOpen04, ivDriveChannlOpen05,
          ivDriveChannlOpen06, ivDriveChannlOpen07, ivDriveChannlOpen08, ivDriveConnectionStatus,
          ivDriveConstantSpeed, ivDriveConstantSpeedChannlOpen, ivDriveHighAndLow, ivDriveRecord,
          ivDriveRightBottom, ivDriveSetting, ivDriveSharing, ivDriveSignal, ivDriveStop,
          ivDriveVoice, ivDriveVoltage, ivLoadingVideo1, ivMinMap, ivNetQuality,
          ivOpen18ControlState, ivSendBarrage, leftBottomView, llDriveRight, llDriveRightChannlOpen,
          llDriveRightSide, llDriveSelfDefindButton, llNetQuality, llToolbarLeft, llTop,
          mycontrolView, point1, point2, point3, point4, rbDriveConstantSpeedHigh,
          rbDriveConstantSpeedLow, rbDriveConstantSpeedMid, recycleViewRecordHistory,
          rgDriveConstantSpeed, rlBottom, rlCarForwardGuideLine, rlDriveBack, rlRecord,
          rockerViewDriveLeft, rockerViewDriveRight, surfaceVideo1, surfaceVideo2, tvChildRecord,
          tvChildTts, tvDriveBattery, tvDriveConnectionStatus, tvDriveControlTypeImage,
          tvDriveControlTypeText, tvDriveControlTypeTextType, tvDriveMapOpenSideLeft,
          tvDriveMapOpenSideRight, tvDriveTimeOfDuration, tvDriveVoltage, tvGuideLineClose,
          tvGuideLineReset, tvGuideLineSave, tvGuideLinetips, tvNetQuality, tvNetQualityCarLost,
          tvNetQualityCarPing, tvNetQualityPhoneLost, tvNetQualityPhonePing, tvNetQualityQuestion,
          tvNickName, tvNoSignal1, tvSendBarrage, tvSpeed, tvUnit, tvUserPhone, vChildRecord,
          vChildTts);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; after adding it to the layout,
    // another missing view further down the order can still make bind throw again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
