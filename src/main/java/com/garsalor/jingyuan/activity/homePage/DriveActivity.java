package com.garsalor.jingyuan.activity.homePage;
import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.AliyunTokenInfo;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.ControlModeInfo;
import com.garsalor.jingyuan.bean.GPSInfo;
import com.garsalor.jingyuan.bean.MixedChannel;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.bean.getVideoStateBean;
import com.garsalor.jingyuan.bean.saveMix;
import com.garsalor.jingyuan.bluetooth.BluetoothDealClient;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.media.networkquality.NetworkQualityHelper;
import com.garsalor.jingyuan.media.play.AudioPlayHelper;
import com.garsalor.jingyuan.media.record.AudioRecordTTSAli;
import com.garsalor.jingyuan.media.record.AudioRecorderSelf;
import com.garsalor.jingyuan.rocker.ControlUDPClient;
import com.garsalor.jingyuan.rocker.RockerView;
import com.garsalor.jingyuan.rocker.RockerViewCallback;
import com.garsalor.jingyuan.rocker.RockerViewHelper;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.sql.openControlBean;
import com.garsalor.jingyuan.ui.CreateSharingDialog;
import com.garsalor.jingyuan.ui.CustomDialog;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;
import com.garsalor.jingyuan.ui.MyOpenControlCheckBox;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.SelectHeadPopupwindow;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.SendBarrageDialog;
import com.garsalor.jingyuan.ui.SharingAgreementDialog;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.ui.settingPopup.MyPopOpenControlView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DanmakuTool;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.GsonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.NetworkChangedReceiver;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import com.garsalor.jingyuan.utils.WidgetController;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.freedesktop.gstreamer.GStreamerAudio;
import org.freedesktop.gstreamer.GStreamerSurfaceView;
import org.freedesktop.gstreamer.GStreamerVideo;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * 驾驶界面
 * 行驶页面
 *
 * Driving screen: sends joystick and channel input over UDP, plays up to two video streams,
 * listens for MQTT status and records voice.
 *
 * The drive screen. It holds the front and rear video, audio playback and recording, the rocker
 * helpers, the heartbeat and phone Bluetooth. It reacts to app-wide LiveEventBus events to
 * re-point or toggle them.
 *
 * Driving screen. It holds the emergency stop toggle, the video switches, the front and back
 * streams, and the editor for the four-corner forward guide line.
 *
 * Screen with a control view, a monitor view and sixteen configurable buttons
 * (cbButton1..cbButton16). Their layout and values come from the custom control settings loaded
 * for vehicle_id.
 *
 * Drive screen for one vehicle. Each request here reads phone, vehicle_id or Flashid from fields,
 * so those must be set before the request starts. Results are written to SPUtils for other screens
 * or shown in the header views.
 */
public class DriveActivity extends BaseActivity {

    //-----------------------------调用系统相机库相关参数----------------------------
    public SelectHeadPopupwindow headDialog;
    /**
     * Destination file URI for the crop intent started by cropPhoto; onActivityResult uploads the
     * image from this URI when the crop request (code 3) returns RESULT_OK.
     */
    private Uri cropUri;
    /**
     * Compressed image currently being uploaded by getHeadNet; the response callback deletes it
     * from disk whether the upload succeeded or not.
     */
    private File mFile;
    /**
     * The record-audio permission request in the push-to-talk listener and the check in
     * onRequestPermissionsResult use the literal 1, the same value as this constant.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    /**
     * The camera, gallery and crop intents in initGetPhotoDialog and cropPhoto pass the literals
     * 1, 2 and 3, the same values as these three fields, and onActivityResult switches on those
     * numbers to chain capture or pick, then crop, then upload.
     */
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_PIC = 2;
    private final int REQUEST_CROP = 3;
    /**
     * File URI the camera app writes to; it is set just before the capture intent starts and
     * handed to cropPhoto when request code 1 returns RESULT_OK.
     */
    private Uri cameraUri;

    private String TAG = "DriveActivity";

    //弹幕控制
    private DanmakuContext danmakuContext;//弹幕上下文对象，配置弹幕显示参数
    //视屏组件
    protected GStreamerVideo videoHelper1, videoHelper2;//视频辅助类2 // 视频 // 视频2
    //音频传输 gstreamer
    private GStreamerAudio audioGstHelper;// 音频
    //音频传输
    private AudioPlayHelper audioPlayHelper;
    private AudioRecorderSelf audioRecordHelper;// 录音
    //tts推流
    private AudioRecordTTSAli audioRecordTTSAli;

    //摇杆
    //遥感 点动
    private RockerViewHelper rokerViewHelper;//本身布局的
    //摇杆：自定义帮助类
    //遥感 自定义
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;//自定义布局的 // 18通道摇杆
    //控制：UDP
    //udp 控制
    private ControlUDPClient controlHelper;//遥控服务
    /**
     * Gate for the one-second scheduled task built in initTimer. onStart sets it true and myOnStop
     * sets it false, so the task keeps firing while the screen is stopped but does no work.
     */
    boolean isTimer = true;

    //画面控制
    private DriveWidgetPresenter widgetPresenter;
    //网络质量测试
    private NetworkQualityHelper networkQualityHelper;// 心跳
    /**
     * Built on the first send-barrage click and reused afterwards; its callback posts each message
     * together with the current vehicle_id and phone, with DriveBarrageListener handling the
     * reply.
     */
    private SendBarrageDialog sendBarrageDialog;
    /**
     * Assigned first in initData; nearly every init step and handler reads it, so nothing that
     * touches SPUtils may run before initData.
     */
    private SPUtils sp;
    /**
     * Car position marker created in initGMap; trajectory messages in setMqttInfo move it, and the
     * map animates to the same point.
     */
    private Marker markerCar;

    @BindView(R.id.leftBottomView)

    CardView leftBottomView;

    @BindView(R.id.ivMinMap)

    ImageView ivMinMap;
    /**
     * Detail panel of the network badge; the onUpdate listener refreshes its ping and loss texts
     * only while it is visible, so values appear at the next update after it opens.
     */
    @BindView(R.id.llNetQuality)

    LinearLayout llNetQuality;
    @BindView(R.id.tvNetQualityPhonePing)

    TextView tvNetQualityPhonePing;
    @BindView(R.id.tvNetQualityPhoneLost)

    TextView tvNetQualityPhoneLost;
    @BindView(R.id.tvNetQualityCarPing)

    TextView tvNetQualityCarPing;
    @BindView(R.id.tvNetQualityCarLost)

    TextView tvNetQualityCarLost;
    @BindView(R.id.tvNetQuality)

    TextView tvNetQuality;
    @BindView(R.id.ivNetQuality)

    ImageView ivNetQuality;
    /**
     * Toggles llNetQuality: the selected state hides the detail panel and the unselected state
     * shows it.
     */
    @BindView(R.id.tvNetQualityQuestion)

    ImageView tvNetQualityQuestion;
    /**
     * Loading indicator for the front stream, driven by the VideoListener in initVideo; it appears
     * at once and is hidden 500 ms after the stream reports it has loaded.
     */
    @BindView(R.id.ivLoadingVideo1)
    ImageView ivLoadingVideo1;
    @BindView(R.id.tvNoSignal1)
    TextView tvNoSignal1;

    @BindView(R.id.tv_GuideTwo_Next2)
    TextView tvGuideTwoNext2;
    @BindView(R.id.rl_GuideTwo)
    RelativeLayout rlGuideTwo;
    @BindView(R.id.tv_GuideOne_Next1)
    TextView tvGuideOneNext1;
    @BindView(R.id.rl_GuideOne)
    RelativeLayout rlGuideOne;
    @BindView(R.id.rl_GuideThree_open)
    RelativeLayout rlGuideThreeOpen;
    @BindView(R.id.view_guide_open_38_1)
    View viewGuideOpen381;
    @BindView(R.id.view_guide_open_38_2)
    View viewGuideOpen382;
    @BindView(R.id.tv_GuideThree_Next3_open)
    TextView tvGuideThreeNext3Open;
    @BindView(R.id.rl_GuideThree)
    RelativeLayout rlGuideThree;
    @BindView(R.id.tv_GuideThree_Next3)
    TextView tvGuideThreeNext3;
    /**
     * Root of the first-run guide. initGuide shows it only while the IS_StART flag is set and
     * clears the flag at once; the steps run One, Two, then Three or Three_open depending on
     * whether the stored control type is open_3_8.
     */
    @BindView(R.id.rlGuide)
    RelativeLayout rlGuide;
    /**
     * These four sliders are passed only to RockerViewSelfDefinitionHelper in the open_1_8 branch
     * of initView1; the other control types never hand them to a helper.
     */
    @BindView(R.id.SeekBar_left_vertical)      //左侧垂直滑块
    VerticalRangeSeekBar SeekBar_left_vertical;
    @BindView(R.id.SeekBar_left_horizontal)      //左侧水平滑块
    SeekBar SeekBar_left_horizontal;
    @BindView(R.id.SeekBar_right_vertical)      //右侧垂直滑块
    VerticalRangeSeekBar SeekBar_right_vertical;
    @BindView(R.id.SeekBar_right_horizontal)      //右侧水平滑块
    SeekBar SeekBar_right_horizontal;
    /**
     * Both rockers act as full-panel touch targets. The listeners in setRockerView move and resize
     * the rocker under the finger on press and make it transparent and full size again on release
     * or cancel.
     */
    @BindView(R.id.rockerView_drive_left)
    RockerView rockerViewDriveLeft;
    /**
     * Selected state mirrors isVoice in most paths; push-to-talk deselects it while recording and
     * selects it again on release if sound was on.
     */
    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;//声音开关
    /**
     * Channel 3 to 8 switches shown in the open_3_8 layout. Each click flips the switch and stores
     * that channel's open or close value from SPUtils into its current slot; refreshCh38Sp later
     * rewrites all six from their checked states.
     */
    @BindView(R.id.iv_drive_channl_open_03)     //开阔三号通道
    SelectorImageView ivDriveChannlOpen03;//开8灯
    @BindView(R.id.iv_drive_channl_open_04)     //开阔四号通道
    SelectorImageView ivDriveChannlOpen04;
    @BindView(R.id.iv_drive_channl_open_05)     //开阔五号通道
    SelectorImageView ivDriveChannlOpen05;
    @BindView(R.id.iv_drive_channl_open_06)     //开阔六号通道
    SelectorImageView ivDriveChannlOpen06;
    @BindView(R.id.iv_drive_channl_open_07)     //开阔七号通道
    SelectorImageView ivDriveChannlOpen07;
    @BindView(R.id.iv_drive_channl_open_08)     //开阔八号通道
    SelectorImageView ivDriveChannlOpen08;
    /**
     * Cruise button for every layout except open_3_8; ivDriveConstantSpeedChannlOpen is its twin
     * in the open_3_8 panel, and both flip the shared isConstantSpeed flag.
     */
    @BindView(R.id.iv_drive_Constant_Speed)     //恒速功能
    ImageView ivDriveConstantSpeed;//巡航控制 //连续转动

    @BindView(R.id.iv_drive_Record)
    ImageView ivRecord;//录制截屏

    /**
     * High and low switch. It writes HIGH_START or HIGH_OFF into the channel 3 slot, and initView1
     * restores its checked state by comparing the stored channel 3 value with HIGH_OFF.
     */
    @BindView(R.id.iv_drive_High_and_low)     //高低档功能
    SelectorImageView ivDriveHighAndLow;//开8通道 高低 全控 最大收速
    @BindView(R.id.iv_drive_Setting)
    ImageView ivDriveSetting;
    @BindView(R.id.iv_drive_Constant_Speed_channl_open)     //客户定义
    ImageView ivDriveConstantSpeedChannlOpen;//开8通道 全控 巡航控制

    @BindView(R.id.rb_drive_ConstantSpeed_low)     //客户定义速度LOW
    RadioButton rbDriveConstantSpeedLow;//低速档
    @BindView(R.id.rb_drive_ConstantSpeed_mid)     //客户定义速度MID
    RadioButton rbDriveConstantSpeedMid;
    @BindView(R.id.rb_drive_ConstantSpeed_high)     //客户定义速度high
    RadioButton rbDriveConstantSpeedHigh;
    /**
     * Cruise grade selector, shown only while cruise is on. The listener in initView1 maps low,
     * mid and high to App.constantSpeed 3, 2 and 1 and sets App.valueConstantSpeed to the matching
     * cruise_control grade divided by 100.
     */
    @BindView(R.id.rg_drive_ConstantSpeed)     //客户定义速度
    RadioGroup rgDriveConstantSpeed;//巡航档位
    /**
     * 急停
     */
    @BindView(R.id.iv_drive_Stop)     //开阔一号通道
    SelectorImageView ivDriveStop;
    @BindView(R.id.iv_drive_RightBottom)     //开阔二号通道
    SelectorImageView ivDriveRightBottom;
    /**
     * Connection icon and text are set by getCarState when the screen opens and later by
     * vehicle_status messages on the phone's common MQTT topic; both use the car nick name as a
     * suffix when it is known.
     */
    @BindView(R.id.iv_drive_connection_status)      //链接状态
    ImageView ivDriveConnectionStatus;
    @BindView(R.id.tv_drive_connection_status)      //链接状态
    TextView tvDriveConnectionStatus;
    @BindView(R.id.iv_drive_Signal)     //信号
    ImageView ivDriveSignal;
    @BindView(R.id.iv_drive_Battery)      //电池
    ImageView ivDriveBattery;
    @BindView(R.id.tv_drive_Battery)      //电池百分比
    TextView tvDriveBattery;
    @BindView(R.id.tv_drive_Voltage)      //电池电压
    TextView tvDriveVoltage;
    @BindView(R.id.iv_drive_Voltage)      //电池电压
    ImageView ivDriveVoltage;
    /**
     * Elapsed time display refreshed every second by initTimer; the exit requests read its text
     * and pass it to CompleteActivity as drive_duration.
     */
    @BindView(R.id.tv_drive_Time_of_duration)      //此次开车时长
    TextView tvDriveTimeOfDuration;
    @BindView(R.id.rockerView_drive_right)
    RockerView rockerViewDriveRight;
    /**
     * Device list and chosen device copied from the settings drawer on BLUETOOTH_LIST events 5 and
     * 4; both are handed to the next drawer so it can show the earlier scan and selection again.
     */
    private List<BleDevice> list_blue;
    private BleDevice choose_blue;
    //mqtt
    MqttUtils instanceMqtt;
    // 蓝牙连接工具类
    private BluetoothHelperBLE bluetoothHelper;//蓝牙 // 手机蓝牙
    /**
     * Vehicle number from the intent extra; it goes into almost every request body and into the
     * new settings drawer. A missing extra leaves it null.
     */
    public String vehicle_id = "";//车辆编号
    /**
     * Refreshed from App.getCarInfo() on every grade change; when the car info is null the
     * previous value is kept, and when this field is still null App.valueConstantSpeed is not
     * changed.
     */
    private CarInfo.CruiseControlBean cruise_control;
    @BindView(R.id.Frame_SeekBar)      //整个SeekBar面板
    FrameLayout Frame_SeekBar;
    /**
     * Frames that hold the two rockers; FirstRockerViewControll and updateRockerViewControll place
     * them on the left and right edges and swap sides for control models other than "1".
     */
    @BindView(R.id.Frame_Left_drive_rockerView)      //左侧摇杆面板
    FrameLayout FrameLeftDriveRockerView;
    @BindView(R.id.Frame_Right_drive_rockerView)      //右侧摇杆面板
    FrameLayout FrameRightDriveRockerView;
    @BindView(R.id.frame_drive_RightBottom)
    FrameLayout frameDriveRightBottom;
    /**
     * Row holding cbButton1 to cbButton16; initView1 shows it only for open_1_8.
     */
    @BindView(R.id.ll_drive_self_defind_button)      //自定义按钮组
    LinearLayout ll_drive_self_defind_button;
    @BindView(R.id.rl_drive_Back)
    RelativeLayout rlDriveBack;
    @BindView(R.id.ll_drive_Right)
    RelativeLayout llDriveRight;//全控
    @BindView(R.id.ll_drive_right_side)
    RelativeLayout llDriveRightSide;
    @BindView(R.id.ll_drive_Right_channl_open)
    RelativeLayout llDriveRightChannlOpen;//开8通道
    /**
     * Channel monitor overlay for open_1_8. Its visibility comes from App.isShowMonitor when the
     * screen opens and from SHOW_MONITOR events later; getAllOpenControlOpen calls update on it
     * after new settings arrive.
     */
    @BindView(R.id.MyControlMonitorView)
        //开阔
            MyOpenControlMonitorView MyControlMonitorView;
    /**
     * Custom control editor. SHOW_SELFDEFIND updates and shows it, REFRESH_SELFDEFIND hides it,
     * and getAllOpenControlOpen calls update on it after storing new settings.
     */
    @BindView(R.id.mycontrolView)
        //开阔
            MyPopOpenControlView mycontrolView;
    @BindView(R.id.tv_drive_map_open_side_left)
        //开阔
            View tv_drive_map_open_side_left;
    @BindView(R.id.tv_drive_map_open_side_right)
        //开阔
            View tv_drive_map_open_side_right;
    /**
     * Icon mirrors the stored IsOpen18ControlOff flag: true shows icon_open18_control_on and false
     * shows icon_open18_control_off, both in initView1 and after each click.
     */
    @BindView(R.id.ivOpen18ControlState)
        //开阔
            ImageView ivOpen18ControlState;
    /**
     * cbButton1 to cbButton16 match ids and value slots 9 to 24: cbButton1 uses putValue_09 and
     * cbButton16 uses putValue_24. setChannelValue configures each one from the server settings,
     * and the listeners in initView1 store later clicks.
     */
    @BindView(R.id.cbButton1)
        //开阔新增
            MyOpenControlCheckBox cbButton1;
    @BindView(R.id.cbButton2)
        //开阔新增
            MyOpenControlCheckBox cbButton2;
    @BindView(R.id.cbButton3)
        //开阔新增
            MyOpenControlCheckBox cbButton3;
    @BindView(R.id.cbButton4)
        //开阔新增
            MyOpenControlCheckBox cbButton4;
    @BindView(R.id.cbButton5)
        //开阔新增
            MyOpenControlCheckBox cbButton5;
    @BindView(R.id.cbButton6)
        //开阔新增
            MyOpenControlCheckBox cbButton6;
    @BindView(R.id.cbButton7)
        //开阔新增
            MyOpenControlCheckBox cbButton7;
    @BindView(R.id.cbButton8)
        //开阔新增
            MyOpenControlCheckBox cbButton8;
    @BindView(R.id.cbButton9)
        //开阔新增
            MyOpenControlCheckBox cbButton9;
    @BindView(R.id.cbButton10)
        //开阔新增
            MyOpenControlCheckBox cbButton10;
    @BindView(R.id.cbButton11)
        //开阔新增
            MyOpenControlCheckBox cbButton11;
    @BindView(R.id.cbButton12)
        //开阔新增
            MyOpenControlCheckBox cbButton12;
    @BindView(R.id.cbButton13)
        //开阔新增
            MyOpenControlCheckBox cbButton13;
    @BindView(R.id.cbButton14)
        //开阔新增
            MyOpenControlCheckBox cbButton14;
    @BindView(R.id.cbButton15)
        //开阔新增
            MyOpenControlCheckBox cbButton15;
    @BindView(R.id.cbButton16)
        //开阔新增
            MyOpenControlCheckBox cbButton16;
    @BindView(R.id.tv_drive_control_type_image)      //摇杆图标
    ImageView tvDriveControlTypeImage;
    @BindView(R.id.tv_drive_control_type_text)
    TextView tvDriveControlTypeText;
    @BindView(R.id.tv_drive_control_type_text_type)
    TextView tvDriveControlTypeTextType;
    /**
     * Container for the four-corner forward guide line; the drag handles and the reset, save,
     * close and tip views inside it are shown only in edit mode.
     */
    @BindView(R.id.rlCarForwardGuideLine)      //导航固定线
    RelativeLayout rlCarForwardGuideLine;
    @BindView(R.id.forwardGuideLineView)      //导航固定线
    ForwardGuideLineView forwardGuideLineView;
    @BindView(R.id.rlBottom)                    //toolbar，包含摇杆按钥区域布局
    RelativeLayout rlBottom;
    @BindView(R.id.llToolbarLeft)                    //toolbar，左侧摇杆按钥区域布局
    LinearLayout llToolbarLeft;
    @BindView(R.id.llTop)                    //toolbar，顶部按钮区域布局
    LinearLayout llTop;
    @BindView(R.id.iv_drive_sharing)      //分享
    ImageView iv_drive_sharing;
    /**
     * Render targets whose holders are passed to GStreamerVideo. The close button removes all
     * children of flVideo2, including surfaceVideo2, and SWITCH_REAR_CAMERA "OPEN" adds
     * surfaceVideo2 and ivCloseVideo2 back before building a new rear stream.
     */
    @BindView(R.id.surfaceVideo1)
    GStreamerSurfaceView surfaceVideo1;
    @BindView(R.id.surfaceVideo2)
    GStreamerSurfaceView surfaceVideo2;

    /**
     * Closes the small rear-video panel; SWITCH_REAR_CAMERA also reaches this path through
     * performClick when the rear camera is switched off.
     */
    @BindView(R.id.ivCloseVideo2)
    ImageView ivCloseVideo2;

    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;//视频容器1
    @BindView(R.id.flVideo2)
    FrameLayout flVideo2;//视频控件容器2
    /**
     * Large map container; a click on flVideo1 while it is visible asks the presenter for
     * changeVideoMap(true).
     */
    @BindView(R.id.flMap1)
    FrameLayout flMap1;//地图容器1
    //地图
    public MapView mapView;
    /**
     * Small map container that initGMap fills with mapView; the ivMinMap toggle shows or hides it,
     * and a map tap while it is visible asks the presenter for changeVideoMap(false).
     */
    @BindView(R.id.flMap2)
    FrameLayout flMap2;//地图容器2

    /**
     * Popup that wraps the settings drawer most recently shown by the settings button.
     */
    BasePopupView basePopupView;
    /**
     * Null until the settings button is first clicked, then replaced by a new drawer on every
     * later open. The timer, the Bluetooth handlers, the guide line editor and the video replies
     * all use it, and several of them check it for null first.
     */
    MyPopupSetView myDrawerPopupSetView;
    /**
     * Channel configuration stored by getControlOpen; it is passed into each new settings drawer.
     */
    OpenChannelInfo openChannelInfo;
    //网络监听
    NetworkChangedReceiver networkChangedReceiver;


    /**
     * Cruise state for both cruise buttons. closeConstantSpeedWithUI clears it on a left rocker
     * press, on a map tap and before each warning dialog.
     */
    boolean isConstantSpeed = false;//巡航控制 //是否连续转动
    @BindView(R.id.ivSendBarrage)
    ImageView ivSendBarrage;
    /**
     * Barrage visibility toggle; its selected state means barrages are hidden, and setBulletScreen
     * adds new items only while it is unselected.
     */
    @BindView(R.id.ivBarrage)
    ImageView ivBarrage;//弹幕
    @BindView(R.id.tvSendBarrage)
    TextView tvSendBarrage;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;//弹幕控件，用于显示弹幕

    @BindView(R.id.tvChildTts)
    TextView tvChildTts;
    @BindView(R.id.ivChildTts)
    ImageView ivChildTts;

    /**
     * TTS input text; the vChildTts case sends its trimmed content, and a CLICK_RECORD_HISTORY
     * event fills it from the history list.
     */
    @BindView(R.id.edtChildTts)
    EditText edtChildTts;//tts

    @BindView(R.id.vChildTts)
    LinearLayout vChildTts;


    /**
     * Drag handles for the four guide line corners; initForwardGuideLine makes each one update
     * only its own corner of forwardGuideLineView.
     */
    @BindView(R.id.point1)
    DragView point1;
    @BindView(R.id.point2)
    DragView point2;
    @BindView(R.id.point3)
    DragView point3;
    @BindView(R.id.point4)
    DragView point4;
    /**
     * Voice panel with push-to-talk, TTS input and history; the record button in onClick toggles
     * it.
     */
    @BindView(R.id.rlRecord)
    LinearLayout rlRecord;
    /**
     * Shows RecordHistoryList through recordHistoryAdapter, set up in initRecordHistory.
     */
    @BindView(R.id.recycleViewRecordHistory)
    RecyclerView recycleViewRecordHistory;
    @BindView(R.id.vChildRecord)
    LinearLayout vChildRecord;
    @BindView(R.id.tvChildRecord)
    TextView tvChildRecord;
    @BindView(R.id.ivChildRecord)
    ImageView ivChildRecord;
    @BindView(R.id.tvGuideLinetips)
    TextView tvGuideLinetips;
    @BindView(R.id.tvGuideLineReset)
    TextView tvGuideLineReset;
    @BindView(R.id.tvGuideLineSave)
    TextView tvGuideLineSave;
    @BindView(R.id.tvGuideLineClose)
    ImageView tvGuideLineClose;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;

    /**
     * Car id from the intent. It is copied to App.flashid, passed to MQTT, used to build the
     * trajectory, signal and vehicle topics, and sent by getStopState.
     */
    String Flashid = "";//车的id
    /**
     * "sharing" marks a user driving someone else's shared vehicle: initView1 hides settings,
     * share and stop for it and shows the left toolbar, exits go through getShareCompelet, and
     * only this user type handles barrage and sharing-end messages.
     */
    String usertype = "";//用户类型
    /**
     * Read from SPUtils in initData; used in request bodies and in the phone's common MQTT topic,
     * and shown masked in tvUserPhone.
     */
    String phone = "";
    //右侧面板，是否重复点击设置按钮
    private boolean isRight = true;
    /**
     * True while no settings drawer is open; the drawer's dismiss callback sets it back, so
     * repeated clicks on the settings button do not stack drawers.
     */
    private boolean isLeftPop = true;
    /**
     * True while an emergency stop is active. It is changed only after a successful setStopCar
     * response.
     *
     * Holds the last stop status the server sent: true only when it was "on". Set just before the
     * stop button is toggled.
     */
    private boolean isTopControl = false;//顶部控制 true 开始 , false 停止 // 为 true 时摇杆触摸被忽略 //是否急停
    /**
     * 语音
     */
    private boolean isVoice = true;//true有声音，false 没有声音
    /**
     * Set by getControlMode; "gst" makes initAudio use GStreamerAudio, while any other value,
     * including the empty default, selects AudioPlayHelper.
     */
    private String vehicle_voice_type = "";//语音类型
    private boolean isFirstUpMap = true;
    /**
     * Last speed in m/s from a trajectory message. The km/h display multiplies it by 3.6, so 2.5
     * m/s shows as 9.0 km/h.
     */
    private double speed = 0;//车速

    /**
     * Start of the session, set in initTimer; the timer display and the drive_duration sent by
     * getCompelet are both computed from it.
     */
    private long startTime = 0;
    /**
     * Makes sure the drive executors are shut down at most once, since myOnDestroy runs both from
     * the exit requests and from onDestroy.
     */
    private boolean isCloseDriveThread = false;
    /**
     * TTS phrases already sent, at most three distinct entries kept in send order; the vChildTts
     * case maintains the limit.
     */
    private List<String> RecordHistoryList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> recordHistoryAdapter;

    /**
     * Control protocol cached once in initData: "open_1_8", "open_3_8", or anything else for the
     * default full-control layout. Most branches compare this field, while initState and initGuide
     * read SPUtils again.
     */
    public String controlType = "";// 控制协议

    /**
     * Codec flag chosen by getisG723 from the firmware version; startRecord and getAliyunToken
     * pass it when they build the recorder and the TTS helper.
     */
    private boolean isG723 = true;

    /**
     * Filled by a successful getAliyunToken reply; a TTS send with either value empty requests
     * them again instead of sending.
     */
    private String aliyunAppkey = "", aliyunToken = "";


    /**
     * Voltage from the UDP control client, refreshed every three seconds by the timer; -1 until a
     * value is known. While it is negative, voltage from MQTT trajectory messages is shown
     * instead.
     */
    private float backVoltage = -1;
    /**
     * Battery percent derived from backVoltage by the control client; while negative, the power
     * field of MQTT trajectory messages feeds setBatteryData instead.
     */
    private int backPowerPercent = -1;//电量百分比
    /**
     * Last trim value pushed to the settings drawer. -200 means none yet; a Bluetooth connection
     * (BLUETOOTH_LIST "4") resets it to -200.
     */
    private int lastTrimrool = -200;// 上次遥感控制值

    /**
     * Turn id set by choose_turn events and cleared when the turn disconnects (TURN_LIST "6");
     * each new settings drawer receives it.
     */
    private String Receiver_flashid = "";
    /**
     * Holds the custom control rows with ids 1 to 24 written by getAllOpenControlOpen; channel
     * types for slots 1 to 8 are read back from it.
     */
    private GreenDaoManager greenDaoManager = GreenDaoManager.getInstance();
    /**
     * Set by both exit requests so that one completion screen at most opens; the reply clears it
     * just before starting CompleteActivity.
     */
    private boolean isCloseView = false;
    //-------------------------------分享相关----------------------------

    private String pageOwnerShare;
    /**
     * Cached agreement and price page URLs from getH5Share; while a value is empty, the sharing
     * dialog fetches it first.
     */
    private String pageOwnerSharePrice;//分享的费用
    /**
     * Image URL returned by getHeadNet; createSharingCar adds it as image_thumbnail only when it
     * is not empty.
     */
    private String sharingImageUrl = "";
    /**
     * Sharing dialog built on first use and reused; the upload and agreement callbacks update it
     * if it exists.
     */
    CreateSharingDialog Sharingdialog;

    /**
     * Last custom control reply; only a non-null reply with code "1" is used, and its selfdefined
     * block feeds the GreenDao rows.
     */
    SelfDefinedControlInfo allOpenControlInfo;
    // 低电量 提示
    // 低网速 提示
    //卡顿过载 提示
    private VersionDialog lowPowerDialog, badNetDialog, stallOverLoadDialog, longtimeExitDialog;
    /**
     * Times the low-power and bad-network dialogs were last shown or confirmed (the bad-network
     * one also when cancelled); each dialog is suppressed for 60 seconds after that time.
     */
    private long lowPowerDialogTime, badNetDialogTime;

    /**
     * Returns whichever rocker helper initView1 created, trying RockerViewHelper first; it is null
     * before initView1 and after myOnDestroy. initBlueTooth relies on it, so it runs after
     * initView1 in initData.
     */
    public RockerViewCallback getRockerViewHelper() {
        if (rokerViewHelper != null) {
            return rokerViewHelper;
        }
        if (SelfDefindedrokerViewHelper != null) {
            return SelfDefindedrokerViewHelper;
        }
        return null;
    }

    /**
     * Sets the fullscreen flag and the translucent pixel format before setContentView inflates
     * activity_drive.
     */
    @Override
    public void initView() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_drive);
    }

    /**
     * Map tap handler: a confirmed single tap while the small map (flMap2) is visible asks the
     * presenter for changeVideoMap(false) and ends cruise. Both handlers return true, which
     * consumes the tap and the long press.
     */
    MapEventsReceiver mReceive = new MapEventsReceiver() {
        @Override
        public boolean singleTapConfirmedHelper(GeoPoint p) {
            if (flMap2.getVisibility() == View.VISIBLE) {

                widgetPresenter.changeVideoMap(false);
                closeConstantSpeedWithUI();
            }
            return true;
        }

        @Override
        public boolean longPressHelper(final GeoPoint p) {
            return true;
        }
    };

    /**
     * Imagery layer for the map: zoom 1 to 18 and 256 px tiles, built from one base URL with an
     * empty file suffix.
     */
    OnlineTileSourceBase tileSourceImg = new OnlineTileSourceBase("Tian Di Tu Img", 1, 18, 256, "",
            new String[]{"https://map.example/v6/api/cockpit/box/map/wmts/img_w?"
            } //Map拼合地址
    ) {
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            // Appends the tile column, row and zoom as query parameters; a tile at x 3, y 5, zoom
            // 4 gives the base URL followed by &TILECOL=3&TILEROW=5&TILEMATRIX=4.
            return getBaseUrl() + "" +
                    "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) +
                    "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) +
                    "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };

    /**
     * Label layer with the same tile scheme; initGMap draws it through a TilesOverlay on top of
     * the imagery set as the main tile source.
     */
    OnlineTileSourceBase tileSourceCia = new OnlineTileSourceBase("Tian Di Tu Cia", 1, 18, 256, "",
            new String[]{"https://map.example/v6/api/cockpit/box/map/wmts/cia_w?"
            } //Map拼合地址
    ) {
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            return getBaseUrl() + "" +
                    "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) +
                    "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) +
                    "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };

    /**
     * Order matters here: sp and the intent fields are read first, getisG723 sets the codec before
     * any recorder or TTS helper is built, initView1 creates controlHelper and the rocker helper
     * that initBlueTooth and onStart use, and the getControlMode reply starts audio.
     */
    @Override
    public void initData() {
        sp = SPUtils.getInstance();
        widgetPresenter = new DriveWidgetPresenter(this);
        // Extras come from the screen that starts the drive; a missing extra yields null.
        vehicle_id = getIntent().getStringExtra("vehicle_id");
        Flashid = getIntent().getStringExtra("Flashid");
        usertype = getIntent().getStringExtra("usertype");

        // Must run before getAliyunToken and startRecord, which read isG723 when they build their
        // helpers.
        getisG723(getIntent().getStringExtra("firmwareVersion"));

        //保存flashid
        App.flashid =   Flashid;

        // Cached once; the request methods that call sp.getPhone() again read the same stored
        // value.
        phone = sp.getPhone();

        // Read once here; later code compares against this cached value.
        controlType = sp.getCONTROL_TYPE();

        // Barrage context set up with the view before any MQTT barrage can reach setBulletScreen.
        danmakuContext = DanmakuContext.create();
        DanmakuTool.initDanmaku(this,danmakuContext,danmakuView);

        // Creates controlHelper and the rocker helper for controlType; initBlueTooth and onStart
        // depend on both.
        initView1();
        // Subscribes to "mqtt_info" before the status requests start, so pushed status and
        // trajectory updates are handled from the beginning.
        initMqtt();
        // Builds the video helpers; onStart, which runs after initData, starts them.
        initVideo();
        initState();
        initTimer();
        initBlueTooth();
        initLiveEventBus();
        // Builds the map once and adds it into flMap2; the MQTT handler checks mapView and
        // markerCar before moving them.
        initGMap();
        initGuide();
        // Its reply, whether it succeeds or not, calls initAudio, so audio playback starts only
        // after this request completes.
        getControlMode();

        // Fetches the TTS token quietly; a failure is retried with a progress dialog on the first
        // TTS send.
        getAliyunToken(false);
        // Starts with the control server IP stored at this point; SWITCH_SERVER later re-points it
        // through changeSource.
        initNetworkQuality();
    }

    /**
     * 固件版本为空或低于24.09.11时使用G723
     */
    private void getisG723(String firmwareVersion) {
        // An empty version selects G723. A version that does not split into exactly three parts,
        // such as "24.09", leaves isGreaterThan false and so turns G723 off.
        if (!TextUtils.isEmpty(firmwareVersion)) {
            String currentVersion = firmwareVersion;
            String thresholdVersion = "24.09.11";

            // Splits on literal dots: "24.09.11" becomes ["24", "09", "11"].
            String[] currentNumbers = currentVersion.split("\\.");
            String[] thresholdNumbers = thresholdVersion.split("\\.");

            boolean isGreaterThan = false;
            if (currentNumbers.length == 3 && thresholdNumbers.length == 3) {
                // Each part is compared as a number, so "24.9.30" and "24.08.30" both use G723,
                // while "24.09.11" itself gives 0, 0, 0 and does not.
                int major = StringUtils.compareVersionPart(thresholdNumbers[0], currentNumbers[0]);
                int minor = StringUtils.compareVersionPart(thresholdNumbers[1], currentNumbers[1]);
                int patch = StringUtils.compareVersionPart(thresholdNumbers[2], currentNumbers[2]);

                // True when the threshold is greater at the first part that differs. "23.12.31"
                // already has major > 0 and uses G723; "24.10.01" has major 0 and minor < 0, so it
                // does not.
                if (major > 0 || (major == 0 && minor > 0) || (major == 0 && minor == 0 && patch > 0)) {
                    isGreaterThan = true;
                }
            }

            if (isGreaterThan) {
                isG723 = true;
            } else {
                isG723 = false;
            }
        } else {
            isG723 = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * One ButterKnife handler for all listed views. The channel and high-low cases only change the
     * stored values in SPUtils and the button state; no packet is built in this method.
     */
    @OnClick({R.id.ivOpen18ControlState, R.id.ivCloseVideo2, R.id.ivBarrage, R.id.ivSendBarrage,
            R.id.iv_drive_sharing, R.id.iv_drive_channl_open_08, R.id.iv_drive_channl_open_07,
            R.id.iv_drive_channl_open_06, R.id.iv_drive_channl_open_05,
            R.id.iv_drive_channl_open_04, R.id.iv_drive_channl_open_03,
            R.id.iv_drive_Constant_Speed_channl_open, R.id.iv_drive_Stop,
            R.id.iv_drive_Constant_Speed, R.id.iv_drive_High_and_low, R.id.iv_drive_Setting,
            R.id.rl_drive_Back, R.id.ivMinMap, R.id.flVideo1, R.id.iv_drive_RightBottom,
            R.id.iv_drive_Voice, R.id.iv_drive_Record, R.id.vChildTts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivOpen18ControlState:
                // Flips the stored open_1_8 control switch; after the flip, false shows
                // icon_open18_control_off and true shows icon_open18_control_on, the same mapping
                // initView1 uses.
                if (sp.getIsOpen18ControlOff()) {
                    sp.putIsOpen18ControlOff(false);
                    ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_off);
                } else {
                    sp.putIsOpen18ControlOff(true);
                    ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_on);
                }



                break;
            case R.id.ivMinMap:
                // Small map toggle: the selected state shows flMap2 and the unselected state hides
                // it.
                boolean selected1 = !ivMinMap.isSelected();
                ivMinMap.setSelected(selected1);

                flMap2.setVisibility(selected1 ? View.VISIBLE : View.GONE);


                break;
            // Back arrow, the back key and the exit_drive event all route to the same exit
            // confirmation.
            case R.id.rl_drive_Back://返回
                showExitDialog();
                break;
            case R.id.iv_drive_Setting: //设置
                // Blocks a second drawer while one is open; the drawer's dismiss callback sets
                // isLeftPop back to true.
                if (isLeftPop){
                    isLeftPop = false;
                    //设置面板
                     myDrawerPopupSetView= new MyPopupSetView(this, vehicle_id, new MyPopupSetView.PopuListener() {
                        @Override
                        public void dismiss() {
                            Logger.e("setting---", ""+isLeftPop);
                            isLeftPop = true;
                        }
                    },openChannelInfo,bluetoothHelper,list_blue,choose_blue,Receiver_flashid);

                    (basePopupView = new XPopup.Builder(this)
                            .hasStatusBarShadow(false)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .popupPosition(PopupPosition.Right)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated() {
                                    Logger.e("弹窗内部onCreate执行完调用---",""+isLeftPop);
                                }

                                @Override
                                public void onShow() {
                                    Logger.e("完全显示的时候执行---",""+isLeftPop);

                                }

                                @Override
                                public void onDismiss() {
                                    Logger.e("完全隐藏的时候执行---",""+isLeftPop);
                                }
                            })
                            .asCustom(myDrawerPopupSetView)).show();
                }

                break;
            case R.id.iv_drive_Stop: //停车
                // Turning the stop on asks for confirmation first; turning it off sends the
                // request at once.
                if (!isTopControl) {
                    showStopDialog();
                }else{
                    setStopCar();
                }
                break;
            case R.id.iv_drive_Voice: //声音开关

                // Sound can be toggled only while App.videoOff is "1", which getVideoOff sets when
                // the server reports the video switch on; otherwise a toast asks to open the video
                // first.
                if ("1".equals(App.videoOff)) {
                    isVoice = !isVoice;
                    ivVoice.setSelected(isVoice);

                    if (isVoice) {
                        startVoice();
                    } else {
                        stopVoice();
                    }
                }else{
                    CommonUtil.toast(StringUtils.getRstring(R.string.video_close_please_open));
                }
                break;
            case R.id.iv_drive_channl_open_03: //开8通道

                // Checked means the channel is on: a click on a checked switch turns it off and
                // stores channel 3's close value, and a click on an unchecked one stores its open
                // value. Cases 4 to 8 follow the same pattern with their own slots.
                if(ivDriveChannlOpen03.isChecked()){
                    ivDriveChannlOpen03.toggle(false);
                    sp.putchannel_03(sp.getchannel_03_close());
                }else{
                    ivDriveChannlOpen03.toggle(true);
                    sp.putchannel_03(sp.getchannel_03_open());
                }
                break;
            case R.id.iv_drive_channl_open_04://开8通道

                if(ivDriveChannlOpen04.isChecked()){
                    ivDriveChannlOpen04.toggle(false);
                    sp.putchannel_04(sp.getchannel_04_close());
                }else{
                    ivDriveChannlOpen04.toggle(true);
                    sp.putchannel_04(sp.getchannel_04_open());

                }

                break;
            case R.id.iv_drive_channl_open_05://开8通道

                if(ivDriveChannlOpen05.isChecked()){
                    ivDriveChannlOpen05.toggle(false);
                    sp.putchannel_05(sp.getchannel_05_close());
                }else{
                    ivDriveChannlOpen05.toggle(true);
                    sp.putchannel_05(sp.getchannel_05_open());

                }

                break;
            case R.id.iv_drive_channl_open_06://开8通道

                if(ivDriveChannlOpen06.isChecked()){
                    ivDriveChannlOpen06.toggle(false);
                    sp.putchannel_06(sp.getchannel_06_close());
                }else{
                    ivDriveChannlOpen06.toggle(true);
                    sp.putchannel_06(sp.getchannel_06_open());

                }

                break;
            case R.id.iv_drive_channl_open_07:////开8通道

                if(ivDriveChannlOpen07.isChecked()){
                    ivDriveChannlOpen07.toggle(false);
                    sp.putchannel_07(sp.getchannel_07_close());
                }else{
                    ivDriveChannlOpen07.toggle(true);
                    sp.putchannel_07(sp.getchannel_07_open());

                }

                break;
            case R.id.iv_drive_channl_open_08://开8通道

                if(ivDriveChannlOpen08.isChecked()){
                    ivDriveChannlOpen08.toggle(false);
                    sp.putchannel_08(sp.getchannel_08_close());
                }else{
                    ivDriveChannlOpen08.toggle(true);
                    sp.putchannel_08(sp.getchannel_08_open());

                }

                break;

            case R.id.iv_drive_High_and_low://开8  全控  高低  最大油门

                // Writes into the channel 3 slot, the same slot the channel 3 switch uses, so
                // whichever of the two was clicked last decides the stored value.
                if(ivDriveHighAndLow.isChecked()){
                    String high_OFF = sp.getHIGH_OFF();
                    sp.putchannel_03(high_OFF);
                    ivDriveHighAndLow.toggle(false);
                }else{
                    String high_START = sp.getHIGH_START();
                    sp.putchannel_03(high_START);
                    ivDriveHighAndLow.toggle(true);
                }


                break;
            case R.id.iv_drive_RightBottom:
                // isRight true shows the right panel for the current layout. The button's checked
                // state is inverted for control model "2", matching setSettUI, which checks it
                // initially for that model.
                isRight = !isRight;
                if (isRight) {
                    if (controlType.equals("open_3_8")) {
                        llDriveRightChannlOpen.setVisibility(View.VISIBLE);
                    } else {
                        llDriveRight.setVisibility(View.VISIBLE);
                    }
                    if (sp.getCONTROL_MODEL().equals("2")) {
                        ivDriveRightBottom.toggle(true);
                    }else{
                        ivDriveRightBottom.toggle(false);
                    }
                } else {
                    if (controlType.equals("open_3_8")) {
                        llDriveRightChannlOpen.setVisibility(View.INVISIBLE);
                    } else {
                        llDriveRight.setVisibility(View.INVISIBLE);
                    }
                    if (sp.getCONTROL_MODEL().equals("2")) {
                        ivDriveRightBottom.toggle(false);
                    }else{
                        ivDriveRightBottom.toggle(true);
                    }
                }

                break;
            case R.id.iv_drive_Constant_Speed://巡航控制
                // Turning cruise on sets constantSpeed 1 and shows the grades. If low is already
                // checked, setChecked would fire no change, so grade 1 is applied here directly;
                // otherwise checking low triggers the grade listener, which sets 3 and the grade
                // value.
                isConstantSpeed = !isConstantSpeed;
                ivDriveConstantSpeed.setSelected(isConstantSpeed);
                if (isConstantSpeed) {
                    App.constantSpeed = 1;
                    rgDriveConstantSpeed.setVisibility(View.VISIBLE);
                    if (rbDriveConstantSpeedLow.isChecked()){
                        App.constantSpeed = 3;
                        if (cruise_control != null) {
                            App.valueConstantSpeed = cruise_control.getCruise_control_grade_1()/100.0;
                        }
                    }else{
                        // Checking low fires the listener in initView1, which sets constantSpeed 3
                        // and the grade 1 value.
                        rbDriveConstantSpeedLow.setChecked(true);
                    }
                } else {
                    // Only the global cruise values are reset here; the button's selected state
                    // was already updated above.
                    closeConstantSpeed();
                }
                break;
            case R.id.iv_drive_Constant_Speed_channl_open: //巡航控制

                // Same flow as the previous case, for the cruise button in the open_3_8 panel.
                isConstantSpeed = !isConstantSpeed;
                ivDriveConstantSpeedChannlOpen.setSelected(isConstantSpeed);
                if (isConstantSpeed) {
                    App.constantSpeed = 1;
                    rgDriveConstantSpeed.setVisibility(View.VISIBLE);
                    if (rbDriveConstantSpeedLow.isChecked()){
                        App.constantSpeed = 3;
                        if (cruise_control != null) {
                            App.valueConstantSpeed = cruise_control.getCruise_control_grade_1()/100.0;
                        }
                    }else{
                        rbDriveConstantSpeedLow.setChecked(true);
                    }
                } else {
                    closeConstantSpeed();
                }
                break;
            case R.id.iv_drive_Record://开8 通道  录制
                // Record button toggles the voice panel: selected shows rlRecord, unselected hides
                // it.
                boolean selected = !ivRecord.isSelected();
                ivRecord.setSelected(selected);
                rlRecord.setVisibility(selected ? View.VISIBLE : View.GONE);
                break;
            case R.id.vChildTts://开8 通道  tts
                // TTS send needs non-empty text and both token values; with a token missing it
                // fetches one with a progress dialog and returns, so the user taps again once it
                // arrives.
                String TTS_text = edtChildTts.getText().toString().trim();
                if(TextUtils.isEmpty(TTS_text)){
                    toast(getString(R.string.drive_tts_enter));
                    return ;
                }
                if (TextUtils.isEmpty(aliyunAppkey) || TextUtils.isEmpty(aliyunToken)) {
                    getAliyunToken(true);
                    return;
                }
                // Nothing is sent while audioRecordTTSAli is null, which lasts until a token reply
                // with code "1" has arrived.
                if (audioRecordTTSAli != null){
                    onTtsStart();

                    //处理记录
                    if (RecordHistoryList.size()>0){
                        boolean isExistRecord = false;
                        for (String item : RecordHistoryList) {
                            if (TTS_text.equals(item)){
                                 isExistRecord = true;
                            }
                        }
                        if (!isExistRecord){
                            if (RecordHistoryList.size() >= 3) {
                                RecordHistoryList.remove(0);
                            }
                            RecordHistoryList.add(TTS_text);
                        }
                    }else{
                        RecordHistoryList.add(TTS_text);
                    }
                    if (recordHistoryAdapter != null){
                        recordHistoryAdapter.notifyDataSetChanged();
                    }

                    // Downloads speech built by audioRecordTTSAli.getParam into the helper's file,
                    // then send() pushes it. A failed download re-enables the buttons at once;
                    // after a send the completion callback given in getAliyunToken re-enables
                    // them.
                    Observable<ResponseBody> observable = RtRxOkHttp.getInstance().getApiServiceAli().downloadAliTtsFile(audioRecordTTSAli.getParam(TTS_text));
                    RtRxOkHttp.getInstance().sendDownloadRequest(observable, new HttpRxListener() {
                        @Override
                        public void httpResponse(Object info, boolean isSuccess, int sort) {
                            if (isSuccess) {
                                if (audioRecordTTSAli != null) {
                                    audioRecordTTSAli.send();
                                }
                            } else {
                                onTtsEnd();
                            }
                        }
                    }, audioRecordTTSAli.getFile(), 0);
                }

                break;
            case R.id.ivCloseVideo2: //关闭视频小面板
                // Closing the small panel hides it and removes its surface and close button; stop,
                // close and nulling the rear helper are posted so they run after this click
                // returns.
                flVideo2.setVisibility(View.GONE);
                if(flVideo2.getChildCount()>0)flVideo2.removeAllViews();

                flVideo2.post(() -> {
                    if (videoHelper2 != null) {
                        videoHelper2.stop();
                        videoHelper2.close();
                        videoHelper2 = null;
                    }
                });
                break;
            case R.id.flVideo1://切换视频和地图
                // Swaps video and map only while the large map container is visible; a map tap
                // asks the presenter to swap back.
                if (flMap1.getVisibility() == View.VISIBLE) {
                    widgetPresenter.changeVideoMap(true);
                }
                break;
            case R.id.iv_drive_sharing:
                showCreateSharing();
                break;
            case R.id.ivSendBarrage://发送弹幕
                // The dialog is created once; every later click only shows it again.
                if (sendBarrageDialog == null) {
                    sendBarrageDialog = new SendBarrageDialog(this, msg -> {

                        BaseParameter baseParameter = BaseParameter.getHashMap();
                        baseParameter.put("vehicle_id",vehicle_id);
                        baseParameter.put("phone",phone);
                        baseParameter.put("message",msg);
                        Flowable<BaseInfo> Flowable = RtRxOkHttp.getInstance().getApiService().getSendDanmu(baseParameter);
                        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, Flowable, new DriveBarrageListener(DriveActivity.this), 51);
                    });

                }
                sendBarrageDialog.showFullScreen();

                break;
            case R.id.ivBarrage://隐藏、显示弹幕
                // Selected hides the barrage view together with the send button and its label;
                // unselected shows all three.
                boolean selected2 = !ivBarrage.isSelected();
                ivBarrage.setSelected(selected2);
                ivSendBarrage.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                tvSendBarrage.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                danmakuView.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                break;
        }
    }


    /**
     * Builds the control side of the screen: network receiver, photo popup, panel placement for
     * the stored control model, the guide line, the screen size, the UDP control client, the
     * rocker helper for controlType, visibility by user type, rocker touch handling, TTS history
     * and the listeners for cruise grades, push-to-talk and the sixteen buttons.
     */
    private void initView1() {
        //初始化netWork监听
        setNetworkReceiver();
        initGetPhotoDialog();
        // isChange true sets the corner button directly from the model instead of flipping it.
        setSettUI(sp.getCONTROL_MODEL(), true);
        initForwardGuideLine();


        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen size is stored globally on App before the rockers are set up.
        App.screenHeight = dm.heightPixels;
        App.screenWidth = dm.widthPixels;


        String controll_ip = SPUtils.getInstance().getcontroll_ip();
        String controll_port = SPUtils.getInstance().getcontroll_port();
        String controll_uuid = SPUtils.getInstance().getcontroll_uuid();
        //创建控制socket
        controlHelper = new ControlUDPClient();
        controlHelper.init(controll_ip, controll_port, controll_uuid);

        if(controlType.equals("open_1_8")){
            iv_drive_sharing.setVisibility(View.GONE);
            ivOpen18ControlState.setVisibility(View.VISIBLE);

            SelfDefindedrokerViewHelper = new RockerViewSelfDefinitionHelper();
            // The custom helper also receives the four sliders and the monitor view along with the
            // two rockers and the control client.
            SelfDefindedrokerViewHelper.init(rockerViewDriveLeft, rockerViewDriveRight, SeekBar_left_horizontal,SeekBar_left_vertical, SeekBar_right_horizontal,SeekBar_right_vertical,MyControlMonitorView,controlHelper);
            //显示18通道自定义界面
            ll_drive_self_defind_button.setVisibility(View.VISIBLE);

            llDriveRight.setVisibility(View.GONE);
            frameDriveRightBottom.setVisibility(View.GONE);
            llDriveRightChannlOpen.setVisibility(View.GONE);

            // Both rockers get the same background image in the open_1_8 layout.
            rockerViewDriveLeft.setRvBackground(getResources().getDrawable(R.mipmap.icon_ciecle_1234));
            rockerViewDriveRight.setRvBackground(getResources().getDrawable(R.mipmap.icon_ciecle_1234));

            if(sp.getIsOpen18ControlOff()){
                ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_on);
            }else{
                ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_off);
            }

            // App.isShowMonitor decides the monitor's initial state; later changes arrive through
            // SHOW_MONITOR.
            if(App.isShowMonitor){
                MyControlMonitorView.setShow(true);
                MyControlMonitorView.setVisibility(View.VISIBLE);
            }else{
                MyControlMonitorView.setShow(false);
                MyControlMonitorView.setVisibility(View.GONE);
            }
        }else if(controlType.equals("open_3_8")){
            // open_3_8 uses the plain rocker helper with the channel switch panel instead of the
            // full-control panel.
            iv_drive_sharing.setVisibility(View.GONE);
            rokerViewHelper = new RockerViewHelper();
            rokerViewHelper.init(rockerViewDriveLeft, rockerViewDriveRight, controlHelper);

            llDriveRight.setVisibility(View.GONE);
            llDriveRightChannlOpen.setVisibility(View.VISIBLE);
        }else{
            iv_drive_sharing.setVisibility(View.GONE);
            rokerViewHelper = new RockerViewHelper();
            rokerViewHelper.init(rockerViewDriveLeft, rockerViewDriveRight, controlHelper);

            llDriveRight.setVisibility(View.VISIBLE);
            llDriveRightChannlOpen.setVisibility(View.GONE);
        }

        // Sharing users lose settings, share and the stop button and get the left toolbar; owners
        // get the opposite.
        if ("sharing".equals(usertype)) {
            iv_drive_sharing.setVisibility(View.GONE);
            ivDriveSetting.setVisibility(View.GONE);
            llToolbarLeft.setVisibility(View.VISIBLE);
            ivDriveStop.setVisibility(View.GONE);
        } else {
            ivDriveSetting.setVisibility(View.VISIBLE);
            llToolbarLeft.setVisibility(View.GONE);
            ivDriveStop.setVisibility(View.VISIBLE);
        }

        // The stored rocker size value feeds the touch size in setRockerView, 600 + value × 3 px;
        // an empty value leaves App.ygValue unchanged.
        String ygValue = sp.getYG_VALUE();
        if(!TextUtils.isEmpty(ygValue)){
            App.ygValue=Integer.parseInt(ygValue);
        }

        rockerViewDriveRight.setVisibility(View.VISIBLE);
        rockerViewDriveLeft.setVisibility(View.VISIBLE);
        // Lays out the rocker frames for the stored control model and installs the touch
        // listeners.
        setRockerView();

        initRecordHistory();


        ImageUtil.getInstance().setImage(R.mipmap.icon_loading, ivLoadingVideo1);
        // Restores the high and low switch: it is unchecked only when channel 3 currently holds
        // the HIGH_OFF value.
        if (sp.getHIGH_OFF().equals(sp.getchannel_03())) {
            ivDriveHighAndLow.toggle(false);
        } else {
            ivDriveHighAndLow.toggle(true);
        }

        // speed is still 0 at this point, so this shows "--" and leaves the unit text from the
        // layout until a non-zero speed arrives.
        if ("1".equals((sp.getSPEED_UNIT()))) {
            String str = String.format("%.1f", speed);
            if (!"0.0".equals(str)) {
                tvSpeed.setText(str + "");
                tvUnit.setText("m/s");
            } else {
                tvSpeed.setText("--");
            }
        } else {
            String str = String.format("%.1f", 3.6 * speed);
            if (!"0.0".equals(str)) {
                tvSpeed.setText(str + "");
                tvUnit.setText("km/h");
            } else {
                tvSpeed.setText("--");
            }
        }

        // Cruise always starts off when the screen opens.
        App.constantSpeed = 0;

        // Called for the button that became checked. Grades map low to 3, mid to 2 and high to 1,
        // and the stored grade is divided by 100: a grade of 60 gives 0.6.
        rgDriveConstantSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cruise settings are re-read from the current car info on every change; without
                // car info the previous cruise_control is kept.
                CarInfo carInfo = App.getCarInfo();
                if (carInfo != null) {
                    cruise_control = carInfo.getCruise_control();
                }
                switch (checkedId) {
                    case R.id.rb_drive_ConstantSpeed_low:
                        if (rbDriveConstantSpeedLow.isChecked()) {
                            App.constantSpeed = 3;
                            if (cruise_control != null) {
                                App.valueConstantSpeed = cruise_control.getCruise_control_grade_1() / 100.00d;
                            }
                        } else {
                            App.constantSpeed = 0;
                        }
                        break;
                    case R.id.rb_drive_ConstantSpeed_mid:
                        if (rbDriveConstantSpeedMid.isChecked()) {
                            App.constantSpeed = 2;
                            if (cruise_control != null) {
                                App.valueConstantSpeed = cruise_control.getCruise_control_grade_2() / 100.00d;
                            }
                        } else {
                            App.constantSpeed = 0;
                        }
                        break;
                    case R.id.rb_drive_ConstantSpeed_high:
                        if (rbDriveConstantSpeedHigh.isChecked()) {
                            App.constantSpeed = 1;
                            if (cruise_control != null) {
                                App.valueConstantSpeed = cruise_control.getCruise_control_grade_3() / 100.00d;
                            }
                        } else {
                            App.constantSpeed = 0;
                        }
                        break;

                }
            }
        });


        // Push-to-talk: a press starts recording and mutes playback, and a release or cancel stops
        // recording and restarts playback 400 ms later if sound was on. Returning true keeps the
        // whole gesture on this view. With video off ("0") nothing is recorded.
        vChildRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (App.videoOff.equals("0")) {
                            return true;
                        }
                        //判断是否有录音权限
                        if (ContextCompat.checkSelfPermission(DriveActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            stopRecord();
                            if (isVoice) {
                                ivVoice.setSelected(true);
                                ivVoice.postDelayed(() -> startVoice(), 400);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (App.videoOff.equals("0")) {
                            toast(StringUtils.getRstring(R.string.video_close_please_open));
                            return true;
                        }
                        //判断是否有录音权限
                        if (ContextCompat.checkSelfPermission(DriveActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            startRecord();
                            if (isVoice) {
                                ivVoice.setSelected(false);
                                stopVoiceOnly();
                            }
                        } else {
                            //申请录音权限
                            ActivityCompat.requestPermissions(DriveActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                        }
                        break;
                }
                return true;
            }
        });

        // Each button stores its click value in its own slot, cbButton1 in slot 9 through
        // cbButton16 in slot 24, the same mapping setChannelValue uses for the defaults.
        if (controlType.equals("open_1_8")) {
            cbButton1.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_09(isChecked);
                }
            });
            cbButton2.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_10(isChecked);
                }
            });
            cbButton3.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_11(isChecked);
                }
            });
            cbButton4.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_12(isChecked);
                }
            });
            cbButton5.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_13(isChecked);
                }
            });
            cbButton6.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_14(isChecked);
                }
            });
            cbButton7.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_15(isChecked);
                }
            });
            cbButton8.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_16(isChecked);
                }
            });
            cbButton9.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_17(isChecked);
                }
            });
            cbButton10.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_18(isChecked);
                }
            });
            cbButton11.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_19(isChecked);
                }
            });
            cbButton12.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_20(isChecked);
                }
            });
            cbButton13.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_21(isChecked);
                }
            });
            cbButton14.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_22(isChecked);
                }
            });
            cbButton15.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_23(isChecked);
                }
            });
            cbButton16.setOnTopBarClickListener(new MyOpenControlCheckBox.onMyControlCheckClickListener() {
                @Override
                public void changeClick(int isChecked) {
                    sp.putValue_24(isChecked);
                }
            });
        }
    }

    /**
     * The connection is opened only when instanceMqtt is null; the car id and the in-drive flag
     * are set before the first heartbeat, which is sent with true.
     */
    private void initMqtt() {
        Logger.e("initMqtt", "----mqttID-----" + Flashid);
        if (instanceMqtt == null) {
            instanceMqtt = MqttUtils.getInstance();
            instanceMqtt.initConn();
        }
        instanceMqtt.setCarFlashId(Flashid);
        instanceMqtt.setIsIsInDrive(true);
        instanceMqtt.sendHeart(true);
        //mqtt信息监听
        LiveEventBus.get("mqtt_info", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String info) {
                if (info != null) {
                    setMqttInfo(info);
                }
            }
        });
    }

    /**
     * Front stream on local id 10000 and, when the car reports rear cameras, rear stream on 10001
     * using the first rear uuid. Both read ip and port from SPUtils, and VIDEO_PROTOCOL_TYPE 1
     * sets the last flag.
     */
    private void initVideo() {
        String video_ip = sp.getvideo_ip();
        String video_port = sp.getvideo_port();
        String video_uuid = sp.getvideo_uuid();
        String cameraEncode = sp.getcamera_front_encode_type();
        // An empty encode type or "h265" or "H265" counts as H.265; any other value, such as
        // "h264", does not.
        boolean isH265 = TextUtils.isEmpty(cameraEncode) || (cameraEncode.equals("h265") || cameraEncode.equals("H265"));
        boolean isGuang =  sp.getVIDEO_PROTOCOL_TYPE() == 1;

        videoHelper1 = new GStreamerVideo(10000, isH265, isGuang);
        videoHelper1.init(video_ip, video_port, video_uuid, surfaceVideo1.getHolder(), new GStreamerVideo.VideoListener() {
            @Override
            public void showLoading(boolean isShow) {
                // View changes are posted to flVideo1's queue. Loading shows at once but hides
                // after 500 ms.
                if (isShow) {
                    flVideo1.post(() -> ivLoadingVideo1.setVisibility(View.VISIBLE));
                } else {
                    flVideo1.postDelayed(() -> ivLoadingVideo1.setVisibility(View.GONE), 500);
                }
            }

            @Override
            public void showNoSignal(boolean isShow) {
                flVideo1.post(() -> {
                    TextView tvNoSignal = tvNoSignal1;
                    // Visibility is changed only when it differs from the requested state.
                    if (isShow && tvNoSignal.getVisibility() != View.VISIBLE) {
                        tvNoSignal.setVisibility(View.VISIBLE);
                    } else if (!isShow && tvNoSignal.getVisibility() != View.GONE) {
                        tvNoSignal.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });

        // The rear stream is built only when the car info lists at least one rear camera; flVideo2
        // is shown at the same time.
        if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
            flVideo2.setVisibility(View.VISIBLE);
            String cameraEncode2 = sp.getcamera_back_encode_type();
            video_uuid = App.getVideo_back_set().get(0).getUuid();
            boolean isH265_2 = TextUtils.isEmpty(cameraEncode2) || (cameraEncode2.equals("h265") || cameraEncode2.equals("H265"));
            videoHelper2 = new GStreamerVideo(10001, isH265_2, isGuang);
            // The rear stream gets no listener, so it has no loading or no-signal display.
            videoHelper2.init(video_ip, video_port, video_uuid, surfaceVideo2.getHolder(), null);
        }

    }

    /**
     * Starts the status requests without waiting between them. getCarState and getStopState each
     * show and dismiss the loading dialog; the channel request depends on the stored control type.
     */
    private void initState() {
        //获取视频启用情况
        getVideoOff();
        //查询车辆当前状态
        getCarState();
        //查询是否停车
        getStopState();

        // open_3_8 loads the channel switch values; open_1_8 loads mixing and the full custom
        // settings; other types load neither.
        if(sp.getCONTROL_TYPE().equals("open_3_8")){
            getControlOpen();
        }else if(sp.getCONTROL_TYPE().equals("open_1_8")){
            getMixedList();
            getAllOpenControlOpen();
        }


        tvUserPhone.setText(StringUtils.changPhoneNumber(phone));
        // The nick name is fetched from the server only when none is cached in SPUtils.
        if (!TextUtils.isEmpty(sp.getNickName())) {
            tvNickName.setText((sp.getNickName()));
        } else {
            getUserInfo();
        }
    }

    /**
     * Starts whichever player initAudio created; both are null until the getControlMode reply
     * arrives.
     */
    private void startVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.start();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.start();
        }
    }

    /**
     * Only request code 1, the record-audio request, is checked here, and only a refusal is
     * reported.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast(getString(R.string.no_permission_no_record));
            }
        }
    }


    /**
     * Opens this app's page in the system settings, started with request code 123.
     */
    public void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        startActivityForResult(intent, 123);
    }

    /**
     * Builds the recorder on first use from the voice ip, port and self uuid with the isG723
     * codec, then starts it and disables TTS while recording. The record icon's drawable must be
     * an AnimationDrawable for the cast to succeed.
     */
    private void startRecord() {
        if (audioRecordHelper == null) {
            String wavPath = sp.getvoice_ip();
            String wavPushPort = sp.getvoice_port();
            String wavuuid = sp.getvoice_uuid_self();
            audioRecordHelper = new AudioRecorderSelf();
            audioRecordHelper.init(wavPath, wavPushPort, wavuuid, isG723);
        }
        audioRecordHelper.start();
        vChildTts.setEnabled(false);
        tvChildRecord.setVisibility(View.GONE);
        ivChildRecord.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivChildRecord.getDrawable();
        animationDrawable.start();
    }

    /**
     * Can be called when recording never started: the null check skips the recorder and only the
     * UI is reset; myOnStop calls it on every stop.
     */
    private void stopRecord() {
        if (audioRecordHelper != null) {
            audioRecordHelper.stop();
        }
        vChildTts.setEnabled(true);
        tvChildRecord.setVisibility(View.VISIBLE);
        ivChildRecord.setVisibility(View.GONE);
    }

    /**
     * Disables both TTS and push-to-talk until onTtsEnd; ivChildTts's drawable must be an
     * AnimationDrawable.
     */
    private void onTtsStart() {
        vChildTts.setEnabled(false);
        vChildRecord.setEnabled(false);
        tvChildTts.setVisibility(View.GONE);
        ivChildTts.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivChildTts.getDrawable();
        animationDrawable.start();   //工作中状态的动画
    }

    /**
     * Re-enables both buttons; called on a failed download and from the TTS helper's completion
     * callback.
     */
    private void onTtsEnd() {
        vChildTts.setEnabled(true);
        vChildRecord.setEnabled(true);
        tvChildTts.setVisibility(View.VISIBLE);
        ivChildTts.setVisibility(View.GONE);
    }

    /**
     * The rocker helper is passed once when the deal client is built, so initView1 must have
     * created it before this runs. IS_BLUETOOTH is reset to "0", meaning no Bluetooth control at
     * the start.
     */
    private void initBlueTooth() {
        bluetoothHelper = BluetoothHelperBLE.getInstance();
        BluetoothDealClient bluetoothDealClient = new BluetoothDealClient(getRockerViewHelper());
        bluetoothHelper.setBluetoothDealClient(bluetoothDealClient);
        bluetoothHelper.init(this);//注意，是activity,并非Application;
        sp.putIS_BLUETOOTH("0");
    }

    /**
     * One task per second on the drive scheduler, starting at once. Elapsed seconds drive three
     * cycles: a heartbeat every 30 s, voltage, battery and stall checks every 3 s, and trim sync
     * with an open drawer every 2 s; at second 0 all three run. Exceptions are caught so that one
     * failure does not stop later runs of the scheduled task.
     */
    private void initTimer() {
        startTime = System.currentTimeMillis();
        AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if (isTimer) {
                try {
                    // The cast applies to the millisecond difference before the integer division:
                    // 95,400 ms becomes 95 s.
                    int passTime = (int) (System.currentTimeMillis() - startTime) / 1000;
                    runOnUiThread(() -> tvDriveTimeOfDuration.setText(DateUtil.getStringTime(passTime)));
                    if (passTime % 30 == 0) {
                        if (instanceMqtt != null) {
                            instanceMqtt.sendHeart(false);
                        }
                    }
                    if (passTime % 3 == 0) {
                        if (controlHelper != null) {
                            backVoltage = controlHelper.getAverageVoltage();
                            backPowerPercent = controlHelper.getPowerPercent(backVoltage);
                            // Negative values mean unknown and are not shown; setMqttInfo uses the
                            // MQTT values while these stay negative.
                            if (backVoltage >= 0) {
                                tvDriveVoltage.post(() -> tvDriveVoltage.setText(backVoltage + "V"));
                            }
                            if (backPowerPercent >= 0) {
                                tvDriveVoltage.post(() -> setBatteryData(backPowerPercent + ""));
                            }
                            // A stall report stops the rockers through showStallOverLoadDialog,
                            // which runs on the UI thread.
                            if (controlHelper.isCarStallOverLoad()) {
                                runOnUiThread(() -> showStallOverLoadDialog());
                            }

                        }
                    }

                    if (passTime % 2 == 0) {
                        if (myDrawerPopupSetView != null) {

                            // -200 means no rocker helper is available
                            int fineTuningRoll = -200;
                            // RockerViewHelper takes precedence when both exist, as in
                            // getRockerViewHelper.
                            if (rokerViewHelper != null) {
                                fineTuningRoll = rokerViewHelper.getFineTuningOrientation();
                            } else if (SelfDefindedrokerViewHelper != null) {
                                fineTuningRoll = SelfDefindedrokerViewHelper.getFineTuningOrientation();
                            }
                            // Only values from -100 to 100 count. The first valid value is only
                            // recorded; after that a change must exceed 3: from 10, a reading of
                            // 13 is ignored and 14 is pushed.
                            if (fineTuningRoll >= -100 && fineTuningRoll <= 100) {
                                if (lastTrimrool == -200) {
                                    lastTrimrool = fineTuningRoll;
                                } else {
                                    if (Math.abs(fineTuningRoll - lastTrimrool) > 3) {
                                        lastTrimrool = fineTuningRoll;
                                        runOnUiThread(() -> myDrawerPopupSetView.updateFineTuningOrientation(lastTrimrool));
                                    }
                                }
                            }


                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1, TimeUnit.SECONDS);

    }

    /**
     * Called from the getControlMode reply. "gst" builds a new GStreamerAudio, anything else uses
     * the AudioPlayHelper singleton; both start at once and the voice button is shown on.
     */
    private void initAudio() {
        String wavpath = sp.getvoice_ip();
        String wavPort = sp.getvoice_port();
        String wavuuid = sp.getvoice_uuid();
        if (!TextUtils.isEmpty(vehicle_voice_type) && vehicle_voice_type.equals("gst")) {
            audioGstHelper = new GStreamerAudio();
            audioGstHelper.init(wavpath, wavPort, wavuuid);
            audioGstHelper.start();
        } else {
            audioPlayHelper = AudioPlayHelper.getInstance();
            audioPlayHelper.init(wavpath, wavPort, wavuuid);
            audioPlayHelper.start();
        }
        ivVoice.setSelected(true);
    }


    /**
     * Full stop used by the voice toggle, by the video-off reply and by myOnStop when sound is on.
     */
    private void stopVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.stop();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.stop();
        }
    }

    /**
     * Stops only playback, used during push-to-talk; startVoice resumes it on release.
     */
    public void stopVoiceOnly() {
        if (audioGstHelper != null) {
            audioGstHelper.stopPlayOnly();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.stopPlayOnly();
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle. Handlers re-read addresses and
     * settings from SPUtils when the event arrives rather than using values cached at start.
     */
    private void initLiveEventBus() {
        //切换服务器
        LiveEventBus
                .get("SWITCH_SERVER", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Shows the loading dialog for one second while all helpers are re-pointed
                        // to the newly stored server.
                        showLoading(1000);
                        CommonUtil.toast(getString(R.string.drive_tips_change_success));
                        String controll_ip = sp.getcontroll_ip();
                        String controll_port = sp.getcontroll_port();
                        String controll_uuid = SPUtils.getInstance().getcontroll_uuid();
                        String video_ip = sp.getvideo_ip();
                        String video_port = sp.getvideo_port();
                        String video_uuid = sp.getvideo_uuid();
                        String front_camera = sp.getcamera_front_encode_type();
                        boolean isH265 = TextUtils.isEmpty(front_camera) || front_camera.equals("h265") || front_camera.equals("H265") ? true : false;
                        boolean isTcp = sp.getVIDEO_PROTOCOL_TYPE() == 1 ? true : false;
                        String voice_ip = sp.getvoice_ip();
                        String voice_port = sp.getvoice_port();
                        String voice_uuid = sp.getvoice_uuid();
                        String voice_uuid_self = sp.getvoice_uuid_self();
                        String video_uuid2 = "";
                        // The rear uuid comes from the first rear camera entry; with none, the
                        // rear stream is left as it is.
                        if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
                            video_uuid2 = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
                        }
                        String back_camera = sp.getcamera_back_encode_type();
                        boolean isH265Back = TextUtils.isEmpty(back_camera) || back_camera.equals("h265") || back_camera.equals("H265") ? true : false;


                        // 切换遥控信息
                        if (rokerViewHelper != null) {
                            // Only helpers that already exist are re-pointed; a null helper is
                            // skipped, not created.
                            rokerViewHelper.changeSource(controll_ip, controll_port, controll_uuid);
                        }
                        if (SelfDefindedrokerViewHelper != null) {
                            SelfDefindedrokerViewHelper.changeSource(controll_ip, controll_port, controll_uuid);
                        }


                        // 切换视频1，2信息
                        if (videoHelper2 != null) {
                            if (!TextUtils.isEmpty(video_uuid2)) {
                                videoHelper2.changeSource(video_ip, video_port, video_uuid2, isH265Back, isTcp);
                            }
                        }

                        if (videoHelper1 != null) {
                            videoHelper1.changeSource(video_ip, video_port, video_uuid, isH265, isTcp);
                        }

                        // 切换音频信息
                        if (audioGstHelper != null) {
                            audioGstHelper.changeSource(voice_ip, voice_port, voice_uuid);
                        }

                        if (audioPlayHelper != null) {
                            audioPlayHelper.changeSource(voice_ip, voice_port, voice_uuid);
                        }

                        // 切换语音，语音识别信息
                        if (audioRecordHelper != null) {
                            audioRecordHelper.changeSource(voice_ip, voice_port, voice_uuid_self);
                        }
                        if (audioRecordTTSAli != null) {
                            audioRecordTTSAli.changeSource(voice_ip, voice_port, voice_uuid_self);
                        }

                        // 切换心跳
                        if (networkQualityHelper != null) {
                            networkQualityHelper.changeSource(controll_ip);
                        }
                        // Only the flag and icon are set here; no player is started or stopped by
                        // this handler.
                        isVoice = true;
                        ivVoice.setSelected(isVoice);

                    }
                });

        // 后置摄像头开关
        LiveEventBus
                .get("SWITCH_REAR_CAMERA", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // "OPEN" creates the rear stream if none exists, or re-points the existing
                        // one; any other value closes it through the close button's click handler.
                        if ("OPEN".equals(value)) {
                            String video_ip = sp.getvideo_ip();
                            String video_port = sp.getvideo_port();
                            boolean isTcp = sp.getVIDEO_PROTOCOL_TYPE() == 1 ? true : false;
                            String back_camera = sp.getcamera_back_encode_type();
                            boolean isH265Back = TextUtils.isEmpty(back_camera) || back_camera.equals("h265") || back_camera.equals("H265") ? true : false;
                            String video_uuid2 = "";
                            if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
                                video_uuid2 = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
                            }
                            // A new rear stream needs a rear uuid; without one nothing is shown.
                            if (videoHelper2 == null) {
                                if (!TextUtils.isEmpty(video_uuid2)) {
                                    flVideo2.setVisibility(View.VISIBLE);
                                    // The views are added back only when flVideo2 is empty, so a
                                    // second OPEN does not add them twice.
                                    if (flVideo2.getChildCount() == 0) {
                                        flVideo2.addView(surfaceVideo2);
                                        flVideo2.addView(ivCloseVideo2);
                                    }
                                    videoHelper2 = new GStreamerVideo(10001, isH265Back, isTcp);
                                    videoHelper2.init(video_ip, video_port, video_uuid2, surfaceVideo2.getHolder(), null);
                                    // surfaceInit is called here after init, which initVideo does
                                    // not do for the first rear stream.
                                    videoHelper2.surfaceInit();
                                }
                            } else if (!TextUtils.isEmpty(video_uuid2)) {
                                showLoading(1000);
                                videoHelper2.changeSource(video_ip, video_port, video_uuid2, isH265Back, isTcp);
                            }
                        } else if (videoHelper2 != null) {
                            ivCloseVideo2.performClick();
                        }
                    }
                });

        //TCP和UDP切换
        LiveEventBus
                .get("SWITCH_TCP_UDP", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Re-reads the protocol type and re-points both streams; the rear one only
                        // when it exists and a rear uuid is known.
                        showLoading(1000);
                        CommonUtil.toast(getString(R.string.drive_tips_change_success));

                        String video_ip = sp.getvideo_ip();
                        String video_port = sp.getvideo_port();
                        boolean isTcp = sp.getVIDEO_PROTOCOL_TYPE() == 1 ? true : false;

                        // 切换视频1，2信息
                        if (videoHelper2 != null) {
                            String video_uuid2 = "";
                            if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
                                video_uuid2 = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
                            }
                            if (!TextUtils.isEmpty(video_uuid2)) {
                                String back_camera = sp.getcamera_back_encode_type();
                                boolean isH265Back = TextUtils.isEmpty(back_camera) || back_camera.equals("h265") || back_camera.equals("H265") ? true : false;
                                videoHelper2.changeSource(video_ip, video_port, video_uuid2, isH265Back, isTcp);
                            }
                        }
                        if (videoHelper1 != null) {
                            String video_uuid = sp.getvideo_uuid();
                            String front_camera = sp.getcamera_front_encode_type();
                            boolean isH265 = TextUtils.isEmpty(front_camera) || front_camera.equals("h265") || front_camera.equals("H265") ? true : false;
                            videoHelper1.changeSource(video_ip, video_port, video_uuid, isH265, isTcp);
                        }


                    }
                });
        LiveEventBus
                .get("CLICK_RECORD_HISTORY", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Fills the TTS box with the history item without sending it.
                        edtChildTts.setText(value);
                    }
                });

        // 监控
        LiveEventBus
                .get("SHOW_MONITOR", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // "1" hides the monitor; any other value shows it.
                        if ("1".equals(value)) {
                            MyControlMonitorView.setShow(false);
                            MyControlMonitorView.setVisibility(View.GONE);
                        } else {
                            MyControlMonitorView.setShow(true);
                            MyControlMonitorView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // 自定义
        LiveEventBus
                .get("SHOW_SELFDEFIND", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Opening the editor also stores the control switch as off and shows the
                        // off icon before updating and showing the editor.
                        sp.putIsOpen18ControlOff(false);
                        ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_off);
                        mycontrolView.update();
                        mycontrolView.setVisibility(View.VISIBLE);
                    }
                });
        //刷新自定义
        LiveEventBus
                .get("REFRESH_SELFDEFIND", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Hides the editor; any value other than "CLOSE" reloads the custom
                        // settings and clears mixing both locally and on the server.
                        mycontrolView.setVisibility(View.GONE);
                        if (!"CLOSE".equals(value)) {
                            getAllOpenControlOpen();
                            clearMixed();
                        }
                    }
                });

        LiveEventBus
                .get("CLEAR_MIXED", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                    }
                });


        LiveEventBus.get("choose_turn", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Stores the turn id for the next drawer and passes it to the current one.
                        Receiver_flashid = value;
                        myDrawerPopupSetView.setTurn(value);
                    }
                });

        LiveEventBus.get("net_work", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        if (value.equals("network reconnect")) {
                            // 重新连接
                            Logger.e("DriveActivity", "----网络波动---重新连接-" + "");
                        } else if (value.equals("network disconnect")) {
                            // 断开连接
                        }
                    }
                });

        LiveEventBus.get("exit_drive", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        showExitDialog();
                    }
                });

        LiveEventBus.get("net_redial", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        getRedialNet();
                    }
                });

        LiveEventBus.get("video_off_event", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Codes: "0" video on, "1" video off after a confirmation, "2" to "5"
                        // resolution, "11" to "14" flips, matching setVideoOffNet. Other values
                        // are ignored.
                        switch (value) {
                            case "0":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                            case "11":
                            case "12":
                            case "13":
                            case "14":

                                setVideoOffNet(value);
                                break;
                            case "1":
                                showCloseVideo(value);
                                break;
                            default:
                                break;


                        }
                    }
                });

        // 单位切换 1：m/s  其他: km/h
        LiveEventBus
                .get("speed_unit_event", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // "1" shows m/s and anything else km/h; a reading that formats to "0.0"
                        // shows "--". 4.0 m/s shows as 14.4 km/h.
                        if ("1".equals(value)) {
                            String per = String.format("%.1f", speed);
                            if (!"0.0".equals(per)) {
                                tvSpeed.setText(per + "");
                                tvUnit.setText("m/s");
                            } else {
                                tvSpeed.setText("--");
                            }

                        } else {
                            String per = String.format("%.1f", speed * 3.6);
                            if (!"0.0".equals(per)) {
                                tvSpeed.setText(per + "");
                                tvUnit.setText("km/h");
                            } else {
                                tvSpeed.setText("--");
                            }

                        }
                    }
                });

        // 控制模式
        LiveEventBus
                .get("control_model_event", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // With isChange false setSettUI flips the corner button instead of setting
                        // it; the rocker frames then swap sides and both rockers turn transparent.
                        setSettUI(value, false);
                        updateRockerViewControll(value);
                    }
                });


        LiveEventBus
                .get("controll_info", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Only "updata" reloads the helper data, using the helper that matches
                        // controlType.
                        if ("updata".equals(value)) {
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.updateData();
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.updateData();
                                }
                            }


                        }
                    }
                });


        // 前进辅助线
        LiveEventBus
                .get("IS_SHOW_FORWARD_GUIDE_LINE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Null or "0" hides the guide line and "1" shows it; other values change
                        // nothing.
                        if (value == null || "0".equals(value)) {
                            hideCarForwardGuideLine();
                        } else if ("1".equals(value)) {
                            showCarForwardGuideLine();
                        }
                    }
                });
        // 前进辅助线控制
        LiveEventBus
                .get("IS_SHOW_FORWARD_GUIDE_LINE_NUM", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Enters guide line edit mode; showCarForwardGuideLineControlNum returns
                        // early when the line is hidden.
                        showCarForwardGuideLineControlNum();

                    }
                });

        //38通道刷新列表
        LiveEventBus
                .get("CHANNEL_LIST", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {


                    }
                });

        //38通道数据刷新
        LiveEventBus
                .get("CHANNEL_INFO_REFRESH", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Re-stores channels 3 to 8 from the switch states after the channel
                        // configuration changed.
                        refreshCh38Sp();
                    }
                });

        //蓝牙开关状态通知
        LiveEventBus
                .get("BLUETOOTH_LIST", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // Codes: null or "0" returns to app control, "1" Bluetooth chosen but not
                        // connected, "2" phone side disconnected, "3" car side disconnected, "4"
                        // connected, "5" device list ready. "2" and "3" also release the helper
                        // and turn the drawer's switch off.
                        if (value == null || "0".equals(value)) {
                            // 普通遥控模式
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(false);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(false);
                                }
                            }


                            tvDriveControlTypeText.setText(R.string.app_model);
                            tvDriveControlTypeTextType.setVisibility(View.GONE);
                            tvDriveControlTypeImage.setVisibility(View.GONE);
                            choose_blue = null;

                        } else if ("1".equals(value)) {
                            // 蓝牙遥控模式
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(true);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(true);
                                }
                            }


                            tvDriveControlTypeText.setText(R.string.remote_control);
                            tvDriveControlTypeTextType.setVisibility(View.VISIBLE);
                            tvDriveControlTypeTextType.setText(R.string.disconnected);
                            tvDriveControlTypeImage.setVisibility(View.VISIBLE);
                            ImageUtil.getInstance().setImage(R.mipmap.icon_blue_top_disconnect, tvDriveControlTypeImage);


                        } else if ("2".equals(value)) {
                            //移动端蓝牙断开连接
                            sp.putIS_BLUETOOTH("0");
                            if (bluetoothHelper != null) {
                                bluetoothHelper.release();
                            }

                            // 普通遥控模式
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(false);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(false);
                                }
                            }


                            if (myDrawerPopupSetView != null) {
                                myDrawerPopupSetView.setBlueToothRemoteControl("0");
                            }

                            CommonUtil.toast(getString(R.string.ble_disconnected));
                            tvDriveControlTypeText.setText(R.string.app_model);
                            tvDriveControlTypeTextType.setVisibility(View.GONE);
                            tvDriveControlTypeImage.setVisibility(View.GONE);
                            choose_blue = null;

                        } else if ("3".equals(value)) {
                            //车端蓝牙断开连接

                            sp.putIS_BLUETOOTH("0");
                            if (bluetoothHelper != null) {
                                bluetoothHelper.release();
                            }

                            // 普通遥控模式
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(false);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(false);
                                }
                            }

                            if (myDrawerPopupSetView != null) {
                                myDrawerPopupSetView.setBlueToothRemoteControl("0");
                            }

                            CommonUtil.toast(getString(R.string.ble_disconnected));
                            tvDriveControlTypeText.setText(R.string.app_model);
                            tvDriveControlTypeTextType.setVisibility(View.GONE);
                            tvDriveControlTypeImage.setVisibility(View.GONE);
                            choose_blue = null;

                        } else if ("4".equals(value)) {
                            // 连接成功
                            lastTrimrool = -200;
                            tvDriveControlTypeTextType.setText(R.string.connected);
                            ImageUtil.getInstance().setImage(R.mipmap.icon_blue_top_connect, tvDriveControlTypeImage);
                            // The chosen device is read from the drawer that reported the
                            // connection.
                            choose_blue = myDrawerPopupSetView.getBlueChooseDevice();
                            if (rokerViewHelper != null) {
                                rokerViewHelper.setIsBluetoothWorking(true);
                            }
                            if (SelfDefindedrokerViewHelper != null) {
                                SelfDefindedrokerViewHelper.setIsBluetoothWorking(true);
                            }


                        } else if ("5".equals(value)) {
                            // 获取设备
                            list_blue = myDrawerPopupSetView.getBlueList();

                        }

                    }
                });
        //更新轮次
        LiveEventBus
                .get("TURN_LIST", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // "6" means the turn disconnected: back to app control and the stored turn
                        // id is cleared. "7" means connected: the helpers switch to the Bluetooth
                        // path and the turn control label appears.
                        if (value == null || "0".equals(value)) {
                        } else if ("6".equals(value)) {
                            //轮次断开
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(false);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(false);
                                }
                            }

                            tvDriveControlTypeText.setText(R.string.app_model);
                            tvDriveControlTypeTextType.setVisibility(View.GONE);
                            tvDriveControlTypeImage.setVisibility(View.GONE);
                            Receiver_flashid = "";

                        } else if ("7".equals(value)) {
                            //连接
                            if (controlType.equals("open_1_8")) {
                                if (SelfDefindedrokerViewHelper != null) {
                                    SelfDefindedrokerViewHelper.setIsBluetooth(true);
                                }
                            } else {
                                if (rokerViewHelper != null) {
                                    rokerViewHelper.setIsBluetooth(true);
                                }
                            }

                            tvDriveControlTypeText.setText(R.string.turn_control);
                            tvDriveControlTypeTextType.setVisibility(View.GONE);
                            tvDriveControlTypeImage.setVisibility(View.GONE);


                        }

                    }
                });


    }


    // Guide
    private  void initGuide(){
        // The guide appears only on the first drive: the flag is cleared as soon as it is shown.
        if (sp.getIS_StART()) {
            sp.putIS_StART(false);
            rlGuide.setVisibility(View.VISIBLE);
        }else {
            rlGuide.setVisibility(View.GONE);
        }
        tvGuideOneNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuideOne.setVisibility(View.GONE);
                rlGuideTwo.setVisibility(View.VISIBLE);
            }
        });
        tvGuideTwoNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuideOne.setVisibility(View.GONE);
                rlGuideTwo.setVisibility(View.GONE);
                // The third step depends on the control type read from SPUtils, open_3_8 getting
                // its own layout.
                if (sp.getCONTROL_TYPE().equals("open_3_8")) {
                    rlGuideThreeOpen.setVisibility(View.VISIBLE);
                }else {
                    rlGuideThree.setVisibility(View.VISIBLE);
                }
            }
        });
        tvGuideThreeNext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
        tvGuideThreeNext3Open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 网络质量相关
     */
    private void initNetworkQuality() {
        // Probes the control server IP stored at start. Listener updates are moved to the UI
        // thread; quality 0 shows green, 1 blue and anything else red. Negative ping or loss
        // values blank the texts, and bad triggers the throttled dialog.
        String serverIp = SPUtils.getInstance().getcontroll_ip();
        networkQualityHelper = new NetworkQualityHelper();
        networkQualityHelper.init(serverIp);
        networkQualityHelper.setListener(new NetworkQualityHelper.OnUpdateListener() {
            @Override
            public void onUpdate(int netQuality, int phonePing, int phoneLost, int carPing, int carLost, boolean bad) {
                runOnUiThread(() -> {
                    if (netQuality == 0) {
                        tvNetQuality.setText(R.string.quality_a);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_green));
                    } else if (netQuality == 1) {
                        tvNetQuality.setText(R.string.quality_b);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_blue));
                    } else {
                        tvNetQuality.setText(R.string.quality_c);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_red));
                    }

                    if (llNetQuality.getVisibility() == View.VISIBLE) {
                        if (phonePing < 0 || phoneLost < 0) {
                            tvNetQualityPhonePing.setText("");
                            tvNetQualityPhoneLost.setText("");
                        } else {
                            tvNetQualityPhonePing.setText(phonePing + "ms");
                            tvNetQualityPhoneLost.setText(phoneLost + "%");
                        }

                        if (carPing < 0 || carLost < 0) {
                            tvNetQualityCarPing.setText("");
                            tvNetQualityCarLost.setText("");
                        } else {
                            tvNetQualityCarPing.setText(carPing + "ms");
                            tvNetQualityCarLost.setText(carLost + "%");
                        }
                    }

                    if (bad) {
                        showBadNetDialog();
                    }
                });
            }
        });

        tvNetQualityQuestion.setOnClickListener(view -> {
            boolean selected = !tvNetQualityQuestion.isSelected();
            tvNetQualityQuestion.setSelected(selected);

            // Selected hides the detail panel and unselected shows it, opposite to most toggles
            // here.
            llNetQuality.setVisibility(selected ? View.GONE : View.VISIBLE);
        });
    }



    /**
     * Places the rocker frames for the stored model, then installs touch listeners that block the
     * rockers during an emergency stop and move them under the finger.
     */
    private void setRockerView() {
        // rockerView
        String  control_model = sp.getCONTROL_MODEL();
        FirstRockerViewControll(control_model);
        rockerViewDriveRight.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While isTopControl is set, every touch is consumed here, so the rocker does not
                // move; a toast is shown only when DateUtil.isCarStopClick() returns false.
                if (isTopControl) {
                    if (!DateUtil.isCarStopClick()) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.please_close_stop_vehicle), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Size grows with App.ygValue: 0 gives 600 px and 50 gives 750 px; the layout
                    // call offsets the view by half its size from the touch point.
                    int widthDp = 600 + App.ygValue * 3;
                    rockerViewDriveRight.setAlpha(1.0f);
                    rockerViewDriveRight.setLayoutParams(new FrameLayout.LayoutParams(widthDp, widthDp));
                    WidgetController.setLayout(rockerViewDriveRight, (int) event.getX() - widthDp / 2, (int) event.getY() - widthDp / 2);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    rockerViewDriveRight.setLayoutParams(params2);
                    rockerViewDriveRight.setAlpha(0);
                }
                // Returning false lets the RockerView's own touch handling process the same event.
                return false;
            }
        });
        rockerViewDriveLeft.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isTopControl) {
                    if (!DateUtil.isCarStopClick()) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.please_close_stop_vehicle), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 关闭定速
                    closeConstantSpeedWithUI();

                    int widthDp = 600 + App.ygValue * 3;
                    rockerViewDriveLeft.setAlpha(1.0f);
                    // The left rocker edits its current params in place, while the right one gets
                    // new FrameLayout params.
                    ViewGroup.LayoutParams params = rockerViewDriveLeft.getLayoutParams();
                    params.width = widthDp;
                    params.height = widthDp;
                    WidgetController.setLayout(rockerViewDriveLeft, (int) event.getX() - widthDp / 2, (int) event.getY() - widthDp / 2);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On release the rocker goes back to full size and becomes transparent until
                    // the next touch.
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    rockerViewDriveLeft.setLayoutParams(params2);
                    rockerViewDriveLeft.setAlpha(0);
                }
                return false;
            }
        });
    }



    /*
     * 初始化布局
     */
    public void FirstRockerViewControll(String control_model) {
        rockerViewDriveLeft.setAlpha(1.0f);
        rockerViewDriveRight.setAlpha(1.0f);
        // Both frames become 240 dp squares with 60 dp side margins. Model "1" keeps the right
        // frame on the right and the left frame on the left; any other model swaps them.
        int rockWH = StringUtils.dp2px(this, 240);
        int rockMargin = StringUtils.dp2px(this, 60);
        if ("1".equals(control_model)) {
            FrameLayout.LayoutParams RightParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            RightParams.gravity = Gravity.CENTER_VERTICAL |Gravity.RIGHT;
            RightParams.rightMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            LeftParams.leftMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        } else {
            FrameLayout.LayoutParams RightParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            RightParams.leftMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            LeftParams.rightMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        }
    }

    /*
     * 更新布局
     */
    public void updateRockerViewControll(String control_model) {
        // Same placement as FirstRockerViewControll but with 62 dp margins and the frames' current
        // params; both rockers turn transparent until touched.
        rockerViewDriveLeft.setAlpha(0f);
        rockerViewDriveRight.setAlpha(0);
        int rockMargin = StringUtils.dp2px(this, 62);
        if ("1".equals(control_model)) {
            FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) FrameRightDriveRockerView.getLayoutParams();
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            RightParams.rightMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = (FrameLayout.LayoutParams) FrameLeftDriveRockerView.getLayoutParams();
            LeftParams.leftMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        } else {
            FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) FrameRightDriveRockerView.getLayoutParams();
            RightParams.leftMargin = rockMargin;
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = (FrameLayout.LayoutParams) FrameLeftDriveRockerView.getLayoutParams();
            LeftParams.rightMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        }
    }

    /**
     * Model "2" moves the right panels and the cruise selector to the bottom left, any other model
     * to the bottom right, with 10 dip side and 50 dip bottom margins. isChange true sets the
     * corner button from the model; false flips it.
     */
    private void setSettUI(String control_model, boolean isChange) {

        int bottomMargin = StringUtils.dip2px(50, this);
        int marginDip = StringUtils.dip2px(10, this);

        // 设置位置
        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) frameDriveRightBottom.getLayoutParams();
        FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) llDriveRight.getLayoutParams();
        FrameLayout.LayoutParams channlOpenParams = (FrameLayout.LayoutParams) llDriveRightChannlOpen.getLayoutParams();
        RelativeLayout.LayoutParams rgParams = (RelativeLayout.LayoutParams) rgDriveConstantSpeed.getLayoutParams();

        if ("2".equals(control_model)) {
            RightParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            channlOpenParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            bottomParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // The opposite parent rule is removed first; with both left and right alignment set,
            // RelativeLayout would stretch the group across the parent.
            rgParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rgParams.setMargins(marginDip, 0, 0, bottomMargin);

            if (isChange) {
                ivDriveRightBottom.toggle(true);
            } else {
                if (ivDriveRightBottom.isChecked()) {
                    ivDriveRightBottom.toggle(false);
                } else {
                    ivDriveRightBottom.toggle(true);
                }
            }
        } else {
            RightParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            channlOpenParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            bottomParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            rgParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rgParams.setMargins(0, 0, marginDip, bottomMargin);
            if (isChange) {
                ivDriveRightBottom.toggle(false);
            } else {
                if (ivDriveRightBottom.isChecked()) {
                    ivDriveRightBottom.toggle(false);
                } else {
                    ivDriveRightBottom.toggle(true);
                }
            }
        }
        llDriveRight.setLayoutParams(RightParams);
        llDriveRightChannlOpen.setLayoutParams(channlOpenParams);
        frameDriveRightBottom.setLayoutParams(bottomParams);
        rgDriveConstantSpeed.setLayoutParams(rgParams);
    }

    /**
     * 记录列表
     */
    private void initRecordHistory() {
        // The layout is reversed and stacked from the end before the adapter is attached, and the
        // adapter receives RecordHistoryList.
        recordHistoryAdapter = AdapterUtil.getRecordHistoryListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        recycleViewRecordHistory.setLayoutManager(linearLayoutManager);
        recycleViewRecordHistory.setAdapter(recordHistoryAdapter);

        recordHistoryAdapter.setNewData(RecordHistoryList);
    }

    /**
     * Dispatches one MQTT message by topic: trajectory updates battery, voltage, speed and the
     * map; signal updates the bars and car ping and loss; the phone's common topic handles vehicle
     * status and unbind; the vehicle's common topic handles barrages, end of sharing and low
     * balance.
     */
    private void setMqttInfo(String s) {
        Logger.e("MqttUtils", "-------setMqttInfo-----" + s);
        // The input must be "<topic>_topic_message<JSON payload>". Only the text before the first
        // separator and the text between the first and second separators are used. An empty
        // payload reads as "" and parses to no GPSInfo.
        String[] strings = s.split("_topic_message");
        String topic = strings[0];
        String message = strings.length > 1 ? strings[1] : "";

        // With Flashid A1 and phone 123 the topics are realfly/app/A1/trajectory,
        // realfly/app/A1/signal, realfly/app/123/common and realfly/app/vehicle/A1/common.
        String str = "realfly/app/";
        String realflyAppTrajectory = str + Flashid + "/trajectory";
        String realflyAppSignal = str + Flashid + "/signal";
        String realflyAppCommon = str + phone + "/common";
        String realflyAppCommonVehicleId = str + "vehicle/" + Flashid + "/common";
        if (topic.equals("realfly/app/sharing/vehicles"))
            return;
        // Sharing-list messages are dropped before this; a payload Gson cannot map to GPSInfo also
        // ends handling here.
        GPSInfo gpsInfo = GsonUtil.getInstance().gsonToBean(message, GPSInfo.class);
        if (gpsInfo == null)
            return;
        if (topic.equals(realflyAppTrajectory)) {//轨迹信息
            String power = gpsInfo.getPower();//电量信息
            // MQTT power and voltage are used only while the control client has not yet given a
            // value.
            if (!TextUtils.isEmpty(power))
                if (backPowerPercent < 0)
                    setBatteryData(power);
            String voltage = gpsInfo.getVoltage();
            if (!TextUtils.isEmpty(voltage))
                if (backVoltage < 0)
                    tvDriveVoltage.setText(voltage + "V");
            if (!TextUtils.isEmpty(gpsInfo.getSpeed())) {
                // The speed text is parsed as a double in m/s and displayed in the stored unit.
                speed = Double.parseDouble(gpsInfo.getSpeed());
                if ("1".equals(sp.getSPEED_UNIT())) {
                    String speedStr = String.format("%.1f", speed);
                    tvSpeed.setText("" + speedStr);

                    tvUnit.setText("m/s");
                } else {
                    String speedStr = String.format("%.1f", speed * 3.6);
                    tvSpeed.setText("" + speedStr);

                    tvUnit.setText("km/h");
                }
            }
            double lat = gpsInfo.getLat();
            double lng = gpsInfo.getLng();
            int angle = 0;
            if (!TextUtils.isEmpty(gpsInfo.getAzimuth()))
                angle = Integer.parseInt(gpsInfo.getAzimuth());

            // Zero for either coordinate means no fix; App's location and the map are left
            // unchanged.
            if (lat != 0 && lng != 0) {
                App.setLng(lat, lng, angle);

                final GeoPoint geoPoint = new GeoPoint(lat, lng);
                if (mapView != null && markerCar != null) {
                    mapView.getController().animateTo(geoPoint);
                    markerCar.setPosition(geoPoint);
                }
            }
        } else if (topic.equals(realflyAppSignal)) {//信号信息
            setSignalData(gpsInfo.getSignal());
            if (networkQualityHelper != null) {
                networkQualityHelper.setCarPingLost(gpsInfo.getPing(), gpsInfo.getLost());
            }
        } else if (topic.equals(realflyAppCommon)) {
            String cmd = gpsInfo.getCmd();
            if (null != cmd)
                switch (gpsInfo.getCmd().trim()) {
                    case "vehicle_status":
                        String compName = "";
                        if (App.getCarInfo() != null)
                            compName = App.getCarInfo().getNick_name();
                        // "offline" sets App.isOffLine to false and any other status sets it to
                        // true, the same mapping getCarState uses for its online check.
                        if ("offline".equals(gpsInfo.getStatus())) {//车辆离线
                            App.isOffLine = false;
                            ImageUtil.getInstance().setImage(R.mipmap.icon_conn1, ivDriveConnectionStatus);
                            if (TextUtils.isEmpty(compName))
                                tvDriveConnectionStatus.setText(R.string.vehicle_disconnected);//"设备已断开");
                            else
                                tvDriveConnectionStatus.setText(getString(R.string.vehicle_disconnected) + "-" + compName);

                        } else {
                            App.isOffLine = true;
                            ImageUtil.getInstance().setImage(R.mipmap.icon_conn, ivDriveConnectionStatus);
                            if (TextUtils.isEmpty(compName))
                                tvDriveConnectionStatus.setText(R.string.vehicle_connected);//"设备已连接");
                            else
                                tvDriveConnectionStatus.setText(getString(R.string.vehicle_connected) + "-" + compName);
                        }

                        break;
                    // Unbind shows the server message, tells other screens through select_unbind
                    // and closes this one.
                    case "unbind": {
                        Toast.makeText(this, gpsInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        LiveEventBus.get("select_unbind").post("UNBIND");
                        finish();
                        break;
                    }

                }
        } else if (topic.equals(realflyAppCommonVehicleId)) {
            String cmd = gpsInfo.getCmd();
            // Barrages and sharing-end messages are handled only for sharing users; owners ignore
            // them here.
            if ("sharing_vehicle_message".equals(cmd)) {//弹幕消息
                if ("sharing".equals(usertype)) {//分享者
                    setBulletScreen(gpsInfo);
                }
            } else if ("stop_sharing_vehicle".equals(cmd)) {//车主结束共享（车主修改分享后，分享者中断）
                if ("sharing".equals(usertype)) {//分享者
                    toast(getString(R.string.drive_tips_owner_stop_sharing_to_quit));
                    flVideo1.postDelayed(() -> finish(), 500);
                }
            } else if ("control_notice".equals(cmd)) {
                if ("sharing".equals(usertype)) {//分享者
                    toast(getString(R.string.drive_tips_balance_insufficient_to_quit));
                    getShareCompelet();
                }
            }

        }
    }

    /**
     * Adds a barrage only while ivBarrage is unselected. Owner messages use style 1; visitor and
     * all other roles use style 0.
     */
    private void setBulletScreen(GPSInfo gpsInfo) {
        if (!ivBarrage.isSelected()) {//开启弹幕
            String messageRole = gpsInfo.getMessage_role();
            String message = gpsInfo.getMessage();
            if ("owner".equals(messageRole))//车主
                DanmakuTool.addDanmaku(danmakuContext, danmakuView, message, 1);
            else if ("visitor".equals(messageRole))//分享者自己
                DanmakuTool.addDanmaku(danmakuContext, danmakuView, message, 0);
            else //非分享者以外的人
                DanmakuTool.addDanmaku(danmakuContext, danmakuView, message, 0);

        }
    }

    //按开关状态刷新3-8通道值
    private void refreshCh38Sp() {
        // Only for open_3_8: each channel 3 to 8 slot gets its open or close value from the
        // switch's checked state; channel 5 checked stores channel_05_open.
        if ("open_3_8".equals(sp.getCONTROL_TYPE())) {
            Logger.e(TAG, "refreshCh38Sp");
            //3-8通道控制，保存开关实际状态
            sp.putchannel_03(ivDriveChannlOpen03.isChecked() ? sp.getchannel_03_open() : sp.getchannel_03_close());
            sp.putchannel_04(ivDriveChannlOpen04.isChecked() ? sp.getchannel_04_open() : sp.getchannel_04_close());
            sp.putchannel_05(ivDriveChannlOpen05.isChecked() ? sp.getchannel_05_open() : sp.getchannel_05_close());
            sp.putchannel_06(ivDriveChannlOpen06.isChecked() ? sp.getchannel_06_open() : sp.getchannel_06_close());
            sp.putchannel_07(ivDriveChannlOpen07.isChecked() ? sp.getchannel_07_open() : sp.getchannel_07_close());
            sp.putchannel_08(ivDriveChannlOpen08.isChecked() ? sp.getchannel_08_open() : sp.getchannel_08_close());
        }
    }

    /**
     * Builds customdialog from dialog_custom_loading2 with clickDisappear(false) and starts its
     * background animation; ivLoading's background must be an AnimationDrawable.
     */
    @Override
    public void initDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        View view_failed = LayoutInflater.from(this).inflate(R.layout.dialog_custom_loading2, null);
        customdialog = builder.setView(view_failed).create()
                .clickDisappear(false);
        ImageView ivLoading = view_failed.findViewById(R.id.ivLoading);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
    }

    /**
     * Shows the loading dialog and dismisses it after time ms, timed on surfaceVideo1's queue; an
     * earlier dismissLoading closes it sooner.
     */
    public void showLoading(int time) {
        showLoading();
        surfaceVideo1.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, time);

    }

    /**
     * Turning the video off needs confirmation, since the voice is turned off with it; confirming
     * sends the same code.
     */
    private void showCloseVideo(String value) {
        VersionDialog dialog = new VersionDialog(this, new VersionDialog.BindControlCallBack() {
            @Override
            public void bind() {
                setVideoOffNet(value);
            }
        });
        dialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.video_close_and_voice_will_close), "7");
        dialog.create();
        dialog.show();
    }

    /**
     * Confirming calls setStopCar, which sends "on" while isTopControl is false.
     */
    private void showStopDialog() {
        VersionDialog dialog = new VersionDialog(this, new VersionDialog.BindControlCallBack() {
            @Override
            public void bind() {
                setStopCar();
            }
        });
        dialog.setMsg(getString(R.string.tips), getString(R.string.are_you_sure_stop_vehicle), "7");
        dialog.create();
        dialog.show();
    }

    private void showStopStateDialog() {
        VersionDialog dialog = new VersionDialog(this);
        dialog.setMsg(getString(R.string.tips), getString(R.string.vehicle_stop_please_open), "10");
        dialog.create();
        dialog.show();
    }

    /**
     * The back key is consumed on key up and opens the exit confirmation; other keys return false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode)
            return isCosumenBackKey();
        else
            return false;
    }

    /**
     * 返回键：弹出退出确认框并消费该事件。
     */
    private boolean isCosumenBackKey() {
        showExitDialog();
        return true;
    }

    /**
     * Confirming ends the session: sharing users through getShareCompelet, everyone else through
     * getCompelet.
     */
    private void showExitDialog() {
        VersionDialog dialog = new VersionDialog(this, new VersionDialog.BindControlCallBack() {
            @Override
            public void bind() {
                if ("sharing".equals(usertype))
                    getShareCompelet();
                else
                    getCompelet();
            }
        });
        dialog.setMsg(getString(R.string.tips), getString(R.string.are_you_sure_exit_drive), "8");
        dialog.create();
        dialog.show();
    }

    /**
     * Ends cruise, then shows one non-cancelable dialog built on first use; onStart calls it when
     * the last heartbeat is more than 180 s old.
     */
    private void showLongTimeExitDialog() {
        closeConstantSpeedWithUI();//关闭恒速
        if (longtimeExitDialog == null) {
            longtimeExitDialog = new VersionDialog(this, () -> {
                if ("sharing".equals(usertype))
                    getShareCompelet();
                else
                    getCompelet();
            });
            longtimeExitDialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.long_time_exit_tip), "14");
            longtimeExitDialog.create();
            longtimeExitDialog.setCancelable(false);
        }
        if (!longtimeExitDialog.isShowing())
            longtimeExitDialog.show();
    }

    //关闭恒速
    public void closeConstantSpeed() {
        // Resets the global cruise values to mode 0 and factor 1 and hides the grade selector;
        // isConstantSpeed and the buttons are left to closeConstantSpeedWithUI.
        App.constantSpeed = 0;
        App.valueConstantSpeed = 1;
        rgDriveConstantSpeed.setVisibility(View.GONE);
    }

    /**
     * Thresholds are strict: 81 shows the five-bar icon and 80 the four-bar one. At 20 or below
     * the lowest icon appears and the throttled low-power dialog is requested.
     */
    private void setBatteryData(String power) {
        tvDriveBattery.setText(power + "%");
        double batteryPower = Double.parseDouble(power);
        if (batteryPower > 80)
            ImageUtil.getInstance().setImage(R.mipmap.icon_battery5, ivDriveBattery);
        else if (batteryPower > 60)
            ImageUtil.getInstance().setImage(R.mipmap.icon_battery4, ivDriveBattery);
        else if (batteryPower > 40)
            ImageUtil.getInstance().setImage(R.mipmap.icon_battery3, ivDriveBattery);
        else if (batteryPower > 20)
            ImageUtil.getInstance().setImage(R.mipmap.icon_battery2, ivDriveBattery);
        else {
            ImageUtil.getInstance().setImage(R.mipmap.icon_battery1, ivDriveBattery);
            showLowPowerDialog();
        }

    }

    //车辆信号
    private void setSignalData(int signal) {
        // Values outside 1 to 5 leave the current icon unchanged.
        switch (signal) {
            case 1:
                ImageUtil.getInstance().setImage(R.mipmap.icon_signal1, ivDriveSignal);
                break;
            case 2:
                ImageUtil.getInstance().setImage(R.mipmap.icon_signal2, ivDriveSignal);
                break;
            case 3:
                ImageUtil.getInstance().setImage(R.mipmap.icon_signal3, ivDriveSignal);
                break;
            case 4:
                ImageUtil.getInstance().setImage(R.mipmap.icon_signal4, ivDriveSignal);
                break;
            case 5:
                ImageUtil.getInstance().setImage(R.mipmap.icon_signal5, ivDriveSignal);
                break;
        }
    }

    //显示引导线
    private void showCarForwardGuideLine() {
        // A saved x of 0 for the first point means nothing has been saved, so the view keeps its
        // own default corners.
        rlCarForwardGuideLine.setVisibility(View.VISIBLE);
        rlCarForwardGuideLine.bringToFront();
        if (sp.getCAR_FORWARD_GUIDE_LINE_1_x() != 0) {
            forwardGuideLineView.updatePos(
                    new Point(sp.getCAR_FORWARD_GUIDE_LINE_1_x(), sp.getCAR_FORWARD_GUIDE_LINE_1_y()),
                    new Point(sp.getCAR_FORWARD_GUIDE_LINE_2_x(), sp.getCAR_FORWARD_GUIDE_LINE_2_y()),
                    new Point(sp.getCAR_FORWARD_GUIDE_LINE_3_x(), sp.getCAR_FORWARD_GUIDE_LINE_3_y()),
                    new Point(sp.getCAR_FORWARD_GUIDE_LINE_4_x(), sp.getCAR_FORWARD_GUIDE_LINE_4_y())
            );
        }

    }

    //隐藏引导线
    private void hideCarForwardGuideLine() {
        rlCarForwardGuideLine.setVisibility(View.GONE);
    }

    //显示引导线和控制点
    private void showCarForwardGuideLineControlNum() {
        // Editing is possible only while the line is shown. The drawer is dismissed and each
        // handle is placed on the view's current corner.
        if (!rlCarForwardGuideLine.isShown())//引导线没开启情况下不能调整
            return;
        rlCarForwardGuideLine.setClickable(true);
        myDrawerPopupSetView.dismiss();
        point1.setVisibility(View.VISIBLE);
        point2.setVisibility(View.VISIBLE);
        point3.setVisibility(View.VISIBLE);
        point4.setVisibility(View.VISIBLE);

        tvGuideLineReset.setVisibility(View.VISIBLE);
        tvGuideLineSave.setVisibility(View.VISIBLE);
        tvGuideLineClose.setVisibility(View.VISIBLE);
        tvGuideLinetips.setVisibility(View.VISIBLE);

        point1.setX(forwardGuideLineView.getPoint1().x);
        point1.setY(forwardGuideLineView.getPoint1().y);
        point2.setX(forwardGuideLineView.getPoint2().x);
        point2.setY(forwardGuideLineView.getPoint2().y);
        point3.setX(forwardGuideLineView.getPoint3().x);
        point3.setY(forwardGuideLineView.getPoint3().y);
        point4.setX(forwardGuideLineView.getPoint4().x);
        point4.setY(forwardGuideLineView.getPoint4().y);

    }

    //隐藏引导线控制点
    private void hideCarForwardGuideLineControlNum() {
        // Leaves edit mode by hiding the handles, buttons and tip; the line itself stays visible.
        rlCarForwardGuideLine.setClickable(false);

        point1.setVisibility(View.GONE);
        point2.setVisibility(View.GONE);
        point3.setVisibility(View.GONE);
        point4.setVisibility(View.GONE);
        tvGuideLineReset.setVisibility(View.GONE);
        tvGuideLineSave.setVisibility(View.GONE);
        tvGuideLineClose.setVisibility(View.GONE);
        tvGuideLinetips.setVisibility(View.GONE);
    }

    /**
     * Each handle updates only its own corner, passing null for the others. Reset moves the line
     * and the handles to the reset points; Save writes all eight coordinates and leaves edit mode;
     * Close leaves without saving, so showCarForwardGuideLine later restores the saved corners.
     */
    private void initForwardGuideLine() {
        point1.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(new Point(x, y), null, null, null);
            }
        });
        point2.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, new Point(x, y), null, null);

            }
        });
        point3.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, null, new Point(x, y), null);

            }
        });
        point4.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, null, null, new Point(x, y));
            }
        });
        tvGuideLineReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardGuideLineView.updatePos(forwardGuideLineView.getPointReset1(), forwardGuideLineView.getPointReset2(),
                        forwardGuideLineView.getPointReset3(), forwardGuideLineView.getPointReset4());
                point1.setX(forwardGuideLineView.getPointReset1().x);
                point1.setY(forwardGuideLineView.getPointReset1().y);
                point2.setX(forwardGuideLineView.getPointReset2().x);
                point2.setY(forwardGuideLineView.getPointReset2().y);
                point3.setX(forwardGuideLineView.getPointReset3().x);
                point3.setY(forwardGuideLineView.getPointReset3().y);
                point4.setX(forwardGuideLineView.getPointReset4().x);
                point4.setY(forwardGuideLineView.getPointReset4().y);
            }
        });
        tvGuideLineSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.putCAR_FORWARD_GUIDE_LINE_1_x(forwardGuideLineView.getPoint1().x);
                sp.putCAR_FORWARD_GUIDE_LINE_1_y(forwardGuideLineView.getPoint1().y);

                sp.putCAR_FORWARD_GUIDE_LINE_2_x(forwardGuideLineView.getPoint2().x);
                sp.putCAR_FORWARD_GUIDE_LINE_2_y(forwardGuideLineView.getPoint2().y);

                sp.putCAR_FORWARD_GUIDE_LINE_3_x(forwardGuideLineView.getPoint3().x);
                sp.putCAR_FORWARD_GUIDE_LINE_3_y(forwardGuideLineView.getPoint3().y);

                sp.putCAR_FORWARD_GUIDE_LINE_4_x(forwardGuideLineView.getPoint4().x);
                sp.putCAR_FORWARD_GUIDE_LINE_4_y(forwardGuideLineView.getPoint4().y);

                hideCarForwardGuideLineControlNum();
            }
        });
        tvGuideLineClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCarForwardGuideLineControlNum();
            }
        });

        // Initial visibility follows the stored IS_SHOW_FORWARD_GUIDE_LINE flag.
        if (sp.getIS_SHOW_FORWARD_GUIDE_LINE()) {
            showCarForwardGuideLine();
        } else {
            hideCarForwardGuideLine();
        }
    }

    /**
     * Sends the opposite of isTopControl: "on" while false and "off" while true. The flag and
     * button change only on code "1", so a failed request leaves the state as it was; "-1" and
     * "-3" show errors and other codes are silent.
     */
    private void setStopCar() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vehicle_id);
        if (!isTopControl) {
            hashMap.put("switch_emergency_stop", "on");
        } else {
            hashMap.put("switch_emergency_stop", "off");
        }
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<BaseInfo> setcarSetNet = RtRxOkHttp.getInstance().getApiService().getCarStopNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, setcarSetNet, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                dismissLoading();
                if (isRxOkHttp) {
                    BaseInfo baseInfo = (BaseInfo) result;
                    if ("1".equals(baseInfo.getCode())) {
                        if (!isTopControl) {
                            Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.is_stop_no_drive), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.close_stop_can_drive), Toast.LENGTH_SHORT).show();
                        }
                        isTopControl = !isTopControl;
                        ivDriveStop.toggle(isTopControl);
                    } else if ("-1".equals(baseInfo.getCode())) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.emergency_cut_off_error), Toast.LENGTH_SHORT).show();
                    } else if ("-3".equals(baseInfo.getCode())) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.vehicle_not_belong_to_you), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }, 8);
    }

    /**
     * Turns the event code into exactly one body field and keeps the loading dialog for 4 s. On
     * code "1" App and the drawer are updated; every code except "1" then re-points the front
     * stream with the current settings. Turning the video off also turns the voice off.
     */
    private void setVideoOffNet(String value) {
        showLoading(4*1000);
        // This local phone, read from SPUtils, shadows the field of the same name.
        String phone = sp.getPhone();
        BaseParameter hashMap = BaseParameter.getHashMap();
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("phone", phone);
        objectMap.put("vehicle_id", vehicle_id);
        if ("1".equals(value)) {
            objectMap.put("switch_video", "off");//关闭
        } else if ("0".equals(value)) {
            objectMap.put("switch_video", "on");//开启
        } else if ("2".equals(value)) {
            objectMap.put("camera_resolution", "high");
        } else if ("3".equals(value)) {
            objectMap.put("camera_resolution", "standard");
        } else if ("4".equals(value)) {
            objectMap.put("camera_resolution", "ultra");
        } else if ("5".equals(value)) {
            objectMap.put("camera_resolution", "low");
        } else if ("11".equals(value)) {
            objectMap.put("camera_hflip", "off");
        } else if ("12".equals(value)) {
            objectMap.put("camera_hflip", "on");
        } else if ("13".equals(value)) {
            objectMap.put("camera_vflip", "off");
        } else if ("14".equals(value)) {
            objectMap.put("camera_vflip", "on");
        }
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(objectMap);
        Flowable<BaseInfo> setWashSetNet = RtRxOkHttp.getInstance().getApiService().setVideoOffNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, setWashSetNet, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                if (isRxOkHttp) {
                    BaseInfo baseInfo = (BaseInfo) result;
                    if ("1".equals(baseInfo.getCode())) {
                        switch (value){
                            case "1":
                                myDrawerPopupSetView.setVideoOffClick("0");
                                if (isVoice) {
                                    isVoice = false;
                                    ivVoice.setSelected(isVoice);
                                    stopVoice();/*语音关*/
                                }
                                break;
                            case "0":
                                myDrawerPopupSetView.setVideoOffClick("1");
                                break;

                            case "2":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("high");
                                break;

                            case "3":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("standard");

                                break;

                            case "4":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("ultra");

                                break;
                            case "5":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("low");

                                break;
                            case "11":
                                App.setVideoFlipH(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "12":
                                App.setVideoFlipH(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "13":
                                App.setVideoFlipV(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "14":
                                App.setVideoFlipV(value);
                                myDrawerPopupSetView.setVideoFlip(value);
                                break;

                        }
                        // Video off needs no reconnect; every other successful change rebuilds the
                        // front stream source.
                        if (!"1".equals(value)) {
                            String video_ip = sp.getvideo_ip();
                            String video_port = sp.getvideo_port();
                            boolean is565 = sp.getVIDEO_PROTOCOL_TYPE() == 1;
                            if (videoHelper1 != null) {
                                String video_uuid = sp.getvideo_uuid();
                                String encodeType = sp.getcamera_front_encode_type();

                                boolean isH265 = false;
                                if (TextUtils.isEmpty(encodeType) || encodeType.equals("h265") || encodeType.equals("H265")) {
                                    isH265 = true;
                                }

                                videoHelper1.changeSource(video_ip, video_port, video_uuid, isH265, is565);
                            }

                        }
                    } else if ("-5".equals(baseInfo.getCode())) {

                    }
                }
            }
        }, 2);
    }

    /**
     * Re-points the rear stream with the current settings, only while it exists and a rear uuid is
     * known.
     */
    public void switchVideo2() {
        String video_ip = sp.getvideo_ip();
        String video_port = sp.getvideo_port();
        boolean is565 = sp.getVIDEO_PROTOCOL_TYPE() == 1;


        if (videoHelper2 != null) {
            String uuid = "";
            if (null != App.getVideo_back_set() && App.getVideo_back_set().size() > 0) {
                uuid = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
            }
            if (!TextUtils.isEmpty(uuid)) {
                String encodeType = sp.getcamera_back_encode_type();

                boolean isH265 = false;
                if (TextUtils.isEmpty(encodeType) || encodeType.equals("h265") || encodeType.equals("H265")) {
                    isH265 = true;
                }

                videoHelper2.changeSource(video_ip, video_port, uuid, isH265, is565);
            }
        }


    }

    /**
     * Stores the resolution, the video switch ("1" on, "0" off) and the flips as codes 11 to 14 in
     * App; the voice toggle and push-to-talk read App.videoOff.
     */
    private void getVideoOff() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone",phone);
        hashMap.put("vehicle_id",vehicle_id);
        Flowable<getVideoStateBean> getVideoState = RtRxOkHttp.getInstance().getApiService()
                .getVideoOffNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, getVideoState, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                if (isRxOkHttp) {
                    getVideoStateBean setcarInfo = (getVideoStateBean) result;
                    if ("1".equals(setcarInfo.getCode())) {
                        App.setVideoDistinguishability(setcarInfo.getCamera_resolution());
                        if ("on".equals(setcarInfo.getSwitch_video())) {
                            App.videoOff = "1";
                        }else {
                            Toast.makeText(DriveActivity.this, getString(R.string.video_not_open), Toast.LENGTH_SHORT).show();
                            App.videoOff = "0";
                        }
                        // "on" maps to "12" and anything else to "11"; the vertical flip uses "14"
                        // and "13", the same codes setVideoOffNet sends.
                        App.setVideoFlipH("on".equals(setcarInfo.getCamera_hflip())? "12":"11");
                        App.setVideoFlipV("on".equals(setcarInfo.getCamera_vflip())? "14":"13");

                    }
                }
            }
        }, 2);
    }

    //Get custom control settings
    public void getAllOpenControlOpen() {

        // startControlRandom runs before the control token is read from SPUtils and sent as
        // uuid_random_string.
        App.startControlRandom();
        BaseParameter param = BaseParameter.getHashMap();
        param.put("uuid_random_string", sp.getCONTROL_TOKEN());
        param.put("vehicle_id", vehicle_id);
        param.put("phone", phone);
        Flowable<SelfDefinedControlInfo> flowable = RtRxOkHttp.getInstance().getApiService().getAllOpenControlOpen(param);

        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object response, boolean isok, int mark) {
                if (isok) {
                    allOpenControlInfo = (SelfDefinedControlInfo) response;
                    if (allOpenControlInfo == null || !"1".equals(allOpenControlInfo.getCode())) {
                        toast(getString(R.string.drive_tips_get_custom_settings_failed));
                        return;
                    }

                    //clear all stored data, then store the new settings
                    if (allOpenControlInfo.getSelfdefined()!= null) {
                        sp.putchannel_01_self_type(0);
                        sp.putchannel_02_self_type(0);
                        sp.putchannel_03_self_type(0);
                        sp.putchannel_04_self_type(0);
                        sp.putchannel_05_self_type(0);
                        sp.putchannel_06_self_type(0);
                        sp.putchannel_07_self_type(0);
                        sp.putchannel_08_self_type(0);

                        greenDaoManager.deleteAll();
                        SelfDefinedControlInfo.ControlConfigDTO controlInfo = allOpenControlInfo.getSelfdefined();
                        greenDaoManager.addBean(setRockerContent(1, controlInfo.getRocker_left_horizontal()));
                        greenDaoManager.addBean(setRockerContent(2, controlInfo.getRocker_left_vertical()));
                        greenDaoManager.addBean(setRockerContent(3, controlInfo.getRocker_right_horizontal()));
                        greenDaoManager.addBean(setRockerContent(4, controlInfo.getRocker_right_vertical()));
                        greenDaoManager.addBean(setRockerSliderContent(5, controlInfo.getRocker_slider_left_horizontal()));
                        greenDaoManager.addBean(setRockerSliderContent(6, controlInfo.getRocker_slider_left_vertical()));
                        greenDaoManager.addBean(setRockerSliderContent(7, controlInfo.getRocker_slider_right_horizontal()));
                        greenDaoManager.addBean(setRockerSliderContent(8, controlInfo.getRocker_slider_right_vertical()));
                        greenDaoManager.addBean(setButtonContent(9, controlInfo.getButton_up_1()));
                        greenDaoManager.addBean(setButtonContent(10, controlInfo.getButton_up_2()));
                        greenDaoManager.addBean(setButtonContent(11, controlInfo.getButton_up_3()));
                        greenDaoManager.addBean(setButtonContent(12, controlInfo.getButton_up_4()));
                        greenDaoManager.addBean(setButtonContent(13, controlInfo.getButton_up_5()));
                        greenDaoManager.addBean(setButtonContent(14, controlInfo.getButton_up_6()));
                        greenDaoManager.addBean(setButtonContent(15, controlInfo.getButton_up_7()));
                        greenDaoManager.addBean(setButtonContent(16, controlInfo.getButton_up_8()));
                        greenDaoManager.addBean(setButtonContent(17, controlInfo.getButton_down_1()));
                        greenDaoManager.addBean(setButtonContent(18, controlInfo.getButton_down_2()));
                        greenDaoManager.addBean(setButtonContent(19, controlInfo.getButton_down_3()));
                        greenDaoManager.addBean(setButtonContent(20, controlInfo.getButton_down_4()));
                        greenDaoManager.addBean(setButtonContent(21, controlInfo.getButton_down_5()));
                        greenDaoManager.addBean(setButtonContent(22, controlInfo.getButton_down_6()));
                        greenDaoManager.addBean(setButtonContent(23, controlInfo.getButton_down_7()));
                        greenDaoManager.addBean(setButtonContent(24, controlInfo.getButton_down_8()));
                        sp.putchannel_01_self_type(greenDaoManager.getChannelType(1));
                        sp.putchannel_02_self_type(greenDaoManager.getChannelType(2));
                        sp.putchannel_03_self_type(greenDaoManager.getChannelType(3));
                        sp.putchannel_04_self_type(greenDaoManager.getChannelType(4));
                        sp.putchannel_05_self_type(greenDaoManager.getChannelType(5));
                        sp.putchannel_06_self_type(greenDaoManager.getChannelType(6));
                        sp.putchannel_07_self_type(greenDaoManager.getChannelType(7));
                        sp.putchannel_08_self_type(greenDaoManager.getChannelType(8));
                    }
                    // Reached on the open_1_8 path, where initView1 created
                    // SelfDefindedrokerViewHelper.
                    SelfDefindedrokerViewHelper.updateData();
                    mycontrolView.update();
                    MyControlMonitorView.update();
                }else {
                    toast(getString(R.string.drive_tips_get_custom_settings_failed));
                }

            }
        }, 810);
    }

    /**
     * Rocker rows have type 1; a missing config gets channel -1 with no middle, min or max set.
     */
    private openControlBean setRockerContent(long id, SelfDefinedControlInfo.ControlConfigDTO.RockerDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        selfDefinedControl.setType(1);
        if (content != null) {
            selfDefinedControl.setMiddle(StringUtils.getIntByString(content.getMiddle()));
            selfDefinedControl.setMin(StringUtils.getIntByString(content.getMin()));
            selfDefinedControl.setMax(StringUtils.getIntByString(content.getMax()));
            selfDefinedControl.setChannel(StringUtils.getIntByString(content.getChannel()));
        }else {
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * Slider rows have type 2 with a default position instead of a middle; a missing config gets
     * channel -1.
     */
    private openControlBean setRockerSliderContent(long id, SelfDefinedControlInfo.ControlConfigDTO.RockerSliderDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        selfDefinedControl.setType(2);
        if (content != null) {
            selfDefinedControl.setDefaultX(StringUtils.getIntByString(content.getDefaultX()));
            selfDefinedControl.setMin(StringUtils.getIntByString(content.getMin()));
            selfDefinedControl.setMax(StringUtils.getIntByString(content.getMax()));
            selfDefinedControl.setChannel(StringUtils.getIntByString(content.getChannel()));
        }else {
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * The button type comes from getButtonType, and setChannelValue also configures the matching
     * cbButton. A missing config only marks channel -1, leaving the button's visibility and value
     * as they were.
     */
    private openControlBean setButtonContent(long id, SelfDefinedControlInfo.ControlConfigDTO.ButtonDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        if (content != null) {
            int wtype = getButtonType(content.getType());
            int defaultX = StringUtils.getIntByString(content.getDefaultX());
            int channel = StringUtils.getIntByString(content.getChannel());
            int state_one = StringUtils.getIntByString(content.getState_one());
            int state_two = StringUtils.getIntByString(content.getState_two());
            int state_three = StringUtils.getIntByString(content.getState_three());
            int icon = StringUtils.getIntByString(content.getIcon());

            selfDefinedControl.setType(wtype);
            selfDefinedControl.setDefaultX(defaultX);
            selfDefinedControl.setState_one(state_one);
            selfDefinedControl.setState_two(state_two);
            selfDefinedControl.setState_three(state_three);
            selfDefinedControl.setIcon(icon);
            selfDefinedControl.setChannel(channel);

            //set values
            setChannelValue(id, defaultX, channel, wtype, icon, state_one, state_two, state_three);
        }else {
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * Stores the default value for the button with the given id and shows it
     * (configured) when it has a channel, otherwise hides it.
     * id : 9..24, mapped to cbButton1..cbButton16
     */
    private void setChannelValue(long id, int defaultX, int channel, int wtype, int icon, int state_one, int state_two, int state_three) {
        // The default value is stored even when the channel is 0 or negative; such a button is
        // hidden with INVISIBLE, keeping its place in the row.
        switch ((int)id) {
            case 9:
                sp.putValue_09(defaultX);
                if (channel > 0) {
                    cbButton1.setVisibility(View.VISIBLE);
                    cbButton1.setButtonType(wtype);
                    cbButton1.setValue(defaultX, state_one, state_two, state_three);
                    cbButton1.setImageType(icon);
                }else{
                    cbButton1.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                sp.putValue_10(defaultX);
                if (channel > 0) {
                    cbButton2.setVisibility(View.VISIBLE);
                    cbButton2.setButtonType(wtype);
                    cbButton2.setValue(defaultX, state_one, state_two, state_three);
                    cbButton2.setImageType(icon);
                }else{
                    cbButton2.setVisibility(View.INVISIBLE);
                }
                break;
            case 11:
                sp.putValue_11(defaultX);
                if (channel > 0) {
                    cbButton3.setVisibility(View.VISIBLE);
                    cbButton3.setButtonType(wtype);
                    cbButton3.setValue(defaultX, state_one, state_two, state_three);
                    cbButton3.setImageType(icon);
                }else{
                    cbButton3.setVisibility(View.INVISIBLE);
                }
                break;
            case 12:
                sp.putValue_12(defaultX);
                if (channel > 0) {
                    cbButton4.setVisibility(View.VISIBLE);
                    cbButton4.setButtonType(wtype);
                    cbButton4.setValue(defaultX, state_one, state_two, state_three);
                    cbButton4.setImageType(icon);
                }else{
                    cbButton4.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                sp.putValue_13(defaultX);
                if (channel > 0) {
                    cbButton5.setVisibility(View.VISIBLE);
                    cbButton5.setButtonType(wtype);
                    cbButton5.setValue(defaultX, state_one, state_two, state_three);
                    cbButton5.setImageType(icon);
                }else{
                    cbButton5.setVisibility(View.INVISIBLE);
                }
                break;
            case 14:
                sp.putValue_14(defaultX);
                if (channel > 0) {
                    cbButton6.setVisibility(View.VISIBLE);
                    cbButton6.setButtonType(wtype);
                    cbButton6.setValue(defaultX, state_one, state_two, state_three);
                    cbButton6.setImageType(icon);
                }else{
                    cbButton6.setVisibility(View.INVISIBLE);
                }
                break;
            case 15:
                sp.putValue_15(defaultX);
                if (channel > 0) {
                    cbButton7.setVisibility(View.VISIBLE);
                    cbButton7.setButtonType(wtype);
                    cbButton7.setValue(defaultX, state_one, state_two, state_three);
                    cbButton7.setImageType(icon);
                }else{
                    cbButton7.setVisibility(View.INVISIBLE);
                }
                break;
            case 16:
                sp.putValue_16(defaultX);
                if (channel > 0) {
                    cbButton8.setVisibility(View.VISIBLE);
                    cbButton8.setButtonType(wtype);
                    cbButton8.setValue(defaultX, state_one, state_two, state_three);
                    cbButton8.setImageType(icon);
                }else{
                    cbButton8.setVisibility(View.INVISIBLE);
                }
                break;
            case 17:
                sp.putValue_17(defaultX);
                if (channel > 0) {
                    cbButton9.setVisibility(View.VISIBLE);
                    cbButton9.setButtonType(wtype);
                    cbButton9.setValue(defaultX, state_one, state_two, state_three);
                    cbButton9.setImageType(icon);
                }else{
                    cbButton9.setVisibility(View.INVISIBLE);
                }
                break;
            case 18:
                sp.putValue_18(defaultX);
                if (channel > 0) {
                    cbButton10.setVisibility(View.VISIBLE);
                    cbButton10.setButtonType(wtype);
                    cbButton10.setValue(defaultX, state_one, state_two, state_three);
                    cbButton10.setImageType(icon);
                }else{
                    cbButton10.setVisibility(View.INVISIBLE);
                }
                break;
            case 19:
                sp.putValue_19(defaultX);
                if (channel > 0) {
                    cbButton11.setVisibility(View.VISIBLE);
                    cbButton11.setButtonType(wtype);
                    cbButton11.setValue(defaultX, state_one, state_two, state_three);
                    cbButton11.setImageType(icon);
                }else{
                    cbButton11.setVisibility(View.INVISIBLE);
                }
                break;
            case 20:
                sp.putValue_20(defaultX);
                if (channel > 0) {
                    cbButton12.setVisibility(View.VISIBLE);
                    cbButton12.setButtonType(wtype);
                    cbButton12.setValue(defaultX, state_one, state_two, state_three);
                    cbButton12.setImageType(icon);
                }else{
                    cbButton12.setVisibility(View.INVISIBLE);
                }
                break;
            case 21:
                sp.putValue_21(defaultX);
                if (channel > 0) {
                    cbButton13.setVisibility(View.VISIBLE);
                    cbButton13.setButtonType(wtype);
                    cbButton13.setValue(defaultX, state_one, state_two, state_three);
                    cbButton13.setImageType(icon);
                }else{
                    cbButton13.setVisibility(View.INVISIBLE);
                }
                break;
            case 22:
                sp.putValue_22(defaultX);
                if (channel > 0) {
                    cbButton14.setVisibility(View.VISIBLE);
                    cbButton14.setButtonType(wtype);
                    cbButton14.setValue(defaultX, state_one, state_two, state_three);
                    cbButton14.setImageType(icon);
                }else{
                    cbButton14.setVisibility(View.INVISIBLE);
                }
                break;
            case 23:
                sp.putValue_23(defaultX);
                if (channel > 0) {
                    cbButton15.setVisibility(View.VISIBLE);
                    cbButton15.setButtonType(wtype);
                    cbButton15.setValue(defaultX, state_one, state_two, state_three);
                    cbButton15.setImageType(icon);
                }else{
                    cbButton15.setVisibility(View.INVISIBLE);
                }
                break;
            case 24:
                sp.putValue_24(defaultX);
                if (channel > 0) {
                    cbButton16.setVisibility(View.VISIBLE);
                    cbButton16.setButtonType(wtype);
                    cbButton16.setValue(defaultX, state_one, state_two, state_three);
                    cbButton16.setImageType(icon);
                }else{
                    cbButton16.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * type : io_two  adc_fixed   adc   io_three_fixed  io_two_fixed
     * */
    private int getButtonType(String value) {
        // Empty or unknown types give 0; adc, adc_fixed, io_two, io_two_fixed and io_three_fixed
        // give 1 to 5.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        int buttonType = 0;
        switch (value) {
            case "adc":
                buttonType = 1;
                break;
            case "adc_fixed":
                buttonType = 2;
                break;
            case "io_two":
                buttonType = 3;
                break;
            case "io_two_fixed":
                buttonType = 4;
                break;
            case "io_three_fixed":
                buttonType = 5;
                break;
        }
        return buttonType;
    }

    /**
     * Generates a new control token first, then loads the channel 3 to 8 values: current slots get
     * the custom off values, the custom on and off pairs used by the switches are stored, and the
     * system pairs go under plain keys.
     */
    public void getControlOpen() {
        App.startControlRandom();//开始控制前 生产uuid random

        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("uuid_random_string", sp.getCONTROL_TOKEN());
        baseParameter.put("vehicle_id", vehicle_id);
        baseParameter.put("phone", phone);

        Flowable<OpenChannelInfo> flowable = RtRxOkHttp.getInstance().getApiService().getControlOpen(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int type) {
                if (isSuccess) {
                    openChannelInfo = (OpenChannelInfo) obj;
                    if (openChannelInfo != null && "1".equals(openChannelInfo.getCode())) {
                        //普通3F4F5F6F7F8F/OFF/
                        sp.putchannel_03(openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_off());
                        sp.putchannel_04(openChannelInfo.getControl_config_open_custom().getChannel_open_04_value_off());
                        sp.putchannel_05(openChannelInfo.getControl_config_open_custom().getChannel_open_05_value_off());
                        sp.putchannel_06(openChannelInfo.getControl_config_open_custom().getChannel_open_06_value_off());
                        sp.putchannel_07(openChannelInfo.getControl_config_open_custom().getChannel_open_07_value_off());
                        sp.putchannel_08(openChannelInfo.getControl_config_open_custom().getChannel_open_08_value_off());
                        //手动_3N	手动_3F	手动_4N	手动_4F	手动_5N	手动_5F	手动_6N	手动_6F	手动_7N	手动_7F	手动_8N	手动_8F
                        sp.putchannel_03_open(openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_on());
                        sp.putchannel_03_close(openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_off());
                        sp.putchannel_04_open(openChannelInfo.getControl_config_open_custom().getChannel_open_04_value_on());
                        sp.putchannel_04_close(openChannelInfo.getControl_config_open_custom().getChannel_open_04_value_off());
                        sp.putchannel_05_open(openChannelInfo.getControl_config_open_custom().getChannel_open_05_value_on());
                        sp.putchannel_05_close(openChannelInfo.getControl_config_open_custom().getChannel_open_05_value_off());
                        sp.putchannel_06_open(openChannelInfo.getControl_config_open_custom().getChannel_open_06_value_on());
                        sp.putchannel_06_close(openChannelInfo.getControl_config_open_custom().getChannel_open_06_value_off());
                        sp.putchannel_07_open(openChannelInfo.getControl_config_open_custom().getChannel_open_07_value_on());
                        sp.putchannel_07_close(openChannelInfo.getControl_config_open_custom().getChannel_open_07_value_off());
                        sp.putchannel_08_open(openChannelInfo.getControl_config_open_custom().getChannel_open_08_value_on());
                        sp.putchannel_08_close(openChannelInfo.getControl_config_open_custom().getChannel_open_08_value_off());

                        //系统配置的通道开关值
                        sp.put("channel_03_open_system", openChannelInfo.getControl_config_open().getChannel_open_03_value_on());
                        sp.put("channel_03_close_system", openChannelInfo.getControl_config_open().getChannel_open_03_value_off());
                        sp.put("channel_04_open_system", openChannelInfo.getControl_config_open().getChannel_open_04_value_on());
                        sp.put("channel_04_close_system", openChannelInfo.getControl_config_open().getChannel_open_04_value_off());
                        sp.put("channel_05_open_system", openChannelInfo.getControl_config_open().getChannel_open_05_value_on());
                        sp.put("channel_05_close_system", openChannelInfo.getControl_config_open().getChannel_open_05_value_off());
                        sp.put("channel_06_open_system", openChannelInfo.getControl_config_open().getChannel_open_06_value_on());
                        sp.put("channel_06_close_system", openChannelInfo.getControl_config_open().getChannel_open_06_value_off());
                        sp.put("channel_07_open_system", openChannelInfo.getControl_config_open().getChannel_open_07_value_on());
                        sp.put("channel_07_close_system", openChannelInfo.getControl_config_open().getChannel_open_07_value_off());
                        sp.put("channel_08_open_system", openChannelInfo.getControl_config_open().getChannel_open_08_value_on());
                        sp.put("channel_08_close_system", openChannelInfo.getControl_config_open().getChannel_open_08_value_off());
                    } else {
                        Toast.makeText(DriveActivity.this, getString(R.string.not_get_channel_value), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 1000);

    }


    /**
     * 获取断开重连的数据
     */
    private void getRedialNet() {
        // Sends a redial request for this vehicle; the loading dialog closes on every reply, and
        // any failure or non-"1" code shows the failure toast.
        showLoading();
        String phone = sp.getPhone();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        HashMap map = new HashMap<>();
        map.put("phone", phone);
        map.put("vehicle_id", vehicle_id);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getRedialNet(baseParameter, requestBody);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int type) {
                if (isSuccess) {
                    BaseInfo baseInfo = (BaseInfo) obj;
                    String code = baseInfo.getCode();
                    if ("1".equals(code)) {
                        toast(getString(R.string.drive_tips_redial_success));
                    } else {
                        toast(getString(R.string.drive_tips_redial_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_redial_failed));
                }
                dismissLoading();
            }
        }, 0);
    }

    /**
     * 获取车辆的状态
     */
    public void getCarState() {
        // Sets the connection icon, text and App.isOffLine from the vehicle status; "online" sets
        // App.isOffLine true and any other status false.
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getCarStateNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                dismissLoading();
                if (isSuccess) {
                    BaseInfo baseInfo = (BaseInfo) obj;
                    //判断code 是否为 1，若为1，判断status
                    String code = baseInfo.getCode();
                    if ("1".equals(code)) {
                        String car_nickname = "";
                        if (App.getCarInfo() != null) {
                            car_nickname = App.getCarInfo().getNick_name();
                        }
                        String status = baseInfo.getStatus();
                        if ("online".equals(status)) {
                            App.isOffLine = true;
                            if (TextUtils.isEmpty(car_nickname)) {
                                tvDriveConnectionStatus.setText(R.string.vehicle_connected);
                            } else {
                                tvDriveConnectionStatus.setText(getString(R.string.vehicle_connected) + "-" + car_nickname);
                            }
                            ImageUtil.getInstance().setImage(R.mipmap.icon_conn, ivDriveConnectionStatus);
                        } else {
                            App.isOffLine = false;
                            ImageUtil.getInstance().setImage(R.mipmap.icon_conn1, ivDriveConnectionStatus);
                            if (TextUtils.isEmpty(car_nickname)) {
                                tvDriveConnectionStatus.setText(R.string.vehicle_disconnected);
                            } else {
                                tvDriveConnectionStatus.setText(getString(R.string.vehicle_disconnected) + "-" + car_nickname);
                            }
                        }
                    } else if ("-1".equals(code)) {
                        Toast.makeText(DriveActivity.this, getString(R.string.data_formatting_error), Toast.LENGTH_SHORT).show();
                    } else if ("-2".equals(code)) {
                        Toast.makeText(DriveActivity.this, getString(R.string.vehicle_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 10);

    }


    /**
     * 获取车辆的堵转状态
     */
    public void getStopState() {
        // "on" sets isTopControl, which blocks rocker touches and checks the stop button; any
        // other status clears both.
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("flashid", Flashid);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getStopStateNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                dismissLoading();
                if (isSuccess) {
                    BaseInfo baseInfo = (BaseInfo) obj;
                    //判断code 是否为 1，若为1，判断status
                    String code = baseInfo.getCode();
                    if ("1".equals(code)) {
                        String status = baseInfo.getStatus();
                        if ("on".equals(status)) {//开启
                            isTopControl = true;
                        } else {
                            isTopControl = false;
                        }
                        ivDriveStop.toggle(isTopControl);
                    } else if ("-1".equals(code)) {
                        Toast.makeText(DriveActivity.this, getString(R.string.data_formatting_error), Toast.LENGTH_SHORT).show();
                    } else if ("-3".equals(code)) {
                        Toast.makeText(DriveActivity.this, getString(R.string.vehicle_not_belong_to_user), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 0);
    }


    /**
     * 混控   获取混控   需要传入车辆vehicle_id和phone
     */
    private void getMixedList() {
        // For each master channel 1 to 8 in the reply, stores the slave channel and proportion; an
        // empty slave stores 0 for both. Masters absent from the list keep their previous values.
        // "on" sets the mixing flag.
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("vehicle_id", vehicle_id);
        baseParameter.put("phone", sp.getPhone());
        Flowable<MixedChannel> flowable = RtRxOkHttp.getInstance().getApiService().getmixedChannel(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int requestCode) {
                if (isSuccess) {
                    MixedChannel mixedChannel = (MixedChannel) info;
                    if ("1".equals(mixedChannel.getCode())) {
                        sp.putISMIXED("on".equals(mixedChannel.getMixed_control_switch()));//true on

                        if (mixedChannel.getMixed_control() != null && mixedChannel.getMixed_control().size() > 0) {

                            for (MixedChannel.MixedControlBean mixedControlBean : mixedChannel.getMixed_control()) {
                                if ("1".equals(mixedControlBean.getChannel_master())) {

                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL1(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL1Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL1(0);
                                        sp.putMIXEDCHANNEL1Num(0);
                                    }
                                } else if ("2".equals(mixedControlBean.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL2(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL2Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL2(0);
                                        sp.putMIXEDCHANNEL2Num(0);
                                    }
                                } else if ("3".equals(mixedControlBean.getChannel_master())) {

                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL3(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL3Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL3(0);
                                        sp.putMIXEDCHANNEL3Num(0);
                                    }
                                } else if ("4".equals(mixedControlBean.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL4(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL4Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL4(0);
                                        sp.putMIXEDCHANNEL4Num(0);
                                    }
                                } else if ("5".equals(mixedControlBean.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL5(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL5Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL5(0);
                                        sp.putMIXEDCHANNEL5Num(0);
                                    }
                                } else if ("6".equals(mixedControlBean.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL6(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL6Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL6(0);
                                        sp.putMIXEDCHANNEL6Num(0);
                                    }
                                } else if ("7".equals(mixedControlBean.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL7(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL7Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL7(0);
                                        sp.putMIXEDCHANNEL7Num(0);
                                    }
                                } else if ("8".equals(mixedControlBean.getChannel_master())) {

                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL8(getinttt(mixedControlBean.getChannel_slave()));
                                        sp.putMIXEDCHANNEL8Num(getinttt(mixedControlBean.getProportion_value()));
                                    } else {
                                        sp.putMIXEDCHANNEL8(0);
                                        sp.putMIXEDCHANNEL8Num(0);
                                    }
                                }
                            }

                        }

                    }
                } else {
                    Logger.e("getMixedList----fail" + info);
                }
            }
        }, 27);

    }

    /**
     * Returns 0 for anything Integer.parseInt rejects: "12" gives 12, "" gives 0, "1.5" gives 0,
     * null gives 0.
     */
    public int getinttt(String str) {
        try {

            Integer integer = Integer.parseInt(str);
            return integer;
        } catch (Exception e) {

            return 0;
        }

    }


    /**
     * 获取车控模式
     */
    private void getControlMode() {
        // Only the voice type is used from this reply.
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<ControlModeInfo> flowable = RtRxOkHttp.getInstance().getApiService().getControlModeNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                if (isSuccess) {
                    ControlModeInfo baseInfo = (ControlModeInfo) obj;
                    if (baseInfo.getCode().equals("1")) {
                        vehicle_voice_type = baseInfo.getVehicle_voice_type();
                    }
                }

                // Runs on failure too, with the voice type still empty, which selects
                // AudioPlayHelper.
                initAudio();
            }
        }, 0);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Caches the nick name in SPUtils and shows it; a failed request leaves the field as it
        // is.
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        Flowable<UserInfo> flowable = RtRxOkHttp.getInstance().getApiService().getUserInfoNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                if (isSuccess) {
                    UserInfo info = (UserInfo) obj;
                    if ("1".equals(info.getCode())) {
                        SPUtils.getInstance().putNickName(info.getNickname());
                        tvNickName.setText(info.getNickname());
                    }
                }
            }
        }, 1);
    }

    /**
     * 停止行车
     */
    private void getShareCompelet() {
        // Stops and closes every helper before the request, so driving is over whatever the reply
        // is; the screen finishes on every reply. The completion screen opens only for code "1"
        // and only once.
        isCloseView = true;
        myOnStop();
        myOnDestroy();
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();

        param.put("phone", phone);
        param.put("vehicle_id", vehicle_id);

        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getsharingdrivecarComplete(param);
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                if (success) {
                    String stop_drive_time = tvDriveTimeOfDuration.getText().toString().trim();
                    BaseInfo info = (BaseInfo) object;
                    if (info.getCode().equals("1")) {
                        toast(getString(R.string.drive_tips_stop_drive_success));
                        if (isCloseView) {
                            isCloseView = false;
                            startActivity(new Intent(DriveActivity.this, CompleteActivity.class)
                                    .putExtra("drive_duration", stop_drive_time)
                                    .putExtra("info", info));
                        }
                    } else if (info.getCode().equals("-3")) {
                        toast(getString(R.string.drive_tips_lessee_not_drive));
                    } else if (info.getCode().equals("-4")) {
                        toast(getString(R.string.drive_tips_vehicle_is_not_driven));
                    } else if (info.getCode().equals("-5")) {
                        toast(getString(R.string.drive_tips_stop_failed));
                    }
                    finish();
                } else {
                    toast(getString(R.string.drive_tips_request_failed_check_network));
                    finish();
                }
            }
        }, 56);
    }

    /**
     * 停止行车
     */
    private void getCompelet() {
        // drive_duration is whole seconds since startTime, such as 125; mileage is always sent as
        // 0.
        showLoading();
        isCloseView = true;
        myOnStop();
        myOnDestroy();
        int useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();
        HashMap<String, String> pMaps = new HashMap<>();
        pMaps.put("phone", phone);
        pMaps.put("drive_duration", useTime + "");
        pMaps.put("drive_mileage", "0");
        pMaps.put("vehicle_id", vehicle_id);

        RequestBody rBody = CreateRequestBodyUtil.createRequestBody(pMaps);

        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getCarCompleteNet(param, rBody);
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    String stop_drive_time = tvDriveTimeOfDuration.getText().toString().trim();
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode()))
                        if (isCloseView) {
                            isCloseView = false;
                            startActivity(new Intent(DriveActivity.this, CompleteActivity.class)
                                    .putExtra("drive_duration", stop_drive_time)
                                    .putExtra("info", info));
                        }
                    finish();
                } else {
                    finish();
                }
            }
        }, 2);
    }

    /**
     * 分享车辆
     */
    public void showCreateSharing() {
        // Built on first use. Picking an image opens the photo popup; the agreement (index 0) and
        // price (index 1) pages are fetched first when not yet cached, unless
        // DateUtil.isCarStopClick() returns true.
        if (Sharingdialog == null) {
            Sharingdialog = new CreateSharingDialog(DriveActivity.this, new CreateSharingDialog.CreateCallBack() {
                @Override
                public void selectPic(View view) {
                    if (headDialog != null) {
                        headDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }

                @Override
                public void showShareAgree(int index) {
                    if (index == 0) {//协议
                        if (TextUtils.isEmpty(pageOwnerShare)) {
                            if (!DateUtil.isCarStopClick())
                                getH5Share(index);
                        } else {
                            showShareAgreeDialog(pageOwnerShare);
                        }
                    } else {//价格
                        if (TextUtils.isEmpty(pageOwnerSharePrice)) {
                            if (!DateUtil.isCarStopClick())
                                getH5Share(index);
                        } else {
                            startActivity(new Intent(DriveActivity.this, WebActivity.class)
                                    .putExtra("title", getString(R.string.drive_share_price_description))
                                    .putExtra("url", pageOwnerSharePrice)
                                    .putExtra("isUrl", true));
                        }
                    }
                }

                @Override
                public void create(String title, int num, int price) {
                    createSharingCar(title, num, price);
                }
            });
        }
        Sharingdialog.show();
    }

    /**
     * Confirming the agreement marks it accepted in the sharing dialog if that dialog exists.
     */
    public void showShareAgreeDialog(String url) {
        SharingAgreementDialog dialog = new SharingAgreementDialog(this, new SharingAgreementDialog.ClickCallBack() {
            @Override
            public void clickOk() {
                if (Sharingdialog != null) {
                    Sharingdialog.setAgree();
                }
            }
        });
        dialog.setWeburl(url);
        dialog.show();
    }

    /**
     * h5界面
     */
    private void getH5Share(final int type) {
        // Caches both page URLs, then opens the requested one: type 0 shows the agreement dialog,
        // type 1 opens the price page.
        showLoading();
        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        pageOwnerShare = info.getPage_owner_share();
                        pageOwnerSharePrice = info.getPage_owner_share_price();
                        if (type == 0) {//协议
                            showShareAgreeDialog(pageOwnerShare);
                        } else if (type == 1) {//价格
                            startActivity(new Intent(DriveActivity.this, WebActivity.class)
                                    .putExtra("title", "分享价格说明")
                                    .putExtra("url", info.getPage_owner_share_price())
                                    .putExtra("isUrl", true));
                        }
                    } else {
                        toast(getString(R.string.drive_tips_get_protocol_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_get_protocol_failed));
                }
            }
        }, 29);
    }


    /**
     * On code "1" the dialog closes, GO_TO_FIND asks the main screen to open the discover tab, and
     * this screen finishes; codes "-3" to "-6" show their own messages.
     */
    private void createSharingCar(String title, int num, int price) {
        showLoading();
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("phone", phone);
        bodyParams.put("vehicle_id", vehicle_id);
        if (!TextUtils.isEmpty(sharingImageUrl))
            bodyParams.put("image_thumbnail", sharingImageUrl);
        bodyParams.put("title", title);
        bodyParams.put("unit_price", price + "");
        bodyParams.put("sharing_time_length", num + "");
        bodyParams.put("random_token", sp.getCONTROL_TOKEN());

        RequestBody body = CreateRequestBodyUtil.createRequestBody(bodyParams);

        Flowable<BaseInfo> drivecarComplete = RtRxOkHttp.getInstance().getApiService().getCreateSharingcar(param, body);
        RtRxOkHttp.getInstance().createRtRx(this, drivecarComplete, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        if (Sharingdialog != null) {
                            Sharingdialog.dismiss();
                        }
                        LiveEventBus.get("GO_TO_FIND").post("jump_to_discover");
                        finish();
                    } else if ("-3".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_offline_cannot_share));
                    } else if ("-4".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_share_failed));
                    } else if ("-5".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_not_belong_to_account));
                    } else if ("-6".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_sharing_no_repeat));
                    }
                } else {
                    toast(getString(R.string.drive_tips_share_failed));
                }
            }
        }, 27);
    }

    /**
     * Clears mixing locally (flag, slaves and proportions for channels 1 to 8), then on the
     * server.
     */
    private void clearMixed() {
        sp.putISMIXED(false);
        sp.putMIXEDCHANNEL1(0);
        sp.putMIXEDCHANNEL2(0);
        sp.putMIXEDCHANNEL3(0);
        sp.putMIXEDCHANNEL4(0);
        sp.putMIXEDCHANNEL5(0);
        sp.putMIXEDCHANNEL6(0);
        sp.putMIXEDCHANNEL7(0);
        sp.putMIXEDCHANNEL8(0);
        sp.putMIXEDCHANNEL1Num(0);
        sp.putMIXEDCHANNEL2Num(0);
        sp.putMIXEDCHANNEL3Num(0);
        sp.putMIXEDCHANNEL4Num(0);
        sp.putMIXEDCHANNEL5Num(0);
        sp.putMIXEDCHANNEL6Num(0);
        sp.putMIXEDCHANNEL7Num(0);
        sp.putMIXEDCHANNEL8Num(0);
        getclearmix();
    }

    /**
     * Sends an empty mixed_control list for this vehicle; the reply is not used.
     */
    private void getclearmix() {
        BaseParameter param = BaseParameter.getHashMap();
        saveMix saveMix = new saveMix();
        saveMix.setPhone(sp.getPhone());
        saveMix.setVehicle_id(vehicle_id);
        saveMix.setMixed_control(new ArrayList<>());
        String defind = new Gson().toJson(saveMix);
        Logger.e("defind------:" + defind);
        RequestBody body = CreateRequestBodyUtil.createRequestBody(defind);

        Flowable<BaseInfo> lotterHistory = RtRxOkHttp.getInstance().getApiService().setmixedChannel(param, body);
        RtRxOkHttp.getInstance().createRtRx(this, lotterHistory, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {

            }
        }, 57);
    }


    /**
     * 头像框
     */
    public void initGetPhotoDialog() {
        //点击事件
        headDialog = new SelectHeadPopupwindow(this, new View.OnClickListener() {
            // The camera writes to a new cache file whose URI is kept in cameraUri; the gallery
            // returns its URI in the result. Both start only after the permission dialog, and the
            // popup closes after any click.
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        CommonUtil.requestPermissionWithDialog(DriveActivity.this, () -> {
                            File file = FileUtil.getExternalCacheFile("photo_" + System.currentTimeMillis() + ".jpg");
                            cameraUri = ImageUtil.getUriFromFile(file, false);
                            //跳转到相机APP
                            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(getImageByCamera, 1);
                        }, getString(R.string.permission_request_camera), getString(R.string.permission_request_camera_to_upload), Manifest.permission.CAMERA);
                        break;
                    case R.id.btn_pick_photo:
                        //跳转到相册
                        CommonUtil.requestPermissionWithDialog(DriveActivity.this, () -> {
                            Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(getImage, 2);
                        }, getString(R.string.permission_storage_picture), getString(R.string.permission_storage_picture_detail), Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                }
                if (headDialog != null) {
                    headDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks for a 4:3 crop scaled to 400 × 300 JPEG, written to cropUri with no data returned in
     * the intent. Camera images get read and write grants on Android N and later.
     */
    private void cropPhoto(Uri uri, boolean isTakePhoto) {
        File cropFile = FileUtil.getExternalCacheFile("crop_" + System.currentTimeMillis() + ".jpg");
        cropUri = ImageUtil.getUriFromFile(cropFile, true);

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (isTakePhoto && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("corp", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", cropUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Decodes the crop result, compresses it through ImageUtil with the value 50, uploads it, and
     * closes the stream in finally.
     */
    private void uploadFile(Uri data) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(data);
            File file = ImageUtil.compressImage(BitmapFactory
                    .decodeStream(in), 50);
            getHeadNet(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeStream(in);
        }
    }

    /**
     * 上传分享车辆图片
     */
    public void getHeadNet(File file) {
        // Sends the image as vehicle_image with phone and token. On code "1" the dialog and
        // sharingImageUrl get the new URL; the temporary file is deleted after every reply.
        showLoading();
        mFile = file;
        String phone = sp.getPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", sp.getToken());
        MultipartBody.Part imageBody = CreateRequestBodyUtil.createRequestBody("vehicle_image", mFile);

        Flowable<BaseInfo> baseInfoFlowable = RtRxOkHttp.getInstance().getApiService().getUpdateSharingPicNet(params, imageBody);
        RtRxOkHttp.getInstance().createRtRx(this, baseInfoFlowable, new HttpRxListener() {

            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        if (Sharingdialog != null) {
                            Sharingdialog.setImage(info.getImage_url());
                        }
                        sharingImageUrl = info.getImage_url();
                        toast(getString(R.string.drive_tips_upload_success));
                    } else {
                        toast(getString(R.string.drive_tips_upload_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_upload_failed));
                }
                if (mFile != null && mFile.exists()) {
                    mFile.delete();
                }
            }
        }, 26);
    }

    /**
     * Stores the app key and token, then builds the TTS helper once, with a callback that
     * re-enables the TTS buttons 1 s after the helper reports it is done.
     */
    private void getAliyunToken(boolean showProgress) {
        if (showProgress)
            showLoading();
        String phone = sp.getPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", sp.getToken());
        Flowable<AliyunTokenInfo> appData = RtRxOkHttp.getInstance().getApiService().getAliyunToken(params);

        RtRxOkHttp.getInstance().createRtRx(appData, new HttpRxListener() {
            public void httpResponse(Object object, boolean success, int sort) {
                if (showProgress)
                    dismissLoading();
                if (success) {
                    AliyunTokenInfo info = (AliyunTokenInfo) object;
                    if ("1".equals(info.getCode())) {
                        aliyunAppkey = info.getAliyun_nls_app_key();
                        aliyunToken = info.getNls().getToken();
                        if (audioRecordTTSAli == null) {
                            String voice_ip = sp.getvoice_ip();
                            String voice_port = sp.getvoice_port();
                            String voice_uuid_self = sp.getvoice_uuid_self();
                            audioRecordTTSAli = new AudioRecordTTSAli();
                            audioRecordTTSAli.init(isG723, voice_ip, voice_port, voice_uuid_self, aliyunAppkey, aliyunToken, () -> flVideo1.postDelayed(() -> onTtsEnd(), 1000));
                        }
                    }
                }
            }
        }, 0);
    }

    @Override
    public void refreshToken() {
    }

    @Override
    protected void initImmersionBar() {
    }

    /**
     * Photo chain: 2 (gallery) and 1 (camera) lead to cropPhoto, and 3 (crop) leads to uploadFile;
     * only RESULT_OK continues it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {//resultCode == -1
            switch (requestCode) {
                case 2:
                    if ((data != null) && (data.getData() != null)) {
                        cropPhoto(data.getData(), false);
                    }
                    break;
                case 1:
                    if (cameraUri != null) {
                        cropPhoto(cameraUri, true);
                    }
                    break;
                case 3:
                    if (cropUri != null) {
                        uploadFile(cropUri);
                    }
                    break;
                default:
            }
        }

        // An OK result starts a Bluetooth scan; any other result resets Bluetooth mode: event "0",
        // flag "0", helper released, drawer spinner dismissed and switch off.
        if (requestCode == 1) {
            if (resultCode == -1) {
                //resultCode是-1（RESULT_OK常量的值），说明蓝牙已经打开
                bluetoothHelper.scan();
            } else {
                LiveEventBus.get("BLUETOOTH_LIST").post("0");
                sp.putIS_BLUETOOTH("0");
                if (bluetoothHelper != null) {
                    bluetoothHelper.release();
                }

                if (myDrawerPopupSetView != null) {
                    myDrawerPopupSetView.dismissLoadingblue();
                    myDrawerPopupSetView.setBlueToothRemoteControl("0");
                }
                Toast.makeText(this, getString(R.string.blue_tooth_not_open), Toast.LENGTH_SHORT).show();
            }

        }
        // Scanning needs location on; with location off the same reset runs as for a refused
        // Bluetooth request.
        if (requestCode == 2) {
            if (Utils.isGpsOpen(context)) {
                bluetoothHelper.scan();
                LiveEventBus.get("BLUETOOTH_LIST").post("1");
            } else {//未打开
                LiveEventBus.get("BLUETOOTH_LIST").post("0");

                sp.putIS_BLUETOOTH("0");
                if (bluetoothHelper != null) {
                    bluetoothHelper.release();
                }
                if (myDrawerPopupSetView != null) {
                    myDrawerPopupSetView.dismissLoadingblue();
                    myDrawerPopupSetView.setBlueToothRemoteControl("0");
                }
                Toast.makeText(this, getString(R.string.location_not_open), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initGMap() {
        // Built once. A default App location is set before the first fix, the imagery layer is the
        // main source with the label layer on top, and the car marker is centred without an info
        // window. setDestroyMode(false) stops the map from being destroyed when detached, so
        // onDestroy calls onDetach itself.
        if (mapView == null) {
            App.setLng(36.66837, 117.18868, 0);
            mapView = new MapView(this);
            mapView.setDestroyMode(false);
            mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
            mapView.setMultiTouchControls(true);
            MapEventsOverlay OverlayEvents = new MapEventsOverlay(mReceive);
            mapView.getOverlays().add(OverlayEvents);
            mapView.setTileSource(tileSourceImg);
            MapTileProviderBasic tileProvider = new MapTileProviderBasic(CommonUtil.getContext(), tileSourceCia);
            TilesOverlay secondLayer = new TilesOverlay(tileProvider, CommonUtil.getContext());
            mapView.getOverlayManager().add(secondLayer);
            markerCar = new Marker(mapView);
            markerCar.setAnchor(0.5f, 0.5f);
            markerCar.setIcon(getResources().getDrawable(R.mipmap.location_mark32));
            markerCar.setInfoWindow(null);
            mapView.getOverlays().add(markerCar);
            mapView.getController().setCenter(new GeoPoint(App.lat, App.lng));
            mapView.getController().setZoom(16.0);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            flMap2.addView(mapView, params);
        }
    }

    /**
     * Unregisters the network receiver, releases Bluetooth and leaves the car's MQTT topics;
     * called from onDestroy after myOnDestroy.
     */
    private void clearAll() {
        //网络监听
        if (null != networkChangedReceiver) {
            unregisterReceiver(networkChangedReceiver);
        }
        //蓝牙
        sp.putIS_BLUETOOTH("0");
        if (bluetoothHelper != null) {
            bluetoothHelper.release();
            bluetoothHelper = null;
        }
        //MQTT
        if (instanceMqtt != null) {
            instanceMqtt.unsubscribeCar();
            instanceMqtt.setIsIsInDrive(false);
            instanceMqtt = null;
        }
    }

    final void toast(String msg) {
        CommonUtil.toast(msg);
    }

    private void setNetworkReceiver() {
        //监听
        App.setNetState(-2);
        // Listens for connectivity and Wi-Fi state and connection changes; clearAll unregisters
        // it.
        networkChangedReceiver = new NetworkChangedReceiver();
        //添加过滤条件
        IntentFilter filter = new IntentFilter();
        //网络状态发生改变
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //wifi状态发生改变
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //wifi连接状态变化
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //注册广播接收者
        registerReceiver(networkChangedReceiver, filter);
    }

    /**
     * At most once per 60 s: the time is stamped when shown, confirmed or cancelled. Cancelled at
     * 100 s, any call before 160 s returns early.
     */
    private void showBadNetDialog() {
        if (System.currentTimeMillis() - badNetDialogTime < 60 * 1000) {
            return;
        }
        closeConstantSpeedWithUI();
        if (badNetDialog == null) {
            badNetDialog = new VersionDialog(DriveActivity.this, () -> {
                badNetDialogTime = System.currentTimeMillis();
            }
            );

            badNetDialog.setOnCancelListener(dialog -> {
                badNetDialogTime = System.currentTimeMillis();
            });

            badNetDialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.bad_net_tip),"12");
            badNetDialog.create();
        }
        if (!badNetDialog.isShowing()) {
            badNetDialogTime = System.currentTimeMillis();
            badNetDialog.show();
        }
    }

    /**
     * Same 60 s throttle as the bad-network dialog, but the dialog cannot be cancelled, so only
     * confirmation stamps the time after showing.
     */
    private void showLowPowerDialog() {
        if (System.currentTimeMillis() - lowPowerDialogTime < 60 * 1000) {
            return;
        }
        closeConstantSpeedWithUI();
        if (lowPowerDialog == null) {
            lowPowerDialog = new VersionDialog(DriveActivity.this, () -> {
                lowPowerDialogTime = System.currentTimeMillis();
            });
            lowPowerDialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.low_power_tip),"11");
            lowPowerDialog.create();
            lowPowerDialog.setCancelable(false);
        }
        if (!lowPowerDialog.isShowing()) {
            lowPowerDialogTime = System.currentTimeMillis();
            lowPowerDialog.show();
        }
    }

    /**
     * Ends cruise and stops both rocker helpers until the confirmation starts them again. There is
     * no time throttle; while the dialog is shown, further calls only stop the helpers again.
     */
    private void showStallOverLoadDialog() {
        closeConstantSpeedWithUI();
        if (rokerViewHelper != null) {
            rokerViewHelper.stop();
        }
        if (SelfDefindedrokerViewHelper != null) {
            SelfDefindedrokerViewHelper.stop();
        }
        if (stallOverLoadDialog == null) {
            stallOverLoadDialog = new VersionDialog(DriveActivity.this, () -> {
                    if (rokerViewHelper != null) {
                        rokerViewHelper.start();
                    }
                    if (SelfDefindedrokerViewHelper != null){
                        SelfDefindedrokerViewHelper.start();
                    }
                }
            );
            stallOverLoadDialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.stall_over_load_tip),"13");
            stallOverLoadDialog.create();
            stallOverLoadDialog.setCancelable(false);
        }
        if (!stallOverLoadDialog.isShowing()) {
            stallOverLoadDialog.show();
        }
    }

    /**
     * 关闭 定速巡航
     */
    private void closeConstantSpeedWithUI() {
        // Does nothing when cruise is already off; otherwise updates the button of the current
        // layout and resets the global values.
        if (isConstantSpeed) {
            isConstantSpeed = false;
            if (controlType.equals("open_3_8")) {
                ivDriveConstantSpeedChannlOpen.setSelected(isConstantSpeed);//按钮显示状态
                closeConstantSpeed();
            } else {
                ivDriveConstantSpeed.setSelected(isConstantSpeed);//按钮显示状态
                closeConstantSpeed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * Resumes the timer and starts both streams, voice if on, the control client, the rocker
     * helpers and the probe. After myOnDestroy all are null and nothing starts. More than 180 s
     * since the last heartbeat shows the long-time exit dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();

        isTimer = true;
        if (videoHelper1 != null) {
            videoHelper1.start();
        }
        if (videoHelper2 != null) {
            videoHelper2.start();
        }
        if (isVoice) {
            startVoice();
        }
        if (controlHelper != null) {
            controlHelper.start();
        }
        if (rokerViewHelper != null) {
            rokerViewHelper.start();
        }
        if (SelfDefindedrokerViewHelper != null){
            SelfDefindedrokerViewHelper.start();
        }

        if (networkQualityHelper != null) {
            networkQualityHelper.start();
        }
        if (instanceMqtt != null) {
            if (System.currentTimeMillis() - instanceMqtt.getSendHeartTime() > 180 * 1000) {
                showLongTimeExitDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Resumes barrages only when prepared and paused.
        if (danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    protected void onStop() {
        // Stops the helpers before the base class stops; onStart can restart them.
        myOnStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Closes every helper first; the video protocol type is then reset to 1 for the next
        // session, followed by the presenter, receivers, MQTT, barrages and map.
        myOnDestroy();
        sp.setVIDEO_PROTOCOL_TYPE(1);
        super.onDestroy();
        if (widgetPresenter != null) {
            widgetPresenter.detachView();
            widgetPresenter = null;
        }
        clearAll();
        danmakuView.release();
        if (mapView != null) {
            mapView.onDetach();
            mapView = null;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stops without releasing: the timer idles, streams, voice, recording, control, rockers and
     * probe stop, and onStart can start them again. The exit requests call it directly.
     */
    protected void myOnStop() {
        isTimer = false;
        if (videoHelper2 != null) {
            videoHelper2.stop();
        }
        if (videoHelper1 != null) {
            videoHelper1.stop();
        }
        if (isVoice) {
            stopVoice();
        }
        stopRecord();
        if (controlHelper != null) {
            controlHelper.stop();
        }
        if (rokerViewHelper != null) {
            rokerViewHelper.stop();
        }
        if (SelfDefindedrokerViewHelper != null){
            SelfDefindedrokerViewHelper.stop();
        }

        if (networkQualityHelper != null) {
            networkQualityHelper.stop();
        }
    }

    /**
     * Closes and nulls every helper, so a second call only repeats null checks; the drive
     * executors are shut down once, guarded by isCloseDriveThread. After this onStart has nothing
     * to start.
     */
    protected void myOnDestroy() {
        if (!isCloseDriveThread) {
            isCloseDriveThread = true;
            AppExecutors.getInstance().shutdownDriveWorkThread();
            AppExecutors.getInstance().shutdownDriveScheduledWork();
        }
        if (rokerViewHelper != null) {
            rokerViewHelper.close();
            rokerViewHelper = null;
        }
        if (SelfDefindedrokerViewHelper != null){
            SelfDefindedrokerViewHelper.close();
            SelfDefindedrokerViewHelper = null;
        }
        if (controlHelper != null) {
            controlHelper.close();
            controlHelper = null;
        }
        if (videoHelper2 != null) {
            videoHelper2.close();
            videoHelper2 = null;
        }
        if (videoHelper1 != null) {
            videoHelper1.close();
            videoHelper1 = null;
        }
        if (audioGstHelper != null) {
            audioGstHelper.close();
            audioGstHelper = null;
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.close();
            audioPlayHelper = null;
        }
        if (audioRecordHelper != null) {
            audioRecordHelper.close();
            audioRecordHelper = null;
        }
        if (audioRecordTTSAli != null){
            audioRecordTTSAli.close();
            audioRecordTTSAli = null;
        }

        if (networkQualityHelper != null) {
            networkQualityHelper.close();
            networkQualityHelper = null;
        }
    }

}
