package com.garsalor.jingyuan.activity.homePage;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.media.record.AudioRecordTTSAli;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.SendBarrageDialog;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.BaseUtils;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DanmakuTool;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.ResponseBody;
import org.freedesktop.gstreamer.GStreamerVideo;

/**
 * 驾驶界面
 */
public class DriveActivity extends BaseActivity{
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;//弹幕控件，用于显示弹幕
    private SPUtils sp;
    private DanmakuContext danmakuContext;//弹幕上下文对象，配置弹幕显示参数
    private DriveWidgetPresenter widgetPresenter;

    @BindView(R.id.ll_drive_Right)
    RelativeLayout llDriveRight;//全控

    @BindView(R.id.ll_drive_Right_channl_open)
    RelativeLayout llDriveRightChannlOpen;//开8通道

    @BindView(R.id.iv_drive_High_and_low)//开8通道 高低 全控 最大收速
    SelectorImageView ivDriveHighAndLow;

    @BindView(R.id.iv_drive_RightBottom)
    SelectorImageView ivDriveRightBottom;
    @BindView(R.id.vChildTts)
    LinearLayout vChildTts;
    @BindView(R.id.edtChildTts)
    EditText edtChildTts;//tts
    @BindView(R.id.ivSendBarrage)
    ImageView ivSendBarrage;

    @BindView(R.id.iv_drive_channl_open_03)
    SelectorImageView ivDriveChannlOpen03;//开8灯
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

    @BindView(R.id.iv_drive_Constant_Speed)//巡航控制
    ImageView ivDriveConstantSpeed;
    @BindView(R.id.iv_drive_Constant_Speed_channl_open)//开8通道 全控 巡航控制
    ImageView ivDriveConstantSpeedChannlOpen;

    @BindView(R.id.iv_drive_Record)//录制截屏
    ImageView ivRecord;

    public String vehicle_id;//车辆编号
    String Flashid;
    String usertype;
    String phone;
    /**
     * isLeftPop must be true for the settings panel to open; it is reset when the panel is
     * dismissed.
     */
    private boolean isRight, isLeftPop;//右侧面板，是否重复点击设置按钮
    private boolean isTopControl;//顶部控制 true 开始 , false 停止
    private boolean isVoice;//true有声音，false 没有声音
    boolean isConstantSpeed;//巡航控制
    @BindView(R.id.rg_drive_ConstantSpeed)
    RadioGroup rgDriveConstantSpeed;//巡航档位
    @BindView(R.id.rb_drive_ConstantSpeed_low)
    RadioButton rbDriveConstantSpeedLow;//低速档
    @BindView(R.id.flVideo2)
    FrameLayout flVideo2;//视频控件容器2
    @BindView(R.id.flMap2)
    FrameLayout flMap2;//地图容器2
    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;//视频容器1
    @BindView(R.id.flMap1)
    FrameLayout flMap1;//地图容器1
    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;//声音开关
    @BindView(R.id.ivCloseVideo2)
    ImageView ivCloseVideo2;
    protected GStreamerVideo videoHelper2;//视频辅助类2
    @BindView(R.id.tvSendBarrage)
    TextView tvSendBarrage;
    @BindView(R.id.ivBarrage)
    ImageView ivBarrage;
    MyPopupSetView myDrawerPopupSetView;
    BasePopupView basePopupView;
    @BindView(R.id.rlRecord)
    LinearLayout rlRecord;
    @BindView(R.id.ivOpen18ControlState)
    ImageView ivOpen18ControlState;
    @BindView(R.id.ivMinMap)
    ImageView ivMinMap;
    private AudioRecordTTSAli audioRecordTTSAli;
    public String controlType;
    private BaseQuickAdapter<String, BaseViewHolder> recordHistoryAdapter;
    private List<String> RecordHistoryList;
    private BleDevice choose_blue;
    private List<BleDevice> list_blue;
    private BluetoothHelperBLE bluetoothHelper;
    OpenChannelInfo openChannelInfo;
    private SendBarrageDialog sendBarrageDialog;
    private CarInfo.CruiseControlBean cruise_control;
    private boolean isG723;
    private String aliyunAppkey;
    private String aliyunToken;
    private String Receiver_flashid;

    @Override
    public void initData() {
        // sp is read straight away by the phone and control type lookups below, so it must be
        // assigned before them.
        sp = SPUtils.getInstance();
        widgetPresenter = new DriveWidgetPresenter(this);
        vehicle_id = getIntent().getStringExtra("vehicle_id");
        Flashid = getIntent().getStringExtra("Flashid");
        usertype = getIntent().getStringExtra("usertype");

        getIntent().getStringExtra("firmwareVersion");

        //保存flashid
        App.flashid =   Flashid;

        phone = sp.getPhone();

        controlType = sp.getCONTROL_TYPE();

        danmakuContext = DanmakuContext.create();
        DanmakuTool.initDanmaku(this,danmakuContext,danmakuView);

        initView1();
        initMqtt();
        initVideo();
        initState();
        initTimer();
        initBlueTooth();
        initLiveEventBus();
        initGMap();
        initGuide();
        getControlMode();

        getAliyunToken(false);
        initNetworkQuality();
    }

    /**
     * 固件版本为空或低于24.09.11时使用G723
     */
    private void getisG723(String firmwareVersion) {
        // Null or empty firmware always selects G723. A non-empty version selects G723 only when
        // it sorts strictly below the threshold "24.09.11".
        if (!TextUtils.isEmpty(firmwareVersion)) {
            String currentVersion = firmwareVersion;
            String thresholdVersion = "24.09.11";

            String[] currentNumbers = currentVersion.split("\\.");
            String[] thresholdNumbers = thresholdVersion.split("\\.");

            boolean isGreaterThan = false;
            // Anything that does not split into exactly three dot-separated parts leaves
            // isGreaterThan false, so such versions never use G723.
            if (currentNumbers.length == 3 && thresholdNumbers.length == 3) {
                // Each part is compared as a string, character by character, so two-digit
                // zero-padded parts order like numbers. For example, "24.08.30" gives major 0 and
                // minor "09" vs "08" > 0, so G723 is used. "24.09.11" itself gives 0, 0, 0 and
                // does not use G723.
                int major = thresholdNumbers[0].compareTo(currentNumbers[0]);
                int minor = thresholdNumbers[1].compareTo(currentNumbers[1]);
                int patch = thresholdNumbers[2].compareTo(currentNumbers[2]);

                // A positive result means the threshold part is larger, so the current version is
                // older. Minor and patch only matter when all earlier parts are equal.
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
     * Only views whose ids appear in this list reach onClick. A case below whose id is missing
     * here is never run.
     */
    @OnClick({2131231117, 2131231084, 2131231056, 2131231131, 2131231205, 2131231162, 2131231161, 2131231160,
            2131231159, 2131231158, 2131231157, 2131231148, 2131231154, 2131231147, 2131231149, 2131231152, 2131231542,
            2131231102, 2131231017, 2131231151, 2131231155, 2131231150, 2131232067})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivOpen18ControlState:
                // Flips the stored flag and swaps the icon in the same branch, so the icon always
                // follows the value just written.
                if (sp.getIsOpen18ControlOff()) {
                    sp.putIsOpen18ControlOff(false);
                    ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_off);
                } else {
                    sp.putIsOpen18ControlOff(true);
                    ivOpen18ControlState.setImageResource(R.mipmap.icon_open18_control_on);
                }



                break;
            case R.id.ivMinMap:
                // The small map is shown exactly while ivMinMap is selected.
                boolean selected1 = !ivMinMap.isSelected();
                ivMinMap.setSelected(selected1);

                flMap2.setVisibility(selected1 ? View.VISIBLE : View.GONE);


                break;
            case R.id.rl_drive_Back://返回
                showExitDialog();
                break;
            case R.id.iv_drive_Setting: //设置
                // isLeftPop is cleared before the panel is built, so further taps do nothing until
                // the panel's dismiss callback sets it back to true.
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
                // Without top control a confirmation dialog is shown first. With top control the
                // car is stopped at once.
                if (!isTopControl) {
                    showStopDialog();
                }else{
                    setStopCar();
                }
                break;
            case R.id.iv_drive_Voice: //声音开关

                // Sound can only be toggled while App.videoOff is "1". Otherwise only a toast is
                // shown and isVoice stays as it was.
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

                // The button state and the stored channel value change together: checked writes
                // the saved close value, unchecked writes the saved open value. Channels 04 to 08
                // below follow the same rule.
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

                // This writes into the same channel_03 slot as the channel 03 button, so whichever
                // was pressed last decides the stored value.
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
                // Shows or hides the right panel. "open_3_8" uses the 8-channel panel; any other
                // control type uses the full-control panel.
                isRight = !isRight;
                if (isRight) {
                    if (controlType.equals("open_3_8")) {
                        llDriveRightChannlOpen.setVisibility(View.VISIBLE);
                    } else {
                        llDriveRight.setVisibility(View.VISIBLE);
                    }
                    // With control model "2" the button's checked state follows panel visibility;
                    // with any other model it is the reverse.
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
                // Both cruise buttons share isConstantSpeed, so a press on either one flips the
                // same cruise state.
                isConstantSpeed = !isConstantSpeed;
                ivDriveConstantSpeed.setSelected(isConstantSpeed);
                if (isConstantSpeed) {
                    // constantSpeed starts at 1. It becomes 3 only if the low gear was already
                    // checked, and then the speed value is grade 1 divided by 100, e.g. grade 50
                    // gives 0.5. If cruise_control is null, valueConstantSpeed keeps its previous
                    // value.
                    App.constantSpeed = 1;
                    rgDriveConstantSpeed.setVisibility(View.VISIBLE);
                    if (rbDriveConstantSpeedLow.isChecked()){
                        App.constantSpeed = 3;
                        if (cruise_control != null) {
                            App.valueConstantSpeed = cruise_control.getCruise_control_grade_1()/100.0;
                        }
                    }else{
                        // When low gear was not yet checked, only the radio button is checked here
                        // and constantSpeed stays 1.
                        rbDriveConstantSpeedLow.setChecked(true);
                    }
                } else {
                    closeConstantSpeed();
                }
                break;
            case R.id.iv_drive_Constant_Speed_channl_open: //巡航控制

                // Same steps as the full-control cruise button, but this updates the 8-channel
                // button's selection.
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
                // The record bar is visible exactly while the record button is selected.
                boolean selected = !ivRecord.isSelected();
                ivRecord.setSelected(selected);
                rlRecord.setVisibility(selected ? View.VISIBLE : View.GONE);
                break;
            case R.id.vChildTts://开8 通道  tts
                String TTS_text = edtChildTts.getText().toString().trim();
                // Blank or whitespace-only text is rejected before any token or network work.
                if(TextUtils.isEmpty(TTS_text)){
                    toast(getString(R.string.drive_tts_enter));
                    return ;
                }
                // Without an Aliyun appkey and token, a token request is started and this tap
                // ends. The text is not spoken until the user taps again.
                if (TextUtils.isEmpty(aliyunAppkey) || TextUtils.isEmpty(aliyunToken)) {
                    getAliyunToken(true);
                    return;
                }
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

                    // The TTS audio is first downloaded into audioRecordTTSAli's file and sent
                    // only after the download succeeds. A failure ends the TTS state through
                    // onTtsEnd.
                    Observable<ResponseBody> observable = RtRxOkHttp.getInstance().getApiServiceAli().downloadAliTtsFile(audioRecordTTSAli.getParam(TTS_text));
                    RtRxOkHttp.getInstance().sendDownloadRequest(observable, new HttpRxListener() {
                        @Override
                        public void httpResponse(Object info, boolean isSuccess, int sort) {
                            if (isSuccess) {
                                // The response arrives later, so the field is checked again before
                                // sending.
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
                // The views are removed right away. Stopping and closing the player is posted to
                // run afterwards. The null check and reset mean a second close does nothing.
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
                // Video and map are switched only while the first map container is visible.
                if (flMap1.getVisibility() == View.VISIBLE) {
                    widgetPresenter.changeVideoMap(true);
                }
                break;
            case R.id.ivSendBarrage://发送弹幕
                // The barrage dialog is built once and reused. Its send callback is created with
                // it, so vehicle_id and phone are read each time a message is sent.
                if (sendBarrageDialog == null) {
                    sendBarrageDialog = new SendBarrageDialog(this, msg -> {

                        BaseParameter baseParameter = BaseParameter.getHashMap();
                        baseParameter.put("vehicle_id",vehicle_id);
                        baseParameter.put("phone",phone);
                        baseParameter.put("message",msg);
                        Flowable<BaseInfo> Flowable = RtRxOkHttp.getInstance().getApiService().getSendDanmu(baseParameter);
                        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, Flowable, new RtRxOkHttp.HttpNetListener<BaseInfo>() {
                            @Override
                            public void httpRequestSuccess(BaseInfo baseInfo, int sort) {
                                // The dialog closes only on error code "0". Other codes show a
                                // server error and keep the dialog open so the text can be resent.
                                // Request errors are ignored.
                                if ("0".equals(baseInfo.getErrorCode())){
                                    CommonUtil.toast(StringUtils.getRstring(R.string.send_barrage_success));
                                    sendBarrageDialog.dismiss();
                                }else {
                                    BaseUtils.showServicerError(baseInfo.getErrorCode());
                                }
                            }

                            @Override
                            public void httpRequestError(Throwable throwable, int sort) {}

                        }, 51);
                    });

                }
                sendBarrageDialog.showFullScreen();

                break;
            case R.id.ivBarrage://隐藏、显示弹幕
                // Selected means hidden: the send button, its label and the barrage view all
                // switch together.
                boolean selected2 = !ivBarrage.isSelected();
                ivBarrage.setSelected(selected2);
                ivSendBarrage.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                tvSendBarrage.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                danmakuView.setVisibility(selected2 ? View.GONE : View.VISIBLE);
                break;
        }
    }

}
