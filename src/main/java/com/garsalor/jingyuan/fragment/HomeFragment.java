/*
 * Runs the home screen that shows the user's vehicles in a paged carousel and starts the vehicle
 * actions it handles. Vehicle cards and other screens post events on LiveEventBus keys. The
 * observers registered in initCarEvent turn each event into a request through RtRxOkHttp, and the
 * replies come back to httpResponse, which picks a branch by the integer sort code sent with the
 * request; the share-page and share-detail requests are the exception and use their own listeners.
 * Shared fields such as phone, vehicle_id, nickName and share_url carry values from one request to
 * the next, so starting a drive must run in order: getStateNet, then getCarInfoNet, then the
 * launch of DriveActivity. The list reloads on every resume and after most successful changes.
 */
package com.garsalor.jingyuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.zxing.CameraScan;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.OnlookersActivity;
import com.garsalor.jingyuan.activity.homePage.SimMangerActivity;
import com.garsalor.jingyuan.activity.my.VIPActivity;
import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.adapter.ViewPager2Adapter;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseFragment;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.MyCarInfo;
import com.garsalor.jingyuan.bean.SharingCarDetialsBean;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.bean.drivewatchBean;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.tools.DriveTool;
import com.garsalor.jingyuan.ui.CarMarkDialog;
import com.garsalor.jingyuan.ui.ScanDialog;
import com.garsalor.jingyuan.ui.SharePopupwindow;
import com.garsalor.jingyuan.ui.TipsAndWarningDialog;
import com.garsalor.jingyuan.ui.TipsDialog;
import com.garsalor.jingyuan.ui.zxing.ZxingCaptureActivity;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.RealNameAuthenticationDialog;
import com.garsalor.jingyuan.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Flowable;

import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator3;

import okhttp3.RequestBody;

/**
 * Acts as its own HttpRxListener for the list, start, control, rename, unbind, share-end, watch,
 * claim, user-info and firmware requests.
 */
public class HomeFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.Indicator)
    CircleIndicator3 Indicator;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    /**
     * Empty-state layout, shown only when the list reply has code 1 and carries no vehicles.
     */
    @BindView(R.id.rlMainNoCar)
    RelativeLayout rlMainNoCar;
    /**
     * Text counter such as 3/7, shown instead of the dot indicator when more than five vehicles
     * are listed.
     */
    @BindView(R.id.tvHomeBottomNum)
    TextView tvHomeBottomNum;

    private ViewPager2Adapter viewPager2Adapter;
    /**
     * The vehicle the current start or watch chain works on. getStateNet or getWatchCarInfo sets
     * it, and getCarInfoNet and the Intent extras read it later, so a newer chain overwrites it.
     */
    private String vehicle_id = "";
    /**
     * Read once in initData and sent with every request; it also forms the MQTT topic compared in
     * the mqtt_info observer.
     */
    String phone;
    /**
     * REQUEST_CODE_SCAN matches the camera result. The other codes are passed as sort to
     * createRtRx and route each reply to its branch in httpResponse, so each must stay distinct
     * from the others.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int CAR_LIST = 1;
    private static final int GET_CAR_INFO = 3;
    private static final int start_state = 4;
    private static final int MarkNet = 5;
    private static final int Unbind = 6;
    private static final int CompleteShare = 7;
    private static final int SHARING_WATCH = 8;

    private static final int AdoptVehicle = 10;
    private static final int SHARING_DETIALS = 11;
    private static final int GET_USER_INFO = 12;
    private static final int UPDATE_FIRMWARE = 13;

    /**
     * Created lazily on the first share and reused afterwards.
     */
    private SharePopupwindow sharePopupwindow;
    /**
     * The vehicle chosen by the last CAR_SHARE event; the WeChat and QQ share events send this id.
     */
    private String share_vehicle_id = "";
    /**
     * Share page address, fetched once by getH5Net. While it is empty, the WeChat and QQ share
     * events do nothing and CAR_SHARE fetches it first.
     */
    private String share_url = "";
    /**
     * Sharing driver's name taken from CAR_SHARE_LOOKING and passed on to OnlookersActivity.
     */
    private String driveusername = "";
    /**
     * Vehicle mark captured when a drive starts and copied into the CarInfo before it is saved; an
     * empty mark gives an empty string.
     */
    private String nickName = "";

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_buy_home, null);
    }

    @Override
    public void initData() {//购买-首页
        // Screen size goes into App's static fields. phone is cached here, so every later request
        // keeps this value even if the stored phone changes.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        App.screenHeight = displayMetrics.heightPixels;
        App.screenWidth = displayMetrics.widthPixels;
        phone = SPUtils.getInstance().getPhone();
        viewPager2Adapter = new ViewPager2Adapter(context);
        viewpager2.setAdapter(viewPager2Adapter);
        // The indicator is bound to the pager and also observes the adapter, so its dots follow
        // list changes made by setList.
        Indicator.setViewPager(viewpager2);
        viewPager2Adapter.registerAdapterDataObserver(Indicator.getAdapterDataObserver());
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.e("当前页面---:" + position);
                // nowPosition is kept so a list reload can redraw the counter at the current page;
                // for example, position 2 with 7 vehicles shows 3/7.
                nowPosition = position;
                tvHomeBottomNum.setText((position + 1) + "/" + allPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Observers are registered with this fragment as lifecycle owner, so they stop delivering
        // events when it is destroyed.
        initCarEvent();
    }

    /**
     * Registers the LiveEventBus observers this screen reacts to. Each one reads its payload and
     * starts a request, dialog or screen; replies are handled in httpResponse or in the dialog
     * callbacks.
     */
    private void initCarEvent() {//事件总线
        LiveEventBus.get("mqtt_info", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String info) {
                if (info != null) {
                    // The payload is the topic and the message joined by _topic_message. For phone
                    // P, a topic of realfly/app/P/common triggers a reload. When the separator is
                    // missing, split yields one element and the message part stays empty.
                    String[] ss = info.split("_topic_message");
                    String s = ss[0];
                    String s1 = ss.length > 1 ? ss[1] : "";
                    String string = "realfly/app/" + phone + "/common";
                    Logger.e("mqtt-home-->" + s1);
                    // Passing false skips the loading indicator, since this refresh is pushed by
                    // the server rather than asked for by the user.
                    if (s.equals(string)) {
                        //收到刷新列表消息
                        getCarList(false);
                    }
                }
            }
        });
        LiveEventBus.get("UPDATE_FIRMWARE_VERSION", MyCarInfo.VehicleListBean.class).observe(this, new Observer<MyCarInfo.VehicleListBean>() {
            @Override
            public void onChanged(MyCarInfo.VehicleListBean info) {
                if (info != null) {
                    // Confirming the dialog sends the firmware update request for this vehicle id.
                    showUpdateDialog(info.getFirmware_version_comment_latest(), info.getVehicle_id());
                }
            }
        });
        LiveEventBus.get("UP_CAR_NAME", MyCarInfo.VehicleListBean.class).observe(this, new Observer<MyCarInfo.VehicleListBean>() {
            @Override
            public void onChanged(MyCarInfo.VehicleListBean info) {
                if (info != null) {
                    showEditNameDialog(info.getMark(), info.getVehicle_id());
                }
            }
        });
        // The payload is ignored; this event only opens SIM management.
        LiveEventBus.get("SIM_CAR", String.class).observe(this, s -> {
            startActivity(new Intent(context, SimMangerActivity.class));
        });
        LiveEventBus.get("UNBOUND_SIM", String.class).observe(this, s -> {
            // The payload is the vehicle id to unbind; unbinding waits for the dialog and the ID
            // card check.
            showUnboundDialog(s);
        });
        // The lambda parameter shadows the field, so the explicit this is what stores the id.
        LiveEventBus.get("CAR_SHARE", String.class).observe(this, share_vehicle_id -> {
            this.share_vehicle_id = share_vehicle_id;
            // The first share fetches the page address and shows the popup when that succeeds;
            // later shares reuse the cached address.
            if (TextUtils.isEmpty(share_url)) {
                getH5Net();
            } else {
                showShare();
            }
        });
        LiveEventBus.get("SHARE_WECAT", String.class).observe(this, s -> {
            // Requests share details for the last shared vehicle and opens WeChat with them.
            if (!TextUtils.isEmpty(share_url)) {
                getDetials(share_vehicle_id, SHARE_MEDIA.WEIXIN, share_url);
            }
        });
        LiveEventBus.get("SHARE_QQ", String.class).observe(this, s -> {
            // Same as the WeChat event, but the card opens on QQ.
            if (!TextUtils.isEmpty(share_url)) {
                getDetials(share_vehicle_id, SHARE_MEDIA.QQ, share_url);
            }
        });
        LiveEventBus.get("CAR_SHARE_LOOKING", MyCarInfo.VehicleListBean.class).observe(this, bean -> {
            // The driver name is stored before the request so the SHARING_WATCH branch can pass it
            // on.
            driveusername = bean.getSharing_drive_user();
            getWatchCarInfo(bean.getVehicle_id());
        });
        LiveEventBus.get("START_CAR_DRIVE", MyCarInfo.VehicleListBean.class).observe(this, new Observer<MyCarInfo.VehicleListBean>() {
            @Override
            public void onChanged(MyCarInfo.VehicleListBean info) {
                // A VIP_STATE of -1, which setUserData writes for member types other than vip and
                // common, blocks driving and offers the VIP screen instead.
                if (SPUtils.getInstance().getVIP_STATE() == -1) {
                    TipsDialog dialog = new TipsDialog(getActivity(), new TipsDialog.OnclickCallBck() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(context, VIPActivity.class));
                        }
                    });
                    dialog.setMsg(context.getString(R.string.home_tips_no_members_no_drive));
                    dialog.create();
                    dialog.show();
                    return;
                }
                if (info != null) {
                    // Kept for the GET_CAR_INFO branch, which copies it into the saved control
                    // data.
                    nickName = TextUtils.isEmpty(info.getMark()) ? "" : info.getMark();
                    // When DateUtil.isVideoClickBefore returns true, the event is dropped without
                    // a message. Otherwise the control type is stored before the status request
                    // goes out.
                    if (!DateUtil.isVideoClickBefore()) {
                        SPUtils.getInstance().putCONTROL_TYPE(info.getModel_type());
                        getStateNet(info.getVehicle_id());
                    }
                } else {
                    toastMsg(context.getString(R.string.home_tips_get_vehicle_info_error));
                }

            }
        });
        LiveEventBus.get("OVER_SHARE", String.class).observe(this, s -> {
            // The payload is the id of the vehicle whose sharing ends; a successful reply reloads
            // the list.
            getCompleteShare(s);
        });
    }

    private void showShare() {
        if (sharePopupwindow == null) {
            sharePopupwindow = new SharePopupwindow(context);
        }
        // The popup is placed relative to ivScan's window, at the bottom center of the screen.
        sharePopupwindow.showAtLocation(ivScan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.ivScan, R.id.llShare})
    public void onViewClicked(View view) {
        // Both views start the same scan. Camera permission is requested through a dialog first,
        // and the capture screen's result returns in onActivityResult under REQUEST_CODE_SCAN.
        switch (view.getId()) {
            case R.id.ivScan:
            case R.id.llShare:
                CommonUtil.requestPermissionWithDialog(context, () -> {
                    //扫码激活
                    startActivityForResult(new Intent(context, ZxingCaptureActivity.class), REQUEST_CODE_SCAN);
                }, context.getString(R.string.permission_request_camera), context.getString(R.string.permission_request_camera_to_scan), Manifest.permission.CAMERA);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("jyapp", "-----homefragment onResume---");
        // Reloads with the loading indicator each time the screen returns, so changes made on
        // other screens appear.
        getCarList(true);

    }

    /**
     * Fetches the share page address with its own listener, so this sort value goes to that
     * listener, not to httpResponse. Code 1 caches share_url and opens the popup; any other code
     * does nothing.
     */
    private void getH5Net() {
        Flowable<BaseInfo> h5Net = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(getActivity(), h5Net, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean state, int sort) {
                if (state) {
                    BaseInfo baseInfo = (BaseInfo) info;
                    if ("1".equals(baseInfo.getCode())) {
                        share_url = ((BaseInfo) info).getPage_share();
                        showShare();
                    }
                } else {
                    toastMsg(context.getString(R.string.tips_request_failed));
                }
            }
        }, GET_USER_INFO);
    }

    /**
     * Shared by every ShareAction built in getDetials. Only success and error show a toast, and
     * errors are also logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //      分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //      分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            toastMsg("分享成功");
        }

        //      分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastMsg("分享失败");
            Logger.e(t.getMessage());
            Logger.e(t.toString());
        }

        //      分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Requests the title, thumbnail and owner nickname for vid, then builds the web card and opens
     * the given platform. For page url P and vid 42, the link is P?vehicle_id=42 followed by the
     * fixed app-key parameter.
     */
    private void getDetials(String vid, SHARE_MEDIA type, String url) {//分享的信息
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vid);
        Flowable<SharingCarDetialsBean> sharingVehicleDetials = RtRxOkHttp.getInstance().getApiService().getSharingVehicleDetials(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), sharingVehicleDetials, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean state, int sort) {
                if (state) {
                    SharingCarDetialsBean bean = (SharingCarDetialsBean) info;
                    if ("1".equals(bean.getCode())) {
                        UMWeb web = new UMWeb(url + "?vehicle_id=" + vid + "&um_from_appkey=YOUR_UMENG_APPKEY");
                        web.setTitle(bean.getData().getTitle());
                        web.setThumb(new UMImage(context, bean.getData().getImage_thumbnail()));
                        // The description is the owner nickname followed by a localized suffix.
                        web.setDescription(bean.getData().getOwner_nickname() + context.getString(R.string.home_share_personal_vehicle));
                        new ShareAction(context).setPlatform(type).withMedia(web).setCallback(shareListener).share();
                    } else {
                        toastMsg(context.getString(R.string.home_share_request_failed));
                    }
                } else {
                    toastMsg(context.getString(R.string.tips_request_failed));
                }
            }
        }, SHARING_DETIALS);
    }

    /**
     * allPosition holds the vehicle count of the last non-empty list and nowPosition the selected
     * page; both feed the counter text.
     */
    int allPosition = 0;
    int nowPosition = 0;

    /**
     * Asks for the whole list for phone. The CAR_LIST branch replaces the adapter contents and
     * hides the loading indicator that is shown when noissg is true.
     */
    public void getCarList(boolean noissg) {
        if (noissg) {
            showLoding();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();

        hashMap.put("phone", phone);
        Flowable<MyCarInfo> myCarListNet = RtRxOkHttp.getInstance().getApiService().getMyCarListNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), myCarListNet, this, CAR_LIST);
    }

    /**
     * First step of starting a drive. An empty id ends here with no message. Otherwise the id is
     * kept in vehicle_id and stored as the selected car before the status request, whose reply
     * goes to the start_state branch.
     */
    private void getStateNet(String state_vehicle_id) {//判断设备状态
        if (TextUtils.isEmpty(state_vehicle_id)) {
            return;
        }
        vehicle_id = state_vehicle_id;
        SPUtils.getInstance().putSELECTED_CAR_ID(vehicle_id);
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("vehicle_id", vehicle_id);
        hashMap.put("phone", phone);
        Flowable<BaseInfo> startStateNet = RtRxOkHttp.getInstance().getApiService().getStartStateNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), startStateNet, this, start_state);
    }

    /**
     * Second step, called only from the start_state branch after CONTROL_TOKEN is stored.
     * App.startControlRandom runs first, then the stored token is sent as uuid_random_string
     * together with the vehicle_id left by getStateNet.
     */
    private void getCarInfoNet() {//获取车辆信息
        App.startControlRandom();//开启控车验证
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("uuid_random_string", SPUtils.getInstance().getCONTROL_TOKEN());
        hashMap.put("vehicle_id", vehicle_id);
        hashMap.put("phone", phone);
        Flowable<CarInfo> carInfoNet = RtRxOkHttp.getInstance().getApiService().getCarInfoNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), carInfoNet, this, GET_CAR_INFO);
    }

    /**
     * Claims the scanned vehicle. phone and flashid go into the request body built by
     * CreateRequestBodyUtil, while the BaseParameter map is passed as a separate argument; the
     * reply goes to the AdoptVehicle branch.
     */
    private void getClaimNet(String Flashid) {//激活车辆扫码
        BaseParameter hashMap = BaseParameter.getHashMap();
        HashMap hashMap1 = new HashMap<>();
        hashMap1.put("phone", phone);
        hashMap1.put("flashid", Flashid);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap1);
        Flowable<BaseInfo> claimNet = RtRxOkHttp.getInstance().getApiService().getClaimNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), claimNet, this, AdoptVehicle);
    }

    /**
     * Follows the same body pattern as getClaimNet: s is the new name and fal the vehicle id. A
     * successful reply reloads the list.
     */
    private void getMarkNet(String s, String fal) {//修改车辆名字
        BaseParameter hashMap = BaseParameter.getHashMap();
        HashMap hashMap1 = new HashMap<>();
        hashMap1.put("phone", phone);
        hashMap1.put("name", s);
        hashMap1.put("vehicle_id", fal);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap1);
        Flowable<BaseInfo> carUpdateNameNet = RtRxOkHttp.getInstance().getApiService().getCarUpdateNameNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(context, carUpdateNameNet, this, MarkNet);
    }

    /**
     * Sent only after the unbind dialog and the ID card check pass; the reply goes to the Unbind
     * branch.
     */
    private void getUnbindNet(String vid) {//取消绑定
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vid);
        Flowable<BaseInfo> unBindCar = RtRxOkHttp.getInstance().getApiService().getUnBindCar(hashMap);
        RtRxOkHttp.getInstance().createRtRx(context, unBindCar, this, Unbind);
    }

    /**
     * Ends sharing for vid; the reply goes to the CompleteShare branch.
     */
    private void getCompleteShare(String vid) {//取消分享
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vid);
        Flowable<BaseInfo> completeShare = RtRxOkHttp.getInstance().getApiService().getCompleteShare(hashMap);
        RtRxOkHttp.getInstance().createRtRx(context, completeShare, this, CompleteShare);
    }

    /**
     * Also sets vehicle_id, so a watch overwrites the vehicle left by an earlier start chain; the
     * reply goes to the SHARING_WATCH branch.
     */
    private void getWatchCarInfo(String vid) {
        BaseParameter hashMap = BaseParameter.getHashMap();
        vehicle_id = vid;
        hashMap.put("vehicle_id", vid);
        hashMap.put("phone", phone);
        Flowable<drivewatchBean> flowable = RtRxOkHttp.getInstance().getApiService().getsharingWatchStart(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), flowable, this, SHARING_WATCH);
    }

    /**
     * Called after a successful claim, so the stored verification and member state are refreshed
     * through setUserData.
     */
    private void getUserInfo() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        Flowable<UserInfo> userInfoNet = RtRxOkHttp.getInstance().getApiService().getUserInfoNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), userInfoNet, this, GET_USER_INFO);
    }

    /**
     * Sent from the update dialog; the reply only shows a toast.
     */
    private void getUpdateFirmware(String vid) {//固件更新
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vid);
        Flowable<BaseInfo> updateFirmware = RtRxOkHttp.getInstance().getApiService().getUpdateFirmware(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), updateFirmware, this, UPDATE_FIRMWARE);
    }

    @Override
    public void refreshToken() {

    }

    /**
     * Each reply of this listener arrives here with the sort code it was sent with. Server codes
     * are compared as strings.
     */
    @Override
    public void httpResponse(Object info, boolean state, int sort) {
        if (state) {
            switch (sort) {
                case UPDATE_FIRMWARE:
                    if ("1".equals(((BaseInfo) info).getCode())) {
                        toastMsg(getString(R.string.home_tips_wait_for_firmware_update_success));
                    } else {
                        toastMsg(getString(R.string.tips_request_failed));
                    }
                    break;
                case GET_USER_INFO:
                    // Codes other than 1 are ignored, which leaves the stored user state
                    // unchanged.
                    UserInfo userInfo = (UserInfo) info;
                    if ("1".equals(userInfo.getCode())) {
                        setUserData(userInfo);
                    }
                    break;
                case CAR_LIST://车辆列表
                    MyCarInfo carInfo = (MyCarInfo) info;
                    // The indicator is hidden for every reply, including the silent refresh,
                    // before the code is checked. A code other than 1 leaves the current pages as
                    // they are.
                    dismissLoading();
                    if ("1".equals(carInfo.getCode())) {
                        if (carInfo.getVehicle_list() != null && carInfo.getVehicle_list().size() > 0) {
                            allPosition = carInfo.getVehicle_list().size();
                            viewPager2Adapter.setList(carInfo.getVehicle_list());
                            viewpager2.setVisibility(View.VISIBLE);
                            // More than five vehicles use the text counter instead of dots; for
                            // example, 6 vehicles on the first page show 1/6, while 5 vehicles
                            // show dots. nowPosition is kept from before the reload.
                            if (allPosition > 5) {
                                tvHomeBottomNum.setVisibility(View.VISIBLE);
                                tvHomeBottomNum.setText((nowPosition + 1) + "/" + allPosition);
                                Indicator.setVisibility(View.GONE);
                            } else {
                                tvHomeBottomNum.setVisibility(View.GONE);
                                Indicator.setVisibility(View.VISIBLE);
                            }
                            rlMainNoCar.setVisibility(View.GONE);
                        } else {
                            Logger.e("jyapp", "===无车=====");
                            // A null list and an empty list both show the empty-state layout and
                            // hide the pager, dots and counter.
                            viewpager2.setVisibility(View.GONE);
                            Indicator.setVisibility(View.GONE);
                            tvHomeBottomNum.setVisibility(View.GONE);
                            rlMainNoCar.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case GET_CAR_INFO://获取操作参数，并进入控车页面
                    CarInfo carInfo1 = (CarInfo) info;
                    dismissLoading();
                    if ("1".equals(carInfo1.getCode())) {//启动 可以呼出控车
                        // The mark captured in START_CAR_DRIVE is copied in before DriveTool saves
                        // the data, so the save happens even when the launch below is skipped.
                        carInfo1.setNick_name("" + nickName);
                        DriveTool.saveCarControl(carInfo1);
                        if (!DateUtil.isVideoClick()) {//是否双击 或者禁止出发下个页面
                            startActivity(new Intent(getActivity(), DriveActivity.class)
                                    .putExtra("vehicle_id", vehicle_id)
                                    .putExtra("Flashid", carInfo1.getFlashid())
                                    .putExtra("firmwareVersion", carInfo1.getVehicle_firmware_version())
                                    .putExtra("usertype", "normal"));
                        }
                    } else if ("-2".equals(carInfo1.getCode())) {
                        // Failure codes -2, -3, -5 and -6 each show their own message; any other
                        // code shows nothing.
                        toastMsg(getString(R.string.vehicle_not_found));
                    } else if ("-3".equals(carInfo1.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_seized));
                    } else if ("-5".equals(carInfo1.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_idle));
                    } else if ("-6".equals(carInfo1.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_under_maintenance));
                    }
                    break;
                case start_state://启动车辆判断
                    BaseInfo baseInfo = (BaseInfo) info;
                    // Codes 1 and -7 both continue the chain: the loading indicator restarts, this
                    // reply's random token is stored as CONTROL_TOKEN, and getCarInfoNet sends it.
                    // The GET_CAR_INFO branch hides the indicator again.
                    if ("1".equals(baseInfo.getCode())) {//启动 可以呼出控车
                        dismissLoading();
                        showLoding();
                        SPUtils.getInstance().putCONTROL_TOKEN(baseInfo.getRandom_token());
                        getCarInfoNet();
                    } else if ("-2".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.user_not_found));
                    } else if ("-3".equals(baseInfo.getCode())) {
                        // The unbound message is followed by a list reload.
                        toastMsg(getString(R.string.vehicle_unbind));
                        getCarList(true);
                    } else if ("-5".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.vehicle_occupy));
                    } else if ("-6".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.vehicle_maintain));
                    } else if ("-7".equals(baseInfo.getCode())) {//启动 可以呼出控车
                        dismissLoading();
                        showLoding();
                        SPUtils.getInstance().putCONTROL_TOKEN(baseInfo.getRandom_token());
                        getCarInfoNet();
                    } else if ("-8".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.sim_expire));
                    } else if ("-9".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.sim_not_recognized));
                    } else if ("-10".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.sim_excess_flow));
                    } else if ("-11".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.vehicle_not_boot));
                    } else if ("-12".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.home_tips_server_fetch_failed));
                    } else if ("-13".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.time_out_of_limit));
                    } else if ("-14".equals(baseInfo.getCode())) {
                        // Code -14 leads to the same VIP offer as the local VIP_STATE check in
                        // START_CAR_DRIVE.
                        TipsDialog dialog = new TipsDialog(getActivity(), new TipsDialog.OnclickCallBck() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(context, VIPActivity.class));
                            }
                        });
                        dialog.setMsg(getString(R.string.home_tips_no_members_no_drive));
                        dialog.create();
                        dialog.show();
                    } else {
                        // Any code not listed falls back to the occupied message.
                        toastMsg(getString(R.string.vehicle_occupy));
                    }
                    break;
                case MarkNet://修改备注名
                    BaseInfo baseInfo1 = (BaseInfo) info;
                    // A successful rename reloads the list so the card shows the new mark.
                    if (baseInfo1.getCode().equals("1")) {
                        getCarList(true);
                    } else {
                        toastMsg(getString(R.string.fail_to_modify));
                    }
                    break;
                case CompleteShare://结束分享
                    BaseInfo baseInfo4 = (BaseInfo) info;
                    // Code -5 and unknown codes share the generic failure message; only code 1
                    // reloads the list.
                    switch (baseInfo4.getCode()) {
                        case "1":
                            toastMsg(getString(R.string.home_stop_share1));
                            getCarList(true);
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
                        case "-5":
                            toastMsg(getString(R.string.tips_request_failed));
                            break;
                        default:
                            toastMsg(getString(R.string.tips_request_failed));
                    }
                    break;

                case SHARING_WATCH://围观车辆判断
                    drivewatchBean drivewatchBean = (drivewatchBean) info;
                    if ("1".equals(drivewatchBean.getCode())) {//可以围观
                        // All stream and audio settings come from data.transfer_server and data.
                        // CONTROL_TOKEN is replaced with this reply's random token before the
                        // launch check, so it is stored even when the launch is skipped.
                        String camera_front_encode_type = drivewatchBean.getData().getTransfer_server().getCamera_front_encode_type();
                        String video_front_uuid = drivewatchBean.getData().getTransfer_server().getVideo_front_uuid();//视频uuid 前
                        String video_front_server_ip = drivewatchBean.getData().getTransfer_server().getVideo_front_server_ip();//视频服务器ip 前
                        String video_front_server_port = drivewatchBean.getData().getTransfer_server().getVideo_front_server_port();//视频服务器端口 前
                        String uuid_audio_gst = drivewatchBean.getData().getTransfer_server().getUuid_audio_gst();//语音uuid 语音服务器
                        String uuid_audio_self = drivewatchBean.getData().getTransfer_server().getUuid_audio_self();
                        String vehicle_voice_type = drivewatchBean.getData().getVehicle_voice_type();//音频类型
                        String watch_time_length = drivewatchBean.getData().getWatch_time_length();//总时长
                        String flashid = drivewatchBean.getData().getFlashid();//FlashID
                        String user_role = drivewatchBean.getData().getUser_role();
                        SPUtils.getInstance().putCONTROL_TOKEN(drivewatchBean.getData().getRandom_token());
                        if (!DateUtil.isVideoClick()) {//是否双击 或者禁止出发下个页面
                            dismissLoading();
                            startActivity(new Intent(getActivity(), OnlookersActivity.class)
                                    .putExtra("driveusername", driveusername)
                                    .putExtra("vehicle_id", vehicle_id)
                                    .putExtra("encode", camera_front_encode_type)
                                    .putExtra("Flashid", flashid)
                                    .putExtra("videouuid", video_front_uuid)
                                    .putExtra("videoip", video_front_server_ip)
                                    .putExtra("videoport", video_front_server_port)
                                    .putExtra("audiouuidgst", uuid_audio_gst)
                                    .putExtra("audiouuidself", uuid_audio_self)
                                    .putExtra("audiotype", vehicle_voice_type)
                                    .putExtra("time", watch_time_length)
                                    .putExtra("user_role", user_role)
                            );
                        }

                    } else if ("-3".equals(drivewatchBean.getCode())) {
                        // Code -3 and any unlisted code share the same watch failure message.
                        toastMsg(getString(R.string.tips_onlookers_failed));
                    } else if ("-4".equals(drivewatchBean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_share));
                    } else if ("-5".equals(drivewatchBean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_driving));
                    } else {
                        toastMsg(getString(R.string.tips_onlookers_failed));
                    }
                    break;
                case AdoptVehicle://claim
                    BaseInfo baseInfo6 = (BaseInfo) info;
                    // Success shows a toast, refreshes user info and reloads the list. Each
                    // failure opens ScanDialog, and codes not listed show the server's reason
                    // text.
                    switch (baseInfo6.getCode()) {
                        case "1":
                            toastMsg(getString(R.string.binding_success));
                            getUserInfo();
                            getCarList(true);
                            break;
                        case "-1":
                            showScanDialog(getString(R.string.data_formatting_error));
                            break;
                        case "-2":
                            showScanDialog(getString(R.string.user_not_found));
                            break;
                        case "-3":
                            showScanDialog(getString(R.string.vehicle_not_found));
                            break;
                        case "-4":
                            showScanDialog(getString(R.string.vehicle_is_binding));
                            break;
                        case "-5":
                            showScanDialog(getString(R.string.binding_failure));
                            break;
                        case "-11":
                            showScanDialog(getString(R.string.vehicle_not_boot));
                            break;
                        default:
                            showScanDialog(baseInfo6.getReason());
                            break;
                    }
                    break;
                case Unbind:
                    BaseInfo baseInfo5 = (BaseInfo) info;
                    // Success reloads the list; codes not listed here show nothing.
                    switch (baseInfo5.getCode()) {
                        case "1":
                            toastMsg(getString(R.string.unbundling_success));
                            getCarList(true);
                            break;
                        case "-1":
                            toastMsg(getString(R.string.parameter_format_error));
                            break;
                        case "-2":
                            toastMsg(getString(R.string.user_not_found));
                            break;
                        case "-3":
                            toastMsg(getString(R.string.vehicle_not_belong_to_user));
                            break;
                        case "-4":
                            toastMsg(getString(R.string.unbundling_failure));
                            break;
                        case "-5":
                            toastMsg(getString(R.string.unbind_failed_need_verify));
                            break;
                    }
                    break;
            }
        } else {
            // Only the indicator is hidden; a failed request shows no message here.
            dismissLoading();
        }
    }

    //保存用户信息
    private void setUserData(UserInfo userData) {
        // The ID card flag is true only for the string yes. Member type vip maps to 1, common to
        // 0, and anything else, null included, to -1, which START_CAR_DRIVE treats as not allowed
        // to drive.
        SPUtils.getInstance().putIdCardVerified("yes".equals(userData.getId_card_verified()));
        if ("vip".equals(userData.getMember_type())) {
            SPUtils.getInstance().putVIP_STATE(1);
        } else if ("common".equals(userData.getMember_type())) {
            SPUtils.getInstance().putVIP_STATE(0);
        } else {
            SPUtils.getInstance().putVIP_STATE(-1);
        }
        // Rebinds all pages after the stored state changes; this is skipped if initData has not
        // yet created the adapter.
        if (viewPager2Adapter != null) {
            viewPager2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * A two-step confirm. The first dialog's next action checks the stored ID card flag: verified
     * users unbind at once, and others get a tip that can open RealNameActivity.
     */
    private void showUnboundDialog(String vid) {
        RealNameAuthenticationDialog dialog = new RealNameAuthenticationDialog(getActivity(), new RealNameAuthenticationDialog.RealNameClickCallBack() {
            @Override
            public void clickNext() {
                if (SPUtils.getInstance().getIdCardVerified()) {//已认证，继续
                    getUnbindNet(vid);
                } else {//未认证去认证
                    TipsDialog dialog = new TipsDialog(getActivity(), new TipsDialog.OnclickCallBck() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(context, RealNameActivity.class));
                        }
                    });
                    dialog.setMsg(getString(R.string.home_dialog_unbind_failed_need_verify));
                    dialog.create();
                    dialog.show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the latest firmware note, or an empty message when the note is null or empty;
     * confirming sends getUpdateFirmware for vid.
     */
    private void showUpdateDialog(String msg, String vid) {
        TipsAndWarningDialog s = new TipsAndWarningDialog(context, new TipsAndWarningDialog.OnclickCallBck() {
            @Override
            public void onClick() {
                getUpdateFirmware(vid);
            }
        });
        s.setTitles(getString(R.string.home_define_to_upgrade));
        s.setWarnings(getString(R.string.home_define_to_upgrade_detail));
        if (TextUtils.isEmpty(msg)) {
            s.setMsg("");
        } else {
            s.setMsg(msg);
        }
        s.create();
        s.show();
    }

    /**
     * Prefills the current mark, or empty text when the mark is null or empty; the entered text
     * goes to getMarkNet as given.
     */
    private void showEditNameDialog(String mark, String vid) {
        CarMarkDialog dialog = new CarMarkDialog(context, new CarMarkDialog.MarkCallBack() {
            @Override
            public void mark(String content) {
                getMarkNet(content, vid);
            }
        });
        if (TextUtils.isEmpty(mark)) {
            dialog.setMsg("");
        } else {
            dialog.setMsg(mark);
        }
        dialog.create();
        dialog.show();
    }

    /**
     * Used for each claim failure, so scan errors appear in a dialog instead of a toast.
     */
    private void showScanDialog(String s) {
        ScanDialog scanDialog = new ScanDialog(getActivity());
        scanDialog.setMsg(s);
        scanDialog.create();
        scanDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only on a successful scan with data; the parsed text is sent as the flashid of
        // the claim.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = CameraScan.parseScanResult(data);
                getClaimNet(content);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any indicator still showing so it does not outlive the fragment.
        dismissLoading();
    }
}
