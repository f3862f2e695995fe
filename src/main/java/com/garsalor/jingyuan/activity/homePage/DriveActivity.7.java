package com.garsalor.jingyuan.activity.homePage;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.GPSInfo;
import com.garsalor.jingyuan.media.networkquality.NetworkQualityHelper;
import com.garsalor.jingyuan.ui.CustomDialog;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.DanmakuTool;
import com.garsalor.jingyuan.utils.GsonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.freedesktop.gstreamer.GStreamerSurfaceView;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class DriveActivity extends BaseActivity {

    private String TAG = DriveActivity.class.getSimpleName();
    String Flashid;//车的id
    String usertype;//用户类型
    String phone;
    @BindView(R.id.tv_drive_connection_status)
    TextView tvDriveConnectionStatus;
    @BindView(R.id.iv_drive_connection_status)
    ImageView ivDriveConnectionStatus;
    @BindView(R.id.iv_drive_Battery)
    ImageView ivDriveBattery;
    @BindView(R.id.tv_drive_Battery)
    TextView tvDriveBattery;
    @BindView(R.id.tv_drive_Voltage)
    TextView tvDriveVoltage;
    @BindView(R.id.iv_drive_Signal)
    ImageView ivDriveSignal;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    @BindView(R.id.rg_drive_ConstantSpeed)
    RadioGroup rgDriveConstantSpeed;
    @BindView(R.id.surfaceVideo1)
    GStreamerSurfaceView surfaceVideo1;
    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;

    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;

    @BindView(R.id.iv_drive_channl_open_03)
    SelectorImageView ivDriveChannlOpen03;
    @BindView(R.id.iv_drive_channl_open_04)
    SelectorImageView ivDriveChannlOpen04;
    @BindView(R.id.iv_drive_channl_open_05)
    SelectorImageView ivDriveChannlOpen05;
    @BindView(R.id.iv_drive_channl_open_06)
    SelectorImageView ivDriveChannlOpen06;
    @BindView(R.id.iv_drive_channl_open_07)
    SelectorImageView ivDriveChannlOpen07;
    @BindView(R.id.iv_drive_channl_open_08)
    SelectorImageView ivDriveChannlOpen08;

    @BindView(R.id.forwardGuideLineView)
    ForwardGuideLineView forwardGuideLineView;
    @BindView(R.id.point1)
    DragView point1;
    @BindView(R.id.point2)
    DragView point2;
    @BindView(R.id.point3)
    DragView point3;
    @BindView(R.id.point4)
    DragView point4;

    @BindView(R.id.ivBarrage)
    ImageView ivBarrage;//弹幕

    @BindView(R.id.tvGuideLineClose)
    ImageView tvGuideLineClose;
    @BindView(R.id.rlCarForwardGuideLine)
    RelativeLayout rlCarForwardGuideLine;
    @BindView(R.id.tvGuideLineReset)
    TextView tvGuideLineReset;
    @BindView(R.id.tvGuideLineSave)
    TextView tvGuideLineSave;
    @BindView(R.id.tvGuideLinetips)
    TextView tvGuideLinetips;

    private double speed;//车速
    private float backVoltage = -1;
    private int backPowerPercent = -1;//电量百分比
    private SPUtils sp;
    private NetworkQualityHelper networkQualityHelper;
    public MapView mapView;
    private Marker markerCar;
    //弹幕控制
    private DanmakuContext danmakuContext;
    private VersionDialog longtimeExitDialog;
    MyPopupSetView myDrawerPopupSetView;

    private void setMqttInfo(String s) {
        Logger.e("MqttUtils", "-------setMqttInfo-----" + s);
        // The input must be "<topic>_topic_message<JSON payload>". Only the text before the first
        // separator and the text between the first and second separators are used.
        String[] strings = s.split("_topic_message");
        String topic = strings[0];
        String message = strings[1];

        String str = "realfly/app/";
        String realflyAppTrajectory = str + Flashid + "/trajectory";
        String realflyAppSignal = str + Flashid + "/signal";
        String realflyAppCommon = str + phone + "/common";
        String realflyAppCommonVehicleId = str + "vehicle/" + Flashid + "/common";
        // Shared-vehicle list messages are dropped before JSON parsing. Payloads that fail to
        // parse into a GPSInfo are ignored as well.
        if (topic.equals("realfly/app/sharing/vehicles"))
            return;
        GPSInfo gpsInfo = GsonUtil.getInstance().gsonToBean(message, GPSInfo.class);
        if (gpsInfo == null)
            return;
        if (topic.equals(realflyAppTrajectory)) {//轨迹信息
            String power = gpsInfo.getPower();//电量信息
            // The power reported on the trajectory topic is used only while backPowerPercent is
            // still -1, so any reading that sets backPowerPercent takes precedence over it.
            if (!TextUtils.isEmpty(power))
                if (backPowerPercent < 0)
                    setBatteryData(power);
            String voltage = gpsInfo.getVoltage();
            // Same rule for voltage: the trajectory value is shown only while backVoltage is still
            // at its initial -1.
            if (!TextUtils.isEmpty(voltage))
                if (backVoltage < 0)
                    tvDriveVoltage.setText(voltage + "V");
            if (!TextUtils.isEmpty(gpsInfo.getSpeed())) {
                speed = Double.parseDouble(gpsInfo.getSpeed());
                // Speed arrives in m/s. SPEED_UNIT "1" shows it unchanged; any other value shows
                // km/h, e.g. 5.0 m/s becomes "18.0" km/h.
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
            // The azimuth must be an integer string. When it is empty, the heading defaults to 0.
            if (!TextUtils.isEmpty(gpsInfo.getAzimuth()))
                angle = Integer.parseInt(gpsInfo.getAzimuth());

            // A latitude or longitude of exactly 0 counts as no fix. The position is then neither
            // stored in App nor drawn on the map.
            if (lat != 0 && lng != 0) {
                App.setLng(lat, lng, angle);

                final GeoPoint geoPoint = new GeoPoint(lat, lng);
                // The position is stored in App before this check, so it is kept even when the map
                // or car marker is not set up.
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
                        // The vehicle nick name is appended after "-" only when car info exists
                        // and the name is non-empty.
                        if (App.getCarInfo() != null)
                            compName = App.getCarInfo().getNick_name();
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
                    case "unbind": {
                        // The unbind event is posted to listeners before this screen finishes.
                        Toast.makeText(this, gpsInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        LiveEventBus.get("select_unbind").post("UNBIND");
                        finish();
                        break;
                    }

                }
        } else if (topic.equals(realflyAppCommonVehicleId)) {
            String cmd = gpsInfo.getCmd();
            if ("sharing_vehicle_message".equals(cmd)) {//弹幕消息
                // The three vehicle commands below take effect only for a "sharing" user. Other
                // user types ignore them.
                if ("sharing".equals(usertype)) {//分享者
                    setBulletScreen(gpsInfo);
                }
            } else if ("stop_sharing_vehicle".equals(cmd)) {//车主结束共享（车主修改分享后，分享者中断）
                if ("sharing".equals(usertype)) {//分享者
                    toast(getString(R.string.drive_tips_owner_stop_sharing_to_quit));
                    // finish is deferred 500 ms after the toast by posting to flVideo1.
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

    private void setBulletScreen(GPSInfo gpsInfo) {
        // A selected barrage button means bullet comments are turned off. Messages received while
        // it is selected are dropped, not queued.
        if (!ivBarrage.isSelected()) {//开启弹幕
            String messageRole = gpsInfo.getMessage_role();
            String message = gpsInfo.getMessage();
            // Only owner messages use style 1. Visitor messages, unknown roles and a null role all
            // use style 0.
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
        // This runs only in "open_3_8" control mode. Each channel 3-8 stores its configured open
        // value when its switch is checked and its close value when it is not.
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

    @Override
    public void initDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        View view_failed = LayoutInflater.from(this).inflate(R.layout.dialog_custom_loading2, null);
        // The loading dialog cannot be dismissed by a tap. It closes only through dismissLoading.
        customdialog = builder.setView(view_failed).create()
                .clickDisappear(false);
        ImageView ivLoading = view_failed.findViewById(R.id.ivLoading);
        // The ivLoading background in dialog_custom_loading2 must be an AnimationDrawable, or this
        // cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
    }

    /**
     * The dialog closes automatically after time ms. Each call posts its own dismiss, so the timer
     * from an earlier call can hide the loading started by a later one.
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

    private void showCloseVideo(String value) {
        VersionDialog dialog = new VersionDialog(this, new VersionDialog.BindControlCallBack() {
            @Override
            public void bind() {
                // The video is switched off only through this dialog callback; value is passed
                // through unchanged.
                setVideoOffNet(value);
            }
        });
        dialog.setMsg(StringUtils.getRstring(R.string.tips), getString(R.string.video_close_and_voice_will_close), "7");
        dialog.create();
        dialog.show();
    }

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

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the activity never finishes directly on back. Other
        // keys return false without reaching the superclass.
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

    private void showExitDialog() {
        VersionDialog dialog = new VersionDialog(this, new VersionDialog.BindControlCallBack() {
            @Override
            public void bind() {
                // Sharing users and owners leave through different completion calls.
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

    private void showLongTimeExitDialog() {
        // Constant speed is switched off before the prompt appears, whatever the user then
        // chooses.
        closeConstantSpeedWithUI();//关闭恒速
        // The dialog is built once and reused. It is non-cancelable, and the isShowing check keeps
        // repeated triggers from stacking copies.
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
        // These are the reset values for the App-wide constant speed state: mode 0 and level 1.
        App.constantSpeed = 0;
        App.valueConstantSpeed = 1;
        rgDriveConstantSpeed.setVisibility(View.GONE);
    }

    private void setBatteryData(String power) {
        // The percent text is set before parsing, so a non-numeric power string is displayed and
        // then makes parseDouble throw.
        tvDriveBattery.setText(power + "%");
        double batteryPower = Double.parseDouble(power);
        // The bands are exclusive at their lower edge: 80 shows icon_battery4, 20 shows
        // icon_battery1 and opens the low power dialog.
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
            // This dialog opens on every reading of 20 or below that reaches this method.
            showLowPowerDialog();
        }

    }

    //车辆信号
    private void setSignalData(int signal) {
        // Signal levels run 1 to 5. Any other value leaves the previous icon unchanged.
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
        rlCarForwardGuideLine.setVisibility(View.VISIBLE);
        // bringToFront keeps the guide line above the video and other overlays.
        rlCarForwardGuideLine.bringToFront();
        // An x of 0 for point 1 means no saved guide line. The view then keeps its current points.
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
        // isShown is also false when a parent is hidden, so handles appear only when the guide
        // line is actually on screen.
        if (!rlCarForwardGuideLine.isShown())//引导线没开启情况下不能调整
            return;
        rlCarForwardGuideLine.setClickable(true);
        // The settings popup is closed so it does not cover the handles.
        myDrawerPopupSetView.dismiss();
        point1.setVisibility(View.VISIBLE);
        point2.setVisibility(View.VISIBLE);
        point3.setVisibility(View.VISIBLE);
        point4.setVisibility(View.VISIBLE);

        tvGuideLineReset.setVisibility(View.VISIBLE);
        tvGuideLineSave.setVisibility(View.VISIBLE);
        tvGuideLineClose.setVisibility(View.VISIBLE);
        tvGuideLinetips.setVisibility(View.VISIBLE);

        // Each handle starts at the current position of its guide line point, so the first drag
        // continues from what is drawn.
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
        // This reverses showCarForwardGuideLineControlNum but leaves the guide line itself
        // visible.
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

}
