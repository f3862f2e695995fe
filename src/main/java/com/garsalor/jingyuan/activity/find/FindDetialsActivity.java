/*
 * Shows one shared vehicle and lets the user drive it, watch it being driven, or leave, depending
 * on its sharing status. The status, vehicle id and model type first come from Intent extras,
 * which set the title and button text before any network reply arrives. On each resume, and on
 * every "FIND_REFRESHED" event, the vehicle details and battery balance are fetched again, and the
 * reply can overwrite the status. Every request goes through RtRxOkHttp with this activity as
 * listener, and httpResponse dispatches on the sort code. Driving chains two requests: a start
 * request returns a control token, then a car-control request opens DriveActivity.
 */
package com.garsalor.jingyuan.activity.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.OnlookersActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.SharingCarDetialsBean;
import com.garsalor.jingyuan.bean.drivewatchBean;
import com.garsalor.jingyuan.bean.sharingdriveStartBean;
import com.garsalor.jingyuan.databinding.ActivityFinddetialsBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.tools.DriveTool;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

/**
 * Acts as its own HttpRxListener, so all five request kinds come back into one httpResponse method
 * and are told apart only by the integer sort passed to createRtRx.
 */
public class FindDetialsActivity extends BaseActivity implements HttpRxListener<Object> {
    /**
     * Request codes passed as the sort argument to createRtRx and matched in httpResponse's
     * switch; each must stay distinct or replies would be cast to the wrong bean type.
     */
    private static final int SHARING_DETIALS = 1;
    private static final int GET_BATTERY = 2;
    private static final int SHARING_WATCH = 3;
    /**
     * Same role as the other request codes; it tags the start-driving request whose reply leads to
     * getCarInfoNet.
     */
    private static final int start_state = 4;
    private static final int GET_CAR_INFO = 5;
    ActivityFinddetialsBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    /**
     * Holds "free", "busy", "private" or any other value, which selects both the labels and the
     * button action; it may be null if the extra is absent, which every check tolerates because
     * equals is called on the literal.
     */
    String status_sharing = "";//车状态
    String vehicle_id = "";//车id
    /**
     * Lessee nickname from the detail reply, shown for busy vehicles and forwarded to
     * OnlookersActivity; stays empty until details have loaded.
     */
    String driveusername = "";
    String model_type = "";//车型号
    /**
     * Read once in initData and sent with every request this screen makes.
     */
    String phone = "";

    @Override
    public void initView() {
        // Other methods use binding and titleLayoutBinding without null checks, so they rely on
        // this inflation having happened before them.
        binding = ActivityFinddetialsBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleFindDetials;
        setContentView(binding.getRoot());
    }

    /**
     * The drive button reads status_sharing and vehicle_id when clicked, not when registered, so a
     * later detail reply that changes the status also changes what the button does.
     */
    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(view -> finish());
        //充值
        binding.tvToPay.setOnClickListener(view -> startActivity(new Intent(context, BatteryPayActivity.class)));
        //驾驶
        binding.tvGoDrive.setOnClickListener(view -> {
            // Free vehicle: the model type is saved as the control type before starting the drive
            // chain getStateNet → start_state reply → getCarInfoNet → GET_CAR_INFO reply.
            if ("free".equals(status_sharing)) {
                SPUtils.getInstance().putCONTROL_TYPE(model_type);
                getStateNet(vehicle_id);
            } else if ("busy".equals(status_sharing)) {
                // Busy vehicle: asks to watch it; the SHARING_WATCH reply opens OnlookersActivity.
                getWatchCarInfo(vehicle_id);
            } else if ("private".equals(status_sharing)) {
                // A finished share and any unknown or null status both just close the screen.
                finish();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initListener();
        // phone must be read before the first request; onResume's requests run after initData, so
        // they see this value.
        phone = SPUtils.getInstance().getPhone();
        // getStringExtra returns null for a missing extra; the "free".equals style checks below
        // then fall through to the generic detail branch.
        status_sharing = getIntent().getStringExtra("status_sharing");
        vehicle_id = getIntent().getStringExtra("vehicle_id");
        model_type = getIntent().getStringExtra("model_type");
        // Sets labels from the passed-in status so the screen is consistent before the detail
        // reply; httpResponse repeats the same mapping with the server's status.
        if ("free".equals(status_sharing)) {
            titleLayoutBinding.tvTitle.setText(R.string.find_detail_drive_now);
            binding.tvGoDrive.setText(R.string.find_detail_drive_now);
        } else if ("busy".equals(status_sharing)) {
            titleLayoutBinding.tvTitle.setText(R.string.find_to_watch);
            binding.tvGoDrive.setText(R.string.find_to_watch);
        } else if ("private".equals(status_sharing)) {
            titleLayoutBinding.tvTitle.setText(R.string.find_detail_sharing_over);
            binding.tvGoDrive.setText(R.string.button_return);
        } else {
            titleLayoutBinding.tvTitle.setText(R.string.button_detail);
            binding.tvGoDrive.setText(R.string.button_return);
        }
        initMyEvent();
    }

    private void initMyEvent() {
        // Bound to this activity's lifecycle, so events are delivered only while it is active; the
        // String payload is ignored and each event simply reloads the details.
        LiveEventBus.get("FIND_REFRESHED", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getDetials();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after the insufficient-balance path
        // opens BatteryPayActivity, so the balance shown is refreshed after a top-up.
        getDetials();
        getgetMybattery();
    }

    private void getDetials() {
        // Without a vehicle id no detail request is sent and the user is told to re-enter; the
        // battery request has no such check.
        if (TextUtils.isEmpty(vehicle_id)) {
            toastMsg(getString(R.string.find_detail_get_detail_failed_reenter));
            return;
        }
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        map.put("vehicle_id", vehicle_id);
        Flowable<SharingCarDetialsBean> flo = RtRxOkHttp.getInstance().getApiService().getSharingVehicleDetials(map);
        // The reply arrives in httpResponse with sort SHARING_DETIALS.
        RtRxOkHttp.getInstance().createRtRx(this, flo, this, SHARING_DETIALS);
    }
    private void getgetMybattery() {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        Flowable<BaseInfo> flo = RtRxOkHttp.getInstance().getApiService().getGetMyBatteryNum(map);
        RtRxOkHttp.getInstance().createRtRx(this, flo, this, GET_BATTERY);
    }
    private void getWatchCarInfo(String vehicle_id) {
        BaseParameter map = BaseParameter.getHashMap();
        // Also stores the id in the field, which OnlookersActivity later receives as an extra.
        this.vehicle_id = vehicle_id;
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        Flowable<drivewatchBean> flo = RtRxOkHttp.getInstance().getApiService().getsharingWatchStart(map);
        RtRxOkHttp.getInstance().createRtRx(this, flo, this, SHARING_WATCH);
    }

    private void getStateNet(String vehicle_id) {
        // An empty id silently does nothing, so the button gives no feedback in that case.
        if (TextUtils.isEmpty(vehicle_id)) {
            return;
        }
        this.vehicle_id = vehicle_id;
        // The selected car id is persisted before the request, so it is stored even if the start
        // request is refused.
        SPUtils.getInstance().putSELECTED_CAR_ID(vehicle_id);
        BaseParameter map = BaseParameter.getHashMap();
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        Flowable<sharingdriveStartBean> flo = RtRxOkHttp.getInstance().getApiService().getsharingdrivecar(map);
        RtRxOkHttp.getInstance().createRtRx(this, flo, this, start_state);
    }

    private void getCarInfoNet() {
        // Called at the start of the second step of the drive chain, before the car-control
        // request is sent.
        App.startControlRandom();
        BaseParameter map = BaseParameter.getHashMap();
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        Flowable<CarInfo> flo = RtRxOkHttp.getInstance().getApiService().getsharingdrivecarControl(map);
        RtRxOkHttp.getInstance().createRtRx(this, flo, this, GET_CAR_INFO);
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int sort) {
        // Failed requests (isSuccess false) are ignored here; no message is shown for them.
        if (isSuccess) {
            switch (sort) {
                case SHARING_DETIALS:
                    SharingCarDetialsBean sharingCarDetialsBean = (SharingCarDetialsBean) object;
                    // Server result codes are compared as strings; "1" means success and each
                    // negative code maps to its own message.
                    if ("1".equals(sharingCarDetialsBean.getCode())) {
                        // An empty status from the server keeps the status passed in by the
                        // Intent, while model_type below is overwritten unconditionally.
                        if (!TextUtils.isEmpty(sharingCarDetialsBean.getData().getStatus_sharing())) {
                            status_sharing = sharingCarDetialsBean.getData().getStatus_sharing();
                        }
                        model_type = sharingCarDetialsBean.getData().getModel_type();
                        driveusername = sharingCarDetialsBean.getData().getLessee_nickname();
                        String title = sharingCarDetialsBean.getData().getTitle();
                        String summary = sharingCarDetialsBean.getData().getImage_thumbnail();
                        String unit_price = sharingCarDetialsBean.getData().getUnit_price();
                        if (!TextUtils.isEmpty(unit_price)) {
                            // Parsed as a number, so "0" and "0.00" both show the free label in
                            // green; "1.5" shows "1.5" followed by the unit text in red. An empty
                            // price leaves tvPrice unchanged.
                            if (Double.valueOf(unit_price) == 0.0) {
                                binding.tvPrice.setText(R.string.find_free);
                                binding.tvPrice.setTextColor(getResources().getColor(R.color.green_ff68bc));
                            } else {
                                binding.tvPrice.setText(unit_price + getString(R.string.find_price_unit));
                                binding.tvPrice.setTextColor(getResources().getColor(R.color.red_ef0000));
                            }
                        }
                        if (!TextUtils.isEmpty(summary)) {
                            ImageUtil.getInstance().setImage(summary, binding.ivImage);
                        }
                        if ("free".equals(status_sharing)) {
                            titleLayoutBinding.tvTitle.setText(R.string.find_detail_drive_now);
                            binding.tvGoDrive.setText(R.string.find_detail_drive_now);
                            binding.tvName.setText("「"+title+"」"+getString(R.string.find_detail_idle));
                            if(!TextUtils.isEmpty(sharingCarDetialsBean.getData().getSharing_time_length())){
                                // Integer division by 60 drops the remainder: "150" gives 2 and
                                // "59" gives 0.
                                int time = Integer.parseInt(sharingCarDetialsBean.getData().getSharing_time_length())/60;
                                binding.tvSharingTime.setText(getString(R.string.find_expected_to_drive1)+time+getString(R.string.find_expected_to_drive2));
                                binding.tvSharingTime.setVisibility(View.VISIBLE);
                            }else {
                                binding.tvSharingTime.setVisibility(View.GONE);
                            }
                        } else if ("busy".equals(status_sharing)) {
                            titleLayoutBinding.tvTitle.setText(R.string.find_to_watch);
                            binding.tvGoDrive.setText(R.string.find_to_watch);
                            // A busy vehicle is labelled with the current driver's nickname
                            // instead of the vehicle title.
                            binding.tvName.setText("「"+driveusername+"」"+getString(R.string.find_detail_is_driving));
                            binding.tvSharingTime.setVisibility(View.GONE);
                        } else if ("private".equals(status_sharing)) {
                            titleLayoutBinding.tvTitle.setText(R.string.find_detail_sharing_over);
                            binding.tvGoDrive.setText(R.string.button_return);
                            binding.tvName.setText("「"+title+"」"+getString(R.string.find_detail_sharing_over));
                            binding.tvSharingTime.setVisibility(View.GONE);
                        } else {
                            titleLayoutBinding.tvTitle.setText(R.string.button_detail);
                            binding.tvGoDrive.setText(R.string.button_return);
                            binding.tvSharingTime.setVisibility(View.GONE);
                        }
                    } else if ("-3".equals(sharingCarDetialsBean.getCode())) {
                        toastMsg(getString(R.string.find_detail_owner_not_share_vehicle));
                    } else {
                        toastMsg(getString(R.string.find_detail_get_detail_failed));
                    }
                    break;
                case GET_BATTERY:
                    BaseInfo baseInfo = (BaseInfo) object;
                    if ("1".equals(baseInfo.getCode())) {
                        // Balance is placed between two localized strings.
                        binding.tvGatteryNum.setText(getString(R.string.find_detail_battery_balance)+baseInfo.getBalance()+getString(R.string.find_detail_battery));
                    } else {
                        toastMsg(getString(R.string.find_detail_get_battery_information_failed));
                    }
                    break;
                case SHARING_WATCH:
                    drivewatchBean watchbean = (drivewatchBean) object;
                    if ("1".equals(watchbean.getCode())) {
                        // All stream settings come from the front-camera fields of transfer_server
                        // and are passed unchanged as OnlookersActivity extras.
                        String stream_resolution = watchbean.getData().getTransfer_server().getCamera_front_encode_type();
                        String video_uuid = watchbean.getData().getTransfer_server().getVideo_front_uuid();
                        String video_ip = watchbean.getData().getTransfer_server().getVideo_front_server_ip();
                        String video_port = watchbean.getData().getTransfer_server().getVideo_front_server_port();
                        String uuid_audio_gst = watchbean.getData().getTransfer_server().getUuid_audio_gst();
                        String uuid_audio_self = watchbean.getData().getTransfer_server().getUuid_audio_self();
                        String audiotype = watchbean.getData().getVehicle_voice_type();
                        String time = watchbean.getData().getWatch_time_length();
                        String Flashid = watchbean.getData().getFlashid();
                        String roles = watchbean.getData().getUser_role();
                        // The control token is saved before the launch guard, so it is stored even
                        // when DateUtil.isVideoClick() prevents opening the watch screen.
                        SPUtils.getInstance().putCONTROL_TOKEN(watchbean.getData().getRandom_token());
                        // The viewer opens, and loading is dismissed, only when
                        // DateUtil.isVideoClick() returns false.
                        if (!DateUtil.isVideoClick()) {
                            dismissLoading();
                            startActivity(new Intent(context, OnlookersActivity.class)
                                    .putExtra("driveusername", driveusername)
                                    .putExtra("vehicle_id", vehicle_id)
                                    .putExtra("encode", stream_resolution)
                                    .putExtra("Flashid", Flashid)
                                    .putExtra("videouuid", video_uuid)
                                    .putExtra("videoip", video_ip)
                                    .putExtra("videoport", video_port)
                                    .putExtra("audiouuidgst", uuid_audio_gst)
                                    .putExtra("audiouuidself", uuid_audio_self)
                                    .putExtra("audiotype", audiotype)
                                    .putExtra("time", time)
                                    .putExtra("user_role", roles));
                        }
                    } else if ("-3".equals(watchbean.getCode())) {
                        toastMsg(getString(R.string.tips_onlookers_failed));
                    } else if ("-4".equals(watchbean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_share));
                    } else if ("-5".equals(watchbean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_driving));

                    } else {
                        // Codes not matched above get the same message as -3.
                        toastMsg(getString(R.string.tips_onlookers_failed));
                    }
                    break;
                case start_state:
                    sharingdriveStartBean sharingdriveStartBean = (sharingdriveStartBean) object;
                    if ("1".equals(sharingdriveStartBean.getCode())) {
                        // Success stores the new control token and immediately starts the second
                        // request of the drive chain.
                        SPUtils.getInstance().putCONTROL_TOKEN(sharingdriveStartBean.getData().getRandom_token());
                        getCarInfoNet();
                    } else if ("-3".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_idle));
                    } else if ("-4".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.find_start_driving_failed));
                    } else if ("-5".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.find_insufficient_balance_unable_to_drive));
                        // Insufficient balance also opens the top-up screen; onResume refreshes
                        // the balance when the user returns. Codes other than 1, -3, -4 and -5
                        // show nothing.
                        startActivity(new Intent(context, BatteryPayActivity.class));
                    }
                    break;
                case GET_CAR_INFO:
                    CarInfo carInfo = (CarInfo) object;
                    if ("1".equals(carInfo.getCode())) {
                        // Car-control data is saved through DriveTool before DriveActivity is
                        // opened, and DriveActivity receives usertype "sharing".
                        DriveTool.saveCarControl(carInfo);
                        if (!DateUtil.isVideoClick()) {
                            dismissLoading();
                            startActivity(new Intent(context, DriveActivity.class)
                                    .putExtra("vehicle_id", vehicle_id)
                                    .putExtra("Flashid", carInfo.getFlashid())
                                    .putExtra("firmwareVersion", carInfo.getVehicle_firmware_version())
                                    .putExtra("usertype", "sharing")
                            );
                        }
                    } else if ("-2".equals(carInfo.getCode())) {
                        // Only codes -2, -3, -5 and -6 show a message; any other failure code
                        // leaves the user without feedback.
                        toastMsg(getString(R.string.tips_vehicle_not_fount));
                    } else if ("-3".equals(carInfo.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_seized));
                    } else if ("-5".equals(carInfo.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_idle_being_used));
                    } else if ("-6".equals(carInfo.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_under_maintenance));
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Implements the HttpRxListener callback; this screen takes no action in it.
     */
    @Override
    public void refreshToken() {

    }
}
