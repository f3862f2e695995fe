/*
 * Manages the user's rear cameras: it lists them, claims a new one from a scanned code, and
 * renames or unbinds one. Each action sends a request through RtRxOkHttp tagged with one of four
 * constants. httpResponse turns the server code into a toast or dialog and fetches the list again
 * after a successful claim, unbind or rename. Scanning starts from the title bar's right icon:
 * after the camera permission prompt, ZxingCaptureActivity is launched for a result, and
 * onActivityResult sends the parsed text as the claim's flashid. Every request reads the phone
 * field, which initData fills before the first list request.
 */
package com.garsalor.jingyuan.activity.my;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.MyRearCreameInfo;
import com.garsalor.jingyuan.databinding.ActivityRearCreameBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.ui.RearCreameMarkDialog;
import com.garsalor.jingyuan.ui.ScanDialog;
import com.garsalor.jingyuan.ui.TipsDialog;
import com.garsalor.jingyuan.ui.zxing.ZxingCaptureActivity;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class RearCreameActivity extends BaseActivity implements HttpRxListener {


    /**
     * The first four values are request tags given to createRtRx and matched in httpResponse.
     * REQUEST_CODE_SCAN is an activity request code checked only in onActivityResult, so sharing a
     * value with nothing else here does not matter.
     */
    private static final int AdoptVehicle = 1;
    private static final int REARCREAMELIST = 2;
    private static final int UNBIND = 3;
    private static final int RENAME = 4;
    private static final int REQUEST_CODE_SCAN = 0;

    ActivityRearCreameBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    /**
     * Read once from SPUtils in initData and sent with every request this screen makes.
     */
    String phone;


    /**
     * Binds one camera row: its name, its flashid (a placeholder when that is empty or null), and
     * a green or gray status label. Unbind passes the item's id to the confirmation dialog, and
     * rename passes the current name with null turned into "".
     */
    private BaseQuickAdapter<MyRearCreameInfo.CreameListBean, BaseViewHolder> cameraList = new BaseQuickAdapter<MyRearCreameInfo.CreameListBean, BaseViewHolder>(R.layout.item_rearcamera) {
        @Override
        protected void convert(BaseViewHolder helper, MyRearCreameInfo.CreameListBean item, int position) {
            TextView tvRearCameraName = helper.getTextView(R.id.tvRearCameraName);
            TextView tvRearCameraStateGray = helper.getTextView(R.id.tvRearCameraStateGray);
            TextView tvRearCameraStateGreen = helper.getTextView(R.id.tvRearCameraStateGreen);
            TextView tvRearCameraID = helper.getTextView(R.id.tvRearCameraID);
            TextView tvRearCameraUnbind = helper.getTextView(R.id.tvRearCameraUnbind);
            TextView tvRearCameraRename = helper.getTextView(R.id.tvRearCameraRename);
            tvRearCameraName.setText(item.getName());

            String flashid = item.getFlashid();
            tvRearCameraID.setText("ID:  " + (TextUtils.isEmpty(flashid) ? "xxxxxxxx" : flashid));
            // Only the exact status "online" shows the green label; any other value, including
            // null, shows the gray one.
            if ("online".equals(item.getStatus_network())) {
                tvRearCameraStateGreen.setVisibility(View.VISIBLE);
                tvRearCameraStateGray.setVisibility(View.GONE);

            } else {
                tvRearCameraStateGreen.setVisibility(View.GONE);
                tvRearCameraStateGray.setVisibility(View.VISIBLE);
            }

            tvRearCameraUnbind.setOnClickListener(v -> showUnboundDialog(item.getId()));
            tvRearCameraRename.setOnClickListener(v -> {
                String s = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
                showEditNameDialog(s, item.getId());
            });

        }
    };


    @Override
    public void initView() {
        // initData and initListener read both binding fields, so they depend on this having run
        // first.
        binding = ActivityRearCreameBinding.inflate(LayoutInflater.from(context));
        titleLayoutBinding = binding.titleRearcreame;
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        titleLayoutBinding.tvTitle.setText(getString(R.string.me_camera_manage));

        titleLayoutBinding.ivRight.setVisibility(View.VISIBLE);

        ImageUtil.getInstance().setImage(R.mipmap.icon_small_scan, titleLayoutBinding.ivRight);

        phone = SPUtils.getInstance().getPhone();

        EmptyView emptyView = new EmptyView(this);
        emptyView.setData(R.mipmap.steering_wheel_no_one, getString(R.string.rear_camera_you_not_have), getString(R.string.rear_camera_click_to_claim), 240, 130);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(cameraList);
        cameraList.setEmptyView(emptyView);

        // A pull-to-refresh fetches the whole list again; httpResponse ends the refresh animation
        // on both success and failure of that request.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListNet();
            }
        });
        initListener();
        initEvents();

        // Initial load; the list is not paged, so one request returns every camera.
        getListNet();

    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> finish());
        // The camera permission, two prompt strings and a callback that starts the scanner with
        // REQUEST_CODE_SCAN are handed to CommonUtil.requestPermissionWithDialog.
        titleLayoutBinding.ivRight.setOnClickListener(v -> CommonUtil.requestPermissionWithDialog(context, () -> {
            startActivityForResult(new Intent(context, ZxingCaptureActivity.class), REQUEST_CODE_SCAN);
        }, getString(R.string.permission_request_camera), getString(R.string.permission_request_camera_to_scan), Manifest.permission.CAMERA));

    }

    @Override
    public void refreshToken() {

    }

    /**
     * The scanned text is sent as flashid together with the phone and work_mode "camera", in a
     * request body rather than as parameters.
     */
    private void getClaimNet(String vehicle_id) {

        BaseParameter baseParameter = BaseParameter.getHashMap();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("flashid", vehicle_id);
        hashMap.put("work_mode", "camera");
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<BaseInfo> claimNet = RtRxOkHttp.getInstance().getApiService().getClaimNet(baseParameter, requestBody);
        RtRxOkHttp.getInstance().createRtRx(context, claimNet, this, AdoptVehicle);
    }



    private void getListNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();

        baseParameter.put("phone", phone);
        Flowable<MyRearCreameInfo> myRearCreameListNet = RtRxOkHttp.getInstance().getApiService().getMyRearCreameListNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, myRearCreameListNet, this, REARCREAMELIST);

    }




    /**
     * Sends the new name and the row's id as parameters; the reply is handled under RENAME.
     */
    private void getMarkNet(String name, String camera_vehicle_id) {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("name", name);
        baseParameter.put("camera_vehicle_id", camera_vehicle_id);
        Flowable<BaseInfo> rearCreameNameNet = RtRxOkHttp.getInstance().getApiService().getRearCreameNameNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, rearCreameNameNet, this, RENAME);

    }

    /**
     * The row's id is sent as vehicle_id; the reply is handled under UNBIND.
     */
    private void getUnbindNet(String vehicle_id) {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        baseParameter.put("vehicle_id", vehicle_id);
        Flowable<BaseInfo> unBindCar = RtRxOkHttp.getInstance().getApiService().getUnBindCar(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, unBindCar, this, UNBIND);
    }





    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // A failed request shows a generic toast, whatever operation it came from, and ends a
        // list refresh.
        if (isSuccess) {
            switch (sort) {
                case AdoptVehicle:
                    // A claim code of "1" toasts and reloads the list. Each listed negative code
                    // shows its message in a ScanDialog, and a code not listed shows nothing.
                    switch (((BaseInfo) info).getCode()) {
                        case "1":
                            toastMsg(getString(R.string.binding_success));
                            getListNet();
                            break;
                        case "-1":
                            showScanDialog(getString(R.string.data_formatting_error));
                            break;
                        case "-2":
                            showScanDialog(getString(R.string.user_not_found));
                            break;
                        case "-3":
                            showScanDialog(getString(R.string.vehicle_not_found)); //车辆未找到
                            break;
                        case "-4":
                            showScanDialog(getString(R.string.vehicle_is_binding));  //车辆已认领
                            break;
                        case "-5":
                            showScanDialog(getString(R.string.binding_failure));//认领失败
                            break;
                        case "-11":  //车辆尚未开机
                            showScanDialog(getString(R.string.vehicle_not_boot));
                            break;
                    }
                    break;
                case REARCREAMELIST:
                    binding.refreshLayout.finishRefresh();
                    MyRearCreameInfo myRearCreameInfo = ((MyRearCreameInfo) info);
                    if ("1".equals(myRearCreameInfo.getCode())) {
                        // A null or empty list calls setNull; otherwise the whole adapter data is
                        // replaced with the returned rows.
                        if (myRearCreameInfo.getLists() != null && myRearCreameInfo.getLists().size() > 0) {
                            cameraList.setNewData(myRearCreameInfo.getLists());
                        } else {
                            cameraList.setNull();
                        }

                    } else {
                        // A code other than "1" leaves the rows already shown in place.
                        toastMsg(getString(R.string.rear_camera_request_list_failed));

                    }
                    break;
                case UNBIND:
                    // Only "1" reloads the list; the listed negative codes toast their message,
                    // and any other code is ignored.
                    switch (((BaseInfo) info).getCode()) {
                        case "1":
                            toastMsg(getString(R.string.unbundling_success));
                            getListNet();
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
                    }
                    break;

                case RENAME:
                    BaseInfo baseInfo = (BaseInfo) info;
                    // Any code other than "1" counts as a failed rename.
                    if ("1".equals(baseInfo.getCode())) {
                        toastMsg(getString(R.string.modify_successfully));
                        getListNet();
                    } else {
                        toastMsg(getString(R.string.fail_to_modify));
                    }
                    break; }
        } else {
            toastMsg(getString(R.string.tips_request_failed));
            if (sort == REARCREAMELIST) {
                binding.refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data sends no claim.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                getClaimNet(result);
            }
        }
    }

    /**
     * 认领弹窗提示
     */
    private void showScanDialog(String msg) {
        // A new dialog is built on each call, so several failed claims can each show their own.
        ScanDialog scanDialog = new ScanDialog(context);
        scanDialog.setMsg(msg);
        scanDialog.create();
        scanDialog.show();
    }


    private void showEditNameDialog(String newName, String camera_vehicle_id) {
        // The dialog hands back the entered name, which is sent with the id captured from the row.
        RearCreameMarkDialog rcmDialog = new RearCreameMarkDialog(context, new RearCreameMarkDialog.MarkCallBack() {
            @Override
            public void mark(String name) {
                getMarkNet(name, camera_vehicle_id);
            }
        });
        // A null or empty current name opens the dialog with an empty text.
        if (TextUtils.isEmpty(newName)) {
            rcmDialog.setMsg("");
        } else {
            rcmDialog.setMsg(newName);
        }

        rcmDialog.create();
        rcmDialog.show();

    }

    private void showUnboundDialog(String id) {
        // The unbind request is sent only from the dialog's confirm callback.
        TipsDialog tipsDialog = new TipsDialog(context, new TipsDialog.OnclickCallBck() {
            @Override
            public void onClick() {
                getUnbindNet(id);
            }
        });
        tipsDialog.setTitles(getString(R.string.rear_camera_confirm_unbind));
        tipsDialog.setMsg(getString(R.string.rear_camera_rear_camera_will_be_invalid));
        tipsDialog.create();
        tipsDialog.show();
    }



    private void initEvents() {}


}
