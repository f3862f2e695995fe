/*
 * Connects the drive screen's layout to the fields and click handling of DriveActivity. The
 * constructor looks up each view by resource id under a root view, checks its class and stores it
 * in a field of the activity. For 23 of those views it also attaches a click listener that
 * forwards the click to the activity's single onClick method. Those 23 views are kept in private
 * fields of this object so that unbind can later detach their listeners. unbind reverses the work:
 * it nulls every view field that was set on the activity and removes the listeners, and it may run
 * only once.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
 * Holds the activity only between construction and unbind, and the null state of target is the
 * record that unbind has already run.
 */
public class DriveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first change in unbind; once it is null, any further
   * unbind call fails.
   */
  private DriveActivity target;

  /**
   * Each ...ClickView field keeps the same View object that received a listener in the
   * constructor, separate from the activity's own field, so unbind can still reach the view after
   * it has nulled the activity's fields. All 23 are non-null once the constructor returns, because
   * the required lookups throw rather than return null.
   */
  private View rlDriveBackClickView;
  private View ivDriveSettingClickView;
  private View ivVoiceClickView;
  private View ivRecordClickView;
  private View vChildTtsClickView;
  private View ivDriveHighAndLowClickView;
  private View ivDriveConstantSpeedClickView;
  private View ivDriveRightBottomClickView;
  private View ivDriveStopClickView;
  private View ivDriveChannlOpen08ClickView;
  private View ivDriveChannlOpen07ClickView;
  private View ivDriveChannlOpen06ClickView;
  private View ivDriveChannlOpen05ClickView;
  private View ivDriveChannlOpen04ClickView;
  private View ivDriveChannlOpen03ClickView;
  private View ivDriveConstantSpeedChannlOpenClickView;
  private View flVideo1ClickView;
  private View ivMinMapClickView;
  private View ivDriveSharingClickView;
  private View ivOpen18ControlStateClickView;
  private View ivBarrageClickView;
  private View ivSendBarrageClickView;
  private View ivCloseVideo2ClickView;

  /**
   * The decor view is the root of the activity's window, so this form finds the views wherever
   * setContentView placed them. The content view must already be set, or the first required lookup
   * throws.
   */
  public DriveActivity_ViewBinding(DriveActivity target) {
    // Delegating keeps a single lookup path; code that holds a narrower root can call the
    // two-argument form directly, which searches only under that root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order and stop at the first missing or mistyped view. ButterKnife's
   * findRequiredView throws IllegalStateException when the id is absent under source, and castView
   * throws IllegalStateException when the view is not of the requested class. In both cases the
   * quoted field description appears in the message. A failure leaves the fields assigned before
   * it set on the activity, and no object is returned on which to call unbind.
   */
  public DriveActivity_ViewBinding(final DriveActivity target, View source) {
    // The anonymous listeners below capture the final parameter target, not this field, so nulling
    // this field in unbind does not by itself release the activity from them.
    this.target = target;

    // findRequiredViewAsType combines lookup and type check in one call and is used for views that
    // only need a field. The quoted description is text for the error message, not a lookup key.
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_Speed, "field 'tvSpeed'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_Unit, "field 'tvUnit'", TextView.class);
    // Views that also get a click handler are looked up untyped first, because the same View
    // object is needed three times. It is cast into the activity's typed field, kept in
    // rlDriveBackClickView for unbind, and given the listener. Its description names both the
    // field and onClick, so an error covers either use.
    View rlDriveBackView = Utils.findRequiredView(source, R.id.rl_drive_Back, "field 'rlDriveBack' and method 'onClick'");
    target.rlDriveBack = Utils.castView(rlDriveBackView, R.id.rl_drive_Back, "field 'rlDriveBack'", RelativeLayout.class);
    // Without this copy unbind could not remove the listener, since it nulls target.rlDriveBack
    // before the listener fields are handled.
    rlDriveBackClickView = rlDriveBackView;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one. The flag is shared by every
    // DebouncingOnClickListener, so a fast double tap, or taps on two of these buttons together,
    // reaches onClick only once.
    rlDriveBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick with the clicked view. The
        // only thing onClick receives to tell these 23 buttons apart is p0, whose id is the one
        // looked up here, for example R.id.rl_drive_Back. A new clickable view added here
        // therefore needs a matching case in onClick.
        target.onClick(p0);
      }
    });
    // The status fields from here on are field-only bindings whose types are checked now. A layout
    // change that turns, say, tv_drive_Voltage into an ImageView fails at bind time rather than at
    // a later use in the activity.
    target.tvDriveTimeOfDuration = Utils.findRequiredViewAsType(source, R.id.tv_drive_Time_of_duration, "field 'tvDriveTimeOfDuration'", TextView.class);
    target.ivDriveConnectionStatus = Utils.findRequiredViewAsType(source, R.id.iv_drive_connection_status, "field 'ivDriveConnectionStatus'", ImageView.class);
    target.tvDriveConnectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_drive_connection_status, "field 'tvDriveConnectionStatus'", TextView.class);
    target.ivDriveVoltage = Utils.findRequiredViewAsType(source, R.id.iv_drive_Voltage, "field 'ivDriveVoltage'", ImageView.class);
    target.tvDriveVoltage = Utils.findRequiredViewAsType(source, R.id.tv_drive_Voltage, "field 'tvDriveVoltage'", TextView.class);
    target.ivDriveSignal = Utils.findRequiredViewAsType(source, R.id.iv_drive_Signal, "field 'ivDriveSignal'", ImageView.class);
    target.ivDriveBattery = Utils.findRequiredViewAsType(source, R.id.iv_drive_Battery, "field 'ivDriveBattery'", ImageView.class);
    target.tvDriveBattery = Utils.findRequiredViewAsType(source, R.id.tv_drive_Battery, "field 'tvDriveBattery'", TextView.class);
    View ivDriveSettingView = Utils.findRequiredView(source, R.id.iv_drive_Setting, "field 'ivDriveSetting' and method 'onClick'");
    target.ivDriveSetting = Utils.castView(ivDriveSettingView, R.id.iv_drive_Setting, "field 'ivDriveSetting'", ImageView.class);
    ivDriveSettingClickView = ivDriveSettingView;
    ivDriveSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each joystick is bound twice over: the RockerView itself and, on the next line, its wrapping
    // FrameLayout, as two independent references.
    target.rockerViewDriveLeft = Utils.findRequiredViewAsType(source, R.id.rockerView_drive_left, "field 'rockerViewDriveLeft'", RockerView.class);
    target.FrameLeftDriveRockerView = Utils.findRequiredViewAsType(source, R.id.Frame_Left_drive_rockerView, "field 'FrameLeftDriveRockerView'", FrameLayout.class);
    target.rockerViewDriveRight = Utils.findRequiredViewAsType(source, R.id.rockerView_drive_right, "field 'rockerViewDriveRight'", RockerView.class);
    target.FrameRightDriveRockerView = Utils.findRequiredViewAsType(source, R.id.Frame_Right_drive_rockerView, "field 'FrameRightDriveRockerView'", FrameLayout.class);
    View ivVoiceView = Utils.findRequiredView(source, R.id.iv_drive_Voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(ivVoiceView, R.id.iv_drive_Voice, "field 'ivVoice'", ImageView.class);
    ivVoiceClickView = ivVoiceView;
    ivVoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivRecordView = Utils.findRequiredView(source, R.id.iv_drive_Record, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(ivRecordView, R.id.iv_drive_Record, "field 'ivRecord'", ImageView.class);
    ivRecordClickView = ivRecordView;
    ivRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlRecord is bound as a LinearLayout despite its rl prefix. The class argument, not the name,
    // decides the check, so the layout element must be a LinearLayout or a subclass of it.
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rlRecord, "field 'rlRecord'", LinearLayout.class);
    target.edtChildTts = Utils.findRequiredViewAsType(source, R.id.edtChildTts, "field 'edtChildTts'", EditText.class);
    target.tvChildTts = Utils.findRequiredViewAsType(source, R.id.tvChildTts, "field 'tvChildTts'", TextView.class);
    target.ivChildTts = Utils.findRequiredViewAsType(source, R.id.ivChildTts, "field 'ivChildTts'", ImageView.class);
    target.tvChildRecord = Utils.findRequiredViewAsType(source, R.id.tvChildRecord, "field 'tvChildRecord'", TextView.class);
    target.ivChildRecord = Utils.findRequiredViewAsType(source, R.id.ivChildRecord, "field 'ivChildRecord'", ImageView.class);
    // Of the two child panels, only vChildTts gets a listener here; vChildRecord just below is a
    // plain field.
    View vChildTtsView = Utils.findRequiredView(source, R.id.vChildTts, "field 'vChildTts' and method 'onClick'");
    target.vChildTts = Utils.castView(vChildTtsView, R.id.vChildTts, "field 'vChildTts'", LinearLayout.class);
    vChildTtsClickView = vChildTtsView;
    vChildTtsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vChildRecord = Utils.findRequiredViewAsType(source, R.id.vChildRecord, "field 'vChildRecord'", LinearLayout.class);
    // SelectorImageView is a project class, and castView accepts the view only if it is that class
    // or a subclass. Replacing it with a plain ImageView in the layout breaks binding of this and
    // the other SelectorImageView buttons.
    View ivDriveHighAndLowView = Utils.findRequiredView(source, R.id.iv_drive_High_and_low, "field 'ivDriveHighAndLow' and method 'onClick'");
    target.ivDriveHighAndLow = Utils.castView(ivDriveHighAndLowView, R.id.iv_drive_High_and_low, "field 'ivDriveHighAndLow'", SelectorImageView.class);
    ivDriveHighAndLowClickView = ivDriveHighAndLowView;
    ivDriveHighAndLowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveConstantSpeedView = Utils.findRequiredView(source, R.id.iv_drive_Constant_Speed, "field 'ivDriveConstantSpeed' and method 'onClick'");
    target.ivDriveConstantSpeed = Utils.castView(ivDriveConstantSpeedView, R.id.iv_drive_Constant_Speed, "field 'ivDriveConstantSpeed'", ImageView.class);
    ivDriveConstantSpeedClickView = ivDriveConstantSpeedView;
    ivDriveConstantSpeedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveRightBottomView = Utils.findRequiredView(source, R.id.iv_drive_RightBottom, "field 'ivDriveRightBottom' and method 'onClick'");
    target.ivDriveRightBottom = Utils.castView(ivDriveRightBottomView, R.id.iv_drive_RightBottom, "field 'ivDriveRightBottom'", SelectorImageView.class);
    ivDriveRightBottomClickView = ivDriveRightBottomView;
    ivDriveRightBottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveStopView = Utils.findRequiredView(source, R.id.iv_drive_Stop, "field 'ivDriveStop' and method 'onClick'");
    target.ivDriveStop = Utils.castView(ivDriveStopView, R.id.iv_drive_Stop, "field 'ivDriveStop'", SelectorImageView.class);
    ivDriveStopClickView = ivDriveStopView;
    ivDriveStopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The constant-speed radio group and its three radio buttons are bound without any listener
    // from this class, so any reaction to a selection is registered on these fields by other code.
    target.rgDriveConstantSpeed = Utils.findRequiredViewAsType(source, R.id.rg_drive_ConstantSpeed, "field 'rgDriveConstantSpeed'", RadioGroup.class);
    target.tvGuideOneNext1 = Utils.findRequiredViewAsType(source, R.id.tv_GuideOne_Next1, "field 'tvGuideOneNext1'", TextView.class);
    target.rlGuideOne = Utils.findRequiredViewAsType(source, R.id.rl_GuideOne, "field 'rlGuideOne'", RelativeLayout.class);
    target.tvGuideTwoNext2 = Utils.findRequiredViewAsType(source, R.id.tv_GuideTwo_Next2, "field 'tvGuideTwoNext2'", TextView.class);
    target.rlGuideTwo = Utils.findRequiredViewAsType(source, R.id.rl_GuideTwo, "field 'rlGuideTwo'", RelativeLayout.class);
    target.tvGuideThreeNext3 = Utils.findRequiredViewAsType(source, R.id.tv_GuideThree_Next3, "field 'tvGuideThreeNext3'", TextView.class);
    target.rlGuideThree = Utils.findRequiredViewAsType(source, R.id.rl_GuideThree, "field 'rlGuideThree'", RelativeLayout.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    // High, mid and low are three separate RadioButton fields, each of which must exist in the
    // layout under its own id even if the group hides some of them.
    target.rbDriveConstantSpeedHigh = Utils.findRequiredViewAsType(source, R.id.rb_drive_ConstantSpeed_high, "field 'rbDriveConstantSpeedHigh'", RadioButton.class);
    target.rbDriveConstantSpeedMid = Utils.findRequiredViewAsType(source, R.id.rb_drive_ConstantSpeed_mid, "field 'rbDriveConstantSpeedMid'", RadioButton.class);
    target.rbDriveConstantSpeedLow = Utils.findRequiredViewAsType(source, R.id.rb_drive_ConstantSpeed_low, "field 'rbDriveConstantSpeedLow'", RadioButton.class);
    // The guide-line group is spread across the constructor: this container, the line view and the
    // four points here, reset and save just below, and close and tips after the channel buttons.
    // All of them are field-only bindings.
    target.rlCarForwardGuideLine = Utils.findRequiredViewAsType(source, R.id.rlCarForwardGuideLine, "field 'rlCarForwardGuideLine'", RelativeLayout.class);
    target.forwardGuideLineView = Utils.findRequiredViewAsType(source, R.id.forwardGuideLineView, "field 'forwardGuideLineView'", ForwardGuideLineView.class);
    // point1 to point4 are four separate fields rather than an array, and each must be a DragView
    // in the layout.
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", DragView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", DragView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", DragView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point4, "field 'point4'", DragView.class);
    target.tvGuideLineReset = Utils.findRequiredViewAsType(source, R.id.tvGuideLineReset, "field 'tvGuideLineReset'", TextView.class);
    target.tvGuideLineSave = Utils.findRequiredViewAsType(source, R.id.tvGuideLineSave, "field 'tvGuideLineSave'", TextView.class);
    // The channel buttons run from 08 down to 03, and each gets its own listener and ClickView
    // field; unbind clears them in the same order.
    View ivDriveChannlOpen08View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_08, "field 'ivDriveChannlOpen08' and method 'onClick'");
    target.ivDriveChannlOpen08 = Utils.castView(ivDriveChannlOpen08View, R.id.iv_drive_channl_open_08, "field 'ivDriveChannlOpen08'", SelectorImageView.class);
    ivDriveChannlOpen08ClickView = ivDriveChannlOpen08View;
    ivDriveChannlOpen08View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveChannlOpen07View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_07, "field 'ivDriveChannlOpen07' and method 'onClick'");
    target.ivDriveChannlOpen07 = Utils.castView(ivDriveChannlOpen07View, R.id.iv_drive_channl_open_07, "field 'ivDriveChannlOpen07'", SelectorImageView.class);
    ivDriveChannlOpen07ClickView = ivDriveChannlOpen07View;
    ivDriveChannlOpen07View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveChannlOpen06View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_06, "field 'ivDriveChannlOpen06' and method 'onClick'");
    target.ivDriveChannlOpen06 = Utils.castView(ivDriveChannlOpen06View, R.id.iv_drive_channl_open_06, "field 'ivDriveChannlOpen06'", SelectorImageView.class);
    ivDriveChannlOpen06ClickView = ivDriveChannlOpen06View;
    ivDriveChannlOpen06View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveChannlOpen05View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_05, "field 'ivDriveChannlOpen05' and method 'onClick'");
    target.ivDriveChannlOpen05 = Utils.castView(ivDriveChannlOpen05View, R.id.iv_drive_channl_open_05, "field 'ivDriveChannlOpen05'", SelectorImageView.class);
    ivDriveChannlOpen05ClickView = ivDriveChannlOpen05View;
    ivDriveChannlOpen05View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveChannlOpen04View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_04, "field 'ivDriveChannlOpen04' and method 'onClick'");
    target.ivDriveChannlOpen04 = Utils.castView(ivDriveChannlOpen04View, R.id.iv_drive_channl_open_04, "field 'ivDriveChannlOpen04'", SelectorImageView.class);
    ivDriveChannlOpen04ClickView = ivDriveChannlOpen04View;
    ivDriveChannlOpen04View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDriveChannlOpen03View = Utils.findRequiredView(source, R.id.iv_drive_channl_open_03, "field 'ivDriveChannlOpen03' and method 'onClick'");
    target.ivDriveChannlOpen03 = Utils.castView(ivDriveChannlOpen03View, R.id.iv_drive_channl_open_03, "field 'ivDriveChannlOpen03'", SelectorImageView.class);
    ivDriveChannlOpen03ClickView = ivDriveChannlOpen03View;
    ivDriveChannlOpen03View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This constant-speed button in the channel panel is distinct from iv_drive_Constant_Speed
    // above. Both route to the same onClick, so only their ids separate them.
    View ivDriveConstantSpeedChannlOpenView = Utils.findRequiredView(source, R.id.iv_drive_Constant_Speed_channl_open, "field 'ivDriveConstantSpeedChannlOpen' and method 'onClick'");
    target.ivDriveConstantSpeedChannlOpen = Utils.castView(ivDriveConstantSpeedChannlOpenView, R.id.iv_drive_Constant_Speed_channl_open, "field 'ivDriveConstantSpeedChannlOpen'", ImageView.class);
    ivDriveConstantSpeedChannlOpenClickView = ivDriveConstantSpeedChannlOpenView;
    ivDriveConstantSpeedChannlOpenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvGuideLineClose is bound as an ImageView despite its tv prefix, as are
    // tvDriveControlTypeImage and tvNetQualityQuestion. The declared class is what the check uses.
    target.tvGuideLineClose = Utils.findRequiredViewAsType(source, R.id.tvGuideLineClose, "field 'tvGuideLineClose'", ImageView.class);
    target.tvGuideLinetips = Utils.findRequiredViewAsType(source, R.id.tvGuideLinetips, "field 'tvGuideLinetips'", TextView.class);
    target.tvDriveControlTypeText = Utils.findRequiredViewAsType(source, R.id.tv_drive_control_type_text, "field 'tvDriveControlTypeText'", TextView.class);
    target.tvDriveControlTypeImage = Utils.findRequiredViewAsType(source, R.id.tv_drive_control_type_image, "field 'tvDriveControlTypeImage'", ImageView.class);
    target.tvDriveControlTypeTextType = Utils.findRequiredViewAsType(source, R.id.tv_drive_control_type_text_type, "field 'tvDriveControlTypeTextType'", TextView.class);
    // These two are bound with findRequiredView and no class, so the activity fields receive a
    // plain View and no type is enforced. They must still exist in the layout.
    target.viewGuideOpen381 = Utils.findRequiredView(source, R.id.view_guide_open_38_1, "field 'viewGuideOpen381'");
    target.viewGuideOpen382 = Utils.findRequiredView(source, R.id.view_guide_open_38_2, "field 'viewGuideOpen382'");
    target.tvGuideThreeNext3Open = Utils.findRequiredViewAsType(source, R.id.tv_GuideThree_Next3_open, "field 'tvGuideThreeNext3Open'", TextView.class);
    target.rlGuideThreeOpen = Utils.findRequiredViewAsType(source, R.id.rl_GuideThree_open, "field 'rlGuideThreeOpen'", RelativeLayout.class);
    // llTop, rlBottom and the right-hand panels are containers handed to the activity as typed
    // fields. llDriveRight, llDriveRightChannlOpen and llDriveRightSide are checked as
    // RelativeLayout despite their ll prefix.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.llDriveRight = Utils.findRequiredViewAsType(source, R.id.ll_drive_Right, "field 'llDriveRight'", RelativeLayout.class);
    target.llDriveRightChannlOpen = Utils.findRequiredViewAsType(source, R.id.ll_drive_Right_channl_open, "field 'llDriveRightChannlOpen'", RelativeLayout.class);
    target.frameDriveRightBottom = Utils.findRequiredViewAsType(source, R.id.frame_drive_RightBottom, "field 'frameDriveRightBottom'", FrameLayout.class);
    target.llDriveRightSide = Utils.findRequiredViewAsType(source, R.id.ll_drive_right_side, "field 'llDriveRightSide'", RelativeLayout.class);
    // Like the guide views above, these two side views are untyped, so the activity sees them only
    // as View.
    target.tv_drive_map_open_side_right = Utils.findRequiredView(source, R.id.tv_drive_map_open_side_right, "field 'tv_drive_map_open_side_right'");
    target.tv_drive_map_open_side_left = Utils.findRequiredView(source, R.id.tv_drive_map_open_side_left, "field 'tv_drive_map_open_side_left'");
    target.ivLoadingVideo1 = Utils.findRequiredViewAsType(source, R.id.ivLoadingVideo1, "field 'ivLoadingVideo1'", ImageView.class);
    target.tvNoSignal1 = Utils.findRequiredViewAsType(source, R.id.tvNoSignal1, "field 'tvNoSignal1'", TextView.class);
    // The GStreamerSurfaceView is bound like any other view; binding only stores the reference and
    // starts no video.
    target.surfaceVideo1 = Utils.findRequiredViewAsType(source, R.id.surfaceVideo1, "field 'surfaceVideo1'", GStreamerSurfaceView.class);
    // flVideo1, which holds the first video surface, is clickable, while flVideo2 below is not.
    // The second video's only clickable element in this class is ivCloseVideo2.
    View flVideo1View = Utils.findRequiredView(source, R.id.flVideo1, "field 'flVideo1' and method 'onClick'");
    target.flVideo1 = Utils.castView(flVideo1View, R.id.flVideo1, "field 'flVideo1'", FrameLayout.class);
    flVideo1ClickView = flVideo1View;
    flVideo1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surfaceVideo2 = Utils.findRequiredViewAsType(source, R.id.surfaceVideo2, "field 'surfaceVideo2'", GStreamerSurfaceView.class);
    target.flVideo2 = Utils.findRequiredViewAsType(source, R.id.flVideo2, "field 'flVideo2'", FrameLayout.class);
    target.flMap1 = Utils.findRequiredViewAsType(source, R.id.flMap1, "field 'flMap1'", FrameLayout.class);
    target.flMap2 = Utils.findRequiredViewAsType(source, R.id.flMap2, "field 'flMap2'", FrameLayout.class);
    // leftBottomView is an androidx CardView, so the layout must use that class or a subclass.
    target.leftBottomView = Utils.findRequiredViewAsType(source, R.id.leftBottomView, "field 'leftBottomView'", CardView.class);
    View ivMinMapView = Utils.findRequiredView(source, R.id.ivMinMap, "field 'ivMinMap' and method 'onClick'");
    target.ivMinMap = Utils.castView(ivMinMapView, R.id.ivMinMap, "field 'ivMinMap'", ImageView.class);
    ivMinMapClickView = ivMinMapView;
    ivMinMapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description uses the field name iv_drive_sharing, which is the text an error reports if
    // this id is missing or of the wrong class.
    View ivDriveSharingView = Utils.findRequiredView(source, R.id.iv_drive_sharing, "field 'iv_drive_sharing' and method 'onClick'");
    target.iv_drive_sharing = Utils.castView(ivDriveSharingView, R.id.iv_drive_sharing, "field 'iv_drive_sharing'", ImageView.class);
    ivDriveSharingClickView = ivDriveSharingView;
    ivDriveSharingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivOpen18ControlStateView = Utils.findRequiredView(source, R.id.ivOpen18ControlState, "field 'ivOpen18ControlState' and method 'onClick'");
    target.ivOpen18ControlState = Utils.castView(ivOpen18ControlStateView, R.id.ivOpen18ControlState, "field 'ivOpen18ControlState'", ImageView.class);
    ivOpen18ControlStateClickView = ivOpen18ControlStateView;
    ivOpen18ControlStateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_drive_self_defind_button = Utils.findRequiredViewAsType(source, R.id.ll_drive_self_defind_button, "field 'll_drive_self_defind_button'", LinearLayout.class);
    // The vertical seek bars use VerticalRangeSeekBar from com.jaygoo.widget, while the horizontal
    // ones are the platform SeekBar. Changing either in the layout means changing the class
    // argument here and the field type in the activity together.
    target.SeekBar_left_vertical = Utils.findRequiredViewAsType(source, R.id.SeekBar_left_vertical, "field 'SeekBar_left_vertical'", VerticalRangeSeekBar.class);
    target.SeekBar_left_horizontal = Utils.findRequiredViewAsType(source, R.id.SeekBar_left_horizontal, "field 'SeekBar_left_horizontal'", SeekBar.class);
    target.SeekBar_right_vertical = Utils.findRequiredViewAsType(source, R.id.SeekBar_right_vertical, "field 'SeekBar_right_vertical'", VerticalRangeSeekBar.class);
    target.SeekBar_right_horizontal = Utils.findRequiredViewAsType(source, R.id.SeekBar_right_horizontal, "field 'SeekBar_right_horizontal'", SeekBar.class);
    target.Frame_SeekBar = Utils.findRequiredViewAsType(source, R.id.Frame_SeekBar, "field 'Frame_SeekBar'", FrameLayout.class);
    // cbButton1 to cbButton16 are sixteen MyOpenControlCheckBox fields bound one by one. None of
    // them receives a listener from this class.
    target.cbButton1 = Utils.findRequiredViewAsType(source, R.id.cbButton1, "field 'cbButton1'", MyOpenControlCheckBox.class);
    target.cbButton2 = Utils.findRequiredViewAsType(source, R.id.cbButton2, "field 'cbButton2'", MyOpenControlCheckBox.class);
    target.cbButton3 = Utils.findRequiredViewAsType(source, R.id.cbButton3, "field 'cbButton3'", MyOpenControlCheckBox.class);
    target.cbButton4 = Utils.findRequiredViewAsType(source, R.id.cbButton4, "field 'cbButton4'", MyOpenControlCheckBox.class);
    target.cbButton5 = Utils.findRequiredViewAsType(source, R.id.cbButton5, "field 'cbButton5'", MyOpenControlCheckBox.class);
    target.cbButton6 = Utils.findRequiredViewAsType(source, R.id.cbButton6, "field 'cbButton6'", MyOpenControlCheckBox.class);
    target.cbButton7 = Utils.findRequiredViewAsType(source, R.id.cbButton7, "field 'cbButton7'", MyOpenControlCheckBox.class);
    target.cbButton8 = Utils.findRequiredViewAsType(source, R.id.cbButton8, "field 'cbButton8'", MyOpenControlCheckBox.class);
    target.cbButton9 = Utils.findRequiredViewAsType(source, R.id.cbButton9, "field 'cbButton9'", MyOpenControlCheckBox.class);
    target.cbButton10 = Utils.findRequiredViewAsType(source, R.id.cbButton10, "field 'cbButton10'", MyOpenControlCheckBox.class);
    target.cbButton11 = Utils.findRequiredViewAsType(source, R.id.cbButton11, "field 'cbButton11'", MyOpenControlCheckBox.class);
    target.cbButton12 = Utils.findRequiredViewAsType(source, R.id.cbButton12, "field 'cbButton12'", MyOpenControlCheckBox.class);
    target.cbButton13 = Utils.findRequiredViewAsType(source, R.id.cbButton13, "field 'cbButton13'", MyOpenControlCheckBox.class);
    target.cbButton14 = Utils.findRequiredViewAsType(source, R.id.cbButton14, "field 'cbButton14'", MyOpenControlCheckBox.class);
    target.cbButton15 = Utils.findRequiredViewAsType(source, R.id.cbButton15, "field 'cbButton15'", MyOpenControlCheckBox.class);
    target.cbButton16 = Utils.findRequiredViewAsType(source, R.id.cbButton16, "field 'cbButton16'", MyOpenControlCheckBox.class);
    // ivBarrage and ivSendBarrage share the common onClick like the rest. tvSendBarrage and the
    // user labels after them are field-only.
    View ivBarrageView = Utils.findRequiredView(source, R.id.ivBarrage, "field 'ivBarrage' and method 'onClick'");
    target.ivBarrage = Utils.castView(ivBarrageView, R.id.ivBarrage, "field 'ivBarrage'", ImageView.class);
    ivBarrageClickView = ivBarrageView;
    ivBarrageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivSendBarrageView = Utils.findRequiredView(source, R.id.ivSendBarrage, "field 'ivSendBarrage' and method 'onClick'");
    target.ivSendBarrage = Utils.castView(ivSendBarrageView, R.id.ivSendBarrage, "field 'ivSendBarrage'", ImageView.class);
    ivSendBarrageClickView = ivSendBarrageView;
    ivSendBarrageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendBarrage = Utils.findRequiredViewAsType(source, R.id.tvSendBarrage, "field 'tvSendBarrage'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    // The DanmakuView comes from the master.flame.danmaku library; binding only assigns the
    // reference and does not prepare or start it.
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.llToolbarLeft, "field 'llToolbarLeft'", LinearLayout.class);
    // The RecyclerView is assigned as is; no adapter or layout manager is set here.
    target.recycleViewRecordHistory = Utils.findRequiredViewAsType(source, R.id.recycleViewRecordHistory, "field 'recycleViewRecordHistory'", RecyclerView.class);
    // The network-quality views are field-only, so values shown in them come entirely from code
    // that writes to these fields.
    target.tvNetQuality = Utils.findRequiredViewAsType(source, R.id.tvNetQuality, "field 'tvNetQuality'", TextView.class);
    target.ivNetQuality = Utils.findRequiredViewAsType(source, R.id.ivNetQuality, "field 'ivNetQuality'", ImageView.class);
    target.tvNetQualityQuestion = Utils.findRequiredViewAsType(source, R.id.tvNetQualityQuestion, "field 'tvNetQualityQuestion'", ImageView.class);
    target.llNetQuality = Utils.findRequiredViewAsType(source, R.id.llNetQuality, "field 'llNetQuality'", LinearLayout.class);
    target.tvNetQualityCarPing = Utils.findRequiredViewAsType(source, R.id.tvNetQualityCarPing, "field 'tvNetQualityCarPing'", TextView.class);
    target.tvNetQualityCarLost = Utils.findRequiredViewAsType(source, R.id.tvNetQualityCarLost, "field 'tvNetQualityCarLost'", TextView.class);
    target.tvNetQualityPhonePing = Utils.findRequiredViewAsType(source, R.id.tvNetQualityPhonePing, "field 'tvNetQualityPhonePing'", TextView.class);
    target.tvNetQualityPhoneLost = Utils.findRequiredViewAsType(source, R.id.tvNetQualityPhoneLost, "field 'tvNetQualityPhoneLost'", TextView.class);
    // ivCloseVideo2 is the last clickable view, and its ClickView field is also the last one that
    // unbind clears.
    View ivCloseVideo2View = Utils.findRequiredView(source, R.id.ivCloseVideo2, "field 'ivCloseVideo2' and method 'onClick'");
    target.ivCloseVideo2 = Utils.castView(ivCloseVideo2View, R.id.ivCloseVideo2, "field 'ivCloseVideo2'", ImageView.class);
    ivCloseVideo2ClickView = ivCloseVideo2View;
    ivCloseVideo2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two project views are the final lookups. If either id is missing, the constructor
    // throws after every earlier field has already been set on the activity.
    target.mycontrolView = Utils.findRequiredViewAsType(source, R.id.mycontrolView, "field 'mycontrolView'", MyPopOpenControlView.class);
    target.MyControlMonitorView = Utils.findRequiredViewAsType(source, R.id.MyControlMonitorView, "field 'MyControlMonitorView'", MyOpenControlMonitorView.class);
  }

  /**
   * After this returns, every bound field of the activity reads null, and code that still
   * dereferences one of them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared two lines down, while the activity is still
    // needed to null its fields.
    DriveActivity target = this.target;
    // A second call finds target null and throws here before touching any view, so calling unbind
    // twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so this object stops referencing the activity as soon as
    // unbinding starts.
    this.target = null;

    // Every field assigned in the constructor is reset here, including those of clickable views.
    // The views themselves are left alone apart from the listener removal below.
    target.tvSpeed = null;
    target.tvUnit = null;
    target.rlDriveBack = null;
    target.tvDriveTimeOfDuration = null;
    target.ivDriveConnectionStatus = null;
    target.tvDriveConnectionStatus = null;
    target.ivDriveVoltage = null;
    target.tvDriveVoltage = null;
    target.ivDriveSignal = null;
    target.ivDriveBattery = null;
    target.tvDriveBattery = null;
    target.ivDriveSetting = null;
    target.rockerViewDriveLeft = null;
    target.FrameLeftDriveRockerView = null;
    target.rockerViewDriveRight = null;
    target.FrameRightDriveRockerView = null;
    target.ivVoice = null;
    target.ivRecord = null;
    target.rlRecord = null;
    target.edtChildTts = null;
    target.tvChildTts = null;
    target.ivChildTts = null;
    target.tvChildRecord = null;
    target.ivChildRecord = null;
    target.vChildTts = null;
    target.vChildRecord = null;
    target.ivDriveHighAndLow = null;
    target.ivDriveConstantSpeed = null;
    target.ivDriveRightBottom = null;
    target.ivDriveStop = null;
    target.rgDriveConstantSpeed = null;
    target.tvGuideOneNext1 = null;
    target.rlGuideOne = null;
    target.tvGuideTwoNext2 = null;
    target.rlGuideTwo = null;
    target.tvGuideThreeNext3 = null;
    target.rlGuideThree = null;
    target.rlGuide = null;
    target.rbDriveConstantSpeedHigh = null;
    target.rbDriveConstantSpeedMid = null;
    target.rbDriveConstantSpeedLow = null;
    target.rlCarForwardGuideLine = null;
    target.forwardGuideLineView = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.tvGuideLineReset = null;
    target.tvGuideLineSave = null;
    target.ivDriveChannlOpen08 = null;
    target.ivDriveChannlOpen07 = null;
    target.ivDriveChannlOpen06 = null;
    target.ivDriveChannlOpen05 = null;
    target.ivDriveChannlOpen04 = null;
    target.ivDriveChannlOpen03 = null;
    target.ivDriveConstantSpeedChannlOpen = null;
    target.tvGuideLineClose = null;
    target.tvGuideLinetips = null;
    target.tvDriveControlTypeText = null;
    target.tvDriveControlTypeImage = null;
    target.tvDriveControlTypeTextType = null;
    target.viewGuideOpen381 = null;
    target.viewGuideOpen382 = null;
    target.tvGuideThreeNext3Open = null;
    target.rlGuideThreeOpen = null;
    target.llTop = null;
    target.rlBottom = null;
    target.llDriveRight = null;
    target.llDriveRightChannlOpen = null;
    target.frameDriveRightBottom = null;
    target.llDriveRightSide = null;
    target.tv_drive_map_open_side_right = null;
    target.tv_drive_map_open_side_left = null;
    target.ivLoadingVideo1 = null;
    target.tvNoSignal1 = null;
    target.surfaceVideo1 = null;
    target.flVideo1 = null;
    target.surfaceVideo2 = null;
    target.flVideo2 = null;
    target.flMap1 = null;
    target.flMap2 = null;
    target.leftBottomView = null;
    target.ivMinMap = null;
    target.iv_drive_sharing = null;
    target.ivOpen18ControlState = null;
    target.ll_drive_self_defind_button = null;
    target.SeekBar_left_vertical = null;
    target.SeekBar_left_horizontal = null;
    target.SeekBar_right_vertical = null;
    target.SeekBar_right_horizontal = null;
    target.Frame_SeekBar = null;
    target.cbButton1 = null;
    target.cbButton2 = null;
    target.cbButton3 = null;
    target.cbButton4 = null;
    target.cbButton5 = null;
    target.cbButton6 = null;
    target.cbButton7 = null;
    target.cbButton8 = null;
    target.cbButton9 = null;
    target.cbButton10 = null;
    target.cbButton11 = null;
    target.cbButton12 = null;
    target.cbButton13 = null;
    target.cbButton14 = null;
    target.cbButton15 = null;
    target.cbButton16 = null;
    target.ivBarrage = null;
    target.ivSendBarrage = null;
    target.tvSendBarrage = null;
    target.tvNickName = null;
    target.tvUserPhone = null;
    target.danmakuView = null;
    target.llToolbarLeft = null;
    target.recycleViewRecordHistory = null;
    target.tvNetQuality = null;
    target.ivNetQuality = null;
    target.tvNetQualityQuestion = null;
    target.llNetQuality = null;
    target.tvNetQualityCarPing = null;
    target.tvNetQualityCarLost = null;
    target.tvNetQualityPhonePing = null;
    target.tvNetQualityPhoneLost = null;
    target.ivCloseVideo2 = null;
    target.mycontrolView = null;
    target.MyControlMonitorView = null;

    // Listeners are removed through the saved ClickView references, because the activity's fields
    // were just nulled. Passing null makes each view drop its anonymous listener, which holds the
    // activity through the captured target parameter.
    rlDriveBackClickView.setOnClickListener(null);
    rlDriveBackClickView = null;
    ivDriveSettingClickView.setOnClickListener(null);
    ivDriveSettingClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    ivRecordClickView.setOnClickListener(null);
    ivRecordClickView = null;
    vChildTtsClickView.setOnClickListener(null);
    vChildTtsClickView = null;
    ivDriveHighAndLowClickView.setOnClickListener(null);
    ivDriveHighAndLowClickView = null;
    ivDriveConstantSpeedClickView.setOnClickListener(null);
    ivDriveConstantSpeedClickView = null;
    ivDriveRightBottomClickView.setOnClickListener(null);
    ivDriveRightBottomClickView = null;
    ivDriveStopClickView.setOnClickListener(null);
    ivDriveStopClickView = null;
    ivDriveChannlOpen08ClickView.setOnClickListener(null);
    ivDriveChannlOpen08ClickView = null;
    ivDriveChannlOpen07ClickView.setOnClickListener(null);
    ivDriveChannlOpen07ClickView = null;
    ivDriveChannlOpen06ClickView.setOnClickListener(null);
    ivDriveChannlOpen06ClickView = null;
    ivDriveChannlOpen05ClickView.setOnClickListener(null);
    ivDriveChannlOpen05ClickView = null;
    ivDriveChannlOpen04ClickView.setOnClickListener(null);
    ivDriveChannlOpen04ClickView = null;
    ivDriveChannlOpen03ClickView.setOnClickListener(null);
    ivDriveChannlOpen03ClickView = null;
    ivDriveConstantSpeedChannlOpenClickView.setOnClickListener(null);
    ivDriveConstantSpeedChannlOpenClickView = null;
    // flVideo1 is a FrameLayout, yet the same call works because setOnClickListener is defined on
    // View.
    flVideo1ClickView.setOnClickListener(null);
    flVideo1ClickView = null;
    ivMinMapClickView.setOnClickListener(null);
    ivMinMapClickView = null;
    ivDriveSharingClickView.setOnClickListener(null);
    ivDriveSharingClickView = null;
    ivOpen18ControlStateClickView.setOnClickListener(null);
    ivOpen18ControlStateClickView = null;
    ivBarrageClickView.setOnClickListener(null);
    ivBarrageClickView = null;
    ivSendBarrageClickView.setOnClickListener(null);
    ivSendBarrageClickView = null;
    // After this last pair every field of this object is null, so it holds neither views nor the
    // activity.
    ivCloseVideo2ClickView.setOnClickListener(null);
    ivCloseVideo2ClickView = null;
  }
}
