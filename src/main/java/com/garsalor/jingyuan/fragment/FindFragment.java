/*
 * Shows shared vehicles in a two-column staggered grid and starts driving or watching a chosen
 * vehicle. The list comes from a network call picked by the online/history tab. On the online tab
 * it is also replaced by vehicle lists pushed through the "mqtt_info" event. Item taps arrive as
 * LiveEventBus events and start chains of requests. A drive fetches the agreement URL if needed,
 * then calls start-drive, then control info, then opens DriveActivity. A watch sends one request
 * and then opens OnlookersActivity. Every reply comes back to httpResponse, told apart by its sort
 * code, and the steps pass vehicle_id, phone and the agreement URL through fields.
 */
package com.garsalor.jingyuan.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.find.FindDetialsActivity;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.OnlookersActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseFragment;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.SharingBackDriveBean;
import com.garsalor.jingyuan.bean.SharingCarLIstBean;
import com.garsalor.jingyuan.bean.drivewatchBean;
import com.garsalor.jingyuan.bean.sharingdriveStartBean;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.tools.DriveTool;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.ui.SharingUserAgreementDialog;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 发现fragment
 */
public class FindFragment extends BaseFragment implements HttpRxListener<Object> {
    /**
     * Sort codes handed to createRtRx and returned as the sort argument of httpResponse, where
     * they pick the handler; each must be distinct, and the numbers say nothing about call order.
     */
    private static final int SHARE_LIST = 1;
    private static final int GET_CAR_INFO = 3;//获取车辆控制信息
    private static final int start_state = 2;//开始驾驶
    private static final int SHARING_WATCH = 4;//观看车辆状态
    private static final int DRIVE_STATE = 5;//驾驶状态
    private static final int H5 = 6;//共享用户协议地址
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout = null;
    @BindView(R.id.recycleFind)
    RecyclerView recycleFind;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.rbOnline)
    RadioButton rbOnline;
    @BindView(R.id.rbHistory)
    RadioButton rbHistory;
    @BindView(R.id.cvAppointment)
    CardView cvAppointment;
    @BindView(R.id.ivGo)
    ImageView ivGo;
    /**
     * Built by AdapterUtil; both the network list reply and the mqtt push replace its whole data
     * set.
     */
    BaseQuickAdapter<SharingCarLIstBean.ListDTO, BaseViewHolder> sharingListAdapter;
    /**
     * 1 is the online tab and asks for status "sharing"; 2 is the history tab and asks for
     * "private". Pushed lists are applied only while this is 1.
     */
    int type = 1;
    /**
     * Vehicle model taken from a DRIVE_STATE reply with code "2"; stored as the control type when
     * ivGo is tapped.
     */
    String modeType = "";
    String phone = "";
    /**
     * Vehicle the current chain works on. It is written by the events, getStateNet,
     * getWatchCarInfo and DRIVE_STATE, and read later by getCarInfoNet, the H5 reply and the
     * intents. A new event before a reply arrives changes which vehicle the later steps use.
     */
    String vehicle_id = "";
    /**
     * Lessee nickname from the watch event, passed on to OnlookersActivity.
     */
    String driveusername = "";
    /**
     * Stays empty until an H5 reply with code "1"; while empty, each agreement check fetches it
     * first.
     */
    String share_user_url = "";//共享用户协议

    @Override
    public View initView() {
        // Inflated without a parent, so the root's layout params come from whoever adds the view.
        return View.inflate(getActivity(), R.layout.fragment_find, null);
    }

    private void initListener(){
        // Each branch sets type before getSharingList, because the request reads type to choose
        // the status. The checked tab gets bold 20, the other normal 16.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbOnline:
                        type = 1;
                        rbOnline.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        rbOnline.setTextSize(20);
                        rbHistory.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        rbHistory.setTextSize(16);
                        getSharingList();
                        break;
                    case R.id.rbHistory:
                        type = 2;
                        rbOnline.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        rbOnline.setTextSize(16);
                        rbHistory.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        rbHistory.setTextSize(20);
                        getSharingList();
                        break;
                }
            }
        });
        // Resumes the drive shown on cvAppointment, using modeType and vehicle_id from the
        // DRIVE_STATE reply. Before any such reply vehicle_id is "", and getStateNet returns
        // without a request.
        ivGo.setOnClickListener(view -> {
            SPUtils.getInstance().putCONTROL_TYPE(modeType);
            getStateNet(vehicle_id);
        });

    }
    @Override
    public void initData() {
        // Listeners go on first so that the rbOnline.setChecked call below triggers the first list
        // load.
        initListener();
        // Phone is read once here and sent with every request this fragment makes.
        phone = SPUtils.getInstance().getPhone();
        EmptyView emptyView = new EmptyView(context);
        emptyView.setData(R.mipmap.icon_empty_car, getString(R.string.find_no_vehicle_yet_go_share), 130, 95);
        // Two columns, scrolling vertically; items of different heights fill whichever column is
        // shorter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleFind.setLayoutManager(staggeredGridLayoutManager);
        sharingListAdapter = AdapterUtil.getSharingListAdapter(context);
        recycleFind.setAdapter(sharingListAdapter);
        sharingListAdapter.setEmptyView(emptyView);
        // The pull gesture only closes the indicator and starts no reload; content changes come
        // from the tab listener and the mqtt push.
        pullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (pullRefreshLayout != null) {
                    pullRefreshLayout.finishRefresh();
                }
            }
        });
        // Fires the RadioGroup listener, giving type = 1, the bold 20 / normal 16 text sizes and
        // the online list.
        rbOnline.setChecked(true);
        // Observers are registered with this fragment as lifecycle owner, so their delivery
        // follows the fragment's lifecycle.
        initMqttEvent();
        initMyEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /***
     * 自定义事件
     */
    private void initMyEvent() {
        // Saves model type and vehicle_id before anything else, because the H5 reply handler
        // starts the drive with the vehicle_id field. There are three paths. If the agreement is
        // accepted, the drive starts at once. If it is not accepted and the URL is known, the
        // dialog is shown. If it is not accepted and the URL is unknown, the URL is fetched first.
        LiveEventBus.get("SHARING_START_DRIVE", SharingCarLIstBean.ListDTO.class).observe(this, new Observer<SharingCarLIstBean.ListDTO>() {
            @Override
            public void onChanged(SharingCarLIstBean.ListDTO s) {
                //开始驾驶
                SPUtils.getInstance().putCONTROL_TYPE(s.getModel_type());
                vehicle_id = s.getVehicle_id();
                // Acceptance is a persisted preference; once the dialog's OK has set it, later
                // starts skip the agreement.
                if (!SPUtils.getInstance().getSHARING_USER_DRIVE_STATE()) {
                    if (TextUtils.isEmpty(share_user_url)) {
                        getH5Net();
                    } else {
                        showSharingUserAgreemnet(s.getVehicle_id());
                    }
                } else {
                    getStateNet(s.getVehicle_id());
                }
            }
        });
        LiveEventBus.get("FIND_DETIALS", SharingCarLIstBean.ListDTO.class).observe(this, new Observer<SharingCarLIstBean.ListDTO>() {
            @Override
            public void onChanged(SharingCarLIstBean.ListDTO s) {
                // Passes sharing status, vehicle id and model type to the details screen; nothing
                // is requested here.
                startActivity(new Intent(context, FindDetialsActivity.class)
                        .putExtra("status_sharing",s.getStatus_sharing())
                        .putExtra("vehicle_id",s.getVehicle_id())
                        .putExtra("model_type",s.getModel_type()));
            }
        });

        LiveEventBus.get("SHARING_WATCH_DRIVE", SharingCarLIstBean.ListDTO.class).observe(this, new Observer<SharingCarLIstBean.ListDTO>() {
            @Override
            public void onChanged(SharingCarLIstBean.ListDTO s) {
                // Stored before the request, so it is ready when the SHARING_WATCH reply opens
                // OnlookersActivity.
                driveusername = s.getLessee_nickname();
                getWatchCarInfo(s.getVehicle_id());
            }
        });
    }


    private void initMqttEvent() {
        LiveEventBus.get("mqtt_info", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String info) {
                // Null payloads are dropped.
                if (info != null) {
                    // Payload form is "<topic>_topic_message<json>". Only the first two pieces are
                    // read, so a message containing the separator again is cut at it. An empty
                    // payload reads as "".
                    String[] msgs = info.split("_topic_message");
                    String topic = msgs[0];
                    String message = msgs.length > 1 ? msgs[1] : "";
                    Logger.e("mqtt--->" + message);
                    // Only the vehicle-list topic is acted on; any other topic falls through and
                    // is ignored.
                    switch (topic) {
                        case "realfly/app/sharing/vehicles":
                            // Gson returns null for an empty string, so a payload without a
                            // message part reaches setNull on the online tab.
                            List<SharingCarLIstBean.ListDTO> list = new Gson().fromJson(message, new TypeToken<List<SharingCarLIstBean.ListDTO>>() {
                            }.getType());
                            // Posted for every message on this topic, whichever tab is showing and
                            // whether or not the list is used.
                            LiveEventBus.get("FIND_REFRESHED").post("");
                            // Only tab 1 takes pushed lists; the history tab keeps the result of
                            // its own network request.
                            switch (type) {
                                case 1:
                                    if (list != null && list.size() > 0) {
                                        sharingListAdapter.setNewData(list);
                                    } else {
                                        sharingListAdapter.setNull();
                                    }
                                    break;
                            }
                            break;

                    }
                }
            }
        });
    }


    /**
     * Only an OK callback is given. OK persists acceptance and then starts the drive for vid, so
     * the agreement check is skipped from then on.
     */
    private void showSharingUserAgreemnet(String vid) {
        SharingUserAgreementDialog dialog = new SharingUserAgreementDialog(context, new SharingUserAgreementDialog.ClickCallBack() {
            @Override
            public void clickOk() {
                SPUtils.getInstance().putSHARING_USER_DRIVE_STATE(true);
                getStateNet(vid);
            }
        });
        dialog.setWeburl(share_user_url);
        dialog.show();
    }

    /***
     * 获取驾驶状态
     */
    private void getDriveState() {
        // The reply goes to the DRIVE_STATE branch, which shows or hides cvAppointment and loads
        // modeType and vehicle_id for ivGo.
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        Flowable<SharingBackDriveBean> rt = RtRxOkHttp.getInstance().getApiService().getSharingDriveState(map);
        RtRxOkHttp.getInstance().createRtRx(context, rt, this, DRIVE_STATE);
    }


    /***
     * 获取发现列表
     */
    private void getSharingList() {
        BaseParameter map = BaseParameter.getHashMap();
        // Example: type 2 sends status_sharing "private"; any value other than 1 does the same.
        map.put("status_sharing", type == 1? "sharing" : "private");
        map.put("phone", phone);
        Flowable<SharingCarLIstBean> rt = RtRxOkHttp.getInstance().getApiService().getSharingVehicleList(map);
        RtRxOkHttp.getInstance().createRtRx(context, rt, this, SHARE_LIST);
    }

    /***
     * 开始驾驶
     */
    private void getStateNet(String vehicle_id) {
        // A null or empty id returns without a request, for example an ivGo tap before any
        // DRIVE_STATE reply.
        if (TextUtils.isEmpty(vehicle_id)) {
            return;
        }
        // The id is kept in the field because getCarInfoNet reads the field. It is also stored as
        // the selected car in preferences.
        this.vehicle_id = vehicle_id;
        SPUtils.getInstance().putSELECTED_CAR_ID(vehicle_id);
        BaseParameter map = BaseParameter.getHashMap();
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        Flowable<sharingdriveStartBean> rt = RtRxOkHttp.getInstance().getApiService().getsharingdrivecar(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), rt, this, start_state);
    }

    /***
     * 获取车辆控制信息
     */
    private void getCarInfoNet() {
        // Called before every control-info request.
        App.startControlRandom();
        BaseParameter map = BaseParameter.getHashMap();
        // Uses the field set by getStateNet, so this only follows a start reply with code "1".
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        Flowable<CarInfo> rt = RtRxOkHttp.getInstance().getApiService().getsharingdrivecarControl(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), rt, this, GET_CAR_INFO);
    }

    /***
     * 开始围观
     */
    private void getWatchCarInfo(String vehicle_ids) {
        BaseParameter map = BaseParameter.getHashMap();
        // The field is set so that the OnlookersActivity intent gets the same id as the request.
        vehicle_id = vehicle_ids;
        map.put("vehicle_id", vehicle_ids);
        map.put("phone", phone);
        Flowable<drivewatchBean> rt = RtRxOkHttp.getInstance().getApiService().getsharingWatchStart(map);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), rt, this, SHARING_WATCH);
    }

    private void getH5Net() {
        Flowable<BaseInfo> rt = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(getActivity(), rt, this, H5);
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Runs for every reply, failed ones included; when isSuccess is false nothing else
        // happens.
        if (pullRefreshLayout != null) {
            pullRefreshLayout.finishRefresh();
        }
        if (isSuccess) {
            switch (sort) {
                case SHARE_LIST:
                    SharingCarLIstBean sharingCarLIstBean = (SharingCarLIstBean) info;
                    // The literal goes first so that a null code takes the failure branch.
                    if ("1".equals(sharingCarLIstBean.getCode())) {
                        if (sharingCarLIstBean.getList() != null && sharingCarLIstBean.getList().size() > 0) {
                            sharingListAdapter.setNewData(sharingCarLIstBean.getList());
                        } else {
                            sharingListAdapter.setNull();
                        }
                    } else {
                        toastMsg(getString(R.string.find_tips_get_discovery_list_failed));
                    }
                    break;
                case start_state:
                    sharingdriveStartBean sharingdriveStartBean = (sharingdriveStartBean) info;
                    if ("1".equals(sharingdriveStartBean.getCode())) {
                        // The token is saved before the control-info request, and the chain goes
                        // on only on "1". Codes other than -3, -4 and -5 end it without a message.
                        SPUtils.getInstance().putCONTROL_TOKEN(sharingdriveStartBean.getData().getRandom_token());
                        getCarInfoNet();
                    } else if ("-3".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.tips_vehicle_not_idle));
                    }else if ("-4".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.find_start_driving_failed));
                    }else if ("-5".equals(sharingdriveStartBean.getCode())) {
                        toastMsg(getString(R.string.find_insufficient_balance_unable_to_drive));
                        // Code -5 both toasts and opens the payment screen.
                        startActivity(new Intent(context, BatteryPayActivity.class));
                    }
                    break;
                case GET_CAR_INFO:
                    CarInfo carInfo = (CarInfo) info;
                    if ("1".equals(carInfo.getCode())) {
                        // Control info is saved before the drive screen opens. When
                        // DateUtil.isVideoClick() is true, neither the screen nor dismissLoading
                        // runs here.
                        DriveTool.saveCarControl(carInfo);
                        if (!DateUtil.isVideoClick()) {
                            dismissLoading();
                            startActivity(new Intent(getActivity(), DriveActivity.class)
                                    .putExtra("vehicle_id", vehicle_id)
                                    .putExtra("Flashid", carInfo.getFlashid())
                                    .putExtra("firmwareVersion", carInfo.getVehicle_firmware_version())
                                    .putExtra("usertype", "sharing"));
                        }
                    } else {
                        // Only -2, -3, -5 and -6 have messages; other failure codes end the chain
                        // without one.
                        if ("-2".equals(carInfo.getCode())) {
                            toastMsg(getString(R.string.tips_vehicle_not_fount));
                        } else if ("-3".equals(carInfo.getCode())) {
                            toastMsg(getString(R.string.tips_vehicle_not_seized));
                        } else if ("-5".equals(carInfo.getCode())) {
                            toastMsg(getString(R.string.tips_vehicle_not_idle_being_used));
                        } else if ("-6".equals(carInfo.getCode())) {
                            toastMsg(getString(R.string.tips_vehicle_under_maintenance));
                        }
                    }
                    break;
                case H5:
                    BaseInfo baseInfo = (BaseInfo) info;
                    if ("1".equals(baseInfo.getCode())) {
                        // The cached URL lets later starts skip this request. A failure skips the
                        // agreement and starts the drive with the stored vehicle_id.
                        share_user_url = baseInfo.getPage_owner_lessee();
                        showSharingUserAgreemnet(vehicle_id);
                    } else {
                        getStateNet(vehicle_id);
                    }
                    break;

                case SHARING_WATCH:
                    drivewatchBean watchBean = (drivewatchBean) info;
                    if ("1".equals(watchBean.getCode())) {
                        // All stream details come through getData().getTransfer_server(); the
                        // token is stored for control before the screen opens.
                        String encode = watchBean.getData().getTransfer_server().getCamera_front_encode_type();
                        String videouuid = watchBean.getData().getTransfer_server().getVideo_front_uuid();
                        String videoip = watchBean.getData().getTransfer_server().getVideo_front_server_ip();
                        String videoport = watchBean.getData().getTransfer_server().getVideo_front_server_port();
                        String audiouuidgst = watchBean.getData().getTransfer_server().getUuid_audio_gst();
                        String audiouuidself = watchBean.getData().getTransfer_server().getUuid_audio_self();
                        String audiotype = watchBean.getData().getVehicle_voice_type();
                        String time = watchBean.getData().getWatch_time_length();
                        String Flashid = watchBean.getData().getFlashid();
                        String user_rule = watchBean.getData().getUser_role();
                        SPUtils.getInstance().putCONTROL_TOKEN(watchBean.getData().getRandom_token());
                        if (!DateUtil.isVideoClick()) {
                            dismissLoading();
                            startActivity(new Intent(getActivity(), OnlookersActivity.class)
                                    .putExtra("driveusername",driveusername)
                                    .putExtra("vehicle_id",vehicle_id)
                                    .putExtra("encode",encode)
                                    .putExtra("Flashid",Flashid)
                                    .putExtra("videouuid",videouuid)
                                    .putExtra("videoip",videoip)
                                    .putExtra("videoport",videoport)
                                    .putExtra("audiouuidgst",audiouuidgst)
                                    .putExtra("audiouuidself",audiouuidself)
                                    .putExtra("audiotype",audiotype)
                                    .putExtra("time", time)
                                    .putExtra("user_role", user_rule));
                        }
                    } else {
                        // -3 and any code not listed get the same generic failure message.
                        if ("-3".equals(watchBean.getCode())) {
                            toastMsg(getString(R.string.tips_onlookers_failed));
                        } else if ("-4".equals(watchBean.getCode())) {
                            toastMsg(getString(R.string.find_vehicle_is_unmanned_cannot_watch));
                        } else if ("-5".equals(watchBean.getCode())) {
                            toastMsg(getString(R.string.tips_vehicle_not_driving));
                        } else {
                            toastMsg(getString(R.string.tips_onlookers_failed));

                        }
                    }
                    break;

                case DRIVE_STATE:
                    SharingBackDriveBean driveBean = (SharingBackDriveBean) info;
                    // "1" hides the card. "2" marks a drive to resume: it stores model and vehicle
                    // for ivGo and shows the card. Any other code hides the card.
                    if ("1".equals(driveBean.getCode())) {
                        cvAppointment.setVisibility(View.GONE);
                    } else if ("2".equals(driveBean.getCode())) {
                        modeType = driveBean.getData().getVehicle_model();
                        vehicle_id = driveBean.getData().getVehicle_id();
                        cvAppointment.setVisibility(View.VISIBLE);
                    }else {
                        cvAppointment.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }
}
