package com.garsalor.jingyuan.activity.homePage;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.View;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.lxj.xpopup.core.BasePopupView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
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
import com.garsalor.jingyuan.ui.CreateSharingDialog;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;
import com.garsalor.jingyuan.ui.MyOpenControlCheckBox;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.SelectHeadPopupwindow;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.SendBarrageDialog;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.ui.settingPopup.MyPopOpenControlView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.NetworkChangedReceiver;
import com.garsalor.jingyuan.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.freedesktop.gstreamer.GStreamerAudio;
import org.freedesktop.gstreamer.GStreamerSurfaceView;
import org.freedesktop.gstreamer.GStreamerVideo;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class DriveActivity extends BaseActivity {

    //-----------------------------调用系统相机库相关参数----------------------------
    public SelectHeadPopupwindow headDialog;
    private Uri cropUri;
    private File mFile;
    private static final int REQUEST_RECORD_AUDIO = 1;
    private final int REQUEST_CAMERA = 1;
    /**
     * Request codes are handed back in the activity result callbacks, so each code here tells
     * which request a result belongs to.
     */
    private final int REQUEST_PIC = 2;
    private final int REQUEST_CROP = 3;
    private Uri cameraUri;

    private String TAG = "DriveActivity";

    private DanmakuContext danmakuContext;
    protected GStreamerVideo videoHelper1, videoHelper2;
    private GStreamerAudio audioGstHelper;
    private AudioPlayHelper audioPlayHelper;
    private AudioRecorderSelf audioRecordHelper;
    private AudioRecordTTSAli audioRecordTTSAli;

    //摇杆
    private RockerViewHelper rokerViewHelper;
    //摇杆：自定义帮助类
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;
    //控制：UDP
    private ControlUDPClient controlHelper;
    boolean isTimer = true;

    private DriveWidgetPresenter widgetPresenter;
    private NetworkQualityHelper networkQualityHelper;
    private SendBarrageDialog sendBarrageDialog;
    private SPUtils sp;
    private Marker markerCar;

    @BindView(R.id.leftBottomView)

    CardView leftBottomView;

    @BindView(R.id.ivMinMap)

    ImageView ivMinMap;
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
    @BindView(R.id.tvNetQualityQuestion)

    ImageView tvNetQualityQuestion;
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
    @BindView(R.id.rlGuide)
    RelativeLayout rlGuide;
    @BindView(R.id.SeekBar_left_vertical)      //左侧垂直滑块
    VerticalRangeSeekBar SeekBar_left_vertical;
    @BindView(R.id.SeekBar_left_horizontal)      //左侧水平滑块
    SeekBar SeekBar_left_horizontal;
    @BindView(R.id.SeekBar_right_vertical)      //右侧垂直滑块
    VerticalRangeSeekBar SeekBar_right_vertical;
    @BindView(R.id.SeekBar_right_horizontal)      //右侧水平滑块
    SeekBar SeekBar_right_horizontal;
    @BindView(R.id.rockerView_drive_left)
    RockerView rockerViewDriveLeft;
    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;
    @BindView(R.id.iv_drive_channl_open_03)     //开阔三号通道
    SelectorImageView ivDriveChannlOpen03;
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
    @BindView(R.id.iv_drive_Constant_Speed)     //恒速功能
    ImageView ivDriveConstantSpeed;

    @BindView(R.id.iv_drive_Record)
    ImageView ivRecord;

    @BindView(R.id.iv_drive_High_and_low)     //高低档功能
    SelectorImageView ivDriveHighAndLow;
    @BindView(R.id.iv_drive_Setting)
    ImageView ivDriveSetting;
    @BindView(R.id.iv_drive_Constant_Speed_channl_open)     //客户定义
    ImageView ivDriveConstantSpeedChannlOpen;

    @BindView(R.id.rb_drive_ConstantSpeed_low)     //客户定义速度LOW
    RadioButton rbDriveConstantSpeedLow;
    @BindView(R.id.rb_drive_ConstantSpeed_mid)     //客户定义速度MID
    RadioButton rbDriveConstantSpeedMid;
    @BindView(R.id.rb_drive_ConstantSpeed_high)     //客户定义速度high
    RadioButton rbDriveConstantSpeedHigh;
    @BindView(R.id.rg_drive_ConstantSpeed)     //客户定义速度
    RadioGroup rgDriveConstantSpeed;
    @BindView(R.id.iv_drive_Stop)     //开阔一号通道
    SelectorImageView ivDriveStop;
    @BindView(R.id.iv_drive_RightBottom)     //开阔二号通道
    SelectorImageView ivDriveRightBottom;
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
    @BindView(R.id.tv_drive_Time_of_duration)      //此次开车时长
    TextView tvDriveTimeOfDuration;
    @BindView(R.id.rockerView_drive_right)
    RockerView rockerViewDriveRight;
    private List<BleDevice> list_blue;
    private BleDevice choose_blue;
    MqttUtils instanceMqtt;
    private BluetoothHelperBLE bluetoothHelper;
    public String vehicle_id = "";
    private CarInfo.CruiseControlBean cruise_control;
    @BindView(R.id.Frame_SeekBar)      //整个SeekBar面板
    FrameLayout Frame_SeekBar;
    @BindView(R.id.Frame_Left_drive_rockerView)      //左侧摇杆面板
    FrameLayout FrameLeftDriveRockerView;
    @BindView(R.id.Frame_Right_drive_rockerView)      //右侧摇杆面板
    FrameLayout FrameRightDriveRockerView;
    @BindView(R.id.frame_drive_RightBottom)
    FrameLayout frameDriveRightBottom;
    @BindView(R.id.ll_drive_self_defind_button)      //自定义按钮组
    LinearLayout ll_drive_self_defind_button;
    @BindView(R.id.rl_drive_Back)
    RelativeLayout rlDriveBack;
    @BindView(R.id.ll_drive_Right)
    RelativeLayout llDriveRight;
    @BindView(R.id.ll_drive_right_side)
    RelativeLayout llDriveRightSide;
    @BindView(R.id.ll_drive_Right_channl_open)
    RelativeLayout llDriveRightChannlOpen;
    @BindView(R.id.MyControlMonitorView)
        //开阔
            MyOpenControlMonitorView MyControlMonitorView;
    @BindView(R.id.mycontrolView)
        //开阔
            MyPopOpenControlView mycontrolView;
    @BindView(R.id.tv_drive_map_open_side_left)
        //开阔
            View tv_drive_map_open_side_left;
    @BindView(R.id.tv_drive_map_open_side_right)
        //开阔
            View tv_drive_map_open_side_right;
    @BindView(R.id.ivOpen18ControlState)
        //开阔
            ImageView ivOpen18ControlState;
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
    @BindView(R.id.surfaceVideo1)
    GStreamerSurfaceView surfaceVideo1;
    @BindView(R.id.surfaceVideo2)
    GStreamerSurfaceView surfaceVideo2;

    @BindView(R.id.ivCloseVideo2)
    ImageView ivCloseVideo2;

    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;
    @BindView(R.id.flVideo2)
    FrameLayout flVideo2;
    @BindView(R.id.flMap1)
    FrameLayout flMap1;
    public MapView mapView;
    @BindView(R.id.flMap2)
    FrameLayout flMap2;

    BasePopupView basePopupView;
    MyPopupSetView myDrawerPopupSetView;
    OpenChannelInfo openChannelInfo;
    NetworkChangedReceiver networkChangedReceiver;


    boolean isConstantSpeed = false;
    @BindView(R.id.ivSendBarrage)
    ImageView ivSendBarrage;
    @BindView(R.id.ivBarrage)
    ImageView ivBarrage;
    @BindView(R.id.tvSendBarrage)
    TextView tvSendBarrage;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;

    @BindView(R.id.tvChildTts)
    TextView tvChildTts;
    @BindView(R.id.ivChildTts)
    ImageView ivChildTts;

    @BindView(R.id.edtChildTts)
    EditText edtChildTts;

    @BindView(R.id.vChildTts)
    LinearLayout vChildTts;


    @BindView(R.id.point1)
    DragView point1;
    @BindView(R.id.point2)
    DragView point2;
    @BindView(R.id.point3)
    DragView point3;
    @BindView(R.id.point4)
    DragView point4;
    @BindView(R.id.rlRecord)
    LinearLayout rlRecord;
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

    String Flashid = "";
    String usertype = "";
    String phone = "";
    private boolean isRight = true;
    private boolean isLeftPop = true;
    private boolean isTopControl = false;
    private boolean isVoice = true;
    private String vehicle_voice_type = "";
    private boolean isFirstUpMap = true;
    private double speed = 0;

    private long startTime = 0;
    private boolean isCloseDriveThread = false;
    private List<String> RecordHistoryList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> recordHistoryAdapter;

    public String controlType = "";

    private boolean isG723 = true;

    private String aliyunAppkey = "", aliyunToken = "";


    private float backVoltage = -1;
    /**
     * A battery percentage is never negative, so -1 differs from every real reading until a value
     * is stored.
     */
    private int backPowerPercent = -1;
    private int lastTrimrool = -200;

    private String Receiver_flashid = "";
    /**
     * This initializer runs when the activity object is constructed, so the manager is fetched
     * before initView or any other lifecycle call.
     */
    private GreenDaoManager greenDaoManager = GreenDaoManager.getInstance();
    private boolean isCloseView = false;
    //-------------------------------分享相关----------------------------

    private String pageOwnerShare;
    private String pageOwnerSharePrice;//分享的费用
    private String sharingImageUrl = "";
    CreateSharingDialog Sharingdialog;

    SelfDefinedControlInfo allOpenControlInfo;
    private VersionDialog lowPowerDialog, badNetDialog, stallOverLoadDialog, longtimeExitDialog;
    private long lowPowerDialogTime, badNetDialogTime;

    /**
     * Returns whichever rocker helper exists, checking the plain helper first. If both are set,
     * the self-defined one is never returned. If neither is set, null comes back, so callers must
     * check for it.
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
     * The full-screen flag and the window format are set before setContentView, so the layout is
     * inflated straight into the full-screen window. PixelFormat.TRANSLUCENT asks for a window
     * surface with an alpha channel.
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
     * Handles map gestures. A confirmed single tap only acts while flMap2 is visible. It first
     * calls changeVideoMap(false) and then ends constant speed through closeConstantSpeedWithUI.
     * Returning true marks the tap as consumed, so osmdroid does not pass it to later overlays.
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

        // Long presses are swallowed: nothing is done, but returning true still stops osmdroid
        // from handing them on.
        @Override
        public boolean longPressHelper(final GeoPoint p) {
            return true;
        }
    };

    /**
     * Image tile layer limited to zoom 1 to 18 with 256-pixel tiles. osmdroid requests no tiles
     * for zoom levels outside that range.
     */
    OnlineTileSourceBase tileSourceImg = new OnlineTileSourceBase("Tian Di Tu Img", 1, 18, 256, "",
            new String[]{"https://map.example/v6/api/cockpit/box/map/wmts/img_w?"
            } //Map拼合地址
    ) {
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            // Appends WMTS-style query pairs to the base URL: x goes into TILECOL, y into TILEROW
            // and zoom into TILEMATRIX. For example, x=13, y=6, zoom=4 gives base +
            // "&TILECOL=13&TILEROW=6&TILEMATRIX=4". Swapping TILECOL and TILEROW would fetch the
            // wrong tile for every square that is not on the diagonal.
            return getBaseUrl() + "" +
                    "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) +
                    "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) +
                    "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };

    /**
     * Annotation layer with the same zoom range, tile size and URL scheme as tileSourceImg; only
     * the base path differs. Keeping both in step makes the two layers line up tile for tile when
     * one is drawn over the other.
     */
    OnlineTileSourceBase tileSourceCia = new OnlineTileSourceBase("Tian Di Tu Cia", 1, 18, 256, "",
            new String[]{"https://map.example/v6/api/cockpit/box/map/wmts/cia_w?"
            } //Map拼合地址
    ) {
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            // Must build the query exactly as tileSourceImg.getTileURLString does, or this layer
            // will be offset from the image tiles.
            return getBaseUrl() + "" +
                    "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) +
                    "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) +
                    "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };

}
