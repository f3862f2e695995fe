/*
 * Runs the vehicle settings drawer. A left-hand menu swaps six right-hand panels, chosen by
 * choose_type, and each change is written to SPUtils preferences, posted to other screens through
 * LiveEventBus, or sent to the server through RtRxOkHttp. The constructor only stores what the
 * host passes in. XPopup calls onCreate after inflating the layout; there initv binds the views
 * and builds the dialogs, and then initView restores saved values and attaches listeners, so initv
 * has to run first. Clicks on views registered with this class go through one onClick switch,
 * while seek bars, radio groups, text watchers and the Bluetooth helper use their own listeners.
 * Network callbacks update the channel strings, rear camera ids and rear video codes, which later
 * clicks read back.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.DrawerPopupView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.adapter.BluetoothListAdapter;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.MyRearCreameInfo;
import com.garsalor.jingyuan.bean.MySteeringWheel;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.ResultInfo;
import com.garsalor.jingyuan.bean.getVideoStateBean;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.CustomDialog;
import com.garsalor.jingyuan.ui.IndicatorSeekBar;
import com.garsalor.jingyuan.ui.MySpinner;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.SpinnerRearCameraPopupWindow;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.DialogUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.PermissionUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Implements View.OnClickListener so that every view registered with setOnClickListener(this) in
 * initv is handled by the single onClick switch. Steppers, radio groups and seek bars instead get
 * anonymous listeners in initView.
 */
public class MyPopupSetView extends DrawerPopupView implements View.OnClickListener{

    ImageView iv_drive_set_remote_blue_refresh_list,settingChannlOpenSub,settingChannlOpenAdd,settingChannlInterchange,
            settingChannlCloseSub,settingChannlCloseAdd,
            ivDriveSetClose,ivDriveSetBack,
            ivDriveSettingModelLeftImage,ivDriveSettingModelRightImage,//两个模式的左右
    ivDriveSetControlQuestion1,ivDriveSetControlQuestion2,ivDriveSetControlQuestion3,ivDriveSetControlQuestion4,
            //控制设置提问
    ivDriveSetAVQuestion1,ivDriveSetAVQuestion2,ivDriveSetAVQuestion3,
            //音视频设置提问
    ivDriveSetRemoteQuestion1,//遥控设置提问
    ivDriveSetOtherQuestion1,ivDriveSetOtherQuestion2,ivDriveSetOtherQuestion3,
            //其他设置提问
    ivDriveSetMicQuestion1,//麦克风设置提问
    ivDriveSettingSwitchToRemoteControlButton;


    /**
     * Left-menu icons. setlefttype turns on the icon that matches choose_type and turns the others
     * off, so the menu highlight follows the panel that is shown.
     */
    SelectorImageView ivDriveSetControl,ivDriveSettingForwardGuideLineImage,
    ivDriveSetAV,ivDriveSetRemote,ivDriveSetOther,iv_drive_set_get_channel;//左边的菜单按钮
    TextView tvDriveSettingTitle,ivDriveSetControlSave1, ivDriveSetControlSave2,ivDriveSetControlSave3,ivDriveSetControlSave4,
            ivDriveSetAVSave1,ivDriveSetOtherSave1,
            tvDriveControlTipOritationOffset,tvDriveControlTipThrottleOffset,tvDriveControlTipOritationPower,tvDriveControlTipThrottlePower,
            //方向微调-油门微调-方向动力-油门动力提示文字
            tvDriveAVTipRecord,//开始分享-结束分享提示文字
            tvDriveAVTipVideoState,//分享视频状态提示文字
            tvDriveMicTipRecord,//开启麦克风-停止麦克风提示文字
    tvChooseRearCamera,iv_drive_set_a_rearcamera_ok;//选择的后摄名字
    LinearLayout llDriveSettingReverse,llDriveSetControl,llDriveSetAV,llDriveSetRemote,llDriveSetOther,ll_drive_set_get_channel,
    ll_drive_set_remote_blue_disconnect_layout;
    MySpinner rl_drive_setting_battery_spinner;//电池节数

    /**
     * Right-hand panels. Each menu case in onClick makes one of these visible and hides the rest.
     * The channel detail panel is reached only from the advanced entry while the custom-channel
     * panel is shown.
     */
    LinearLayout   ll_drive_set_get_channel_layout_include,
            llDriveSetControlLayout,llDriveSetChannelLayout,llDriveSetAVLayout,llDriveSetRemoteLayout,llDriveSetOtherLayout,
    ll_drive_set_remote_blue_connect_layout;
    RecyclerView ll_drive_set_remote_turn_connect_layout;//方向盘
    LinearLayout   llSwitchServer,ll_drive_set_switch_server_layout_include,
            llDriveSettingBackPhoto,llTurnDirectionSetting,llLeftRightHandSetting;//后摄设置布局，方向盘管理，左右手设置
    TextView tv_drive_set_remote_blue_connect_Name,tv_drive_set_remote_blue_connect_Mac;//蓝牙

    TextView tvDriveControlTipRemote,tvDriveOtherTipRockerSize,tvDriveOtherTipReverseOrientation,tvDriveOtherTipReverseThrottle
            ,//提示文字
    tv_drive_a_v_tip_sound_state; //声音是否打开，提示文字

    TextView tvDriveSettingFineTuningOrientationNum,tvDriveSettingFineTuningAcceleratorNum,tvDriveSettingRockerScopeNum
            ,tvDriveSettingControlFlowOrientationNum,tvDriveSettingControlFlowAcceleratorNum,tvDriveSettingMicNum,tvDriveSettingVolumeNum;
    TextView tvDriveSettingDpiHigh,tvDriveSettingDpiHighback,tvDriveSettingDpiLow,tvDriveSettingDpiLowback,
            tvDriveSettingDpiStandard,tvDriveSettingDpiStandardback,tvDriveSettingDpiSuper,tvDriveSettingDpiSuperback,
            tvDriveSettingVideoDecoderHard,tvDriveSettingVideoDecoderSoft,
            tvDriveSettingVideofliph,tvDriveSettingVideofliphback,tvDriveSettingVideoflipv,tvDriveSettingVideoflipvback,
            tv_drive_getChannel_text_1,tv_drive_getChannel_text_2,tv_drive_setting_high_set_line,
            settingChannlRestart,settingChannlSave;
    EditText settingChannlOpenNum,settingChannlCloseNum;
    /**
     * Seek bars for the control, volume and mic values. The stepper helpers keep trim bars within
     * 0..200, rocker, volume and mic within 0..100, and flow bars within 0..500. The trim
     * listeners subtract 100 before showing the number.
     */
    IndicatorSeekBar seekbarDriveSettingFineTuningOrientation,seekbarDriveSettingFineTuningAccelerator,seekbarDriveSettingRockerScope
            ,seekbarDriveSettingControlFlowOrientation,seekbarDriveSettingControlFlowAccelerator,seekbarDriveSettingMic,
    seekbarDriveSettingVolume;
    MySelfSupplementaryValueControlView rlDriveSupplementaryValue;
    RelativeLayout rlDriveSettingReverseFrontAndBack, rlDriveSettingForwardGuideLine, rlDriveSettingChangeForwardGuideLine,
    rlDriveSettingModelLeft, rlDriveSettingModelRight, rlDriveSettingFineTuningOrientationSubtract, rlDriveSettingFineTuningOrientationAdd,
    rlDriveSettingFineTuningAcceleratorSubtract,rlDriveSettingFineTuningAcceleratorAdd,
    rlDriveSettingRockerScopeSubtract,rlDriveSettingRockerScopeAdd,rlDriveSettingControlFlowOrientationSubtract,
    rlDriveSettingControlFlowOrientationAdd,
    rlDriveSettingControlFlowAcceleratorSubtract,rlDriveSettingControlFlowAcceleratorAdd,
    rlDriveSettingVolumeSubtract,
    rlDriveSettingVolumeAdd,
    rlDriveSettingMicSubtract,rlDriveSettingMicAdd,
    rlDriveSettingVideoOff,//视频设置
    rlDriveSettingReverseOrientationAround;//反转设置
    RelativeLayout  rlDriveSettingDial,
    rlDriveSettingSwitchToRemoteControl,rlDriveSettingSwitchToBluetoothRemoteControl,tvDriveSettingHighSet,
    rl_drive_getChannel_control_off,rl_drive_getChannel_monitor;//自定义通道：控制数量，监控

    View view;
    RadioGroup rg_drive_set_remote_choose_radiogroup,settingchannlradiogroup,rgDriveSettingSpeedUnit;
    RadioButton rb_drive_set_remote_app_button,rb_drive_set_remote_blue_button,rb_drive_set_remote_turn_button,
            ttSettingChannl03,ttSettingChannl04,ttSettingChannl05,ttSettingChannl06,ttSettingChannl07,ttSettingChannl08,
            rbDriveSettingSpeedUnitMS,rbDriveSettingSpeedUnitKmS;

    /**
     * Working copies of the open and close values for custom channels 03 to 08, kept as the raw
     * text of the two edit fields. initView loads them from SPUtils, every edit updates them, and
     * saveControlOpen sends them. They are written back to SPUtils only after the server answers
     * with code "1".
     */
    private String channl3open="",channl3close="",channl4open="",channl4close="",channl5open="",channl5close="",channl6open="",channl6close="";
    private String channl7open="",channl7close="",channl8open="",channl8close="";

    /**
     * Channel whose pair of values the two edit fields show at the moment. The steppers, the swap
     * button and both text watchers use it to pick which pair of strings to update, so it must
     * stay one of "03" to "08", matching the channel radio group.
     */
    private String choose_channel="03";

    SelectorImageView siSelfdefindControlmonitorButton //控制器的监控
            ,ivDriveSettingVideoOffButton,ivdrive_setting_sound_off_button//音频的关闭，视频的关闭
            ,ivDriveSettingSwitchToBluetoothRemoteControlButton
            ,//切换到蓝牙遥控
    ivDriveSettingReverseFrontAndBackImage,ivDriveSettingReverseOrientationAroundIamge//设置的 前后反向 方向反转
            ;
    SelectorImageView ivSwitchServer;
    MySelfDefindMixedControlView MDGetDrivemixed;
    /**
     * Starts at 1 because the control panel is the one visible when the drawer opens. Each menu
     * case in onClick changes the layout only when a different type is picked.
     */
    private int choose_type=1;//右边菜单的种类选择（1：控制数值的设置，2：音视频的设置，3：遥控的设置，4：其他，5:自定义通道，6:移动网络）
    /**
     * Sent with the control save and with rear camera bind and unbind. The rear camera list
     * response compares it with bind_vehicle_id to find the camera already bound to this vehicle.
     */
    private String vehicleId="";//车的ID
    /**
     * Front camera resolution code last read from App. The resolution click cases read App again
     * before comparing, so a change made elsewhere is seen.
     */
    String videoDistinguishability="";
    /**
     * Filled by getVideoOff when a rear camera is known and updated by setVideoOffNet after a
     * successful change. The flip fields hold the codes 11 or 12 for horizontal and 13 or 14 for
     * vertical, which the rear flip clicks use to choose the opposite code.
     */
    String videoDistinguishabilityBack="",videoFlipHBack="",videoFlipVBack="";//后摄的清晰度和翻转状态
    SPUtils sp;
    /**
     * context and mContext both hold the Activity passed to the constructor. setVideoOffNet casts
     * context to DriveActivity, so the drawer must be built from that activity.
     */
    PopuListener mListener;Context context;Activity mContext;
    BluetoothListAdapter bluetoothListAdapter;
    /**
     * Helper shared with the host. initView replaces its listener with one that fills this
     * drawer's list and connection views.
     */
    private BluetoothHelperBLE bluetoothHelper;

       private CustomDialog customdialog;
    /**
     * devices is the host's last device list, shown when the drawer opens in Bluetooth mode.
     * choseDevice is the connected device, and it is set to null on disconnect or when leaving
     * Bluetooth mode.
     */
    private CustomDialog customdialogblue;List<BleDevice> devices;
    BleDevice choseDevice;
    /**
     * Steering wheel receiver id known to the host. When it is non-empty and the wheel mode is
     * active, it is copied onto every turnList entry; leaving wheel mode clears it.
     */
    String Receiver_flashid;

    /**
     * Supplies the channel numbers and default values that saveControlOpen sends next to the
     * edited on/off strings. While it is null, saving channels shows a toast and sends nothing.
     */
    OpenChannelInfo openChannelInfo;

    /**
     * The same list instance is refilled by getTurnInfo and handed to turnadapter through
     * setNewData after each change, so entries are edited in place rather than replaced.
     */
    List<MySteeringWheel.ReceiversDTO> turnList=new ArrayList<>();
    BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder> turnadapter;
    /**
     * Text view inside the Bluetooth loading dialog. It is relabelled to a connecting message when
     * a device is tapped.
     */
    private TextView text_blue;

    /**
     * Only stores the arguments. No view exists until XPopup inflates the layout, so nothing here
     * may touch views; the Bluetooth objects and the wheel id come from the host so the drawer can
     * show the state the host already holds.
     */
    public MyPopupSetView(@NonNull Activity context,  String vehicle_id,
                          PopuListener listener, OpenChannelInfo openChannelInfo ,
                          BluetoothHelperBLE bluetoothHelperBLE , List<BleDevice> devices
            ,BleDevice choseDevice ,String Receiver_flashid) {
        super(context);

        this.context=context;
        this.mContext=context;

        this.vehicleId = vehicle_id;
        this.mListener = listener;
        this.openChannelInfo=openChannelInfo;
        this.bluetoothHelper=bluetoothHelperBLE;
        this.devices=devices;
        this.choseDevice=choseDevice;
        this.Receiver_flashid=Receiver_flashid;


    }

    /**
     * XPopup inflates this layout into the drawer before onCreate, and every findViewById in initv
     * looks up ids inside it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.drive_popup_set_new;
    }
    /**
     * initv must come before initView: initView reads sp, the bound views and the dialogs that
     * initv creates, and attaching listeners to unbound views would throw.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initv();
        initView();
    }
    /**
     * Binds the views, registers this class for the clicks handled in onClick, and builds both
     * loading dialogs. The advanced-setting entry, the two channel texts, the monitor row and the
     * mixed view are bound only when the control type is open_3_8 and stay null otherwise. In this
     * class, initOpen38 is the method that uses them, and it runs only under the same check.
     */
    private void initv() {
        // sp is fetched first because the control type check at the end of this method and the
        // whole of initView read preferences through it.
        sp = SPUtils.getInstance();
        // Both dialogs are created before any listener exists, so showLoading and showLoadingblue
        // find a dialog when a click or scan asks for one.
        initDialog() ;
        initDialogblue();

        llDriveSettingBackPhoto = (LinearLayout) findViewById(R.id.llDriveSettingBackPhoto);
        rlDriveSupplementaryValue = (MySelfSupplementaryValueControlView) findViewById(R.id.rlDriveSupplementaryValue);

        llSwitchServer= (LinearLayout) findViewById(R.id.ll_drive_set_switch_server);
        ivSwitchServer = (SelectorImageView) findViewById(R.id.iv_drive_set_switch_server);
        // The mobile network menu row; its click selects choose_type 6.
        llSwitchServer.setOnClickListener(this);
        ll_drive_set_switch_server_layout_include=findViewById(R.id.ll_drive_set_switch_server_layout_include);

        tvChooseRearCamera= (TextView) findViewById(R.id.tvChooseRearCamera);
        tvChooseRearCamera.setOnClickListener(this);
        iv_drive_set_a_rearcamera_ok= (TextView) findViewById(R.id.iv_drive_set_a_rearcamera_ok);
        iv_drive_set_a_rearcamera_ok.setOnClickListener(this);
        rl_drive_getChannel_control_off= (RelativeLayout) findViewById(R.id.rl_drive_getChannel_control_off);
        rl_drive_getChannel_control_off.setOnClickListener(this);
        siSelfdefindControlmonitorButton= (SelectorImageView) findViewById(R.id.siSelfdefindControlmonitorButton);
        siSelfdefindControlmonitorButton.setOnClickListener(this);

        llTurnDirectionSetting=findViewById(R.id.llTurnDirectionSetting);
        llLeftRightHandSetting=findViewById(R.id.llLeftRightHandSetting);
        ll_drive_set_get_channel= (LinearLayout) findViewById(R.id.ll_drive_set_get_channel);
        iv_drive_set_get_channel= (SelectorImageView) findViewById(R.id.iv_drive_set_get_channel);
        ll_drive_set_get_channel.setOnClickListener(this);
        rl_drive_setting_battery_spinner= (MySpinner) findViewById(R.id.rl_drive_setting_battery_spinner);
        iv_drive_set_remote_blue_refresh_list= (ImageView) findViewById(R.id.iv_drive_set_remote_blue_refresh_list);
        rg_drive_set_remote_choose_radiogroup = (RadioGroup) findViewById(R.id.rg_drive_set_remote_choose_radiogroup);
        ll_drive_set_remote_turn_connect_layout = (RecyclerView) findViewById(R.id.ll_drive_set_remote_turn_connect_layout);
        rb_drive_set_remote_app_button= (RadioButton) findViewById(R.id.rb_drive_set_remote_app_button);
        rb_drive_set_remote_blue_button= (RadioButton) findViewById(R.id.rb_drive_set_remote_blue_button);
        rb_drive_set_remote_turn_button= (RadioButton) findViewById(R.id.rb_drive_set_remote_turn_button);
        tvDriveSettingTitle = (TextView)
                findViewById(R.id.tv_drive_setting_Title);
        ivDriveSetControl = (SelectorImageView)
                findViewById(R.id.iv_drive_set_control);
        llDriveSetControl = (LinearLayout)
                findViewById(R.id.ll_drive_set_control);
        llDriveSetControl.setOnClickListener(this);
        ivDriveSetAV = (SelectorImageView)
                findViewById(R.id.iv_drive_set_a_v);
        llDriveSetAV = (LinearLayout)
                findViewById(R.id.ll_drive_set_a_v);
        llDriveSetAV.setOnClickListener(this);
        ivDriveSetRemote = (SelectorImageView)
                findViewById(R.id.iv_drive_set_remote);
        llDriveSetRemote = (LinearLayout)
                findViewById(R.id.ll_drive_set_remote);
        llDriveSetRemote.setOnClickListener(this);
        ivDriveSetOther = (SelectorImageView)
                findViewById(R.id.iv_drive_set_other);
        llDriveSetOther = (LinearLayout)
                findViewById(R.id.ll_drive_set_other);
        llDriveSetOther.setOnClickListener(this);
        ivDriveSetBack = (ImageView) findViewById(R.id.iv_drive_set_back);
        ivDriveSetClose = (ImageView) findViewById(R.id.iv_drive_set_close);
        ivDriveSetBack.setOnClickListener(this);
        ivDriveSetClose.setOnClickListener(this);
        tv_drive_setting_high_set_line=findViewById(R.id.tv_drive_setting_high_set_line);
        llDriveSetControlLayout = (LinearLayout)
                findViewById(R.id.ll_drive_set_control_layout_include);
        llDriveSetChannelLayout = (LinearLayout)
                findViewById(R.id.ll_drive_set_channel_layout_include) ;
        llDriveSetAVLayout = (LinearLayout)
                findViewById(R.id.ll_drive_set_a_v_layout_include);
        llDriveSetRemoteLayout = (LinearLayout)
                findViewById(R.id.ll_drive_set_remote_two_layout_include);
        llDriveSetOtherLayout = (LinearLayout)
                findViewById(R.id.ll_drive_set_other_layout_include);

        ll_drive_set_get_channel_layout_include=findViewById(R.id.ll_drive_set_get_channel_layout_include);
        ivDriveSetControlSave1 = (TextView)
                findViewById(R.id.iv_drive_set_control_save_1);
        ivDriveSetControlSave1.setOnClickListener(this);
        ivDriveSetControlQuestion1 = (ImageView)
                findViewById(R.id.iv_drive_set_control_question_1);
        tvDriveControlTipOritationOffset  = (TextView) findViewById(R.id.tv_drive_control_tip_oritation_offset);
        ivDriveSetControlSave2 = (TextView)
                findViewById(R.id.iv_drive_set_control_save_2);
        ivDriveSetControlSave2.setOnClickListener(this);
        ivDriveSetControlQuestion2 = (ImageView)
                findViewById(R.id.iv_drive_set_control_question_2);
        ll_drive_set_remote_blue_disconnect_layout=findViewById(R.id.ll_drive_set_remote_blue_disconnect_layout);
        ll_drive_set_remote_blue_connect_layout=findViewById(R.id.ll_drive_set_remote_blue_connect_layout);
        tv_drive_set_remote_blue_connect_Name = (TextView) findViewById(R.id.tv_drive_set_remote_blue_connect_Name);
        tv_drive_set_remote_blue_connect_Mac = (TextView) findViewById(R.id.tv_drive_set_remote_blue_connect_Mac);
        tvDriveControlTipThrottleOffset   = (TextView)
                findViewById(R.id.tv_drive_control_tip_throttle_offset);
        ivDriveSetControlSave3 = (TextView)
                findViewById(R.id.iv_drive_set_control_save_3);
        ivDriveSetControlSave3.setOnClickListener(this);
        ivDriveSetControlQuestion3 = (ImageView)
                findViewById(R.id.iv_drive_set_control_question_3);
        tvDriveControlTipOritationPower  = (TextView)
                findViewById(R.id.tv_drive_control_tip_oritation_power);
        ivDriveSetControlSave4 = (TextView)
                findViewById(R.id.iv_drive_set_control_save_4);
        ivDriveSetControlSave4.setOnClickListener(this);
        ivDriveSetControlQuestion4 = (ImageView)
                findViewById(R.id.iv_drive_set_control_question_4);
        tvDriveControlTipThrottlePower = (TextView)
                findViewById(R.id.tv_drive_control_tip_throttle_power);
        ivDriveSetAVSave1 = (TextView)
                findViewById(R.id.iv_drive_set_a_v_save_1);
        ivDriveSetAVSave1.setOnClickListener(this);
        ivDriveSetAVQuestion1 = (ImageView)
                findViewById(R.id.iv_drive_set_a_v_question_1);
        tvDriveAVTipRecord  = (TextView)
                findViewById(R.id.tv_drive_a_v_tip_record);
        ivDriveSetAVQuestion2 = (ImageView)
                findViewById(R.id.iv_drive_set_a_v_question_2);
        ivDriveSetAVQuestion3 = (ImageView)
                findViewById(R.id.iv_drive_set_a_v_question_3);
        tvDriveAVTipVideoState  = (TextView)
                findViewById(R.id.tv_drive_a_v_tip_video_state);
        tv_drive_a_v_tip_sound_state = (TextView)
                findViewById(R.id.tv_drive_a_v_tip_sound_state);
        ivDriveSetRemoteQuestion1 = (ImageView)
                findViewById(R.id.iv_drive_set_remote_question_1);
        tvDriveControlTipRemote = (TextView)
                findViewById(R.id.tv_drive_control_tip_remote);
        ivDriveSetOtherSave1 = (TextView)
                findViewById(R.id.iv_drive_set_other_save_1);
        ivDriveSetOtherSave1.setOnClickListener(this);
        ivDriveSetOtherQuestion1 = (ImageView)
                findViewById(R.id.iv_drive_set_other_question_1);
        tvDriveOtherTipRockerSize = (TextView)
                findViewById(R.id.tv_drive_other_tip_rocker_size);
        ivDriveSetOtherQuestion2 = (ImageView)
                findViewById(R.id.iv_drive_set_other_question_2);
        tvDriveOtherTipReverseOrientation = (TextView)
                findViewById(R.id.tv_drive_other_tip_reverse_orientation);
        ivDriveSetOtherQuestion3 = (ImageView)
                findViewById(R.id.iv_drive_set_other_question_3);
        tvDriveOtherTipReverseThrottle = (TextView)
                findViewById(R.id.tv_drive_other_tip_reverse_throttle);
        rlDriveSettingFineTuningOrientationSubtract = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_fine_tuning_orientation_subtract);
        rlDriveSettingFineTuningOrientationSubtract.setOnClickListener(this);
        tvDriveSettingFineTuningOrientationNum = (TextView)
                findViewById(R.id.tv_drive_setting_fine_tuning_orientation_num);
        seekbarDriveSettingFineTuningOrientation = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_fine_tuning_orientation);
        rlDriveSettingFineTuningOrientationAdd   = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_fine_tuning_orientation_add);
        rlDriveSettingFineTuningOrientationAdd.setOnClickListener(this);
        rlDriveSettingFineTuningAcceleratorSubtract = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_fine_tuning_accelerator_subtract);
        rlDriveSettingFineTuningAcceleratorSubtract.setOnClickListener(this);
        tvDriveSettingFineTuningAcceleratorNum = (TextView)
                findViewById(R.id.tv_drive_setting_fine_tuning_accelerator_num);
        seekbarDriveSettingFineTuningAccelerator  = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_fine_tuning_accelerator);
        rlDriveSettingFineTuningAcceleratorAdd = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_fine_tuning_accelerator_add);
        rlDriveSettingFineTuningAcceleratorAdd.setOnClickListener(this);
        rlDriveSettingRockerScopeSubtract= (RelativeLayout)
                findViewById(R.id.rl_drive_setting_rocker_scope_subtract);
        rlDriveSettingRockerScopeSubtract.setOnClickListener(this);
        tvDriveSettingRockerScopeNum= (TextView)
                findViewById(R.id.tv_drive_setting_rocker_scope_num);
        seekbarDriveSettingRockerScope = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_rocker_scope);
        rlDriveSettingRockerScopeAdd   = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_rocker_scope_add);
        rlDriveSettingRockerScopeAdd.setOnClickListener(this);
        rlDriveSettingControlFlowOrientationSubtract = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_control_flow_orientation_subtract);
        rlDriveSettingControlFlowOrientationSubtract.setOnClickListener(this);
        tvDriveSettingControlFlowOrientationNum   = (TextView)
               findViewById(R.id.tv_drive_setting_control_flow_orientation_num);
        seekbarDriveSettingControlFlowOrientation = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_control_flow_orientation);
        rlDriveSettingControlFlowOrientationAdd = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_control_flow_orientation_add);
        rlDriveSettingControlFlowOrientationAdd.setOnClickListener(this);
        rlDriveSettingControlFlowAcceleratorSubtract  = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_control_flow_accelerator_subtract);
        rlDriveSettingControlFlowAcceleratorSubtract.setOnClickListener(this);
        tvDriveSettingControlFlowAcceleratorNum = (TextView)
               findViewById(R.id.tv_drive_setting_control_flow_accelerator_num);
        seekbarDriveSettingControlFlowAccelerator = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_control_flow_accelerator);
        rlDriveSettingControlFlowAcceleratorAdd  = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_control_flow_accelerator_add);
        rlDriveSettingControlFlowAcceleratorAdd.setOnClickListener(this);
        rlDriveSettingVolumeSubtract   = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_volume_subtract);
        rlDriveSettingVolumeSubtract.setOnClickListener(this);
        tvDriveSettingVolumeNum   = (TextView)
                findViewById(R.id.tv_drive_setting_volume_num);
        seekbarDriveSettingVolume = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_volume);
        rlDriveSettingVolumeAdd = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_volume_add);
        rlDriveSettingVolumeAdd.setOnClickListener(this);

        rlDriveSettingMicSubtract  = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_mic_subtract);
        rlDriveSettingMicSubtract.setOnClickListener(this);
        tvDriveSettingMicNum  =(TextView)
                findViewById(R.id.tv_drive_setting_mic_num);
        seekbarDriveSettingMic = (IndicatorSeekBar)
                findViewById(R.id.seekbar_drive_setting_mic);
        rlDriveSettingMicAdd = (RelativeLayout)
               findViewById(R.id.rl_drive_setting_mic_add);
        rlDriveSettingMicAdd.setOnClickListener(this);
        ivDriveSetMicQuestion1 = (ImageView)
                findViewById(R.id.iv_drive_set_mic_question_1);
        tvDriveMicTipRecord = (TextView)
                findViewById(R.id.tv_drive_mic_tip_record);
        ivDriveSettingSwitchToBluetoothRemoteControlButton = (SelectorImageView)
                findViewById(R.id.iv_drive_set_remote_button);

        ivDriveSettingSwitchToBluetoothRemoteControlButton.setOnClickListener(this);
        ivdrive_setting_sound_off_button = (SelectorImageView)
                findViewById(R.id.iv_drive_setting_sound_off_button);
        ivdrive_setting_sound_off_button.setOnClickListener(this);
        ivDriveSettingVideoOffButton= (SelectorImageView)
                findViewById(R.id.iv_drive_setting_video_off_button);
        ivDriveSettingVideoOffButton.setOnClickListener(this);
        rlDriveSettingVideoOff   = (RelativeLayout)
                findViewById(R.id.rl_drive_setting_video_off);
        tvDriveSettingDpiSuperback=(TextView)
                findViewById(R.id.tv_drive_setting_dpi_super_back);
        tvDriveSettingDpiSuperback.setOnClickListener(this);
        tvDriveSettingDpiHighback=(TextView)
                findViewById(R.id.tv_drive_setting_dpi_high_back);
        tvDriveSettingDpiHighback.setOnClickListener(this);
       tvDriveSettingDpiStandardback = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_standard_back);
        tvDriveSettingDpiStandardback.setOnClickListener(this);
       tvDriveSettingDpiLowback = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_low_back);
        tvDriveSettingDpiLowback.setOnClickListener(this);
        tvDriveSettingDpiSuper = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_super);
        tvDriveSettingDpiSuper.setOnClickListener(this);
        tvDriveSettingDpiHigh = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_high);
        tvDriveSettingDpiHigh.setOnClickListener(this);
        tvDriveSettingDpiStandard = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_standard);
        tvDriveSettingDpiStandard.setOnClickListener(this);
        tvDriveSettingDpiLow = (TextView)
                findViewById(R.id.tv_drive_setting_dpi_low);
        tvDriveSettingDpiLow.setOnClickListener(this);
        tvDriveSettingVideofliphback  = (TextView) findViewById(R.id.tv_drive_setting_videofliph_back);
        tvDriveSettingVideoflipvback = (TextView) findViewById(R.id.tv_drive_setting_videoflipv_back);
        tvDriveSettingVideofliphback.setOnClickListener(this);
        tvDriveSettingVideoflipvback.setOnClickListener(this);
        tvDriveSettingVideofliph = (TextView) findViewById(R.id.tv_drive_setting_videofliph);
        tvDriveSettingVideoflipv = (TextView) findViewById(R.id.tv_drive_setting_videoflipv);
        tvDriveSettingVideofliph.setOnClickListener(this);
        tvDriveSettingVideoflipv.setOnClickListener(this);
        tvDriveSettingVideoDecoderHard = findViewById(R.id.tv_drive_setting_video_decoder_hard);
        tvDriveSettingVideoDecoderSoft = findViewById(R.id.tv_drive_setting_video_decoder_soft);
        tvDriveSettingVideoDecoderHard.setOnClickListener(this);
        tvDriveSettingVideoDecoderSoft.setOnClickListener(this);
        ivDriveSettingForwardGuideLineImage = (SelectorImageView)findViewById(R.id.iv_drive_setting_Forward_GuideLine_image);
        ivDriveSettingForwardGuideLineImage.setOnClickListener(this);
        rlDriveSettingForwardGuideLine = (RelativeLayout)findViewById(R.id.rl_drive_setting_Forward_GuideLine);
        rlDriveSettingChangeForwardGuideLine  = (RelativeLayout)findViewById(R.id.rl_drive_setting_Change_ForwardGuideLine);
        rlDriveSettingChangeForwardGuideLine  .setOnClickListener(this);
        rbDriveSettingSpeedUnitMS= (RadioButton)findViewById(R.id.rb_drive_setting_speed_unit_m_s);
        rbDriveSettingSpeedUnitKmS= (RadioButton)findViewById(R.id.rb_drive_setting_speed_unit_km_s);
        rgDriveSettingSpeedUnit= (RadioGroup) findViewById(R.id.rg_drive_setting_speed_unit);
        ivDriveSettingModelLeftImage = (ImageView) findViewById(R.id.iv_drive_setting_model_left_image);
        rlDriveSettingModelLeft  = (RelativeLayout) findViewById(R.id.rl_drive_setting_model_left);
        rlDriveSettingModelLeft.setOnClickListener(this);ivDriveSettingModelRightImage = (ImageView)findViewById(R.id.iv_drive_setting_model_right_image);
        rlDriveSettingModelRight  = (RelativeLayout) findViewById(R.id.rl_drive_setting_model_right);
        rlDriveSettingModelRight.setOnClickListener(this);
        ivDriveSettingReverseOrientationAroundIamge = (SelectorImageView) findViewById(R.id.iv_drive_setting_reverse_orientation_around_iamge);//方向反转
        ivDriveSettingReverseOrientationAroundIamge.setOnClickListener(this);
        rlDriveSettingReverseOrientationAround = (RelativeLayout)findViewById(R.id.rl_drive_setting_reverse_orientation_around);
        ivDriveSettingReverseFrontAndBackImage = (SelectorImageView) findViewById(R.id.iv_drive_setting_reverse_front_and_back_image);//前后反向
        ivDriveSettingReverseFrontAndBackImage.setOnClickListener(this);rlDriveSettingReverseFrontAndBack = (RelativeLayout)findViewById(R.id.rl_drive_setting_reverse_front_and_back);
        llDriveSettingReverse = (LinearLayout)findViewById(R.id.ll_drive_setting_reverse);
        rlDriveSettingDial = (RelativeLayout) findViewById(R.id.rl_drive_setting_dial);

        settingchannlradiogroup=(RadioGroup)findViewById(R.id.setting_channl_radiogroup);
        ttSettingChannl03=(RadioButton)findViewById(R.id.tt_setting_channl_03);
        ttSettingChannl04=(RadioButton)findViewById(R.id.tt_setting_channl_04);
        ttSettingChannl05=(RadioButton)findViewById(R.id.tt_setting_channl_05);
        ttSettingChannl06=(RadioButton)findViewById(R.id.tt_setting_channl_06);
        ttSettingChannl07=(RadioButton)findViewById(R.id.tt_setting_channl_07);
        ttSettingChannl08=(RadioButton)findViewById(R.id.tt_setting_channl_08);
        settingChannlOpenSub = (ImageView) findViewById(R.id.setting_channl_open_sub);
        settingChannlOpenNum = (EditText) findViewById(R.id.setting_channl_open_num);
        settingChannlOpenAdd = (ImageView) findViewById(R.id.setting_channl_open_add);
        settingChannlInterchange = (ImageView) findViewById(R.id.setting_channl_interchange);
        settingChannlCloseSub = (ImageView) findViewById(R.id.setting_channl_close_sub);
        settingChannlCloseNum = (EditText) findViewById(R.id.setting_channl_close_num);
        settingChannlCloseAdd = (ImageView) findViewById(R.id.setting_channl_close_add);
        settingChannlRestart = (TextView) findViewById(R.id.setting_channl_restart);
        settingChannlSave = (TextView) findViewById(R.id.setting_channl_save);
        // Views registered only in this branch exist only for open_3_8, so their clicks cannot
        // reach onClick for other control types.
        if (sp.getCONTROL_TYPE().equals("open_3_8") ) {
            tvDriveSettingHighSet = (RelativeLayout) findViewById(R.id.tv_drive_setting_high_set);
            tvDriveSettingHighSet.setOnClickListener(this);
            tv_drive_getChannel_text_1 = (TextView) findViewById(R.id.tv_drive_getChannel_text_1);
            rl_drive_getChannel_monitor = (RelativeLayout) findViewById(R.id.rl_drive_getChannel_monitor);
            tv_drive_getChannel_text_2=(TextView) findViewById(R.id.tv_drive_getChannel_text_2);
            MDGetDrivemixed=findViewById(R.id.MDGetDrivemixed);
        }


    }
    /**
     * Restores saved state into the views and attaches listeners, roughly panel by panel, and ends
     * by requesting the rear camera list. The remote-mode radio and the channel fields get their
     * saved values before their listeners exist, so restoring sends no request and writes nothing
     * back. Most seek bars get their listener first, so the setProgress call also fills and places
     * the value label.
     */
    private void initView() {
        // Control type open_1_8 or open_3_8 changes which rows are visible. Any other type keeps
        // the layout as inflated.
        if ("open_1_8".equals(sp.getCONTROL_TYPE())) {
           initOpen18();
        } else if ("open_3_8".equals(sp.getCONTROL_TYPE())) {
            initOpen38();
        }
        // Channel strings are loaded before the edit fields are filled and before the text
        // watchers are attached, so the initial fill does not write back into them.
        channl3open=sp.getchannel_03_open();
        channl3close=sp.getchannel_03_close();
        channl4open=sp.getchannel_04_open();
        channl4close=sp.getchannel_04_close();
        channl5open=sp.getchannel_05_open();
        channl5close=sp.getchannel_05_close();
        channl6open=sp.getchannel_06_open();
        channl6close=sp.getchannel_06_close();
        channl7open=sp.getchannel_07_open();
        channl7close=sp.getchannel_07_close();
        channl8open=sp.getchannel_08_open();
        channl8close=sp.getchannel_08_close();

        // Highlights the control icon to match the starting choose_type of 1.
        ivDriveSetControl.toggle(true);
        // The Bluetooth list view is bound here, but its adapter is created further down, after
        // the remote-mode listener that refers to that adapter.
        rvBluetooth = (RecyclerView) findViewById(R.id.rvBluetooth);

        // The steering wheel adapter shows turnList, which stays empty until getTurnInfo's
        // response refills it.
        turnadapter = AdapterUtil.getMyDriveSteeringWheelListAdapter((Activity) context);
        LinearLayoutManager turnLayoutManager=new LinearLayoutManager(context);
        ll_drive_set_remote_turn_connect_layout.setLayoutManager(turnLayoutManager);
        ll_drive_set_remote_turn_connect_layout.setAdapter(turnadapter);
        getTurnInfo();

        // IS_BLUETOOTH "1" selects Bluetooth, "2" selects the steering wheel, and any other value
        // selects the app. These setChecked calls run before the group's listener is attached, so
        // restoring the mode reports nothing to the server and starts no scan.
        if (sp.getIS_BLUETOOTH().equals("1")  ){
            rb_drive_set_remote_blue_button.setChecked(true);//选中蓝牙
        }else     if (sp.getIS_BLUETOOTH().equals("2") ){
            rb_drive_set_remote_turn_button.setChecked(true);//选中方向盘
        }else {
            rb_drive_set_remote_app_button.setChecked(true);//选中app
        }

        // Builds the battery options "2S", "3S" and "4S" from j = 2 to 4.
        List<String> spData = new ArrayList<>();
        for (int j = 2; j <= 4; j++) {
            spData.add(j + "S");
        }
        // The saved count comes from DC_NUM. getSaveNet reads getNowNum back and stores it in
        // DC_NUM only after a successful save.
        rl_drive_setting_battery_spinner.setNum(sp.getDC_NUM());
        rl_drive_setting_battery_spinner.setData(spData);
        rl_drive_setting_battery_spinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // A battery change saves all control values at once unless DateUtil.isLastSave
                // reports a recent save, in which case only the toast appears.
                if (DateUtil.isLastSave()) {
                    Toast.makeText(mContext, StringUtils.getRstring(R.string.do_not_operate_frequently), Toast.LENGTH_SHORT).show();
                } else {
                    saveFXDefult();
                }

            }
        });


        // Each branch first tears down the mode that IS_BLUETOOTH still records and then stores
        // the new one. Each branch copies the old value into a local before any write, because
        // after sp.putIS_BLUETOOTH the old mode can no longer be read.
        rg_drive_set_remote_choose_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_drive_set_remote_app_button://app遥控模式
                        Logger.e("-------------app遥控模式-------------");
                        // App mode reports "virtual" with no receiver id.
                        setCarControlType("virtual","");
                        String isBluetooth0 = sp.getIS_BLUETOOTH();
                        // Leaving Bluetooth: release the helper, post "0" on BLUETOOTH_LIST,
                        // forget the device, clear the list and hide both Bluetooth layouts.
                        if (isBluetooth0.equals("1")) {

                            sp.putIS_BLUETOOTH("0");
                            if (bluetoothHelper != null) {
                                bluetoothHelper.release();
                            }
                            LiveEventBus.get("BLUETOOTH_LIST").post("0");
                            choseDevice = null;
                            bluetoothListAdapter.setBlueChooseDevicenull();
                            bluetoothListAdapter.clearList();
                            ll_drive_set_remote_blue_disconnect_layout.setVisibility(GONE);
                            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);
                        }
                        // Leaving wheel mode: hide the wheel list, post "6" on TURN_LIST, clear
                        // Receiver_flashid and the chosen id on every entry, then refresh the
                        // adapter.
                        if (isBluetooth0.equals("2")) {
                            sp.putIS_BLUETOOTH("0");
                            ll_drive_set_remote_turn_connect_layout.setVisibility(GONE);
                            LiveEventBus.get("TURN_LIST").post("6");

                            Receiver_flashid="";
                            if(turnList!=null&&turnList.size()>0){
                                for (MySteeringWheel.ReceiversDTO bean:turnList){
                                    bean.setChoose_turnId("");
                                }
                            }
                           turnadapter.setNewData(turnList);
                        }
                        break;
                    case R.id.rb_drive_set_remote_blue_button://蓝牙遥控模式
                        Logger.e("-------------遥控器遥控模式-------------");
                        // Bluetooth mode reports "bluetooth"; only the physical type carries a
                        // receiver id.
                        setCarControlType("bluetooth","");
                        //判断方向盘
                        String isBluetooth = sp.getIS_BLUETOOTH();
                        // Coming from wheel mode, the wheel selection is cleared the same way as
                        // in the app branch.
                        if (isBluetooth.equals("2")) {
                            ll_drive_set_remote_turn_connect_layout.setVisibility(GONE);
                            LiveEventBus.get("TURN_LIST").post("6");

                            Receiver_flashid="";
                               if(turnList!=null&&turnList.size()>0){
                                   for (MySteeringWheel.ReceiversDTO bean:turnList){
                                       bean.setChoose_turnId("");
                                   }
                               }
                            turnadapter.setNewData(turnList);
                        }

                        // Mode "1" is stored before scanning starts. If permission is later
                        // refused, openBleRemote's denial path sets it back to "0" and returns the
                        // radio to app mode.
                        sp.putIS_BLUETOOTH("1");
                        // Opens the Bluetooth loading dialog with a 6000 ms timer, so it closes
                        // after six seconds even if no device is found.
                        showLoadingblue(6000);
                        // A non-null request object means the Ble library is already initialised,
                        // so scanning starts at once. Otherwise the library is created first and
                        // scanning starts from success. On failure the host gets "2" on
                        // BLUETOOTH_LIST, and the dialog closes only when its timer ends.
                        if (Ble.getInstance().getBleRequest() != null) {
                            openBleRemote();
                        } else {
                            Ble.options().create(context,new Ble.InitCallback() {
                                @Override
                                public void success() {


                                    openBleRemote();

                                }

                                @Override
                                public void failed(int code) {
                                    LiveEventBus.get("BLUETOOTH_LIST").post("2");
                                }
                            });
                        }

                        break;
                    case R.id.rb_drive_set_remote_turn_button://方向盘遥控模式
                      Logger.e("-------------方向盘遥控模式-------------");

                        // This branch sends no control type itself. In this class, setTurn is the
                        // method that reports "physical" together with a receiver id.
                        String isBluetooth2 = sp.getIS_BLUETOOTH();
                        // Leaving Bluetooth for the wheel runs the same cleanup as the app branch,
                        // except that IS_BLUETOOTH is then set straight to "2".
                        if (isBluetooth2.equals("1")) {
                            if (bluetoothHelper != null) {
                                bluetoothHelper.release();
                            }
                            LiveEventBus.get("BLUETOOTH_LIST").post("0");
                            choseDevice = null;
                            bluetoothListAdapter.setBlueChooseDevicenull();
                            bluetoothListAdapter.clearList();
                            ll_drive_set_remote_blue_disconnect_layout.setVisibility(GONE);
                            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);
                        }
                        sp.putIS_BLUETOOTH("2");
                        // "7" on TURN_LIST tells listeners that wheel mode is on; "6" is posted
                        // when leaving it.
                        LiveEventBus.get("TURN_LIST").post("7");
                        ll_drive_set_remote_turn_connect_layout.setVisibility(VISIBLE);
                        // The chosen wheel is marked again only when Receiver_flashid is non-empty
                        // and the list already has entries. Otherwise getTurnInfo applies it when
                        // its response arrives.
                        if(Receiver_flashid!=null&&!Receiver_flashid.equals("")
                                &&turnList!=null&&turnList.size()>0){
                             for (MySteeringWheel.ReceiversDTO bean:turnList){
                                 bean.setChoose_turnId(Receiver_flashid);
                             }
                             turnadapter.setNewData(turnList);
                        }

                        break;
                }
            }
        });
        //刷新按钮
        iv_drive_set_remote_blue_refresh_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A refresh reopens the six-second loading dialog and clears the list before
                // scanning, so onScanResult rebuilds the list from new results only.
                showLoadingblue(6000);

                bluetoothListAdapter.clearList();
                bluetoothHelper.scan();


            }
        });
        // Created after the remote-mode listener that refers to it. Before this point the group
        // had only been checked without a listener, so that listener has had no chance to run.
        bluetoothListAdapter = new BluetoothListAdapter(context);
        rvBluetooth.setAdapter(bluetoothListAdapter);
        rvBluetooth.setLayoutManager(new LinearLayoutManager(context));
        bluetoothListAdapter.setOnItemClickListener(new BluetoothListAdapter.OnItemClickListener() {
            @Override
            public void onClick(BleDevice device) {
                // Closes the timed scan dialog and reopens it with a connecting label and no
                // timer; it stays open until onConnected calls dismissLoadingblue. An existing
                // connection is swapped through disConnectAndConnect instead of connect.
                dismissLoadingblue();
                if(text_blue!=null){
                    text_blue.setText(StringUtils.getRstring(R.string.bluetooth_device_connection)+"...");
                }
                if (bluetoothHelper.isConnected()) {
                    bluetoothHelper.disConnectAndConnect(device);
                    showLoadingblue();
                } else {
                    showLoadingblue();
                    bluetoothHelper.connect(device);
                }

            }
        });
        // Replaces the helper's listener, so from here on scan results and connection changes
        // update this drawer.
        bluetoothHelper.setOnBluetoothListener(new BluetoothHelperBLE.OnBluetoothListener() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanStop() {
            }

            @Override
            public void onScanResult(BleDevice device) {
                // Each scan result goes to the adapter; the refresh button clears the list before
                // a new scan.
                bluetoothListAdapter.addDevice(device);
            }

            @Override
            public void onConnected(BleDevice device, boolean isConnected) {  //连接状态变化
                dismissLoadingblue();
                if (device != null) {
                    bluetoothListAdapter.updateConnectStates(device, isConnected);  //已经连接/断开连接
                    if (isConnected) {
                        choseDevice=device;
                        tv_drive_set_remote_blue_connect_Name.setText(device.getBleName());
                        tv_drive_set_remote_blue_connect_Mac.setText(device.getBleAddress());
                        ll_drive_set_remote_blue_connect_layout.setVisibility(VISIBLE);
                        LiveEventBus.get("BLUETOOTH_LIST").post("4");
                    } else {//蓝牙断开
                        if (device.getBleAddress().equals(tv_drive_set_remote_blue_connect_Mac.getText().toString())){
                            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);
                            choseDevice=null;
                        }
                    }
                }
            }

            @Override
            public void onNotify(byte[] bytes) {
            }
        });


        // Speaker volume and both trims come from the custom config, falling back to the default
        // config when the custom value is empty. Without car info the starting values stay "50". A
        // value still empty after both lookups becomes "30" just below.
        CarInfo carInfo = App.getCarInfo();
        String speaker_volume = "50";
        String trim =  "50";
        String pich =  "50";
        if (carInfo != null) {
            speaker_volume = App.getCarInfo().getControl_config_custom().getSpeaker_volume();
            if (TextUtils.isEmpty(speaker_volume)) {
                speaker_volume = App.getCarInfo().getControl_config().getSpeaker_volume();
            }
            trim = App.getCarInfo().getControl_config_custom().getTrimrool();
            if (TextUtils.isEmpty(trim)) {
                trim = App.getCarInfo().getControl_config().getTrimrool();
            }
            pich = App.getCarInfo().getControl_config_custom().getTrimpich();
            if (TextUtils.isEmpty(pich)) {
                pich = App.getCarInfo().getControl_config().getTrimpich();
            }
        }
        String s = TextUtils.isEmpty(speaker_volume) ? "30" : speaker_volume;//喇叭音量
        String trimrool = TextUtils.isEmpty(trim) ? "30" : trim;//方向微调
        String trimpich = TextUtils.isEmpty(pich) ? "30" : pich;//油门微调


        // Integer.parseInt throws on non-numeric text, so the stored volume and trim values must
        // be integer strings.
        int mVolume = Integer.parseInt(s);//音量

        // Each value label follows its thumb: the listener sets the label's leftMargin to the
        // float position the seek bar reports.
        final LinearLayout.LayoutParams paramsSpeaker = (LinearLayout.LayoutParams)
                tvDriveSettingVolumeNum.getLayoutParams();
        //音量
        seekbarDriveSettingVolume.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                paramsSpeaker.leftMargin = (int) progressFloat;
                tvDriveSettingVolumeNum.setText("" + progress);
                tvDriveSettingVolumeNum.setLayoutParams(paramsSpeaker);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Set after the listener is attached so the label shows and is placed at the restored
        // volume.
        seekbarDriveSettingVolume.setProgress( mVolume);
        //麦克风
        final LinearLayout.LayoutParams paramsMic = (LinearLayout.LayoutParams)
                tvDriveSettingMicNum.getLayoutParams();
        // Unlike the other bars, the mic listener writes SPUtils on every change, so the mic level
        // persists without a save button, including the initial setProgress below.
        seekbarDriveSettingMic.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                paramsMic.leftMargin = (int) progressFloat;
                tvDriveSettingMicNum.setText("" + progress);
                tvDriveSettingMicNum.setLayoutParams(paramsMic);
                sp.setMicAdd(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarDriveSettingMic.setProgress(sp.getMicAdd());//麦克风音量

        // Trims are stored as signed offsets, but the seek bar has no negative range, so 100 is
        // added when showing them and subtracted when reading them.
        int mAddDirection = Integer.parseInt(trimrool);//少个100的基数点
        int mAddThrottle = Integer.parseInt(trimpich);//少个100的基数点
        final LinearLayout.LayoutParams paramsFX = (LinearLayout.LayoutParams)
                tvDriveSettingFineTuningOrientationNum.getLayoutParams();
        seekbarDriveSettingFineTuningOrientation.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                // Turns the 0..200 progress back into the -100..100 offset before showing it;
                // progress 85 shows "-15".
                progress -=100;
                paramsFX.leftMargin = (int) progressFloat;
                tvDriveSettingFineTuningOrientationNum.setText("" + progress);
                Logger.e("jrq方向微调 ", "======progress==" + progress);
                tvDriveSettingFineTuningOrientationNum.setLayoutParams(paramsFX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Rocker progress used when the stored value is above 100.
        int rockerScopeProgress = 100;
        // Stored trim plus 100; a trim of "-20" gives progress 80 and a label of "-20". The two
        // flow listeners below also log this value.
        int orientationProgress = mAddDirection + 100;
        seekbarDriveSettingFineTuningOrientation.setProgress(orientationProgress);//方向微调，进度条从0开始，所以要加多100


        final LinearLayout.LayoutParams paramsSpeed = (LinearLayout.LayoutParams)
                tvDriveSettingFineTuningAcceleratorNum.getLayoutParams();
        seekbarDriveSettingFineTuningAccelerator.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                progress -=100;
                paramsSpeed.leftMargin = (int) progressFloat;
                tvDriveSettingFineTuningAcceleratorNum.setText("" + progress);
                Logger.e("setting 微调油门", "======progress==" + progress);
                tvDriveSettingFineTuningAcceleratorNum.setLayoutParams(paramsSpeed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //这个控件会导致获取的最终值少100
        seekbarDriveSettingFineTuningAccelerator.setProgress(mAddThrottle + 100);

        // Stored throttle radius as a string, parsed further down. getSaveNet writes it back, with
        // 0 replaced by 1.
        String speed_ra = sp.getSPEED_RANGE();

        final LinearLayout.LayoutParams paramsSpeedRange = (LinearLayout.LayoutParams)
                tvDriveSettingControlFlowAcceleratorNum.getLayoutParams();
        // Flow labels show the raw progress; the steppers keep it within 0..500.
        seekbarDriveSettingControlFlowAccelerator.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                paramsSpeedRange.leftMargin = (int) progressFloat;
                Logger.e("jrq油门半径控制 ", orientationProgress + "======progress==" + progress);
                tvDriveSettingControlFlowAcceleratorNum.setLayoutParams(paramsSpeedRange);
                tvDriveSettingControlFlowAcceleratorNum.setText("" + progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // SPEED_RANGE must hold integer text, or parseInt throws.
        seekbarDriveSettingControlFlowAccelerator.setProgress(Integer.parseInt(speed_ra));

        String direction_ra =sp.getORIENTATION_RANGE();
        final LinearLayout.LayoutParams paramsDirectRange = (LinearLayout.LayoutParams)
                tvDriveSettingControlFlowOrientationNum.getLayoutParams();
        seekbarDriveSettingControlFlowOrientation.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                paramsDirectRange.leftMargin = (int) progressFloat;
                Logger.e("jrq方向半径控制 ", orientationProgress + "======progress==" + progress);
                tvDriveSettingControlFlowOrientationNum.setLayoutParams(paramsDirectRange);
                tvDriveSettingControlFlowOrientationNum.setText("" + progress);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // ORIENTATION_RANGE has the same integer-text requirement as SPEED_RANGE.
        seekbarDriveSettingControlFlowOrientation.setProgress(Integer.parseInt(direction_ra));

        String yg_value = sp.getYG_VALUE();

        // The label is set by hand because the rocker bar gets its listener only after
        // setProgress, so restoring does not fill the label.
        tvDriveSettingRockerScopeNum.setText(yg_value);

        int mRocker = Integer.parseInt(yg_value);//摇杆
        // A stored value above 100 keeps the bar at 100 while the label shows the stored number;
        // "120" gives a bar at 100 and a label of "120" until the bar moves.
        if (mRocker <= 100) {
            rockerScopeProgress = mRocker;
        }
        seekbarDriveSettingRockerScope.setProgress(rockerScopeProgress);//摇杆


        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                tvDriveSettingRockerScopeNum.getLayoutParams();
        // Attached after the restore. From here on, each change rewrites the label and moves it
        // with the thumb.
        seekbarDriveSettingRockerScope.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                Logger.e("jrq摇杆设置 ", progress + "====摇杆范围:" + progress);
                tvDriveSettingRockerScopeNum.setText("" + progress);
                params.leftMargin = (int) progressFloat;
                tvDriveSettingRockerScopeNum.setLayoutParams(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This listener is attached before the saved unit is checked below, so restoring the unit
        // can store SPEED_UNIT again and post speed_unit_event once as the drawer opens.
        rgDriveSettingSpeedUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_drive_setting_speed_unit_km_s://公里：小时（km/h）
                        sp.putSPEED_UNIT("2");
                        LiveEventBus.get("speed_unit_event").post("2");
                        break;
                    case R.id.rb_drive_setting_speed_unit_m_s://米：秒（m/s）
                        sp.putSPEED_UNIT("1");
                        LiveEventBus.get("speed_unit_event").post("1");
                        break;
                }
            }
        });
        // "1" means m/s; any other value, including an unset one, selects km/h.
        if ("1".equals(sp.getSPEED_UNIT())) {
            rbDriveSettingSpeedUnitMS.setChecked(true);
        } else {
            rbDriveSettingSpeedUnitKmS.setChecked(true);
        }


        // setVideoOffClick also writes the value back into App.videoOff, so only "1" or "0" is
        // stored from here.
        if ("1".equals(App.videoOff)) {//视频关闭
            setVideoOffClick("1");
        } else {
            setVideoOffClick("0");
        }
        videoDistinguishability= App.getVideoDistinguishability();
        Logger.e("popupView","===存储的清晰度=videoDistinguishability=====" + videoDistinguishability);

        // An empty stored resolution leaves the resolution buttons as inflated.
        if (!TextUtils.isEmpty(videoDistinguishability)) {
            setCameraResolution(videoDistinguishability);
        }
        String videoFlipH = App.getVideoFlipH();
        String videoFlipV= App.getVideoFlipV();
        // Each flip code touches only its own button, so the horizontal and vertical values can be
        // applied one after the other without undoing each other.
        setVideoFlip(videoFlipH);
        setVideoFlip(videoFlipV);
        setVideoDecoder(sp.getIsVideoHardDecoder());

        String control_MODEL = sp.getCONTROL_MODEL();
        sp.getCONTROL_SWITCH();//总机通道是否开启
        String CONTROL_TURN_REVERSE = sp.getCONTROL_TURN_REVERSE();
        String  CONTROL_THROTTLE_REVERSE = sp.getCONTROL_THROTTLE_REVERSE();
        String isBluetooth = sp.getIS_BLUETOOTH();
        boolean isShowForwardLine = sp.getIS_SHOW_FORWARD_GUIDE_LINE();
        // setModel highlights the left image for "1" and the right one for any other value.
        setModel(control_MODEL);

        // "2" means the direction is reversed and switches the toggle on; any other value shows it
        // off.
        if ("2".equals(CONTROL_TURN_REVERSE)) {
            ivDriveSettingReverseOrientationAroundIamge.toggle(true);
        } else {
            ivDriveSettingReverseOrientationAroundIamge.toggle(false);
        }
        if ("2".equals(CONTROL_THROTTLE_REVERSE)) {
            ivDriveSettingReverseFrontAndBackImage.toggle(true);
        } else {
            ivDriveSettingReverseFrontAndBackImage.toggle(false);
        }



        // Shows the remote layouts for the saved mode. The final else covers "1" and any
        // unexpected value, treating them as Bluetooth.
        if ("0".equals(isBluetooth)) {
            ivDriveSettingSwitchToBluetoothRemoteControlButton.toggle(false);
            ll_drive_set_remote_blue_disconnect_layout.setVisibility(GONE);
            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);

        }
       else if ("2".equals(isBluetooth)) {//方向盘模式
            ll_drive_set_remote_turn_connect_layout.setVisibility(VISIBLE);
            ll_drive_set_remote_blue_disconnect_layout.setVisibility(GONE);
            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);

        }
        else {
            ivDriveSettingSwitchToBluetoothRemoteControlButton.toggle(true);
            //判断方向盘
            ll_drive_set_remote_turn_connect_layout.setVisibility(GONE);
            // With a device from the host, its name and MAC are shown in the connected layout;
            // without one, only the scan layout is visible.
            if (choseDevice!=null){
                Logger.e("choseDevice!=null)","3--------------------------");
                ll_drive_set_remote_blue_disconnect_layout.setVisibility(VISIBLE);
                ll_drive_set_remote_blue_connect_layout.setVisibility(VISIBLE);
                tv_drive_set_remote_blue_connect_Name.setText(choseDevice.getBleName());
                tv_drive_set_remote_blue_connect_Mac.setText(choseDevice.getBleAddress());

            } else{
                Logger.e("choseDevice=====null)","3--------------------------");
                ll_drive_set_remote_blue_disconnect_layout.setVisibility(VISIBLE);
                ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);
            }
            // Seeds the list with the host's devices so the drawer can show them before any new
            // scan.
            if(devices!=null){bluetoothListAdapter.setList(devices);}

        }


        // Restores the guide line toggle from IS_SHOW_FORWARD_GUIDE_LINE.
        ivDriveSettingForwardGuideLineImage.toggle(isShowForwardLine);

        // Returning true keeps the whole gesture on this icon, so the same view receives the UP
        // that hides the tip. The other help icons below repeat this pattern, each with its own
        // tip.
        ivDriveSetControlQuestion1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveControlTipOritationOffset.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveControlTipOritationOffset.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetControlQuestion2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveControlTipThrottleOffset.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveControlTipThrottleOffset.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetControlQuestion3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveControlTipOritationPower.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveControlTipOritationPower.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetControlQuestion4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveControlTipThrottlePower.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveControlTipThrottlePower.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetAVQuestion1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveAVTipRecord.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveAVTipRecord.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        // The mic tip uses the same press-and-hold pattern as the audio/video tips around it.
        ivDriveSetMicQuestion1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveMicTipRecord.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveMicTipRecord.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetAVQuestion2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveAVTipVideoState.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveAVTipVideoState.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetAVQuestion3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tv_drive_a_v_tip_sound_state.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tv_drive_a_v_tip_sound_state.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetRemoteQuestion1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveControlTipRemote.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveControlTipRemote.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetOtherQuestion1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveOtherTipRockerSize.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveOtherTipRockerSize.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetOtherQuestion2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveOtherTipReverseOrientation.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveOtherTipReverseOrientation.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        ivDriveSetOtherQuestion3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求parent不拦截，按下时显示提示，抬起时隐藏
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvDriveOtherTipReverseThrottle.setVisibility(VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvDriveOtherTipReverseThrottle.setVisibility(GONE);
                        break;
                }

                return true;
            }
        });
        // Stepping happens only while the parsed value is above zero, so 0 or an empty field stays
        // as it is. setText already makes the open-field watcher copy the text, and the chain
        // below copies the same text into the selected channel's open string.
        settingChannlOpenSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("22222", "settingChannlOpenSub    "+ settingChannlOpenNum.getText());
                // An empty field counts as 0. Other non-digit text makes Integer.parseInt throw
                // NumberFormatException, so the field must otherwise hold a plain integer. The
                // same holds for the other three stepper buttons.
                int openNum = parseChannelNum(settingChannlOpenNum);
                if (openNum > 0){
                    openNum-=1;
                    settingChannlOpenNum.setText(openNum+"");
                  if (choose_channel.equals("03")){
                      channl3open=settingChannlOpenNum.getText().toString();
                  }else if (choose_channel.equals("04")){
                      channl4open=settingChannlOpenNum.getText().toString();
                  }else if (choose_channel.equals("05")){
                      channl5open=settingChannlOpenNum.getText().toString();
                  }else if (choose_channel.equals("06")){
                      channl6open=settingChannlOpenNum.getText().toString();
                  }else if (choose_channel.equals("07")){
                      channl7open=settingChannlOpenNum.getText().toString();
                  }else if (choose_channel.equals("08")){
                      channl8open=settingChannlOpenNum.getText().toString();
                  }
                }
            }
        });
        // Also gated on a value above zero, so an empty field cannot be stepped up from 0; "1500"
        // becomes "1501" and is stored for the selected channel.
        settingChannlOpenAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int openNum = parseChannelNum(settingChannlOpenNum);
                if (openNum > 0){
                    openNum+=1;
                    settingChannlOpenNum.setText(openNum+"");
                    if (choose_channel.equals("03")){
                        channl3open=settingChannlOpenNum.getText().toString();
                    }else if (choose_channel.equals("04")){
                        channl4open=settingChannlOpenNum.getText().toString();
                    }else if (choose_channel.equals("05")){
                        channl5open=settingChannlOpenNum.getText().toString();
                    }else if (choose_channel.equals("06")){
                        channl6open=settingChannlOpenNum.getText().toString();
                    }else if (choose_channel.equals("07")){
                        channl7open=settingChannlOpenNum.getText().toString();
                    }else if (choose_channel.equals("08")){
                        channl8open=settingChannlOpenNum.getText().toString();
                    }
                }
            }
        });
        // Same stepping as the open field, applied to the close value of the selected channel.
        settingChannlCloseSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int closeNum = parseChannelNum(settingChannlCloseNum);
                if (closeNum > 0){
                    closeNum-=1;
                    settingChannlCloseNum.setText(closeNum+"");
                    if (choose_channel.equals("03")){
                        channl3close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("04")){
                        channl4close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("05")){
                        channl5close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("06")){
                        channl6close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("07")){
                        channl7close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("08")){
                        channl8close=settingChannlCloseNum.getText().toString();
                    }
                }
            }
        });
        // Adds one to the close value under the same above-zero condition.
        settingChannlCloseAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int closeNum = parseChannelNum(settingChannlCloseNum);
                if (closeNum > 0){
                    closeNum+=1;
                    settingChannlCloseNum.setText(closeNum+"");
                    if (choose_channel.equals("03")){
                        channl3close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("04")){
                        channl4close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("05")){
                        channl5close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("06")){
                        channl6close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("07")){
                        channl7close=settingChannlCloseNum.getText().toString();
                    }else if (choose_channel.equals("08")){
                        channl8close=settingChannlCloseNum.getText().toString();
                    }
                }
            }
        });
        // Swaps the two texts. The watchers fire between the two setText calls, briefly making
        // both strings equal to the old close value, so the assignments afterwards store the final
        // swapped pair for the selected channel.
        settingChannlInterchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openNum = settingChannlOpenNum.getText().toString();
                String closeNum = settingChannlCloseNum.getText().toString();
                settingChannlOpenNum.setText(closeNum);
                settingChannlCloseNum.setText(openNum);
                if (choose_channel.equals("03")){
                    channl3open=settingChannlOpenNum.getText().toString();
                    channl3close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("04")){
                    channl4open=settingChannlOpenNum.getText().toString();
                    channl4close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("05")){
                    channl5open=settingChannlOpenNum.getText().toString();
                    channl5close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("06")){
                    channl6open=settingChannlOpenNum.getText().toString();
                    channl6close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("07")){
                    channl7open=settingChannlOpenNum.getText().toString();
                    channl7close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("08")){
                    channl8open=settingChannlOpenNum.getText().toString();
                    channl8close=settingChannlCloseNum.getText().toString();
                }
            }
        });

        // Puts 1000 and 2000 into the fields, which the watchers copy into the selected channel,
        // then reloads all six channels from their "_system" keys (1000 and 2000 when absent).
        // Finally it shows the reloaded pair for the selected channel. Nothing is sent until the
        // save button is pressed.
        settingChannlRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingChannlOpenNum.setText("1000");
                settingChannlCloseNum.setText("2000");

                channl3open=sp.getString("channel_03_open_system","1000");
                channl3close=sp.getString("channel_03_close_system","2000");
                channl4open=sp.getString("channel_04_open_system","1000");
                channl4close=sp.getString("channel_04_close_system","2000");
                channl5open=sp.getString("channel_05_open_system","1000");
                channl5close=sp.getString("channel_05_close_system","2000");
                channl6open=sp.getString("channel_06_open_system","1000");
                channl6close=sp.getString("channel_06_close_system","2000");
                channl7open=sp.getString("channel_07_open_system","1000");
                channl7close=sp.getString("channel_07_close_system","2000");
                channl8open=sp.getString("channel_08_open_system","1000");
                channl8close=sp.getString("channel_08_close_system","2000");

                if (choose_channel.equals("03")){
                    settingChannlOpenNum.setText(channl3open);
                    settingChannlCloseNum.setText(channl3close);

                }else if (choose_channel.equals("04")){
                    settingChannlOpenNum.setText(channl4open);
                    settingChannlCloseNum.setText(channl4close);
                }else if (choose_channel.equals("05")){
                    settingChannlOpenNum.setText(channl5open);
                    settingChannlCloseNum.setText(channl5close);
                }else if (choose_channel.equals("06")){
                    settingChannlOpenNum.setText(channl6open);
                    settingChannlCloseNum.setText(channl6close);
                }else if (choose_channel.equals("07")){
                    settingChannlOpenNum.setText(channl7open);
                    settingChannlCloseNum.setText(channl7close);
                }else if (choose_channel.equals("08")){
                    settingChannlOpenNum.setText(channl8open);
                    settingChannlCloseNum.setText(channl8close);
                }

            }
        });
        // Sends all twelve working strings, not only the selected channel.
        settingChannlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveControlOpen();
            }
        });
        // Filled before the watchers exist and matching the initial choose_channel of "03", so the
        // loaded strings are not rewritten.
        settingChannlOpenNum.setText(channl3open);
        settingChannlCloseNum.setText(channl3close);

       // Copies every change, typed or set in code, into the open string of choose_channel.
       // Because of this, a channel switch must update choose_channel before calling setText;
       // otherwise the new channel's text would overwrite the previous channel's string.
       settingChannlOpenNum.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               if (choose_channel.equals("03")){
                   channl3open=settingChannlOpenNum.getText().toString();
               }else if (choose_channel.equals("04")){
                   channl4open=settingChannlOpenNum.getText().toString();
               }else if (choose_channel.equals("05")){
                   channl5open=settingChannlOpenNum.getText().toString();
               }else if (choose_channel.equals("06")){
                   channl6open=settingChannlOpenNum.getText().toString();
               }else if (choose_channel.equals("07")){
                   channl7open=settingChannlOpenNum.getText().toString();
               }else if (choose_channel.equals("08")){
                   channl8open=settingChannlOpenNum.getText().toString();
               }
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });
        // Same write-back for the close value of choose_channel.
        settingChannlCloseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (choose_channel.equals("03")){
                    channl3close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("04")){
                    channl4close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("05")){
                    channl5close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("06")){
                    channl6close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("07")){
                    channl7close=settingChannlCloseNum.getText().toString();
                }else if (choose_channel.equals("08")){
                    channl8close=settingChannlCloseNum.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each case sets choose_channel first and then loads that channel's pair into the fields.
        // The watchers then write the same text back into the new channel, which leaves it
        // unchanged.
        settingchannlradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
           switch (checkedId){
               case R.id.tt_setting_channl_03:
                   choose_channel="03";
                   settingChannlOpenNum.setText(channl3open);
                   settingChannlCloseNum.setText(channl3close);
                   break;
               case R.id.tt_setting_channl_04:
                   choose_channel="04";
                   settingChannlOpenNum.setText(channl4open);
                   settingChannlCloseNum.setText(channl4close);
                   break;
               case R.id.tt_setting_channl_05:
                   choose_channel="05";
                   settingChannlOpenNum.setText(channl5open);
                   settingChannlCloseNum.setText(channl5close);
                   break;
               case R.id.tt_setting_channl_06:
                   choose_channel="06";
                   settingChannlOpenNum.setText(channl6open);
                   settingChannlCloseNum.setText(channl6close);
                   break;
               case R.id.tt_setting_channl_07:
                   choose_channel="07";
                   settingChannlOpenNum.setText(channl7open);
                   settingChannlCloseNum.setText(channl7close);
                   break;
               case R.id.tt_setting_channl_08:
                   choose_channel="08";
                   settingChannlOpenNum.setText(channl8open);
                   settingChannlCloseNum.setText(channl8close);
                   break;
           }
            }
        });
        // Loads the rear camera list in the background. isRearNotLoad is still false, so the
        // response only fills the data and opens no popup.
        getRearCameraListNet();
    }
    /**
     * For open_1_8: hides the turn-direction and left/right-hand rows, shows the custom-channel
     * menu entry, and restores the monitor toggle from App.isShowMonitor.
     */
    public void initOpen18(){
        llTurnDirectionSetting.setVisibility(View.GONE);
        llLeftRightHandSetting.setVisibility(View.GONE);
        ll_drive_set_get_channel.setVisibility(View.VISIBLE);
        siSelfdefindControlmonitorButton.toggle(App.isShowMonitor);
    }
    /**
     * For open_3_8: shows the custom-channel entry, the advanced-setting row and its separator,
     * and hides the control-off row, the monitor row, their texts and the mixed view. It uses
     * views that initv binds only for this control type.
     */
    public void initOpen38(){
        ll_drive_set_get_channel.setVisibility(View.VISIBLE);
        tvDriveSettingHighSet.setVisibility(View.VISIBLE);
        tv_drive_setting_high_set_line.setVisibility(View.VISIBLE);
        tv_drive_getChannel_text_1.setVisibility(GONE);
        rl_drive_getChannel_control_off.setVisibility(GONE);

        tv_drive_getChannel_text_2.setVisibility(GONE);
        rl_drive_getChannel_monitor.setVisibility(GONE);

        MDGetDrivemixed.setVisibility(View.GONE);
    }

    /**
     * Does nothing while turnList is empty, so no control type is reported then. Otherwise it
     * reports "physical" with the given id, gives every entry that id and refreshes the adapter.
     */
    public void setTurn(String  turnId){

        if(turnList!=null&&turnList.size()>0){
            setCarControlType("physical",turnId);
            for (MySteeringWheel.ReceiversDTO bean:turnList){

                   bean.setChoose_turnId(turnId);

            }
            turnadapter.setNewData(turnList);
        }

    }

    /**
     * The six menu cases share one pattern: ignore a click on the panel already shown, otherwise
     * set choose_type, refresh the left icons with setlefttype, show close instead of back, show
     * only the matching panel, and set the title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_drive_set_control://控制

                if (choose_type!=1) {
                    choose_type = 1;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.VISIBLE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(GONE);
                    llDriveSetRemoteLayout.setVisibility(GONE);
                    llDriveSetOtherLayout.setVisibility(GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.GONE);
                    tvDriveSettingTitle.setText(R.string.control_num_setting);
                }

                break;
            // The four control save buttons share one path. Control type open_1_8 gets an
            // unsupported-feature toast, a recent save gets the toast, and otherwise saveFXDefult
            // stores the rocker value and sends everything.
            case R.id.iv_drive_set_control_save_1://控制区域的保存
            case R.id.iv_drive_set_control_save_2:
            case R.id.iv_drive_set_control_save_3:
            case R.id.iv_drive_set_control_save_4:
                if ("open_1_8".equals(sp.getCONTROL_TYPE())) {
                    Toast.makeText(mContext, "本车型暂时不支持此功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (DateUtil.isLastSave()) {
                    Toast.makeText(mContext, StringUtils.getRstring(R.string.do_not_operate_frequently), Toast.LENGTH_SHORT).show();
                    return;
                }else  saveFXDefult();

                break;
            // The audio/video panel; choose_type 2.
            case R.id.ll_drive_set_a_v://音视频
                if (choose_type!=2) {
                    choose_type = 2;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(VISIBLE);
                    llDriveSetRemoteLayout.setVisibility(GONE);
                    llDriveSetOtherLayout.setVisibility(GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.GONE);
                    tvDriveSettingTitle.setText(R.string.audio_video_setting);
                }
                break;
            case R.id.iv_drive_set_a_v_save_1://音视频保存

                // The audio/video save goes through the same throttled saveFXDefult as the control
                // panel, since volume travels in the same request.
                if (DateUtil.isLastSave()) {
                    Toast.makeText(mContext, StringUtils.getRstring(R.string.do_not_operate_frequently), Toast.LENGTH_SHORT).show();
                    return;
                }else saveFXDefult();

                break;
            case R.id.ll_drive_set_remote://遥控
                if (choose_type!=3) {
                    choose_type = 3;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(GONE);
                    llDriveSetRemoteLayout.setVisibility(VISIBLE);
                    llDriveSetOtherLayout.setVisibility(GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.GONE);
                    tvDriveSettingTitle.setText(R.string.remote_control_mode);
                }
                break;
            case R.id.ll_drive_set_other://其他
                if (choose_type!=4) {
                    choose_type = 4;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(GONE);
                    llDriveSetRemoteLayout.setVisibility(GONE);
                    llDriveSetOtherLayout.setVisibility(VISIBLE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.GONE);

                    tvDriveSettingTitle.setText(R.string.general_settings);
                }
                break;
            // The custom-channel list panel, which is also the panel the back button returns to.
            case R.id.ll_drive_set_get_channel://自定义通道
                if (choose_type!=5) {
                    choose_type = 5;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(GONE);
                    llDriveSetRemoteLayout.setVisibility(GONE);
                    llDriveSetOtherLayout.setVisibility(GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.VISIBLE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.GONE);
                    tvDriveSettingTitle.setText("自定义通道");

                }
                break;
            // Returns from the channel detail panel to the custom-channel list and restores close
            // in place of back.
            case R.id.iv_drive_set_back://通道返回
                ivDriveSetBack.setVisibility(View.GONE);
                ivDriveSetClose.setVisibility(View.VISIBLE);
                ll_drive_set_get_channel_layout_include.setVisibility(View.VISIBLE);
                llDriveSetChannelLayout.setVisibility(View.GONE);
                tvDriveSettingTitle.setText("自定义通道");
                break;
            // Opens the channel detail panel only while the custom-channel panel is active; from
            // other panels the click does nothing.
            case R.id.tv_drive_setting_high_set://高级设置
                if (choose_type==5){
                    tvDriveSettingTitle.setText(R.string.channel_setting);
                    ivDriveSetBack.setVisibility(View.VISIBLE);
                    ivDriveSetClose.setVisibility(View.GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The mobile network panel; choose_type 6.
            case R.id.ll_drive_set_switch_server:
                if (choose_type!=6) {
                    choose_type = 6;
                    setlefttype();
                    ivDriveSetBack.setVisibility(View.GONE);
                    ivDriveSetClose.setVisibility(View.VISIBLE);
                    llDriveSetControlLayout.setVisibility(View.GONE);
                    llDriveSetChannelLayout.setVisibility(View.GONE);
                    llDriveSetAVLayout.setVisibility(GONE);
                    llDriveSetRemoteLayout.setVisibility(GONE);
                    llDriveSetOtherLayout.setVisibility(GONE);
                    ll_drive_set_get_channel_layout_include.setVisibility(View.GONE);
                    ll_drive_set_switch_server_layout_include.setVisibility(View.VISIBLE);
                    tvDriveSettingTitle.setText("移动网络");
                }
                break;
            // Trim steppers work on the raw 0..200 progress; the listener turns it into the
            // -100..100 value shown.
            case R.id.rl_drive_setting_fine_tuning_orientation_subtract://方向微调减
            {
                setAddFXData(false, seekbarDriveSettingFineTuningOrientation);
            }
            break;
            case R.id.rl_drive_setting_fine_tuning_orientation_add://方向微调加
            {
                setAddFXData(true, seekbarDriveSettingFineTuningOrientation);
            }
            break;
            case R.id.rl_drive_setting_fine_tuning_accelerator_subtract://油门微调减
            {
                setAddFXData(false, seekbarDriveSettingFineTuningAccelerator);
            }

            break;
            case R.id.rl_drive_setting_fine_tuning_accelerator_add://油门微调加
            {
                setAddFXData(true, seekbarDriveSettingFineTuningAccelerator);
            }
            break;
            // The rocker range steps within 0..100. It is stored only when one of the save paths
            // runs saveFXDefult.
            case R.id.rl_drive_setting_rocker_scope_subtract://摇杆范围减
            {
                setAddDataOne(false, seekbarDriveSettingRockerScope);
            }
            break;
            case R.id.rl_drive_setting_rocker_scope_add://摇杆范围加
            {
                setAddDataOne(true, seekbarDriveSettingRockerScope);
            }
            break;
            // Flow radii step within 0..500. getSaveNet sends 0 as 1.
            case R.id.rl_drive_setting_control_flow_orientation_subtract://控制流量——方向减
            {
                setAddDataTwo(false, seekbarDriveSettingControlFlowOrientation);
            }
            break;
            case R.id.rl_drive_setting_control_flow_orientation_add://控制流量——方向加
            {
                setAddDataTwo(true, seekbarDriveSettingControlFlowOrientation);
            }
            break;
            case R.id.rl_drive_setting_control_flow_accelerator_subtract://控制流量——油门减
            {
                setAddDataTwo(false, seekbarDriveSettingControlFlowAccelerator);
            }
            break;
            case R.id.rl_drive_setting_control_flow_accelerator_add://控制流量——油门加
            {
                setAddDataTwo(true, seekbarDriveSettingControlFlowAccelerator);
            }
            break;

            // Volume and mic share the 0..100 stepper. Mic changes persist at once through the mic
            // listener, while volume waits for a save.
            case R.id.rl_drive_setting_volume_subtract://音量减
                setAddDataOne(false, seekbarDriveSettingVolume);
                break;
            case R.id.rl_drive_setting_volume_add://音量加
                setAddDataOne(true, seekbarDriveSettingVolume);
                break;
            case R.id.rl_drive_setting_mic_subtract://麦克风减
                setAddDataOne(false, seekbarDriveSettingMic);
                break;
            case R.id.rl_drive_setting_mic_add://麦克风加
                setAddDataOne(true, seekbarDriveSettingMic);
                break;

            // Only posts an event; this drawer keeps no guide line state for it.
            case R.id.rl_drive_setting_Change_ForwardGuideLine:
                LiveEventBus.get("IS_SHOW_FORWARD_GUIDE_LINE_NUM").post("1");
                break;
            // Acts only when the mode changes: updates the images, stores the mode and posts
            // control_model_event with the same code.
            case R.id.rl_drive_setting_model_left:
                if (!"1".equals(sp.getCONTROL_MODEL())) {
                    setModel("1");
                    sp.putCONTROL_MODEL("1");
                    LiveEventBus.get("control_model_event").post("1");
                }
                break;
            case R.id.rl_drive_setting_model_right:
                if (!"2".equals(sp.getCONTROL_MODEL())) {
                    setModel("2");
                    sp.putCONTROL_MODEL("2");
                    LiveEventBus.get("control_model_event").post("2");
                }
                break;

            // "1" switches to "2" with the toggle on; any other value, including unset, goes to
            // "1". Both paths post controll_info so the host reloads control settings.
            case R.id.iv_drive_setting_reverse_orientation_around_iamge://方向反转
                if ("1".equals(sp.getCONTROL_TURN_REVERSE())) {
                    sp.putCONTROL_TURN_REVERSE("2");
                    ivDriveSettingReverseOrientationAroundIamge.toggle(true);
                } else {
                    sp.putCONTROL_TURN_REVERSE("1");
                    ivDriveSettingReverseOrientationAroundIamge.toggle(false);

                }
                LiveEventBus.get("controll_info").post("updata");
                break;
            // Same "1" and "2" switching for the throttle direction.
            case R.id.iv_drive_setting_reverse_front_and_back_image://前后反转
                if ("1".equals(sp.getCONTROL_THROTTLE_REVERSE())) {
                    sp.putCONTROL_THROTTLE_REVERSE("2");
                    ivDriveSettingReverseFrontAndBackImage.toggle(true);
                } else {
                    sp.putCONTROL_THROTTLE_REVERSE("1");
                    ivDriveSettingReverseFrontAndBackImage.toggle(false);

                }
                LiveEventBus.get("controll_info").post("updata");
                break;
            // Flips the stored flag and the icon together, and posts "1" when the line becomes
            // visible and "0" when it is hidden.
            case R.id.iv_drive_setting_Forward_GuideLine_image://导航线  开关
                if (sp.getIS_SHOW_FORWARD_GUIDE_LINE()) {
                    sp.putIS_SHOW_FORWARD_GUIDE_LINE(false);
                    ivDriveSettingForwardGuideLineImage.toggle(false);
                    LiveEventBus.get("IS_SHOW_FORWARD_GUIDE_LINE").post("0");
                } else {
                    sp.putIS_SHOW_FORWARD_GUIDE_LINE(true);
                    ivDriveSettingForwardGuideLineImage.toggle(true);
                    LiveEventBus.get("IS_SHOW_FORWARD_GUIDE_LINE").post("1");
                }
                break;
            case R.id.iv_drive_set_close://右侧关闭菜单
                dismiss();
                break;
            // The click flips only the icon and posts a code on video_off_event: "1" when
            // App.videoOff is "1", otherwise "0". In this class, App.videoOff is changed only by
            // setVideoOffClick. Clicks that DateUtil.isFastClick flags show the toast instead.
            case R.id.iv_drive_setting_video_off_button:

                if (!DateUtil.isFastClick()) {//不是快速点击
                    if ("1".equals(App.videoOff)) {

                        ivDriveSettingVideoOffButton.toggle(false);
                        LiveEventBus.get("video_off_event").post("1");
                    } else {

                        ivDriveSettingVideoOffButton.toggle(true);
                        LiveEventBus.get("video_off_event").post("0");
                    }
                } else {
                    Toast.makeText(mContext, StringUtils.getRstring(R.string.do_not_operate_frequently), Toast.LENGTH_SHORT).show();
                }


                break;
            // Flips the global App.isShowMonitor and posts "1" when hiding the monitor and "2"
            // when showing it.
            case R.id.siSelfdefindControlmonitorButton://控制器的监控
                if (App.isShowMonitor) {
                    App.isShowMonitor = false;
                    siSelfdefindControlmonitorButton.toggle(false);
                    LiveEventBus.get("SHOW_MONITOR").post("1");
                } else {
                    App.isShowMonitor = true;
                    siSelfdefindControlmonitorButton.toggle(true);
                    LiveEventBus.get("SHOW_MONITOR").post("2");
                }
                break;
            // Asks the host to show the custom controls and closes the drawer.
            case R.id.rl_drive_getChannel_control_off:
                LiveEventBus.get("SHOW_SELFDEFIND").post("");
                dismiss();
                break;
            // Rear resolution clicks send a request only when the code differs from
            // videoDistinguishabilityBack. setVideoOffNet refuses an empty rear camera id with a
            // toast.
            case R.id.tv_drive_setting_dpi_super_back:
                if (!"4".equals(videoDistinguishabilityBack)) {
                    setVideoOffNet(chooseRearCameraId, "4");
                }
                break;
            case R.id.tv_drive_setting_dpi_high_back:
                if (!"2".equals(videoDistinguishabilityBack)) {
                    setVideoOffNet(chooseRearCameraId, "2");
                }
                break;
            case R.id.tv_drive_setting_dpi_standard_back:
                if (!"3".equals(videoDistinguishabilityBack)) {
                    setVideoOffNet(chooseRearCameraId, "3");
                }
                break;
            case R.id.tv_drive_setting_dpi_low_back:
                if (!"5".equals(videoDistinguishabilityBack)) {
                    setVideoOffNet(chooseRearCameraId, "5");
                }
                break;
            // Front resolution clicks only post the code; the highlight changes only when
            // setCameraResolution is called with the new value.
            case R.id.tv_drive_setting_dpi_super:
                    videoDistinguishability = App.getVideoDistinguishability();
                    if (!"4".equals(videoDistinguishability)) {//未选中时才做改变
                    LiveEventBus.get("video_off_event").post("4");
                }

                break;
            case R.id.tv_drive_setting_dpi_high:
                    videoDistinguishability = App.getVideoDistinguishability();
                    if (!"2".equals(videoDistinguishability)) {//未选中时才做改变
                    LiveEventBus.get("video_off_event").post("2");
                }
                break;
            case R.id.tv_drive_setting_dpi_standard:

                    videoDistinguishability = App.getVideoDistinguishability();
                    if (!"3".equals(videoDistinguishability)) {//未选中时才做改变
                    LiveEventBus.get("video_off_event").post("3");
                }
                break;
            case R.id.tv_drive_setting_dpi_low:
                    videoDistinguishability = App.getVideoDistinguishability();
                    if (!"5".equals(videoDistinguishability)) {//未选中时才做改变
                    LiveEventBus.get("video_off_event").post("5");
                }
                break;
            // Posts "15" to change to the hard decoder only while soft decoding is stored, and
            // "16" for the reverse.
            case R.id.tv_drive_setting_video_decoder_hard:
                if (!sp.getIsVideoHardDecoder()) {
                    LiveEventBus.get("video_off_event").post("15");
                }
                break;
            case R.id.tv_drive_setting_video_decoder_soft:
                if (sp.getIsVideoHardDecoder()) {
                    LiveEventBus.get("video_off_event").post("16");
                }
                break;

            // Front flips post the opposite code to the stored one: vertical 13 sends 14 and
            // anything else sends 13. Horizontal uses 11 and 12 the same way.
            case R.id.tv_drive_setting_videoflipv:
                    String   videoFlipV = App.getVideoFlipV();
                    if ("13".equals(videoFlipV)) {
                    LiveEventBus.get("video_off_event").post("14");
                }else {
                       LiveEventBus.get("video_off_event").post("13");

                    }
                break;
            case R.id.tv_drive_setting_videofliph:

                    String   videoFlipH = App.getVideoFlipH();
                    if ("11".equals(videoFlipH)) {
                    LiveEventBus.get("video_off_event").post("12");
                }else {LiveEventBus.get("video_off_event").post("11");
                    }
                break;
                // Rear flips go through setVideoOffNet, which updates videoFlipVBack or
                // videoFlipHBack only after the server accepts the change.
                case R.id.tv_drive_setting_videoflipv_back:
                    if ("13".equals(videoFlipVBack)) {
                        setVideoOffNet(chooseRearCameraId, "14");
                    }else {setVideoOffNet(chooseRearCameraId, "13");}

                    break;

                    case R.id.tv_drive_setting_videofliph_back:
                    if ("11".equals(videoFlipHBack)) {
                        setVideoOffNet(chooseRearCameraId, "12");
                    }else {setVideoOffNet(chooseRearCameraId, "11");}

                    break;

            // The general save also goes through the throttled saveFXDefult.
            case R.id.iv_drive_set_other_save_1:

                if (DateUtil.isLastSave()) {
                    Toast.makeText(mContext, StringUtils.getRstring(R.string.do_not_operate_frequently), Toast.LENGTH_SHORT).show();
                    return;
                }else saveFXDefult();

                break;
            case R.id.tvChooseRearCamera://后摄名字点击
                // Before the list has loaded, the tap sets isRearNotLoad and fetches the list; the
                // response then opens the popup itself.
                if (datas==null){
                    isRearNotLoad=true;
                    getRearCameraListNet();
                    return;
                }
                SpinnerRearCameraPopupWindow mPopupWindow = new
                        SpinnerRearCameraPopupWindow(context, datas, new SpinnerRearCameraPopupWindow.popSeleterCallBack() {
                    @Override
                    public void select(String Id, String name) {
                        // Picking an entry only updates the pending id and label. Nothing is sent
                        // until the bind button is pressed.
                        chooseRearCameraId=Id;
                        tvChooseRearCamera.setText(name);
                    }

                });
                mPopupWindow.init();
                mPopupWindow.setWidth(tvChooseRearCamera.getWidth());
                int[] locations = StringUtils.calculatePopWindowPos(tvChooseRearCamera, mPopupWindow.getContentView());
                // Shifts the popup left by 37 dp converted to pixels so it lines up with the name
                // field.
                int dip2px = StringUtils.dip2px(37, context);//修正菜单的偏差值
                locations[0]=locations[0]-dip2px;

                mPopupWindow.showAtLocation(tvChooseRearCamera, Gravity.START | Gravity.TOP,  locations[0],locations[1]);
                break;
            case R.id.iv_drive_set_a_rearcamera_ok://绑定
                // Frequent rear camera switches are refused when DateUtil.isSwitchServerClick
                // reports one.
                if (DateUtil.isSwitchServerClick()) {
                    CommonUtil.toast("请勿频繁切换后摄");
                    return;
                }
                // When the pick equals the camera already bound, including both ids being empty, a
                // success toast is shown and no request is sent.
                if (OldRearCameraId.equals(chooseRearCameraId)){
                    CommonUtil.toast("切换成功");
                    return;
                }
                     //这里执行网络请求
                if (TextUtils.isEmpty(chooseRearCameraId)){getMyRearCreameUnBindNet();llDriveSettingBackPhoto.setVisibility(View.GONE);}//清除ID
                else {getMyRearCreameBindNet(chooseRearCameraId);getVideoOff(chooseRearCameraId);llDriveSettingBackPhoto.setVisibility(View.VISIBLE);}

                break;
        }
    }
    /**
     * 控制
     * 方向微调——减/加
     *
     * @param isAdd 是否是加
     */
    private void setAddFXData(boolean isAdd, IndicatorSeekBar seekbarZheng) {
        int rockerScopeProgress = seekbarZheng.getProgress();
        if (isAdd) {
            if (rockerScopeProgress >= 200) {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.max_num)+"100", Toast.LENGTH_SHORT).show();
            } else {
                rockerScopeProgress++;
            }
        } else {
            if (rockerScopeProgress > 0) {
                rockerScopeProgress--;
            } else {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.not_less_than)+"-100", Toast.LENGTH_SHORT).show();
            }
        }

        seekbarZheng.setProgress(rockerScopeProgress);
    }

    /**
     * Steps a bar within 0..100. At 0, subtract shows a toast and leaves the bar at 0.
     */
    private void setAddDataOne(boolean isAdd,IndicatorSeekBar seekbar) {
        int rockerScopeProgress = seekbar.getProgress();
        if (isAdd) {
            if (rockerScopeProgress >= 100) {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.max_num)+"100", Toast.LENGTH_SHORT).show();
            } else {
                rockerScopeProgress++;
            }
        } else {
            if (rockerScopeProgress > 0) {
                rockerScopeProgress--;
            } else {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.not_less_than)+"0", Toast.LENGTH_SHORT).show();
            }
        }

        seekbar.setProgress(rockerScopeProgress);
    }

    /**
     * Steps a flow bar within 0..500. At 500, add shows a toast with 500 and leaves the bar
     * unchanged.
     */
    private void setAddDataTwo(boolean isAdd,IndicatorSeekBar seekbar) {
        int rockerScopeProgress = seekbar.getProgress();
        if (isAdd) {
            if (rockerScopeProgress >= 500) {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.max_num)+"500", Toast.LENGTH_SHORT).show();
            } else {
                rockerScopeProgress++;
            }
        } else {
            if (rockerScopeProgress > 0) {
                rockerScopeProgress--;
            } else {
                Toast.makeText(mContext, StringUtils.getRstring(R.string.not_less_than)+"0", Toast.LENGTH_SHORT).show();
            }
        }

        seekbar.setProgress(rockerScopeProgress);
    }

    /**
     * Reports the close to the host's listener once XPopup has dismissed the drawer; a null
     * listener is skipped.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mListener != null) {
            mListener.dismiss();
        }

    }

    /**
     * Marks the selected side with the blue icon and the other with the plain icon. Any value
     * other than "1" selects the right side.
     */
    private void setModel(String model) {
        if ("1".equals(model)) {
            ImageUtil.getInstance().setImage(R.mipmap.icon_xuanzhong_blue, ivDriveSettingModelLeftImage);
            ImageUtil.getInstance().setImage(R.mipmap.icon_no, ivDriveSettingModelRightImage);
        } else {
            ImageUtil.getInstance().setImage(R.mipmap.icon_xuanzhong_blue, ivDriveSettingModelRightImage);
            ImageUtil.getInstance().setImage(R.mipmap.icon_no, ivDriveSettingModelLeftImage);
        }
    }
    //视频分辨率
    public void setCameraResolution(String value) {
        switch (value) {//视频清晰度
            case "ultra"://4
            case "4":
                clearVideoSelect();
                tvDriveSettingDpiSuper.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case "high"://2
            case "2":
                clearVideoSelect();
                tvDriveSettingDpiHigh.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;

            case "standard"://3
            case "3":
                clearVideoSelect();
                tvDriveSettingDpiStandard.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case "low"://5
            case "5":
                clearVideoSelect();
                tvDriveSettingDpiLow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;


        }
    }
    //后摄视频分辨率
    public void setCameraResolutionBack(String value) {
        switch (value) {
            case "ultra"://4
            case "4":
                clearVideoSelectBack();
                tvDriveSettingDpiSuperback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case "high"://2
            case "2":
                clearVideoSelectBack();
                tvDriveSettingDpiHighback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case "standard"://3
            case "3":
                clearVideoSelectBack();
                tvDriveSettingDpiStandardback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case "low"://5
            case "5":
                clearVideoSelectBack();
                tvDriveSettingDpiLowback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
        }
    }
    //视频翻转
    public void setVideoFlip(String value) {
        switch (value) {
            case"11":
                tvDriveSettingVideofliph.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
                break;
            case "12":
                tvDriveSettingVideofliph.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case"13":
                tvDriveSettingVideoflipv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
                break;
            case "14":
                tvDriveSettingVideoflipv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
        }
    }
    //后摄视频翻转
    public void setVideoFlipBack(String value) {
        switch (value) {
            case"11":
                tvDriveSettingVideofliphback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
                break;
            case "12":
                tvDriveSettingVideofliphback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
            case"13":
                tvDriveSettingVideoflipvback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
                break;
            case "14":
                tvDriveSettingVideoflipvback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_4));
                break;
        }
    }
    //视频关闭
    public void setVideoOffClick(String value) {
        if ("1".equals(value)) {//视频关闭
            ivDriveSettingVideoOffButton.toggle(false);
        } else {//视频开启
            ivDriveSettingVideoOffButton.toggle(true);
        }
        // App.videoOff holds "1" while the video is on (the button offers to switch it off) and
        // "0" while it is off. initView reads it back when the drawer opens.
        App.videoOff = value;//在App中存储是否关闭视频
    }
    //音频关闭
    public void setSoundOffClick(String value) {
        if ("1".equals(value)) {//音频关闭
            ivdrive_setting_sound_off_button.toggle(false);
        } else {//音频开启
            ivdrive_setting_sound_off_button.toggle(true);
        }
    }
    /**
     * true highlights the hard decoder button and false the soft one, so exactly one of the two is
     * highlighted.
     */
    public void setVideoDecoder(boolean value) {

        tvDriveSettingVideoDecoderHard.setBackground(mContext.getResources().getDrawable(value ? R.drawable.bg_blue_4 : R.drawable.bg_white_line_4));
        tvDriveSettingVideoDecoderSoft.setBackground(mContext.getResources().getDrawable(value ? R.drawable.bg_white_line_4 : R.drawable.bg_blue_4));

    }
    //切换蓝牙状态
    public void setBlueToothRemoteControl(String value) {
        if ("0".equals(value)) {//隐藏
            rb_drive_set_remote_app_button.setChecked(true);

            ivDriveSettingSwitchToBluetoothRemoteControlButton.toggle(false);
            ll_drive_set_remote_blue_disconnect_layout.setVisibility(GONE);
            ll_drive_set_remote_blue_connect_layout.setVisibility(GONE);
            choseDevice=null;
            bluetoothListAdapter.clearList();
            bluetoothListAdapter.setBlueChooseDevicenull();

        } else {
            ivDriveSettingSwitchToBluetoothRemoteControlButton.toggle(true);
            ll_drive_set_remote_blue_disconnect_layout.setVisibility(VISIBLE);
        }
    }

    /**
     * Turns on the icon for choose_type and turns off the other five. Values outside 1..6 leave
     * the icons unchanged.
     */
    private void setlefttype(){
        if (choose_type==1){//控制设置
            ivDriveSetControl.toggle(true);
            ivDriveSetAV.toggle(false);
            ivDriveSetRemote.toggle(false);
            ivDriveSetOther.toggle(false);
            iv_drive_set_get_channel.toggle(false);
            ivSwitchServer.toggle(false);
        }else if (choose_type==2){ivDriveSetControl.toggle(false);
            ivDriveSetAV.toggle(true);
            ivDriveSetRemote.toggle(false);
            ivDriveSetOther.toggle(false);
            iv_drive_set_get_channel.toggle(false);
            ivSwitchServer.toggle(false);
        }
        if (choose_type==3){
            ivDriveSetControl.toggle(false);
            ivDriveSetAV.toggle(false);
            ivDriveSetRemote.toggle(true);
            ivDriveSetOther.toggle(false);
            iv_drive_set_get_channel.toggle(false);
            ivSwitchServer.toggle(false);
        }
        if (choose_type==4){
            ivDriveSetControl.toggle(false);
            ivDriveSetAV.toggle(false);
            ivDriveSetRemote.toggle(false);
            ivDriveSetOther.toggle(true);
            iv_drive_set_get_channel.toggle(false);
            ivSwitchServer.toggle(false);
        }
        if (choose_type==5){
            ivDriveSetControl.toggle(false);
            ivDriveSetAV.toggle(false);
            ivDriveSetRemote.toggle(false);
            ivDriveSetOther.toggle(false);
            iv_drive_set_get_channel.toggle(true);
            ivSwitchServer.toggle(false);
        }
        if (choose_type==6){
            ivDriveSetControl.toggle(false);
            ivDriveSetAV.toggle(false);
            ivDriveSetRemote.toggle(false);
            ivDriveSetOther.toggle(false);
            iv_drive_set_get_channel.toggle(false);
            ivSwitchServer.toggle(true);
        }
    }
    //清晰度设置
    private void clearVideoSelect() {
        tvDriveSettingDpiSuper.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiHigh.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiStandard.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiLow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
    }
    //后摄清晰度设置
    private void clearVideoSelectBack() {
        tvDriveSettingDpiSuperback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiHighback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiStandardback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
        tvDriveSettingDpiLowback.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_4));
    }

    /**
     * Lets the host set the direction trim from outside, then saves without toasts; -5 gives
     * progress 95. getSaveNet also sends every other current bar value.
     */
    public void updateFineTuningOrientation(int updateFineTuningOrientation) {
        seekbarDriveSettingFineTuningOrientation.setProgress(updateFineTuningOrientation+100);
        getSaveNet(false);
    }
    //修改本地值
    private void saveFXDefult() {
        int mYG = seekbarDriveSettingRockerScope.getProgress();//摇杆范围
        sp.putYG_VALUE(mYG + "");
        App.ygValue = mYG;
        getSaveNet(true);
        LiveEventBus.get("controll_info").post("updata");
    }
    //微调-流量
    private void getSaveNet(boolean isFront) {
        int rangeDirection = seekbarDriveSettingControlFlowOrientation.getProgress();
        // A radius of 0 is sent and stored as 1, so a bar at 0 saves "1".
        if (rangeDirection==0){
            rangeDirection=1;
        }       sp.putORIENTATION_RANGE(rangeDirection+"");
        int rangeSpeed = seekbarDriveSettingControlFlowAccelerator.getProgress();
        if (rangeSpeed==0){
            rangeSpeed=1;
        }

        sp.putSPEED_RANGE(rangeSpeed+"");

        final String phone = sp.getPhone();
        CarInfo carInfo = App.getCarInfo();
        // Without car info the radii are already stored but nothing is sent, and the toast appears
        // only for front saves.
        if (carInfo == null) {
            showToast(isFront, R.string.save_failed);
            return;
        }


        // Trims are read from the bars and converted back to signed offsets, so progress 120 sends
        // "20".
        int mAddDirection = seekbarDriveSettingFineTuningOrientation.getProgress() - 100;//方向微调
        int mAddThrottle = seekbarDriveSettingFineTuningAccelerator.getProgress() - 100;//油门微调

        int mVolume = seekbarDriveSettingVolume.getProgress();//音量
        String batterySeries = rl_drive_setting_battery_spinner.getNowNum();//电池节数
        // Channel numbers 01 to 08 are fixed here. Their middle and on/off values come from the
        // default control config and the server endpoints from the transfer server entry, so only
        // the trims, battery, volume and radii come from this drawer.
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("trimpich", mAddThrottle + "");//油门微调
        map.put("trimrool", mAddDirection + "");//方向微调
        map.put("battery_series", batterySeries);//电池节数
        map.put("speaker_volume", mVolume + "");//音量
        map.put("pwm", sp.getPERIOD());
        map.put("direction_channel", "01");//方向通道
        map.put("direction_value_radius", rangeDirection + "");//方向半径
        map.put("move_value_radius", rangeSpeed + "");//油门半径
        map.put("direction_value_middle", carInfo.getControl_config().getDirection_value_middle());//方向通道中值
        map.put("move_channel", "02");//移动通道
        map.put("move_value_middle", carInfo.getControl_config().getMove_value_middle());//移动通道中值
        map.put("move_high_channel", "03");//高低档通道
        map.put("move_high_value_on", carInfo.getControl_config().getMove_high_value_on());//高档值
        map.put("move_high_value_off", carInfo.getControl_config().getMove_high_value_off());//低档值
        map.put("ds_front_channel", "04");//前大灯通道
        map.put("ds_front_value_on", carInfo.getControl_config().getDs_front_value_on());//前大灯开
        map.put("ds_front_value_off", carInfo.getControl_config().getDs_front_value_off());//前大灯关
        map.put("ds_backend_channel", "05");//后大灯通道
        map.put("ds_backend_value_on", carInfo.getControl_config().getDs_backend_value_on());//后大灯开
        map.put("ds_backend_value_off", carInfo.getControl_config().getDs_backend_value_off());//后大灯关
        map.put("light_channel", "06");//氛围灯通道
        map.put("light_value", carInfo.getControl_config().getLight_value());//氛围灯值
        map.put("vehicle_id", vehicleId);//车辆ID
        map.put("phone", phone);//电话
        map.put("control_uuid", carInfo.getTransfer_server().getControl_uuid());
        map.put("control_server_ip", carInfo.getTransfer_server().getControl_server_ip());
        map.put("control_server_port", carInfo.getTransfer_server().getControl_server_port());
        map.put("video_front_uuid", carInfo.getTransfer_server().getVideo_front_uuid());
        map.put("video_back_uuid", carInfo.getTransfer_server().getVideo_back_uuid());
        map.put("video_front_server_ip", carInfo.getTransfer_server().getVideo_front_server_ip());
        map.put("video_front_server_port", carInfo.getTransfer_server().getVideo_front_server_port());

        map.put("ext_channel_1", "07");//扩展通道1
        map.put("ext_channel_1_value", carInfo.getControl_config().getExt_channel_1_value());
        map.put("ext_channel_2", "08");//扩展通道2
        map.put("ext_channel_2_value", carInfo.getControl_config().getExt_channel_2_value());

        map.put("uuid_audio_gst", carInfo.getTransfer_server().getUuid_audio_gst());//gst
        map.put("uuid_audio_self", carInfo.getTransfer_server().getUuid_audio_self());//jni 音频
        // Both extra uuid fields are sent as the same fixed literal.
        map.put("uuid_ext_1", "000000");
        map.put("uuid_ext_2", "000000");
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getControlNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(mContext, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object baseInfo, boolean isRefresh, int type) {
                // isRefresh tells whether a response arrived. On success the trims and volume are
                // read from the bars again at that moment, while batterySeries keeps the value
                // captured when the request was built.
                if (isRefresh) {
                    BaseInfo info = (BaseInfo) baseInfo;
                    if ("1".equals(info.getCode())) {
                        showToast(isFront, R.string.save_setting_successfully);
                        //保存成功后才更新本地的配置
                        int trimroll = seekbarDriveSettingFineTuningOrientation.getProgress() - 100;//方向微调
                        int trimpitch = seekbarDriveSettingFineTuningAccelerator.getProgress() - 100;//油门微调
                        App.getCarInfo().getControl_config_custom().setTrimrool(trimroll + "");
                        App.getCarInfo().getControl_config_custom().setTrimpich(trimpitch + "");
                        int speaker_volume = seekbarDriveSettingVolume.getProgress();//喇叭音量
                        App.getCarInfo().getControl_config_custom().setSpeaker_volume(speaker_volume + "");
                        sp.putDC_NUM(batterySeries);//电池节数
                    } else {
                        showToast(isFront, R.string.save_failed);
                    }
                } else {
                    showToast(isFront, R.string.save_failed);
                }
            }
        }, 1);
    }
    /**
     * Sends the twelve working on/off strings together with the channel numbers and defaults from
     * openChannelInfo. On code "1" it stores the strings in SPUtils and posts
     * CHANNEL_INFO_REFRESH; on any other code the server's reason is shown.
     */
    private void saveControlOpen() {
        if (openChannelInfo == null) {
            Toast.makeText(context, StringUtils.getRstring(R.string.not_get_channel_setting_value), Toast.LENGTH_LONG).show();
            return;
        }
        // The loading dialog is closed in the callback whether or not data came back.
        showLoading();
        String phone = sp.getPhone();
        String token = sp.getToken();
        String selectCarId = sp.getSELECTED_CAR_ID();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("vehicle_id", selectCarId);
        map.put("channel_open_03",openChannelInfo.getControl_config_open_custom().getChannel_open_03());
        map.put("channel_open_03_value_on", channl3open);
        map.put("channel_open_03_value_off", channl3close);
        map.put("channel_open_03_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_default());
        map.put("channel_open_04",openChannelInfo.getControl_config_open_custom().getChannel_open_04());
        map.put("channel_open_04_value_on", channl4open);
        map.put("channel_open_04_value_off", channl4close);
        map.put("channel_open_04_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_04_value_default());
        map.put("channel_open_05",openChannelInfo.getControl_config_open_custom().getChannel_open_05());
        map.put("channel_open_05_value_on", channl5open);
        map.put("channel_open_05_value_off", channl5close);
        map.put("channel_open_05_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_05_value_default());
        map.put("channel_open_06",openChannelInfo.getControl_config_open_custom().getChannel_open_06());
        map.put("channel_open_06_value_on", channl6open);
        map.put("channel_open_06_value_off", channl6close);
        map.put("channel_open_06_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_06_value_default());

        map.put("channel_open_07",openChannelInfo.getControl_config_open_custom().getChannel_open_07());
        map.put("channel_open_07_value_on", channl7open);
        map.put("channel_open_07_value_off", channl7close);
        map.put("channel_open_07_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_07_value_default());
        map.put("channel_open_08",openChannelInfo.getControl_config_open_custom().getChannel_open_08());
        map.put("channel_open_08_value_on", channl8open);
        map.put("channel_open_08_value_off", channl8close);
        map.put("channel_open_08_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_08_value_default());

        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<ResultInfo> resultFlowable = RtRxOkHttp.getInstance().getApiService().updateControlOpen(body);
        RtRxOkHttp.getInstance().createRtRx(context, resultFlowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object o, boolean isDataBack, int requestCodeId) {
                dismissLoading();
                if (isDataBack) {
                    ResultInfo info = (ResultInfo) o;
                    if ("1".equals(info.getCode())) {
                        sp.putchannel_03_open(channl3open);
                        sp.putchannel_03_close(channl3close);
                        sp.putchannel_04_open(channl4open);
                        sp.putchannel_04_close(channl4close);
                        sp.putchannel_05_open(channl5open);
                        sp.putchannel_05_close(channl5close);
                        sp.putchannel_06_open(channl6open);
                        sp.putchannel_06_close(channl6close);
                        sp.putchannel_07_open(channl7open);
                        sp.putchannel_07_close(channl7close);
                        sp.putchannel_08_open(channl8open);
                        sp.putchannel_08_close(channl8close);
                        LiveEventBus.get("CHANNEL_INFO_REFRESH").post("0");
                        Toast.makeText(context, StringUtils.getRstring(R.string.save_successfully), Toast.LENGTH_LONG).show();

                        // After a successful save, the control panel layout is restored only when
                        // choose_type is 1.
                        if (choose_type == 1) {
                            ivDriveSetBack.setVisibility(View.GONE);
                            ivDriveSetClose.setVisibility(View.VISIBLE);
                            llDriveSetControlLayout.setVisibility(View.VISIBLE);
                            llDriveSetChannelLayout.setVisibility(View.GONE);
                            tvDriveSettingTitle.setText(R.string.control_num_setting);
                        }
                    } else {
                        Toast.makeText(context, StringUtils.getRstring(R.string.save_failed) + "：" + info.getReason(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, StringUtils.getRstring(R.string.save_failed), Toast.LENGTH_LONG).show();
                }
                }
        }, 1);
    }

    //方向盘列表
    private void getTurnInfo() {

        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", sp.getPhone());
        Flowable<MySteeringWheel> flowable = RtRxOkHttp.getInstance().getApiService().getMySteerListNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean isSurece, int requestCodeId) {
                   if (isSurece){
                       MySteeringWheel info=(MySteeringWheel)object;
                       if ("1".equals(info.getCode())) {
                                   turnList.clear();
                                   turnList.addAll(info.getReceivers());
                                   if (Receiver_flashid!=null&&!Receiver_flashid.equals("")){

                                       if(turnList!=null&&turnList.size()>0){
                                           for (MySteeringWheel.ReceiversDTO bean:turnList){
                                               bean.setChoose_turnId(Receiver_flashid);
                                           }
                                       }
                                   }
                                   else {
                                       for (MySteeringWheel.ReceiversDTO bean : turnList) {
                                           bean.setChoose_turnId("");
                                       }
                                   }

                                       turnadapter.setNewData(turnList);

                       }
                   }
            }
        }, 15);
    }

    //上报车辆控制方式
    private void setCarControlType(String type,String id) {

        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", sp.getPhone());
        map.put("vehicle_id", sp.getSELECTED_CAR_ID());
        map.put("mode_control",type);
        if (type.equals("physical")) {
            map.put("receiver_flashid", id);
        }
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().setControlModeNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object baseInfo, boolean isRefresh, int type) {
                if (isRefresh) {
                    BaseInfo info = (BaseInfo) baseInfo;
                    if ("1".equals(info.getCode())) {
                        Logger.e("上报车辆控制方式--返回"+info.getStatus());
                    }
                    }
                }
        }, 13);
    }

//后摄绑定/////////////////////////////////////////////////////////////
    List<MyRearCreameInfo.CreameListBean> datas;
    /**
     * chooseRearCameraId is the pending pick from the popup, and OldRearCameraId the camera last
     * confirmed as bound. The bind button compares the two to skip a request when nothing changed.
     */
    private String chooseRearCameraId="";
    private  String OldRearCameraId="";
    /**
     * Set when the user taps the camera name before the list has loaded. The response then opens
     * the popup once and clears the flag, or shows a no-camera toast if the list is empty.
     */
    private boolean isRearNotLoad=false;
    /**
     * Looks for the camera whose bind_vehicle_id equals this vehicle and makes it both the pending
     * and the bound id. If several match, the last one wins. When one is found, its video state is
     * queried and the rear panel is shown.
     */
    private void getRearCameraListNet() {

        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", sp.getPhone());
        Flowable<MyRearCreameInfo> flowable = RtRxOkHttp.getInstance().getApiService().getMyRearCreameListNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean isSurece, int requestCodeId) {
                if (isSurece){
                    MyRearCreameInfo info=(MyRearCreameInfo)object;
                    if ("1".equals(info.getCode())) {

                        if(info.getLists()!=null&&info.getLists().size()>0){
                          for (MyRearCreameInfo.CreameListBean bean:info.getLists()){

                              if(bean.getBind_vehicle_id()!=null&&bean.getBind_vehicle_id().equals(vehicleId)){

                                  chooseRearCameraId=bean.getId();
                                  OldRearCameraId=bean.getId();
                                  tvChooseRearCamera.setText(bean.getName());
                              }

                          }

                            if(!TextUtils.isEmpty(chooseRearCameraId)){getVideoOff(chooseRearCameraId);llDriveSettingBackPhoto.setVisibility(View.VISIBLE);}
                            datas=info.getLists();
                            if (isRearNotLoad){
                                isRearNotLoad=false;
                                SpinnerRearCameraPopupWindow mPopupWindow = new
                                        SpinnerRearCameraPopupWindow(context, datas, new SpinnerRearCameraPopupWindow.popSeleterCallBack() {
                                            @Override
                                            public void select(String Id, String name) {
                                                chooseRearCameraId=Id;
                                                tvChooseRearCamera.setText(name);
                                            }

                                        });
                                mPopupWindow.init();
                                mPopupWindow.setWidth(tvChooseRearCamera.getWidth());
                                int[] locations = StringUtils.calculatePopWindowPos(tvChooseRearCamera, mPopupWindow.getContentView());
                                int dip2px = StringUtils.dip2px(37, context);//修正菜单的偏差值
                                locations[0]=locations[0]-dip2px;

                                mPopupWindow.showAtLocation(tvChooseRearCamera, Gravity.START | Gravity.TOP,  locations[0],locations[1]);

                            }

                        }else {
                            if (isRearNotLoad){
                                isRearNotLoad=false;
                                Toast.makeText(context, "暂无绑定的后置摄像头,请先去绑定", Toast.LENGTH_LONG).show();
                            }

                        }

                    } else {
                        Toast.makeText(context, ("获取列表失败"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, ("获取列表失败"), Toast.LENGTH_LONG).show();
                }
            }
        }, 14);
    }

   //后摄绑定
    private void getMyRearCreameBindNet(String choose_cameraId) {

        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", sp.getPhone());
        parameter.put("vehicle_id", vehicleId);
        parameter.put("camera_vehicle_id", choose_cameraId);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getMyRearCreameBindNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean isSurece, int requestCodeId) {
                if (isSurece){
                    BaseInfo info=(BaseInfo)object;
                    if ("1".equals(info.getCode())) {
                        Toast.makeText(context, ("设置成功"), Toast.LENGTH_LONG).show();
                        if (!TextUtils.isEmpty(info.getUuid()))   {//保存后摄uuid
                            List<CarInfo.TransferServerBean.UuidBackSetDTO> list =new ArrayList<>();
                            CarInfo.TransferServerBean.UuidBackSetDTO d =new CarInfo.TransferServerBean.UuidBackSetDTO();
                                  d.setUuid(info.getUuid());
                                  list.add(d);
                            App.setVideo_back_set(list);

                        }
                        OldRearCameraId = chooseRearCameraId;
                        LiveEventBus.get("SWITCH_REAR_CAMERA").post("OPEN");

                    } else if ("-2".equals(info.getCode())) {
                        Toast.makeText(context, ("该车辆不能当做后摄使用"), Toast.LENGTH_LONG).show();
                    } else if ("-3".equals(info.getCode())) {
                        Toast.makeText(context, ("车辆不属于该用户"), Toast.LENGTH_LONG).show();
                    } else if ("-4".equals(info.getCode())) {
                        Toast.makeText(context, ("后摄已经绑定过其他车辆,无法绑定本车"), Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(context, ("设置失败"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, ("设置失败"), Toast.LENGTH_LONG).show();
                }
            }
        }, 15);
    }
    //后摄解绑
    private void getMyRearCreameUnBindNet() {

        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", sp.getPhone());
        parameter.put("vehicle_id", vehicleId);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getMyRearCreameUnBindNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean isSurece, int requestCodeId) {
                if (isSurece){
                    BaseInfo info=(BaseInfo)object;
                    if ("1".equals(info.getCode())) {
                         Toast.makeText(context, ("设置成功"), Toast.LENGTH_LONG).show();
                        // 清除ID
                        App.setVideo_back_set(new ArrayList<CarInfo.TransferServerBean.UuidBackSetDTO>());
                        OldRearCameraId = "";
                        LiveEventBus.get("SWITCH_REAR_CAMERA").post("不开启");
                    } else if ("-2".equals(info.getCode())) {
                        Toast.makeText(context, ("用户未找到"), Toast.LENGTH_LONG).show();
                    } else if ("-3".equals(info.getCode())) {
                        Toast.makeText(context, ("车辆不属于该用户"), Toast.LENGTH_LONG).show();
                    }  else {
                    Toast.makeText(context, ("设置失败"), Toast.LENGTH_LONG).show();
                }
                } else {
                    Toast.makeText(context, ("设置失败"), Toast.LENGTH_LONG).show();
                }
            }
        }, 16);
    }
    //查询后摄视频
    private void getVideoOff(String choose_cameraId) {

        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", sp.getPhone());
        parameter.put("vehicle_id", choose_cameraId);
        Flowable<getVideoStateBean> flowable = RtRxOkHttp.getInstance().getApiService().getVideoOffNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean isSurece, int requestCodeId) {
                if (isSurece){
                    getVideoStateBean info=(getVideoStateBean)object;
                    if ("1".equals(info.getCode())) {
                            videoDistinguishabilityBack= info.getCamera_resolution();//视频清晰度
                            videoFlipHBack="on".equals(info.getCamera_hflip())?"12":"11";
                            videoFlipVBack="on".equals(info.getCamera_vflip())?"14":"13";
                           setCameraResolutionBack(videoDistinguishabilityBack);
                           setVideoFlipBack(videoFlipHBack);
                           setVideoFlipBack(videoFlipVBack);
                    }
                }
            }
        }, 2);
    }

    /**
     * Sends one rear video change for the camera id. Codes 0 and 1 switch video, 2 to 5 set the
     * resolution, and 11 to 14 set the flips. An empty id shows a toast and sends nothing, and the
     * host's four-second loading view needs context to be a DriveActivity.
     */
    private void setVideoOffNet(String id, String value) {
    if (TextUtils.isEmpty(id)){
        CommonUtil.toast("请选择一个后摄");
        return;
    }
        if (context!=null){
            ((DriveActivity)context).showLoading(4000);
        }
        String phone = sp.getPhone();
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vehicle_id", id);


        // Exactly one key is added per call. A code outside these sends only phone and vehicle_id.
        if ("1".equals(value)) {
            map.put("switch_video", "off");//1关闭 0打开
        } else if ("0".equals(value)) {
            map.put("switch_video", "on");//1关闭 0打开
        } else if ("2".equals(value)) {
            map.put("camera_resolution", "high");
        } else if ("3".equals(value)) {
            map.put("camera_resolution", "standard");
        } else if ("4".equals(value)) {
            map.put("camera_resolution", "ultra");
        } else if ("5".equals(value)) {
            map.put("camera_resolution", "low");
        } else if ("11".equals(value)) {
            map.put("camera_hflip", "off");
        }else if ("12".equals(value)) {
            map.put("camera_hflip", "on");
        } else if ("13".equals(value)) {
            map.put("camera_vflip", "off");
        }else if ("14".equals(value)) {
            map.put("camera_vflip", "on");
        }

        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().setVideoOffNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object baseInfo, boolean isRefresh, int type) {
                if (isRefresh) {
                    BaseInfo info = (BaseInfo) baseInfo;
                    if ("1".equals(info.getCode())) {

                        // Only after the server accepts the change are the stored rear code and
                        // highlight updated. For every code except "1" the host's video is then
                        // switched again.
                        switch (value) {
                            case "2":
                                videoDistinguishabilityBack = "2";
                                setCameraResolutionBack("high");
                                break;
                            case "3":
                                videoDistinguishabilityBack="3";
                                setCameraResolutionBack("standard");

                                break;
                            case "4":
                                videoDistinguishabilityBack="4";
                                setCameraResolutionBack("ultra");
                                break;
                            case "5":
                                videoDistinguishabilityBack="5";
                                setCameraResolutionBack("low");

                                break;
                            case "11":
                                videoFlipHBack="11";
                                setVideoFlipBack(value);
                                break;
                            case "12":
                                videoFlipHBack="12";
                                setVideoFlipBack(value);
                                break;
                            case "13":
                                videoFlipVBack="13";
                                setVideoFlipBack(value);
                                break;
                            case "14":
                                videoFlipVBack="14";
                                setVideoFlipBack(value);
                                break;

                        }
                        if (!"1".equals(value)&&context!=null){
                            ((DriveActivity)context).switchVideo2();
                        }
                    }else if ("-5".equals(info.getCode())) {
                    }
                }
            }
        }, 2);
    }
    /**
     * Implemented by the host and called from onDismiss when the drawer closes.
     */
    public interface PopuListener {
        void dismiss();
    }
    /////////////////////////////////////////////////////
//蓝牙相关
    RecyclerView rvBluetooth;
    /**
     * Returns the adapter's current list. The adapter exists only after initView has run.
     */
    public List<BleDevice> getBlueList() {

        return bluetoothListAdapter.getList();
    }

    /**
     * null when nothing is connected and after leaving Bluetooth mode.
     */
    public BleDevice getBlueChooseDevice() {
        return choseDevice;
    }
    /**
     * The loading view is inflated without a parent and handed to the dialog builder. Its
     * animation starts once here, so it is already running whenever the dialog is shown.
     */
    public void  initDialog() {

            CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(context);
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading2, null);//注意：创建view不要指定父容器
            customdialog=dialogBuilder.setView(v).create().clickDisappear(true);

            ImageView ivLoading=v.findViewById(R.id.ivLoading);
        ((AnimationDrawable) ivLoading.getBackground()).start();

        }
        /**
         * The isShowing check keeps repeated calls from stacking a second show on the same dialog.
         */
        public void showLoading(){
        if ( customdialog!=null){
            if (! customdialog.isShowing()){
                customdialog.showView();
            }
        }
    }
        public void dismissLoading(){
        if ( customdialog!=null ){
            customdialog.dismissView();
        }
    }
    /**
     * Keeps text_blue so the device click can relabel the dialog before reopening it.
     */
    public void  initDialogblue() {

        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading_bluetooth, null);//注意：创建view不要指定父容器
        customdialogblue=dialogBuilder.setView(v).create().clickDisappear(true);
        text_blue=v.findViewById(R.id.tv_blue_loading_text);

    }
    public void showLoadingblue(){
        if ( customdialogblue!=null){
            if (! customdialogblue.isShowing()){
                customdialogblue.showView();
            }
        }
    }


    public void dismissLoadingblue(){
        if ( customdialogblue!=null ){
            customdialogblue.dismissView();
        }
    }
    /**
     * Shows the Bluetooth dialog and schedules its close after i milliseconds; 6000 closes it six
     * seconds later. The close runs even if the dialog was reopened in the meantime.
     */
    public void showLoadingblue(int i){

        showLoadingblue();
         postDelayed(new Runnable() {
             @Override
             public void run() {
                 dismissLoadingblue();
             }
         },i);
    }


    /**
     * From Android 12 (VERSION_CODES.S) onward, the scan and connect permissions are requested
     * together with location; older versions need location only. Granted permissions start
     * scanning at once. Otherwise a dialog asks first: approval in the system prompt starts
     * scanning, while denial returns the mode to app, closes the dialog and, for permanently
     * denied permissions, opens the settings dialog.
     */
    private void openBleRemote() {
        String[] permissionstw ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionstw = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permissionstw = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        if (CommonUtil.checkPermission(permissionstw)) {
            scan();
        } else {
            DialogUtil dialogUtil = new DialogUtil(context);
            dialogUtil.setTitle("示例遥控车需要获取下列权限才可正常使用");
            dialogUtil.setMessage("定位权限，用于搜索附近的蓝牙设备。");
            dialogUtil.setTwoConfirmBtn("开启", v -> AndPermission.with(context)
                    .runtime()
                    .permission(permissionstw)
                    .onGranted(permissions -> {
                        scan();
                    })
                    .onDenied(permissions -> {
                        sp.putIS_BLUETOOTH("0");
                        dismissLoadingblue();
                        setBlueToothRemoteControl("0");
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            PermissionUtil.showSettingDialog((Activity) context, permissions);
                        }
                    })
                    .start());
            dialogUtil.setTwoCancelBtn("拒绝", v -> {

            });
            dialogUtil.setCancelable(false);
            dialogUtil.show();
        }

    }

    /**
     * Starts scanning, posts "1" on BLUETOOTH_LIST and shows the scan layout so results have
     * somewhere to appear.
     */
    private void scan() {
        bluetoothHelper.scan();
        LiveEventBus.get("BLUETOOTH_LIST").post("1");
        ll_drive_set_remote_blue_disconnect_layout.setVisibility(VISIBLE);
    }
    /**
     * Shows a toast only when the flag is true; getSaveNet passes false for the silent save from
     * updateFineTuningOrientation.
     */
    private void showToast(boolean isShowToast, String s) {
        if (isShowToast) {
            CommonUtil.toast(s);
        }
    }

    private void showToast(boolean isShowToast, int messId) {
        if (isShowToast) {
            CommonUtil.toast(messId);
        }
    }

    /**
     * Reads the field's text at the moment of the click, so values typed by hand are stepped as
     * well.
     */
    private int parseChannelNum(EditText editText) {
        String text = editText.getText().toString();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

}
