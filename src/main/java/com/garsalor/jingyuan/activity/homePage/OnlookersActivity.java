/*
 * Full-screen viewer that lets a user watch a shared vehicle's live video and audio for a limited
 * time while exchanging barrage (bullet-comment) messages. initData reads the launch extras, then
 * starts MQTT, video, audio, the event-bus listener, the watch countdown and a sharing-details
 * request, in that order. Incoming MQTT events arrive through LiveEventBus and either add barrage
 * items or end the session. Server replies for barrage sends, details and ending a share all come
 * back through httpResponse, told apart by the sort tag. Every exit path goes through watchExit,
 * which releases media and MQTT at once, reports the watch end and finishes after a short
 * animation.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.GPSInfo;
import com.garsalor.jingyuan.bean.SharingCarDetialsBean;
import com.garsalor.jingyuan.databinding.ActivityOnlookerBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.media.play.AudioPlayHelper;
import com.garsalor.jingyuan.ui.SendBarrageDialog;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.CountDown;
import com.garsalor.jingyuan.utils.DanmakuTool;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.freedesktop.gstreamer.GStreamerAudio;
import org.freedesktop.gstreamer.GStreamerVideo;

public class OnlookersActivity extends BaseActivity implements HttpRxListener<Object> {
    ActivityOnlookerBinding binding;
    private GStreamerVideo videoHelper;
    /**
     * Watch duration handed to CountDown, taken from the "time" extra; a missing or empty extra
     * leaves it at 0.
     */
    private int lookTime = 0; //体验计时器

    private CountDown countExperienceDown;
    private GStreamerAudio audioGstHelper;
    private AudioPlayHelper audioPlayHelper;
    private String audiouuidgst;
    private boolean isVoice = true;
    private MqttUtils instanceMQTT;

    private String driveusername;
    String vehicle_id;
    private String flashid;
    private String encode;
    private String videouuid;

    private String user_role;   //用户角色
    private String vehicle_voice_type = ""; //音频类型

    private String watcher_subscribe_ip = "";  //视频流地址
    private String watcher_subscribe_port = "";

    String phone;

    private SPUtils sp;
    private DanmakuContext danmakuContext;
    private SendBarrageDialog sendBarrageDialog;

    /**
     * Counts countdown ticks so that a heartbeat goes out on every 20th tick.
     */
    int mqtttime = 0;


    /**
     * Request tags passed to createRtRx and returned as the sort argument of httpResponse, which
     * uses them to pick the branch and the response type to cast to.
     */
    private static final int SEND_WATCH_MESSAGE = 12;
    private static final int SHARING_DETIALS = 13;
    private static final int CompleteShare = 14;
    private static final int CompleteLook = 15;


    @Override
    public void initView() {
        binding = ActivityOnlookerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
    }

    public void initListener() {
        Glide.with(this).load(R.drawable.icon_loading).into(binding.ivLoadingVideo1);
        binding.ivBack.setOnClickListener(v -> {
            watchExit();
        });

        // A selected barrage button means barrage is hidden: it hides both the send entry and the
        // danmaku view, and setBulletScreen then drops incoming messages.
        binding.ivBarrage.setOnClickListener(v -> {
            boolean selected = !binding.ivBarrage.isSelected();
            binding.ivBarrage.setSelected(selected);
            binding.tvSendBarrage.setVisibility(selected ? View.GONE : View.VISIBLE);
            binding.danmakuView.setVisibility(selected ? View.GONE : View.VISIBLE);
        });

        binding.tvSendBarrage.setOnClickListener(v -> {
            // The dialog is built on first tap and reused; each sent message posts vehicle_id,
            // phone and text, and the reply is checked under SEND_WATCH_MESSAGE.
            if (sendBarrageDialog == null) {
                sendBarrageDialog = new SendBarrageDialog(context, message -> {
                    BaseParameter body = BaseParameter.getHashMap();
                    body.put("vehicle_id", vehicle_id);
                    body.put("phone", phone);
                    body.put("message", message);
                    Flowable<BaseInfo> sendDanmu = RtRxOkHttp.getInstance().getApiService().getSendDanmu(body);
                    RtRxOkHttp.getInstance().createRtRx(context, sendDanmu, OnlookersActivity.this, SEND_WATCH_MESSAGE);
                });
            }
            sendBarrageDialog.showFullScreen();
        });
        // Only visible to the owner (see initData); ends sharing for the whole vehicle, and a "1"
        // reply then exits this screen.
        binding.tvOver.setOnClickListener(v -> {
            getCompleteShare(vehicle_id);
        });
    }

    @Override
    public void initData() {
        initListener();
        // All extras must be read before the init calls below, because initMQTT uses flashid, and
        // initVideo and initAudio use the ip, port, uuids, encode and audio type.
        Intent intent = getIntent();
        user_role = intent.getStringExtra("user_role");
        driveusername = intent.getStringExtra("driveusername");
        vehicle_id = intent.getStringExtra("vehicle_id");
        flashid = getIntent().getStringExtra("Flashid");
        encode = getIntent().getStringExtra("encode");
        videouuid = getIntent().getStringExtra("videouuid");

        watcher_subscribe_ip = getIntent().getStringExtra("videoip");
        watcher_subscribe_port = getIntent().getStringExtra("videoport");

        audiouuidgst = getIntent().getStringExtra("audiouuidgst");
        vehicle_voice_type = getIntent().getStringExtra("audiotype");

        String stringExtra = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(stringExtra)) {
            lookTime = Integer.parseInt(stringExtra);
        }
        // sp must be set before initVideo, which reads the video protocol type from it.
        sp = SPUtils.getInstance();
        phone = sp.getPhone();

        if ("owner".equals(user_role)) {
            binding.tvOver.setVisibility(View.VISIBLE);
        } else {
            binding.tvOver.setVisibility(View.GONE);
        }

        initMQTT();
        initVideo();
        initAudio();

        initLiveEventBus();

        setStartExperience();
        getDetials();
        danmakuContext = DanmakuContext.create();

        DanmakuTool.initDanmaku(this, danmakuContext, binding.danmakuView);

    }

    /**
     * Video and voice start here and stop in onStop, so the streams run only while the screen is
     * visible; the null checks cover initVideo skipping creation when ip or port was missing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != videoHelper) {
            videoHelper.start();
        }
        if (isVoice) {
            startVoice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtil.fullScreenImmersive(getWindow().getDecorView());
        // Only a prepared view that was paused in onPause is resumed, so the first resume before
        // danmaku setup finishes leaves it alone.
        if (binding.danmakuView.isPrepared() && binding.danmakuView.isPaused()) {
            binding.danmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.danmakuView.isPrepared()) {
            binding.danmakuView.pause();
        }
    }

    @Override
    protected void onStop() {
        myOnStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Media and MQTT are released before super.onDestroy; the countdown is cancelled
        // afterwards so no tick touches the released views.
        myOnDestroy();
        super.onDestroy();

        if (countExperienceDown != null) {
            countExperienceDown.cancel();
            countExperienceDown = null;
        }
        binding.danmakuView.release();
    }

    /**
     * Shared by onStop and watchExit; stops the streams but keeps the helpers so onStart can
     * restart them.
     */
    private void myOnStop() {
        if (videoHelper != null) {
            videoHelper.stop();
        }
        if (isVoice) {
            stopVoice();
        }
    }

    /**
     * Tears down resources for good and nulls each reference, so a second call (watchExit followed
     * by onDestroy) finds nothing left to close.
     */
    private void myOnDestroy() {
        AppExecutors.getInstance().shutdownDriveWorkThread();
        AppExecutors.getInstance().shutdownDriveScheduledWork();
        if (instanceMQTT != null) {
            // Reverses initMQTT: the vehicle subscription is dropped and the in-drive flag
            // cleared.
            instanceMQTT.unsubscribeCar();
            instanceMQTT.setIsIsInDrive(false);
            instanceMQTT = null;
        }
        if (videoHelper != null) {
            videoHelper.close();
            videoHelper = null;
        }
        if (audioGstHelper != null) {
            audioGstHelper.close();
            audioGstHelper = null;
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.close();
            audioPlayHelper = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and routed through watchExit so the session is torn down and
            // reported; other keys return false.
            case KeyEvent.KEYCODE_BACK:
                watchExit();
                return true;
        }
        return false;
    }

    private void getCompleteShare(String vehicle_id) {
        BaseParameter body = BaseParameter.getHashMap();
        body.put("phone", phone);
        body.put("vehicle_id", vehicle_id);
        Flowable<BaseInfo> completeShare = RtRxOkHttp.getInstance().getApiService().getCompleteShare(body);
        RtRxOkHttp.getInstance().createRtRx(context, completeShare, OnlookersActivity.this, CompleteShare);
    }

    private void getDetials() {
        BaseParameter body = BaseParameter.getHashMap();
        body.put("phone", phone);
        body.put("vehicle_id", vehicle_id);
        Flowable<SharingCarDetialsBean> sharingVehicleDetials = RtRxOkHttp.getInstance().getApiService().getSharingVehicleDetials(body);
        RtRxOkHttp.getInstance().createRtRx(this, sharingVehicleDetials, this, SHARING_DETIALS);
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests are ignored; success replies are checked by their code string, where "1"
        // means accepted.
        if (isSuccess) {
            if (sort == SEND_WATCH_MESSAGE) {
                BaseInfo watchMessageBean = (BaseInfo) info;
                if (!"1".equals(watchMessageBean.getCode())) {
                    toastMsg(getString(R.string.drive_barrage_send_failed));
                }
            } else if (sort == SHARING_DETIALS) {
                SharingCarDetialsBean carDetialsBean = (SharingCarDetialsBean) info;
                // On "1" the driver nickname is stored and the status picks the label: "free"
                // shows unmanned, "busy" shows nickname plus driving text, "private" shows not
                // shared; any other status leaves the label unchanged.
                if ("1".equals(carDetialsBean.getCode())) {
                    String status_sharing = carDetialsBean.getData().getStatus_sharing();
                    driveusername = carDetialsBean.getData().getLessee_nickname();
                    if ("free".equals(status_sharing)) {
                        binding.tvDrivename.setText(R.string.watch_unmanned);
                    } else if ("busy".equals(status_sharing)) {
                        binding.tvDrivename.setText(driveusername + getString(R.string.home_vehicle_driving));
                    } else if ("private".equals(status_sharing)) {
                        binding.tvDrivename.setText(R.string.watch_vehicle_not_share);
                    }
                } else if ("-3".equals(carDetialsBean.getCode())) {
                    toastMsg(getString(R.string.find_detail_owner_not_share_vehicle));
                } else {
                    toastMsg(getString(R.string.find_detail_get_detail_failed));
                }
            } else if (sort == CompleteShare) {
                BaseInfo baseInfo = (BaseInfo) info;
                String code = baseInfo.getCode();
                // Only "1" leaves the screen; the numbered error codes and the default case only
                // show a toast and keep watching.
                switch (code) {
                    case "1":
                        toastMsg(getString(R.string.watch_end_share_success));
                        watchExit();
                        break;
                    case "-1":
                        toastMsg(getString(R.string.parameter_format_error));
                        break;
                    case "-3":
                        toastMsg(getString(R.string.vehicle_not_belong_to_user));
                        break;
                    case "-4":
                        toastMsg(getString(R.string.home_share_not_share_vehicle));
                        break;
                    default:
                        toastMsg(getString(R.string.tips_request_failed));
                        break;
                }
            }
        }
    }

    private void initMQTT() {
        // The MqttUtils singleton is fetched and connected only while this activity has no
        // reference yet.
        if (instanceMQTT == null) {
            instanceMQTT = MqttUtils.getInstance();
            instanceMQTT.initConn();
        }
        instanceMQTT.setCarFlashId(flashid);
        instanceMQTT.setIsIsInDrive(true);
        // The first heartbeat is sent with true; later ones from the countdown send false.
        instanceMQTT.sendHeart(true);
    }

    private void initVideo() {
        if (!TextUtils.isEmpty(watcher_subscribe_ip) && !TextUtils.isEmpty(watcher_subscribe_port)) {
            String videoIP = watcher_subscribe_ip;
            String portVideo = watcher_subscribe_port;
            String videouuid = this.videouuid;
            String varencode = encode;
            boolean videAsyncType = false;
            // Protocol type 1 selects the async mode of GStreamerVideo; any other value uses
            // false.
            if (sp.getVIDEO_PROTOCOL_TYPE() == 1) {
                videAsyncType = true;
            }
            //true h265，false h264
            boolean videoTypeH265 = false;
            // Only "h264" (or another explicit value) gives H.264: null, empty, "h265" and "H265"
            // all give H.265.
            if (TextUtils.isEmpty(varencode) || varencode.equals("h265") || varencode.equals("H265")) {
                videoTypeH265 = true;
            }

            videoHelper = new GStreamerVideo(10000, videoTypeH265, videAsyncType);
            videoHelper.init(videoIP, portVideo, videouuid, binding.surfaceVideo1.getHolder(), new GStreamerVideo.VideoListener() {
                @Override
                public void showLoading(boolean show) {
                    if (show) {
                        // The callbacks may arrive off the main thread, so view changes are posted
                        // to the root view.
                        binding.getRoot().post(() -> {
                            binding.ivLoadingVideo1.setVisibility(View.VISIBLE);
                        });
                    } else {
                        // Hiding is delayed 500 ms, so the loading image stays until the first
                        // frames have drawn.
                        binding.getRoot().postDelayed(() -> {
                            binding.ivLoadingVideo1.setVisibility(View.GONE);
                        }, 500);
                    }
                }

                @Override
                public void showNoSignal(boolean show) {
                    binding.getRoot().post(() -> {
                        View view = binding.tvNoSignal1;
                        // Visibility is set only when it differs from the current state, so
                        // repeated signals cause no redundant view updates.
                        if (show && view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        } else if (!show && view.getVisibility() != View.GONE) {
                            view.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        } else {
            toastMsg(getString(R.string.watch_get_video_information_failed));
        }
    }

    private void initAudio() {
        String audioIP = watcher_subscribe_ip;
        String portAudio = watcher_subscribe_port;
        String audioUuid = audiouuidgst;
        // Exactly one audio helper is created: "gst" picks GStreamerAudio, anything else
        // (including empty) the AudioPlayHelper singleton, so startVoice and stopVoice act on
        // whichever exists.
        if (!TextUtils.isEmpty(vehicle_voice_type) && vehicle_voice_type.equals("gst")) {
            audioGstHelper = new GStreamerAudio();
            audioGstHelper.init(audioIP, portAudio, audioUuid);
        } else {
            audioPlayHelper = AudioPlayHelper.getInstance();
            audioPlayHelper.init(audioIP, portAudio, audioUuid);
        }
    }

    private void startVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.start();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.start();
        }
    }

    private void stopVoice() {
        if (audioGstHelper != null) {
            audioGstHelper.stop();
        }
        if (audioPlayHelper != null) {
            audioPlayHelper.stop();
        }
    }

    private void initLiveEventBus() {
        LiveEventBus.get("mqtt_info", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mqttMessage) {
                // Each event is "<topic>_topic_message<payload>"; an empty payload reads as "".
                String[] split = mqttMessage.split("_topic_message");
                String topic = split[0];
                String message = split.length > 1 ? split[1] : "";
                // Only the common topic of this vehicle's flashid is handled; other topics and
                // empty payloads are dropped.
                if (topic.equals("realfly/app/vehicle/" + flashid + "/common") && !message.isEmpty()) {
                    GPSInfo mqttInfo = JSON.parseObject(message, GPSInfo.class);
                    String status_info = mqttInfo.getCmd();

                    // "sharing_vehicle_message" carries a barrage item; the two stop commands
                    // close the screen for viewers, while the owner stays on it.
                    if (status_info.equals("sharing_vehicle_message")) {    //弹幕
                        setBulletScreen(mqttInfo);
                    } else if ("stop_sharing_vehicle".equals(status_info)) {    //停止共享
                        if (!"owner".equals(user_role)) {
                            toastMsg(getString(R.string.watch_owner_stop_share));
                            watchExit();
                        }
                    } else if ("complete_sharing_vehicle".equals(status_info)) {
                        if (!"owner".equals(user_role)) {
                            toastMsg(getString(R.string.watch_lease_stop_drive));
                            watchExit();
                        }
                    }
                }
            }
        });
    }

    private void setBulletScreen(GPSInfo mqttInfo) {
        // Messages arriving while barrage is hidden are dropped, not queued.
        if (!binding.ivBarrage.isSelected()) {
            String message_role = mqttInfo.getMessage_role();
            String sharing_message = mqttInfo.getMessage();
            // Owner messages use style 1; visitor and any other role use style 0.
            if ("owner".equals(message_role)) {
                DanmakuTool.addDanmaku(danmakuContext, binding.danmakuView, sharing_message, 1);
            } else if ("visitor".equals(message_role)) {
                DanmakuTool.addDanmaku(danmakuContext, binding.danmakuView, sharing_message, 0);
            } else {
                DanmakuTool.addDanmaku(danmakuContext, binding.danmakuView, sharing_message, 0);
            }
        }
    }

    private void setStartExperience() {
        // Each tick shows the remaining value with the countdown and second labels; onFinish ends
        // the watch through watchExit.
        countExperienceDown = new CountDown(lookTime, 1L, new CountDown.CountDownCallback() {
            @Override
            public void ongoingCallback(long millisUntilFinished) {
                binding.tvTime.setText(getString(R.string.watch_count_down) + millisUntilFinished + getString(R.string.second));
                ++mqtttime;
                // With ticks counted from 1, heartbeats go out at ticks 20, 40, 60 and so on.
                if (mqtttime % 20 == 0) {
                    if (instanceMQTT != null) {
                        instanceMQTT.sendHeart(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                watchExit();
            }
        });
        countExperienceDown.start();
    }

    private void watchExit() {
        // The exit overlay and its animation start first so the user sees progress while media and
        // MQTT are released.
        binding.llLoadingExit.setVisibility(View.VISIBLE);
        AnimationDrawable drawableAnim = (AnimationDrawable) binding.ivLoadingExit.getDrawable();
        drawableAnim.start();
        myOnStop();
        myOnDestroy();

        // Finishing waits 800 ms so the exit animation can play before the activity closes.
        binding.getRoot().postDelayed(() -> {
            drawableAnim.stop();
            finish();
        }, 800);
        // The watch-end report runs on a worker thread with an empty listener, so its reply is
        // ignored; any exception while building the request is only logged.
        AppExecutors.getInstance().workThread().execute(() -> {
            try {
                BaseParameter body = BaseParameter.getHashMap();
                body.put("phone", phone);
                Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getsharingWatchEnd(body);
                RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener<Object>() {
                    @Override
                    public void httpResponse(Object info, boolean isSuccess, int sort) {
                    }
                }, CompleteLook);
            } catch (Exception e) {
                Logger.d("HTTP", "结束围观请求失败，" + e.getMessage());
            }
        });
    }

}
