package com.garsalor.jingyuan.activity.homePage;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bluetooth.BluetoothDealClient;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.media.play.AudioPlayHelper;
import com.garsalor.jingyuan.media.record.AudioRecorderSelf;
import com.garsalor.jingyuan.rocker.ControlUDPClient;
import com.garsalor.jingyuan.rocker.RockerViewHelper;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import java.util.concurrent.TimeUnit;

import org.freedesktop.gstreamer.GStreamerAudio;

public class DriveActivity extends BaseActivity {

    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;
    @BindView(R.id.vChildRecord)
    LinearLayout vChildRecord;
    @BindView(R.id.vChildTts)
    LinearLayout vChildTts;
    @BindView(R.id.tvChildRecord)
    TextView tvChildRecord;
    @BindView(R.id.tvChildTts)
    TextView tvChildTts;
    @BindView(R.id.ivChildRecord)
    ImageView ivChildRecord;
    @BindView(R.id.ivChildTts)
    ImageView ivChildTts;
    @BindView(R.id.tv_drive_Time_of_duration)
    TextView tvDriveTimeOfDuration;
    @BindView(R.id.tv_drive_Voltage)
    TextView tvDriveVoltage;

    private AudioPlayHelper audioPlayHelper;
    private GStreamerAudio audioGstHelper;

    private AudioRecorderSelf audioRecordHelper;
    private RockerViewHelper rokerViewHelper;//本身布局的
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;//自定义布局的


    private boolean isG723;

    private String vehicle_voice_type;

    private void startVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.start();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only request code 1 is handled, and only its first result is checked.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast(getString(R.string.no_permission_no_record));
            }
        }
    }


    public void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        startActivityForResult(intent, 123);
    }

    /**
     * The recorder is built on first use only. Address, port and uuid are read once, so later
     * settings changes do not reach an existing recorder. It uses voice_uuid_self, unlike
     * playback.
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
        // Recording and TTS are mutually exclusive, so TTS stays disabled until stopRecord.
        vChildTts.setEnabled(false);
        tvChildRecord.setVisibility(View.GONE);
        ivChildRecord.setVisibility(View.VISIBLE);
        // The image drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivChildRecord.getDrawable();
        animationDrawable.start();
    }

    /**
     * The recorder is kept after stopping so startRecord can reuse it.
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
     * TTS blocks both TTS and recording until onTtsEnd.
     */
    private void onTtsStart() {
        vChildTts.setEnabled(false);
        vChildRecord.setEnabled(false);
        tvChildTts.setVisibility(View.GONE);
        ivChildTts.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivChildTts.getDrawable();
        animationDrawable.start();   //工作中状态的动画
    }

    private void onTtsEnd() {
        vChildTts.setEnabled(true);
        vChildRecord.setEnabled(true);
        tvChildTts.setVisibility(View.VISIBLE);
        ivChildTts.setVisibility(View.GONE);
    }

    private BluetoothHelperBLE bluetoothHelper;//蓝牙

    private void initBlueTooth() {
        bluetoothHelper = BluetoothHelperBLE.getInstance();
        BluetoothDealClient bluetoothDealClient = new BluetoothDealClient(getRockerViewHelper());
        bluetoothHelper.setBluetoothDealClient(bluetoothDealClient);
        bluetoothHelper.init(this);//注意，是activity,并非Application;
        // The Bluetooth flag is reset to "0" on every init.
        sp.putIS_BLUETOOTH("0");
    }

    private ControlUDPClient controlHelper;//遥控服务
    private int lastTrimrool;

    private SPUtils sp;


    boolean isTimer;
    private long startTime;

    private float backVoltage;
    private int backPowerPercent;

    private void initTimer() {
        startTime = System.currentTimeMillis();
        // Runs once a second from the first tick, but each tick does nothing while isTimer is
        // false. Elapsed seconds come from the wall clock, not a tick count: 90500 ms since
        // startTime gives passTime 90.
        AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if (isTimer) {
                try {
                    int passTime = (int) (System.currentTimeMillis() - startTime) / 1000;
                    runOnUiThread(() -> tvDriveTimeOfDuration.setText(DateUtil.getStringTime(passTime)));
                    // Heartbeat every 30 seconds, including the very first tick, where passTime is
                    // 0.
                    if (passTime % 30 == 0) {
                        if (instanceMqtt != null) {
                            instanceMqtt.sendHeart(false);
                        }
                    }
                    // Battery poll every 3 seconds. This runs off the UI thread, so text updates
                    // are posted to the view.
                    if (passTime % 3 == 0) {
                        if (controlHelper != null) {
                            backVoltage = controlHelper.getAverageVoltage();
                            backPowerPercent = controlHelper.getPowerPercent(backVoltage);
                            // A negative voltage or percent is not shown, and the previous text
                            // stays.
                            if (backVoltage >= 0) {
                                tvDriveVoltage.post(() -> tvDriveVoltage.setText(backVoltage + "V"));
                            }
                            if (backPowerPercent >= 0) {
                                tvDriveVoltage.post(() -> setBatteryData(backPowerPercent + ""));
                            }
                            if (controlHelper.isCarStallOverLoad()) {
                                runOnUiThread(() -> showStallOverLoadDialog());
                            }

                        }
                    }

                    if (passTime % 2 == 0) {
                        if (myDrawerPopupSetView != null) {

                            // -200 means no rocker helper is available
                            int fineTuningRoll = -200;
                            if (rokerViewHelper != null) {
                                fineTuningRoll = rokerViewHelper.getFineTuningOrientation();
                            } else if (SelfDefindedrokerViewHelper != null) {
                                fineTuningRoll = SelfDefindedrokerViewHelper.getFineTuningOrientation();
                            }
                            // Only values within -100..100 are accepted, so the -200 "no helper"
                            // value never reaches the popup.
                            if (fineTuningRoll >= -100 && fineTuningRoll <= 100) {
                                // A stored value of -200 is treated as no previous reading. The
                                // first valid reading is stored without updating the popup.
                                if (lastTrimrool == -200) {
                                    lastTrimrool = fineTuningRoll;
                                } else {
                                    // Small changes are ignored to avoid redrawing the popup. If
                                    // the last value is 10, a reading of 13 is dropped and 14 is
                                    // pushed.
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

    MyPopupSetView myDrawerPopupSetView;

    private void initAudio() {
        String wavpath = sp.getvoice_ip();
        String wavPort = sp.getvoice_port();
        String wavuuid = sp.getvoice_uuid();
        // Only an exact "gst" selects GStreamer. Null, empty or any other value falls back to
        // AudioPlayHelper. Only one helper is created per call, which is why start and stop check
        // both for null.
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

    MqttUtils instanceMqtt;


    private void stopVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.stop();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.stop();
        }
    }

    public void stopVoiceOnly() {
        if (audioGstHelper != null) {
            audioGstHelper.stopPlayOnly();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.stopPlayOnly();
        }
    }
}
