/*
 * Manages the user's steering-wheel receivers: it lists them, renames one, unbinds one, and claims
 * a new one from a scanned QR code. Each request is sent through RtRxOkHttp with a sort tag (1
 * list, 2 rename, 3 unbind, AdoptReceiver claim), and httpResponse uses that tag to choose the
 * handling. Every success reloads the list through getList. Item actions arrive on the
 * "my_steer_wheel" bus and store receiver_id, and the later rename or unbind request reads that
 * field. For this reason, an item event must come before mark or the "Unbind" confirmation.
 */
package com.garsalor.jingyuan.activity.my;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.zxing.CameraScan;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.MySteeringWheel;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.CarMarkDialog;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.ui.ExitDialog;
import com.garsalor.jingyuan.ui.ScanDialog;
import com.garsalor.jingyuan.ui.zxing.ZxingCaptureActivity;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 车辆方向盘
 */
public class VehicleWheelActivity extends BaseActivity implements HttpRxListener, CarMarkDialog.MarkCallBack {

    /**
     * Used as the request code when starting the scanner. onActivityResult checks for the literal
     * 0, which is the same value.
     */
    private static final int REQUEST_CODE_SCAN = 0x00;
    /**
     * Sort tag 10 for claim responses, kept apart from tags 1 to 3.
     */
    private static final int AdoptReceiver = 0x0a;
    BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder> adapter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String phone;
    /**
     * Receiver chosen by the most recent list-item event. It is written only in initEvent and then
     * read by getMarkNet and getUnbindNet.
     */
    String receiver_id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_vehicle_wheel);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.steering_wheel_management);
        ivRight.setVisibility(View.VISIBLE);
        ImageUtil.getInstance().setImage(R.mipmap.icon_small_scan, ivRight);
        phone = SPUtils.getInstance().getPhone();
        EmptyView emptyView = new EmptyView(this);
        // Two tip strings plus the size values 240 and 130 are passed to the empty view, which the
        // adapter shows when the receiver list is empty.
        emptyView.setData(R.mipmap.steering_wheel_no_one, getString(R.string.steering_wheel_tips_1), getString(R.string.steering_wheel_tips_2), 240, 130);
        adapter = AdapterUtil.getMySteeringWheelListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        initEvent();

        getList();
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed responses (isSuccess false) are ignored for every tag and show nothing.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    MySteeringWheel my = (MySteeringWheel) info;
                    if ("1".equals(my.getCode())) {
                        // Replaces the whole list. Any code other than "1" leaves the current list
                        // on screen.
                        adapter.setNewData(my.getReceivers());
                    }
                    break;
                case 2:
                    if (((BaseInfo) info).getCode().equals("1")) {
                        // A successful rename reloads the list so the new comment appears.
                        getList();
                    } else {
                        toastMsg(getString(R.string.fail_to_modify));
                    }
                    break;
                case 3:
                    BaseInfo bindNet = (BaseInfo) info;
                    // Codes not listed here fall through without any message.
                    switch (bindNet.getCode()) {
                        case "1":
                            toastMsg(getString(R.string.unbundling_success));
                            getList();
                            break;
                        case "-1":
                            toastMsg(getString(R.string.parameter_format_error));
                            break;
                        case "-3":
                            toastMsg(getString(R.string.steer_wheel_not_find));
                            break;
                        case "-4":
                            toastMsg(getString(R.string.steer_wheel_not_belong_to_user));
                            break;
                        case "-5":
                            toastMsg(getString(R.string.unbundling_failure));
                            break;
                    }
                    break;

                case AdoptReceiver:

                    BaseInfo receiverBaseinfo = (BaseInfo) info;
                    // Claim errors open a scan dialog instead of a toast. Codes other than these
                    // four show nothing.
                    if("1".equals(receiverBaseinfo.getCode())){
                        toastMsg(getString(R.string.binding_success));
                        getList();
                    }else  if("-1".equals(receiverBaseinfo.getCode())){
                        showScanDialog(getString(R.string.data_formatting_error));
                    }else if("-3".equals(receiverBaseinfo.getCode())){
                        showScanDialog(getString(R.string.remote_control_is_binding));
                    }else if("-4".equals(receiverBaseinfo.getCode())){
                        showScanDialog(getString(R.string.binding_failure));
                    }

                    break;
            }
        }
    }

    private void getList() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        // Unlike the rename and claim requests, the list and unbind requests send their fields
        // only in the parameter map, with no request body.
        Flowable<MySteeringWheel> aaa = RtRxOkHttp.getInstance().getApiService().getMySteerListNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(this, aaa, this, 1);
    }

    private void getMarkNet(String comment) {
        BaseParameter baseParameter = BaseParameter.getHashMap();

        // The rename fields go in the request body, and an empty parameter map is passed
        // alongside. The receiver_id sent here is whatever the last "Edit" event stored.
        HashMap postMap = new HashMap<>();
        postMap.put("phone", phone);
        postMap.put("comment", comment);
        postMap.put("receiver_id", receiver_id);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(postMap);
        Flowable<BaseInfo> aaa = RtRxOkHttp.getInstance().getApiService().getSteerUpdateNameNet(baseParameter, requestBody);
        RtRxOkHttp.getInstance().createRtRx(this, aaa, this, 2);
    }

    private void getUnbindNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        parameter.put("receiver_id", receiver_id);
        Flowable<BaseInfo> aaa = RtRxOkHttp.getInstance().getApiService().getSteerUnBind(parameter);
        RtRxOkHttp.getInstance().createRtRx(this, aaa, this, 3);
    }

    @Override
    public void refreshToken() {

    }


    private void showScanDialog(String content) {
        ScanDialog dialog = new ScanDialog(this);
        dialog.setMsg(content);
        dialog.create();
        dialog.show();
    }

    private void showExitDialog(String content, String infoType) {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setMsg(content, infoType);
        exitDialog.create();
        exitDialog.show();
    }

    private void showMarkDialog(String markName) {

        CarMarkDialog dialog = new CarMarkDialog(this, this);
        // A null or empty comment is turned into "", so the dialog always gets a non-null text.
        if (TextUtils.isEmpty(markName)) {
            dialog.setMsg("");
        } else {
            dialog.setMsg(markName);
        }

        dialog.create();
        dialog.show();
    }

    private void initEvent() {
        // Bound to this activity's lifecycle, so events are received only while it is active. Item
        // types other than "Edit" and "Unbind" are ignored, but receiver_id is still overwritten
        // first.
        LiveEventBus.get("my_steer_wheel", MySteeringWheel.ReceiversDTO.class).observe(this, new Observer<MySteeringWheel.ReceiversDTO>() {
            @Override
            public void onChanged(MySteeringWheel.ReceiversDTO info) {
                receiver_id = info.getReceiver_id();
                String type = info.getType();
                switch (type) {
                    case "Edit":
                        showMarkDialog(info.getComment());
                        break;
                    case "Unbind":
                        // Passes "Unbind" as the info type. The confirmation is expected back on
                        // the "EXIT_LOGIN" bus with that same value, and that event starts the
                        // unbind request.
                        showExitDialog(getString(R.string.if_unbindling_steer_wheel), "Unbind");
                        break;
                }
            }
        });

        LiveEventBus.get("EXIT_LOGIN", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The "EXIT_LOGIN" key may carry other values, and only "Unbind" starts the
                // request.
                if ("Unbind".equals(s)) {
                    getUnbindNet();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // -1 is Activity.RESULT_OK, so cancelled scans or other request codes are skipped.
        if (requestCode == 0 && resultCode == -1) {
            if (dataIntent != null) {
                // The decoded scan text is sent as the receiver_flashid of the claim request.
                String vehicleId = CameraScan.parseScanResult(dataIntent);
                getClaimControl(vehicleId);
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRight:
                // The scanner is started from the callback given to the permission helper, with
                // CAMERA as the permission being requested.
                CommonUtil.requestPermissionWithDialog(context, () -> {
                    startActivityForResult(new Intent(context, ZxingCaptureActivity.class), REQUEST_CODE_SCAN );
                }, getString(R.string.permission_request_camera),  getString(R.string.permission_request_camera_to_scan), Manifest.permission.CAMERA);
                break;

        }
    }

    @Override
    public void mark(String msg) {
        getMarkNet(msg);
    }

    private void getClaimControl(String vehicleId){
        //调用接口认领方向盘
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap postMap = new HashMap<>();
        postMap.put("phone", phone);
        // pwm is sent as the fixed string "20000" with every claim.
        postMap.put("pwm", "20000");
        postMap.put("receiver_flashid", vehicleId);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(postMap);
        Flowable<BaseInfo> aaa = RtRxOkHttp.getInstance().getApiService().getClaimControl(parameter, requestBody);
        RtRxOkHttp.getInstance().createRtRx(this, aaa, this, AdoptReceiver);

    }
}
