package com.garsalor.jingyuan.activity.homePage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.rocker.ControlUDPClient;
import com.garsalor.jingyuan.rocker.RockerView;
import com.garsalor.jingyuan.rocker.RockerViewHelper;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.ui.MyOpenControlCheckBox;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import org.freedesktop.gstreamer.GStreamerSurfaceView;
import org.freedesktop.gstreamer.GStreamerVideo;

/**
 * Driving screen: sends joystick and channel input over UDP, plays up to two video streams,
 * listens for MQTT status and records voice.
 */
public class DriveActivity extends BaseActivity {
    private SPUtils sp;


    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;


    @BindView(R.id.ll_drive_Right)
    RelativeLayout llDriveRight;
    @BindView(R.id.iv_drive_sharing)
    ImageView iv_drive_sharing;
    @BindView(R.id.rg_drive_ConstantSpeed)
    RadioGroup rgDriveConstantSpeed;
    @BindView(R.id.rb_drive_ConstantSpeed_low)
    RadioButton rbDriveConstantSpeedLow;
    @BindView(R.id.rb_drive_ConstantSpeed_mid)
    RadioButton rbDriveConstantSpeedMid;
    @BindView(R.id.rb_drive_ConstantSpeed_high)
    RadioButton rbDriveConstantSpeedHigh;
    @BindView(R.id.ll_drive_Right_channl_open)
    RelativeLayout llDriveRightChannlOpen;
    @BindView(R.id.cbButton10)
    MyOpenControlCheckBox cbButton10;
    @BindView(R.id.cbButton3)
    MyOpenControlCheckBox cbButton3;
    @BindView(R.id.cbButton12)
    MyOpenControlCheckBox cbButton12;
    @BindView(R.id.cbButton11)
    MyOpenControlCheckBox cbButton11;
    @BindView(R.id.cbButton4)
    MyOpenControlCheckBox cbButton4;
    @BindView(R.id.cbButton1)
    MyOpenControlCheckBox cbButton1;
    @BindView(R.id.frame_drive_RightBottom)
    FrameLayout frameDriveRightBottom;
    @BindView(R.id.cbButton9)
    MyOpenControlCheckBox cbButton9;
    @BindView(R.id.cbButton7)
    MyOpenControlCheckBox cbButton7;
    @BindView(R.id.cbButton6)
    MyOpenControlCheckBox cbButton6;
    @BindView(R.id.cbButton5)
    MyOpenControlCheckBox cbButton5;
    @BindView(R.id.cbButton2)
    MyOpenControlCheckBox cbButton2;
    @BindView(R.id.cbButton15)
    MyOpenControlCheckBox cbButton15;
    @BindView(R.id.cbButton14)
    MyOpenControlCheckBox cbButton14;
    @BindView(R.id.cbButton13)
    MyOpenControlCheckBox cbButton13;
    @BindView(R.id.cbButton16)
    MyOpenControlCheckBox cbButton16;
    @BindView(R.id.ll_drive_self_defind_button)
    LinearLayout ll_drive_self_defind_button;
    @BindView(R.id.cbButton8)
    MyOpenControlCheckBox cbButton8;
    @BindView(R.id.MyControlMonitorView)
    MyOpenControlMonitorView MyControlMonitorView;
    @BindView(R.id.SeekBar_left_horizontal)
    SeekBar SeekBar_left_horizontal;
    @BindView(R.id.SeekBar_left_vertical)
    VerticalRangeSeekBar SeekBar_left_vertical;
    @BindView(R.id.SeekBar_right_horizontal)
    SeekBar SeekBar_right_horizontal;
    @BindView(R.id.SeekBar_right_vertical)
    VerticalRangeSeekBar SeekBar_right_vertical;
    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;
    @BindView(R.id.flVideo2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_drive_High_and_low)
    SelectorImageView ivDriveHighAndLow;
    @BindView(R.id.iv_drive_Setting)
    ImageView ivDriveSetting;
    @BindView(R.id.iv_drive_Stop)
    SelectorImageView ivDriveStop;
    @BindView(R.id.ivLoadingVideo1)
    ImageView ivLoadingVideo1;
    @BindView(R.id.ivOpen18ControlState)
    ImageView ivOpen18ControlState;
    @BindView(R.id.llToolbarLeft)
    LinearLayout llToolbarLeft;
    @BindView(R.id.rockerView_drive_left)
    RockerView rockerViewDriveLeft;
    @BindView(R.id.rockerView_drive_right)
    RockerView rockerViewDriveRight;
    @BindView(R.id.surfaceVideo1)
    GStreamerSurfaceView surfaceVideo1;
    @BindView(R.id.surfaceVideo2)
    GStreamerSurfaceView surfaceVideo2;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    @BindView(R.id.vChildRecord)
    LinearLayout vChildRecord;
    MqttUtils instanceMqtt;
    String Flashid;
    String usertype;
    String phone;
    private double speed;
    public String controlType;
    private RockerViewHelper rokerViewHelper;
    private ControlUDPClient controlHelper;
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;
    private boolean isVoice;
    private CarInfo.CruiseControlBean cruise_control;


    /**
     * Builds the UI for the current control mode ("open_1_8", "open_3_8" or other) and user type.
     * It also creates the control socket and wires the cruise, record and channel listeners.
     */
    private void initView1() {
        //初始化netWork监听
        setNetworkReceiver();
        initGetPhotoDialog();
        setSettUI(sp.getCONTROL_MODEL(), true);
        initForwardGuideLine();


        // Screen size is stored in App statics rather than fields, so any code reading
        // App.screenHeight or App.screenWidth sees the size of this activity's display.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        App.screenHeight = dm.heightPixels;
        App.screenWidth = dm.widthPixels;


        String controll_ip = SPUtils.getInstance().getcontroll_ip();
        String controll_port = SPUtils.getInstance().getcontroll_port();
        String controll_uuid = SPUtils.getInstance().getcontroll_uuid();
        //创建控制socket
        controlHelper = new ControlUDPClient();
        controlHelper.init(controll_ip, controll_port, controll_uuid);

        // controlType must be non-null here; it is compared with equals on the field itself, and
        // again further down before the checkbox listeners are set.
        if(controlType.equals("open_1_8")){
            iv_drive_sharing.setVisibility(View.GONE);
            ivOpen18ControlState.setVisibility(View.VISIBLE);

            SelfDefindedrokerViewHelper = new RockerViewSelfDefinitionHelper();
            SelfDefindedrokerViewHelper.init(rockerViewDriveLeft, rockerViewDriveRight, SeekBar_left_horizontal,SeekBar_left_vertical, SeekBar_right_horizontal,SeekBar_right_vertical,MyControlMonitorView,controlHelper);
            //显示18通道自定义界面
            ll_drive_self_defind_button.setVisibility(View.VISIBLE);

            llDriveRight.setVisibility(View.GONE);
            frameDriveRightBottom.setVisibility(View.GONE);
            llDriveRightChannlOpen.setVisibility(View.GONE);

            rockerViewDriveLeft.setRvBackground(getResources().getDrawable(R.mipmap.icon_ciecle_1234));
            rockerViewDriveRight.setRvBackground(getResources().getDrawable(R.mipmap.icon_ciecle_1234));

            if(sp.getIsOpen18ControlOff()){
                ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_on);
            }else{
                ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_off);
            }

            if(App.isShowMonitor){
                MyControlMonitorView.setShow(true);
                MyControlMonitorView.setVisibility(View.VISIBLE);
            }else{
                MyControlMonitorView.setShow(false);
                MyControlMonitorView.setVisibility(View.GONE);
            }
        }else if(controlType.equals("open_3_8")){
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

        // This runs after the control-type branch, so for "sharing" users it decides the
        // visibility of the settings, stop and left toolbar views whatever the mode.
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

        // An empty stored value leaves App.ygValue unchanged. A non-numeric value makes parseInt
        // throw NumberFormatException.
        String ygValue = sp.getYG_VALUE();
        if(!TextUtils.isEmpty(ygValue)){
            App.ygValue=Integer.parseInt(ygValue);
        }

        rockerViewDriveRight.setVisibility(View.VISIBLE);
        rockerViewDriveLeft.setVisibility(View.VISIBLE);
        setRockerView();

        initRecordHistory();


        ImageUtil.getInstance().setImage(R.mipmap.icon_loading, ivLoadingVideo1);
        // getHIGH_OFF() must be non-null. The toggle is false only when it equals the stored
        // channel_03 value.
        if (sp.getHIGH_OFF().equals(sp.getchannel_03())) {
            ivDriveHighAndLow.toggle(false);
        } else {
            ivDriveHighAndLow.toggle(true);
        }

        // A unit of "1" shows the speed in m/s. Any other value multiplies by 3.6 for km/h, so 2.5
        // m/s shows "9.0" km/h. Anything that rounds to "0.0" (for example 0.04 m/s) shows "--"
        // and leaves tvUnit as it was.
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

        // Cruise starts off on every entry. The codes are 0 off, 3 low, 2 mid and 1 high.
        App.constantSpeed = 0;

        rgDriveConstantSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cruise settings are re-read on each change. If the car info is null, the
                // previously read cruise_control is used.
                CarInfo carInfo = App.getCarInfo();
                if (carInfo != null) {
                    cruise_control = carInfo.getCruise_control();
                }
                // RadioGroup.clearCheck reports -1, which matches no case and leaves
                // App.constantSpeed untouched.
                switch (checkedId) {
                    case R.id.rb_drive_ConstantSpeed_low:
                        if (rbDriveConstantSpeedLow.isChecked()) {
                            App.constantSpeed = 3;
                            if (cruise_control != null) {
                                // Grade values are divided by 100, so a grade of 150 gives 1.5. If
                                // cruise_control is null, App.valueConstantSpeed keeps its last
                                // value.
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


        // This is push-to-talk: press to record, release or cancel to stop. Returning true
        // consumes ACTION_DOWN, so the view keeps receiving the rest of the gesture.
        vChildRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // With App.videoOff "0", release does nothing. Press shows a toast instead
                        // of recording.
                        if (App.videoOff.equals("0")) {
                            return true;
                        }
                        //判断是否有录音权限
                        if (ContextCompat.checkSelfPermission(DriveActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            stopRecord();
                            // Voice playback resumes 400 ms after recording stops. It was stopped
                            // on press, so the two do not run at once.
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

        // The sixteen checkboxes are wired only in open_1_8 mode. cbButtonN stores its state in
        // value_(N+8): cbButton1 goes to value_09 and cbButton16 to value_24.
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
     * Connects MQTT for the car in Flashid and marks the client as in driving mode.
     */
    private void initMqtt() {
        Logger.e("initMqtt", "----mqttID-----" + Flashid);
        // The MQTT connection is created and initConn run only on the first call. Car id, drive
        // flag and heartbeat are reapplied on every call.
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
     * Starts the front stream on surfaceVideo1 and, if a back camera exists, a second stream on
     * surfaceVideo2.
     */
    private void initVideo() {
        String video_ip = sp.getvideo_ip();
        String video_port = sp.getvideo_port();
        String video_uuid = sp.getvideo_uuid();
        String cameraEncode = sp.getcamera_front_encode_type();
        // An empty encode type is treated as H.265. Only the exact strings "h265" and "H265" also
        // count; any other value passes false.
        boolean isH265 = TextUtils.isEmpty(cameraEncode) || (cameraEncode.equals("h265") || cameraEncode.equals("H265"));
        // The protocol flag is true only when the stored protocol type is 1. The second camera
        // shares this flag.
        boolean isGuang =  sp.getVIDEO_PROTOCOL_TYPE() == 1;

        videoHelper1 = new GStreamerVideo(10000, isH265, isGuang);
        videoHelper1.init(video_ip, video_port, video_uuid, surfaceVideo1.getHolder(), new GStreamerVideo.VideoListener() {
            @Override
            public void showLoading(boolean isShow) {
                if (isShow) {
                    // Showing the loading image is posted right away, but hiding it waits 500 ms.
                    // A quick show after a hide can therefore still be hidden by the older delayed
                    // post.
                    flVideo1.post(() -> ivLoadingVideo1.setVisibility(View.VISIBLE));
                } else {
                    flVideo1.postDelayed(() -> ivLoadingVideo1.setVisibility(View.GONE), 500);
                }
            }

            @Override
            public void showNoSignal(boolean isShow) {
                // The visibility change is posted to flVideo1 so it runs on the UI thread. It is
                // only applied when the state differs from the current one.
                flVideo1.post(() -> {
                    TextView tvNoSignal = tvNoSignal1;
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

        // A second stream opens only when at least one back camera is listed. It uses the first
        // entry's uuid with the front camera's ip and port, and gets no listener, so it has no
        // loading or no-signal UI.
        if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
            flVideo2.setVisibility(View.VISIBLE);
            String cameraEncode2 = sp.getcamera_back_encode_type();
            video_uuid = App.getVideo_back_set().get(0).getUuid();
            boolean isH265_2 = TextUtils.isEmpty(cameraEncode2) || (cameraEncode2.equals("h265") || cameraEncode2.equals("H265"));
            videoHelper2 = new GStreamerVideo(10001, isH265_2, isGuang);
            videoHelper2.init(video_ip, video_port, video_uuid, surfaceVideo2.getHolder(), null);
        }

    }

    /**
     * Issues the initial server queries for video, car and stop state, plus the channel data for
     * the open modes, then fills in the user's phone and nickname.
     */
    private void initState() {
        //获取视频启用情况
        getVideoOff();
        //查询车辆当前状态
        getCarState();
        //查询是否停车
        getStopState();

        // These mode-specific queries read CONTROL_TYPE from SPUtils, not the controlType field
        // used in initView1. The two must agree for the UI and the queried data to match.
        if(sp.getCONTROL_TYPE().equals("open_3_8")){
            getControlOpen();
        }else if(sp.getCONTROL_TYPE().equals("open_1_8")){
            getMixedList();
            getAllOpenControlOpen();
        }


        tvUserPhone.setText(StringUtils.changPhoneNumber(phone));
        // The nickname is fetched from the server only when none is stored locally.
        if (!TextUtils.isEmpty(sp.getNickName())) {
            tvNickName.setText((sp.getNickName()));
        } else {
            getUserInfo();
        }
    }

}
