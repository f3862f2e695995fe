package com.garsalor.jingyuan.activity.homePage;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.ControlModeInfo;
import com.garsalor.jingyuan.bean.MixedChannel;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;
import java.util.HashMap;
import okhttp3.RequestBody;

/**
 * Drive screen for one vehicle. Each request here reads phone, vehicle_id or Flashid from fields,
 * so those must be set before the request starts. Results are written to SPUtils for other screens
 * or shown in the header views.
 */
public class DriveActivity extends BaseActivity {

    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tv_drive_connection_status)
    TextView tvDriveConnectionStatus;
    @BindView(R.id.iv_drive_connection_status)
    ImageView ivDriveConnectionStatus;

    @BindView(R.id.iv_drive_Stop)
    SelectorImageView ivDriveStop;
    public String vehicle_id;
    String Flashid;
    /**
     * Holds the last stop status the server sent: true only when it was "on". Set just before the
     * stop button is toggled.
     */
    private boolean isTopControl;

    private String vehicle_voice_type;//语音类型
    String phone;

    private SPUtils sp;

    OpenChannelInfo openChannelInfo;

    /**
     * Starts a control session and caches the channel on/off values that the server sends for
     * channels 3 to 8. Nothing is stored, and no toast is shown, when the request itself fails.
     */
    public void getControlOpen() {
        // This must run before sp.getCONTROL_TOKEN() is read below, so the request sends whatever
        // token this call stores.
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
                    // Any code other than "1", or a null response, only shows a toast. Values
                    // cached by an earlier session stay in place.
                    if (openChannelInfo != null && "1".equals(openChannelInfo.getCode())) {
                        //普通3F4F5F6F7F8F/OFF/
                        sp.putchannel_03(openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_off());
                        // The plain channel keys get the "off" value, the same value written to
                        // the matching _close key below.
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
        showLoading();
        // This local shadows the phone field. The request uses the stored phone from SPUtils
        // instead.
        String phone = sp.getPhone();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        // Phone and vehicle go in the request body built from this map. baseParameter is sent with
        // nothing added.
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
                        // Only code "1" counts as success. Every other code, and a failed request,
                        // show the same "failed" text.
                        toast(getString(R.string.drive_tips_redial_success));
                    } else {
                        toast(getString(R.string.drive_tips_redial_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_redial_failed));
                }
                // Placed after both branches so the loading view is closed on success and on
                // failure.
                dismissLoading();
            }
        }, 0);
    }

    /**
     * 获取车辆的状态
     */
    public void getCarState() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getCarStateNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                // Dismissed first so the loading view closes even when no branch below matches.
                dismissLoading();
                if (isSuccess) {
                    BaseInfo baseInfo = (BaseInfo) obj;
                    //判断code 是否为 1，若为1，判断status
                    String code = baseInfo.getCode();
                    if ("1".equals(code)) {
                        // Stays empty when no car info is cached, and then the status text has no
                        // nickname suffix.
                        String car_nickname = "";
                        if (App.getCarInfo() != null) {
                            car_nickname = App.getCarInfo().getNick_name();
                        }
                        String status = baseInfo.getStatus();
                        // Any status other than exactly "online", including null, is shown as
                        // disconnected.
                        if ("online".equals(status)) {
                            App.isOffLine = true;
                            if (TextUtils.isEmpty(car_nickname)) {
                                tvDriveConnectionStatus.setText(R.string.vehicle_connected);
                            } else {
                                // For example, a nickname of "Car1" shows as the connected text
                                // followed by "-Car1".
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
                        // Any status other than exactly "on", including null, counts as off.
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
                        // True only for the exact string "on". Any other value, or null, stores
                        // false.
                        sp.putISMIXED("on".equals(mixedChannel.getMixed_control_switch()));//true on

                        // A null or empty list leaves every stored channel pair untouched. Only
                        // the switch flag above is updated.
                        if (mixedChannel.getMixed_control() != null && mixedChannel.getMixed_control().size() > 0) {

                            // Masters missing from the list keep their earlier stored values. If a
                            // master appears twice, the later entry wins. Masters outside "1" to
                            // "8" are skipped.
                            for (MixedChannel.MixedControlBean mixedControlBean : mixedChannel.getMixed_control()) {
                                if ("1".equals(mixedControlBean.getChannel_master())) {

                                    // An empty slave clears both values to 0, so the pair reads as
                                    // "no mix" rather than keeping old data.
                                    if (!TextUtils.isEmpty(mixedControlBean.getChannel_slave())) {
                                        sp.putMIXEDCHANNEL1(getinttt(mixedControlBean.getChannel_slave()));
                                        // A proportion that is not a valid integer is stored as 0
                                        // through getinttt.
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
     * Parses a decimal int and returns 0 for null, empty, non-numeric or out-of-range text.
     * Integer.parseInt throws NumberFormatException in all of these cases. A real "0" cannot be
     * told apart from a parse failure. For example, "25" gives 25, "+5" gives 5, and " 5" or "2.5"
     * give 0.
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
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<ControlModeInfo> flowable = RtRxOkHttp.getInstance().getApiService().getControlModeNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                if (isSuccess) {
                    ControlModeInfo baseInfo = (ControlModeInfo) obj;
                    // vehicle_voice_type changes only on code "1". Otherwise it keeps its previous
                    // value, which may still be null.
                    if (baseInfo.getCode().equals("1")) {
                        vehicle_voice_type = baseInfo.getVehicle_voice_type();
                    }
                }

                // Runs on success and on failure alike, so initAudio must cope with a null or
                // stale vehicle_voice_type.
                initAudio();
            }
        }, 0);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        Flowable<UserInfo> flowable = RtRxOkHttp.getInstance().getApiService().getUserInfoNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean isSuccess, int sort) {
                if (isSuccess) {
                    UserInfo info = (UserInfo) obj;
                    if ("1".equals(info.getCode())) {
                        // Written through the shared SPUtils instance before the header text is
                        // set. A failed request or a non-"1" code changes neither.
                        SPUtils.getInstance().putNickName(info.getNickname());
                        tvNickName.setText(info.getNickname());
                    }
                }
            }
        }, 1);
    }


}
