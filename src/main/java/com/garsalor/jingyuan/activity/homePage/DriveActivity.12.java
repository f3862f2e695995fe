package com.garsalor.jingyuan.activity.homePage;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import cn.com.heaton.blelibrary.ble.utils.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.media.networkquality.NetworkQualityHelper;
import com.garsalor.jingyuan.media.play.AudioPlayHelper;
import com.garsalor.jingyuan.media.record.AudioRecordTTSAli;
import com.garsalor.jingyuan.media.record.AudioRecorderSelf;
import com.garsalor.jingyuan.rocker.ControlUDPClient;
import com.garsalor.jingyuan.rocker.RockerViewHelper;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.NetworkChangedReceiver;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.freedesktop.gstreamer.GStreamerAudio;
import org.freedesktop.gstreamer.GStreamerVideo;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.TilesOverlay;

public class DriveActivity extends BaseActivity {
    //udp 控制
    private ControlUDPClient controlHelper;
    //遥感 点动
    private RockerViewHelper rokerViewHelper;
    //遥感 自定义
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;
    //画面控制
    private DriveWidgetPresenter widgetPresenter;
    //视屏组件
    protected GStreamerVideo videoHelper1;
    protected GStreamerVideo videoHelper2;
    //音频传输
    private AudioPlayHelper audioPlayHelper;
    private AudioRecorderSelf audioRecordHelper;
    //音频传输 gstreamer
    private GStreamerAudio audioGstHelper;
    //tts推流
    private AudioRecordTTSAli audioRecordTTSAli;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;
    //mqtt
    MqttUtils instanceMqtt;
    //网络质量测试
    private NetworkQualityHelper networkQualityHelper;
    // 低电量 提示
    private VersionDialog lowPowerDialog;
    private long lowPowerDialogTime;
    // 低网速 提示
    private VersionDialog badNetDialog;
    private long badNetDialogTime;
    //卡顿过载 提示
    private VersionDialog stallOverLoadDialog;
    //地图
    public MapView mapView;
    boolean isTimer;
    private Marker markerCar;
    private boolean isVoice;
    private Uri cameraUri;
    private Uri cropUri;
    boolean isConstantSpeed; //是否连续转动
    private boolean isCloseDriveThread;
    private SPUtils sp;
    // 蓝牙连接工具类
    private BluetoothHelperBLE bluetoothHelper;
    @BindView(R.id.iv_drive_Constant_Speed)
    ImageView ivDriveConstantSpeed;//连续转动
    @BindView(R.id.iv_drive_Constant_Speed_channl_open)
    ImageView ivDriveConstantSpeedChannlOpen;

    public String controlType;
    MyPopupSetView myDrawerPopupSetView;
    //网络监听
    NetworkChangedReceiver networkChangedReceiver;
    MapEventsReceiver mReceive;
    @BindView(R.id.flMap2)
    FrameLayout flMap2;
    OnlineTileSourceBase tileSourceCia;
    OnlineTileSourceBase tileSourceImg;

    @Override
    public void refreshToken() {
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1 and 2 are also checked by the Bluetooth and location blocks below, so a
        // single result with either code runs both this switch and that block.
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

        // Code 1 here is the Bluetooth-enable request. If it is refused, the stored flag, the
        // helper, the event bus and the popup are all reset to "0" together so they stay in step.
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
        if (requestCode == 2) {
            // Scanning only starts once location is on. Otherwise the same Bluetooth "0" reset
            // runs as for a refused enable request.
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
        // The map is built only once. Later calls keep the existing view and its overlays.
        if (mapView == null) {
            App.setLng(36.66837, 117.18868, 0);
            mapView = new MapView(this);
            // With destroy mode off, the map is not torn down when its view is detached from the
            // window.
            mapView.setDestroyMode(false);
            mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
            mapView.setMultiTouchControls(true);
            MapEventsOverlay OverlayEvents = new MapEventsOverlay(mReceive);
            mapView.getOverlays().add(OverlayEvents);
            // The imagery source is the base layer, and the second tile provider is drawn over it
            // as a separate overlay.
            mapView.setTileSource(tileSourceImg);
            MapTileProviderBasic tileProvider = new MapTileProviderBasic(CommonUtil.getContext(), tileSourceCia);
            TilesOverlay secondLayer = new TilesOverlay(tileProvider, CommonUtil.getContext());
            mapView.getOverlayManager().add(secondLayer);
            // The marker is added after the tile overlay, so it is drawn above both layers.
            markerCar = new Marker(mapView);
            // Centres the icon on the point rather than anchoring it at the bottom edge.
            markerCar.setAnchor(0.5f, 0.5f);
            markerCar.setIcon(getResources().getDrawable(R.mipmap.location_mark32));
            // A null info window means tapping the marker opens no popup.
            markerCar.setInfoWindow(null);
            mapView.getOverlays().add(markerCar);
            mapView.getController().setCenter(new GeoPoint(App.lat, App.lng));
            mapView.getController().setZoom(16.0);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            flMap2.addView(mapView, params);
        }
    }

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

    private void showBadNetDialog() {
        // The warning is shown at most once per 60 s (60 * 1000 ms). The time is stamped on show
        // and again on confirm or cancel, so a dialog closed 20 s after it appeared blocks the
        // next one for 60 s from closing, 80 s from showing.
        if (System.currentTimeMillis() - badNetDialogTime < 60 * 1000) {
            return;
        }
        // Cruise is stopped before the warning, so constant-speed driving does not continue while
        // the dialog is up.
        closeConstantSpeedWithUI();
        // The dialog is created once and reused. Later calls only show it again.
        if (badNetDialog == null) {
            badNetDialog = new VersionDialog(DriveActivity.this, () -> {
                badNetDialogTime = System.currentTimeMillis();
            }
            );

            // This dialog can be cancelled, so cancelling must also restart the 60 s window.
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

    private void showLowPowerDialog() {
        // Same 60 s throttle as the bad-network warning. Because this dialog is not cancelable,
        // only the confirm callback restarts the window.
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
     * There is no throttle here. Both rockers are stopped, and only confirming the dialog restarts
     * them.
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
            // Not cancelable, so the confirm button is the only way to restart the rockers.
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
        // Acts only when cruise is on. controlType must be non-null here. "open_3_8" uses its own
        // button, and every other type uses ivDriveConstantSpeed.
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

    @Override
    protected void onStart() {
        super.onStart();

        // isTimer is true between onStart and myOnStop.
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
            // If no heartbeat has been sent for over 180 s (180 * 1000 ms), the exit dialog is
            // shown on return.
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
        // Resuming is only valid for a view that is both prepared and paused.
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
        // Streams and controls are stopped before the superclass stop runs.
        myOnStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Helpers are closed first, then the video protocol type is stored as 1. The receiver,
        // Bluetooth and MQTT are cleared after super.onDestroy.
        myOnDestroy();
        sp.setVIDEO_PROTOCOL_TYPE(1);
        super.onDestroy();
        if (widgetPresenter != null) {
            widgetPresenter.detachView();
            widgetPresenter = null;
        }
        clearAll();
        danmakuView.release();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void myOnStop() {
        // Stops run in reverse of the onStart order: video 2 before video 1.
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
        // Recording is stopped whatever the value of isVoice.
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

    protected void myOnDestroy() {
        // The flag ensures the drive executors are shut down only once. It is never reset, so
        // nothing in this class restarts them.
        if (!isCloseDriveThread) {
            isCloseDriveThread = true;
            AppExecutors.getInstance().shutdownDriveWorkThread();
            AppExecutors.getInstance().shutdownDriveScheduledWork();
        }
        // Each helper is closed and then nulled, so the null checks in onStart and myOnStop skip
        // it afterwards.
        if (rokerViewHelper != null) {
            rokerViewHelper.close();
            rokerViewHelper = null;
        }
        if (SelfDefindedrokerViewHelper != null){
            SelfDefindedrokerViewHelper.close();
            SelfDefindedrokerViewHelper = null;
        }
        // Control, rockers and UDP are closed before video and audio.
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
