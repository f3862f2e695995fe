package com.garsalor.jingyuan.activity.homePage;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.media.networkquality.NetworkQualityHelper;
import com.garsalor.jingyuan.media.play.AudioPlayHelper;
import com.garsalor.jingyuan.media.record.AudioRecordTTSAli;
import com.garsalor.jingyuan.media.record.AudioRecorderSelf;
import com.garsalor.jingyuan.rocker.RockerViewHelper;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopOpenControlView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import java.util.List;

import org.freedesktop.gstreamer.GStreamerAudio;
import org.freedesktop.gstreamer.GStreamerSurfaceView;
import org.freedesktop.gstreamer.GStreamerVideo;

/**
 * The drive screen. It holds the front and rear video, audio playback and recording, the rocker
 * helpers, the heartbeat and phone Bluetooth. It reacts to app-wide LiveEventBus events to
 * re-point or toggle them.
 */
public class DriveActivity extends BaseActivity {

    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;
    @BindView(R.id.tv_drive_control_type_text)
    TextView tvDriveControlTypeText;
    @BindView(R.id.tv_drive_control_type_text_type)
    TextView tvDriveControlTypeTextType;
    @BindView(R.id.tv_drive_control_type_image)
    ImageView tvDriveControlTypeImage;
    @BindView(R.id.edtChildTts)
    EditText edtChildTts;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    @BindView(R.id.mycontrolView)
    MyPopOpenControlView mycontrolView;
    @BindView(R.id.MyControlMonitorView)
    MyOpenControlMonitorView MyControlMonitorView;
    @BindView(R.id.flVideo2)
    FrameLayout flVideo2;
    @BindView(R.id.surfaceVideo2)
    GStreamerSurfaceView surfaceVideo2;
    @BindView(R.id.ivCloseVideo2)
    ImageView ivCloseVideo2;
    @BindView(R.id.ivOpen18ControlState)
    ImageView ivOpen18ControlState;
    protected GStreamerVideo videoHelper1;  // 视频
    protected GStreamerVideo videoHelper2;  // 视频2
    private RockerViewHelper rokerViewHelper;  // 摇杆
    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper; // 18通道摇杆
    private GStreamerAudio audioGstHelper;  // 音频
    private NetworkQualityHelper networkQualityHelper;  // 心跳
    private AudioPlayHelper audioPlayHelper;
    private AudioRecorderSelf audioRecordHelper;  // 录音
    private AudioRecordTTSAli audioRecordTTSAli;
    private BluetoothHelperBLE bluetoothHelper;  // 手机蓝牙

    private SPUtils sp;
    private boolean isVoice;
    private double speed;
    public String controlType;   // 控制协议
    MyPopupSetView myDrawerPopupSetView;
    private BleDevice choose_blue;
    private List<BleDevice> list_blue;
    private int lastTrimrool;  // 上次遥感控制值
    private String Receiver_flashid;

    /**
     * Each observer is registered with this activity as lifecycle owner, so it follows the
     * activity's lifecycle and needs no manual removal. All handlers run on the main thread and
     * touch views directly.
     */
    private void initLiveEventBus() {
        //切换服务器
        LiveEventBus
                .get("SWITCH_SERVER", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        showLoading(1000);
                        CommonUtil.toast(getString(R.string.drive_tips_change_success));
                        String controll_ip = sp.getcontroll_ip();
                        String controll_port = sp.getcontroll_port();
                        String controll_uuid = SPUtils.getInstance().getcontroll_uuid();
                        String video_ip = sp.getvideo_ip();
                        String video_port = sp.getvideo_port();
                        String video_uuid = sp.getvideo_uuid();
                        String front_camera = sp.getcamera_front_encode_type();
                        // An empty or missing encode type counts as H.265, as do "h265" and
                        // "H265". Any other text, such as "h264" or "Hevc", gives false.
                        boolean isH265 = TextUtils.isEmpty(front_camera) || front_camera.equals("h265") || front_camera.equals("H265") ? true : false;
                        // Only protocol type 1 means TCP. Every other stored value, including 0
                        // and negative ones, selects the non-TCP path.
                        boolean isTcp = sp.getVIDEO_PROTOCOL_TYPE() == 1 ? true : false;
                        String voice_ip = sp.getvoice_ip();
                        String voice_port = sp.getvoice_port();
                        String voice_uuid = sp.getvoice_uuid();
                        String voice_uuid_self = sp.getvoice_uuid_self();
                        String video_uuid2 = "";
                        // A null or empty rear set leaves video_uuid2 as "". That empty uuid later
                        // stops the second stream from being re-pointed, while the front stream is
                        // always switched.
                        if (App.getVideo_back_set() != null && App.getVideo_back_set().size() > 0) {
                            // The cast assumes every element of the rear set is an UuidBackSetDTO.
                            // Any other element type throws ClassCastException here. Only the
                            // first entry is used, so a rear set with several uuids still drives
                            // just one second stream.
                            video_uuid2 = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
                        }
                        String back_camera = sp.getcamera_back_encode_type();
                        boolean isH265Back = TextUtils.isEmpty(back_camera) || back_camera.equals("h265") || back_camera.equals("H265") ? true : false;


                        // 切换遥控信息
                        if (rokerViewHelper != null) {
                            // Both rocker helpers, when present, are moved to the new control
                            // source. This keeps the inactive one consistent if the control type
                            // changes later.
                            rokerViewHelper.changeSource(controll_ip, controll_port, controll_uuid);
                        }
                        if (SelfDefindedrokerViewHelper != null) {
                            SelfDefindedrokerViewHelper.changeSource(controll_ip, controll_port, controll_uuid);
                        }


                        // 切换视频1，2信息
                        if (videoHelper2 != null) {
                            // The second stream keeps its previous source when no rear uuid is
                            // known, instead of being pointed at an empty id.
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
                            // The recorders get voice_uuid_self, while playback above uses
                            // voice_uuid. Outgoing and incoming audio are addressed by different
                            // ids on the same voice host and port.
                            audioRecordHelper.changeSource(voice_ip, voice_port, voice_uuid_self);
                        }
                        if (audioRecordTTSAli != null) {
                            audioRecordTTSAli.changeSource(voice_ip, voice_port, voice_uuid_self);
                        }

                        // 切换心跳
                        if (networkQualityHelper != null) {
                            // The heartbeat is given only the control ip, so a voice or video host
                            // change does not move it.
                            networkQualityHelper.changeSource(controll_ip);
                        }
                        // After any server switch the voice flag is forced on and the icon shown
                        // as selected, whatever it was before.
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
                            if (videoHelper2 == null) {
                                // The second stream is created only when a rear uuid exists.
                                // Without one, the OPEN event leaves everything hidden and
                                // untouched.
                                if (!TextUtils.isEmpty(video_uuid2)) {
                                    flVideo2.setVisibility(View.VISIBLE);
                                    // A view that already has a parent cannot be added again, so
                                    // the surface and close button are attached only while the
                                    // container is empty. Reopening after a close reuses the views
                                    // still held here.
                                    if (flVideo2.getChildCount() == 0) {
                                        flVideo2.addView(surfaceVideo2);
                                        flVideo2.addView(ivCloseVideo2);
                                    }
                                    videoHelper2 = new GStreamerVideo(10001, isH265Back, isTcp);
                                    videoHelper2.init(video_ip, video_port, video_uuid2, surfaceVideo2.getHolder(), null);
                                    videoHelper2.surfaceInit();
                                }
                            } else if (!TextUtils.isEmpty(video_uuid2)) {
                                showLoading(1000);
                                videoHelper2.changeSource(video_ip, video_port, video_uuid2, isH265Back, isTcp);
                            }
                        } else if (videoHelper2 != null) {
                            // Closing goes through the close button's own click handling, so the
                            // second stream is torn down the same way as a manual close. Any value
                            // other than "OPEN", null included, closes a running second stream.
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
                        // The TCP/UDP switch re-points only the two video streams. Control, audio,
                        // voice and heartbeat keep their current transport and source.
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
                        edtChildTts.setText(value);
                    }
                });

        // 监控
        LiveEventBus
                .get("SHOW_MONITOR", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // "1" hides the monitor. Any other value, null included, shows it.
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
                        // Opening the custom panel always stores the 18-channel control as off and
                        // shows the off icon before the panel is refreshed and shown.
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
                        mycontrolView.setVisibility(View.GONE);
                        // "CLOSE" only hides the panel. Any other value, null included, also
                        // reloads the open controls and clears the mixed state.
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
                        // The turn id is kept here as well as passed to the popup, so a later turn
                        // disconnect can clear it.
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
                        // Codes "0", "2" to "5" and "11" to "14" go to setVideoOffNet, "1" goes to
                        // showCloseVideo, and every other code is ignored.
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
                        if ("1".equals(value)) {
                            // The speed field is treated as metres per second, with one decimal.
                            // Any value that rounds to "0.0" (for example 0.04) shows "--" and
                            // leaves the unit label as it was.
                            String per = String.format("%.1f", speed);
                            if (!"0.0".equals(per)) {
                                tvSpeed.setText(per + "");
                                tvUnit.setText("m/s");
                            } else {
                                tvSpeed.setText("--");
                            }

                        } else {
                            // The km/h value is speed times 3.6. For example, 2.5 m/s gives "9.0"
                            // and 0.01 m/s gives "0.0", which shows "--".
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
                        // The settings UI is updated first, with the flag false, and then the
                        // rocker is switched to the new mode.
                        setSettUI(value, false);
                        updateRockerViewControll(value);
                    }
                });


        LiveEventBus
                .get("controll_info", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        if ("updata".equals(value)) {
                            // controlType selects the helper that gets the refresh: "open_1_8"
                            // uses the 18-channel helper, everything else the standard rocker.
                            // controlType must already be set when this event arrives.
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
                        // Null or "0" hides the forward guide line and "1" shows it. Any other
                        // value leaves the line as it is.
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
                        refreshCh38Sp();
                    }
                });

        //蓝牙开关状态通知
        LiveEventBus
                .get("BLUETOOTH_LIST", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String value) {
                        // BLUETOOTH_LIST codes: null or "0" is normal app mode, "1" is
                        // remote-control mode not yet linked, "2" is phone-side disconnect, "3" is
                        // car-side disconnect, "4" is linked and "5" fetches the device list.
                        // Other values are ignored.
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
                            // The stored Bluetooth flag is reset to "0" before the helper is
                            // released. A restart of the screen then starts in app mode even if
                            // release fails.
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
                            // The car-side disconnect takes the same steps as the phone-side one:
                            // the stored flag is reset, the helper released and the popup switched
                            // back to "0".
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
                            // The chosen device is read from the popup only once the link is
                            // confirmed. Codes "0", "2" and "3" clear it back to null.
                            choose_blue = myDrawerPopupSetView.getBlueChooseDevice();
                            // Unlike the mode switches above, the working flag is set on both
                            // rocker helpers whatever the control type, so whichever is active
                            // sees the live link.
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
                        // TURN_LIST codes: null and "0" do nothing, "6" drops turn control back to
                        // app mode and "7" enters it. Turn mode reuses the same setIsBluetooth
                        // flag as Bluetooth remote mode.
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
                            // The stored turn id is cleared on disconnect. It is set again only by
                            // a later "choose_turn" event.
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


}
