package com.garsalor.jingyuan.activity.homePage;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.AliyunTokenInfo;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.saveMix;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.media.record.AudioRecordTTSAli;
import com.garsalor.jingyuan.ui.CreateSharingDialog;
import com.garsalor.jingyuan.ui.SelectHeadPopupwindow;
import com.garsalor.jingyuan.ui.SharingAgreementDialog;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DriveActivity extends BaseActivity {
    @BindView(R.id.flVideo1)
    FrameLayout flVideo1;
    private long startTime;
    public String vehicle_id;
    private File mFile;
    private String pageOwnerShare;
    private String pageOwnerSharePrice;
    CreateSharingDialog Sharingdialog;
    @BindView(R.id.tv_drive_Time_of_duration)
    TextView tvDriveTimeOfDuration;
    public SelectHeadPopupwindow headDialog;
    private Uri cameraUri;
    private Uri cropUri;
    private SPUtils sp;
    private boolean isCloseView;
    private String sharingImageUrl;

    private boolean isG723;
    private String aliyunAppkey;
    private String aliyunToken;
    private AudioRecordTTSAli audioRecordTTSAli;

    /**
     * 停止行车
     */
    private void getShareCompelet() {
        isCloseView = true;
        // Playback teardown runs before the request is sent, so it happens even if the request
        // fails.
        myOnStop();
        myOnDestroy();
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();

        param.put("phone", phone);
        param.put("vehicle_id", vehicle_id);

        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getsharingdrivecarComplete(param);
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                if (success) {
                    String stop_drive_time = tvDriveTimeOfDuration.getText().toString().trim();
                    BaseInfo info = (BaseInfo) object;
                    if (info.getCode().equals("1")) {
                        toast(getString(R.string.drive_tips_stop_drive_success));
                        // isCloseView is set before the request and cleared here, so a repeated
                        // response cannot open CompleteActivity a second time.
                        if (isCloseView) {
                            isCloseView = false;
                            startActivity(new Intent(DriveActivity.this, CompleteActivity.class)
                                    .putExtra("drive_duration", stop_drive_time)
                                    .putExtra("info", info));
                        }
                    } else if (info.getCode().equals("-3")) {
                        toast(getString(R.string.drive_tips_lessee_not_drive));
                    } else if (info.getCode().equals("-4")) {
                        toast(getString(R.string.drive_tips_vehicle_is_not_driven));
                    } else if (info.getCode().equals("-5")) {
                        toast(getString(R.string.drive_tips_stop_failed));
                    }
                    // The page closes on every successful response. That includes codes not
                    // matched above, which show no toast.
                    finish();
                } else {
                    toast(getString(R.string.drive_tips_request_failed_check_network));
                    finish();
                }
            }
        }, 56);
    }

    /**
     * 停止行车
     */
    private void getCompelet() {
        showLoading();
        isCloseView = true;
        // Teardown runs before the request, so it happens even if the server call fails.
        myOnStop();
        myOnDestroy();
        // Elapsed whole seconds since startTime, truncated. For example, 125,900 ms gives 125.
        int useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();
        HashMap<String, String> pMaps = new HashMap<>();
        pMaps.put("phone", phone);
        pMaps.put("drive_duration", useTime + "");
        // Mileage is always reported as zero.
        pMaps.put("drive_mileage", "0");
        pMaps.put("vehicle_id", vehicle_id);

        RequestBody rBody = CreateRequestBodyUtil.createRequestBody(pMaps);

        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getCarCompleteNet(param, rBody);
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    String stop_drive_time = tvDriveTimeOfDuration.getText().toString().trim();
                    BaseInfo info = (BaseInfo) object;
                    // Without braces, the nested if is this if's only body, so finish() below runs
                    // for every code. Only code "1", with isCloseView still set, opens
                    // CompleteActivity.
                    if ("1".equals(info.getCode()))
                        if (isCloseView) {
                            isCloseView = false;
                            startActivity(new Intent(DriveActivity.this, CompleteActivity.class)
                                    .putExtra("drive_duration", stop_drive_time)
                                    .putExtra("info", info));
                        }
                    finish();
                } else {
                    finish();
                }
            }
        }, 2);
    }

    /**
     * 分享车辆
     */
    public void showCreateSharing() {
        // The dialog is built once and reused, so state set on it (agreement, uploaded image)
        // carries over between openings.
        if (Sharingdialog == null) {
            Sharingdialog = new CreateSharingDialog(DriveActivity.this, new CreateSharingDialog.CreateCallBack() {
                @Override
                public void selectPic(View view) {
                    if (headDialog != null) {
                        headDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }

                @Override
                public void showShareAgree(int index) {
                    if (index == 0) {//协议
                        // Uses the cached URL if there is one. Otherwise it fetches the URL,
                        // unless DateUtil.isCarStopClick() returns true, in which case the tap
                        // does nothing.
                        if (TextUtils.isEmpty(pageOwnerShare)) {
                            if (!DateUtil.isCarStopClick())
                                getH5Share(index);
                        } else {
                            showShareAgreeDialog(pageOwnerShare);
                        }
                    } else {//价格
                        // Same rule as the agreement branch, applied to the price page URL.
                        if (TextUtils.isEmpty(pageOwnerSharePrice)) {
                            if (!DateUtil.isCarStopClick())
                                getH5Share(index);
                        } else {
                            startActivity(new Intent(DriveActivity.this, WebActivity.class)
                                    .putExtra("title", getString(R.string.drive_share_price_description))
                                    .putExtra("url", pageOwnerSharePrice)
                                    .putExtra("isUrl", true));
                        }
                    }
                }

                @Override
                public void create(String title, int num, int price) {
                    createSharingCar(title, num, price);
                }
            });
        }
        Sharingdialog.show();
    }

    public void showShareAgreeDialog(String url) {
        SharingAgreementDialog dialog = new SharingAgreementDialog(this, new SharingAgreementDialog.ClickCallBack() {
            @Override
            public void clickOk() {
                // The share dialog may not exist yet, so agreement is recorded only if it does.
                if (Sharingdialog != null) {
                    Sharingdialog.setAgree();
                }
            }
        });
        dialog.setWeburl(url);
        dialog.show();
    }

    /**
     * h5界面
     */
    private void getH5Share(final int type) {
        showLoading();
        Flowable<BaseInfo> hotSoonLiving = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(this, hotSoonLiving, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        // Both URLs are cached, so later taps in showShareAgree open them directly
                        // without another request.
                        pageOwnerShare = info.getPage_owner_share();
                        pageOwnerSharePrice = info.getPage_owner_share_price();
                        // Types other than 0 and 1 only fill the cache.
                        if (type == 0) {//协议
                            showShareAgreeDialog(pageOwnerShare);
                        } else if (type == 1) {//价格
                            startActivity(new Intent(DriveActivity.this, WebActivity.class)
                                    .putExtra("title", "分享价格说明")
                                    .putExtra("url", info.getPage_owner_share_price())
                                    .putExtra("isUrl", true));
                        }
                    } else {
                        toast(getString(R.string.drive_tips_get_protocol_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_get_protocol_failed));
                }
            }
        }, 29);
    }


    private void createSharingCar(String title, int num, int price) {
        showLoading();
        String phone = sp.getPhone();
        BaseParameter param = BaseParameter.getHashMap();
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("phone", phone);
        bodyParams.put("vehicle_id", vehicle_id);
        // image_thumbnail is sent only after an image upload in getHeadNet has succeeded.
        if (!TextUtils.isEmpty(sharingImageUrl))
            bodyParams.put("image_thumbnail", sharingImageUrl);
        bodyParams.put("title", title);
        // Price and count are sent as decimal strings. For example, price 5 and num 2 become "5"
        // and "2".
        bodyParams.put("unit_price", price + "");
        bodyParams.put("sharing_time_length", num + "");
        bodyParams.put("random_token", sp.getCONTROL_TOKEN());

        RequestBody body = CreateRequestBodyUtil.createRequestBody(bodyParams);

        Flowable<BaseInfo> drivecarComplete = RtRxOkHttp.getInstance().getApiService().getCreateSharingcar(param, body);
        RtRxOkHttp.getInstance().createRtRx(this, drivecarComplete, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        if (Sharingdialog != null) {
                            Sharingdialog.dismiss();
                        }
                        // On success, the GO_TO_FIND channel receives "jump_to_discover" before
                        // this page closes.
                        LiveEventBus.get("GO_TO_FIND").post("jump_to_discover");
                        finish();
                    } else if ("-3".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_offline_cannot_share));
                    } else if ("-4".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_share_failed));
                    } else if ("-5".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_not_belong_to_account));
                    } else if ("-6".equals(info.getCode())) {
                        toast(getString(R.string.drive_tips_vehicle_sharing_no_repeat));
                    }
                } else {
                    toast(getString(R.string.drive_tips_share_failed));
                }
            }
        }, 27);
    }

    private void clearMixed() {
        // Clears all eight mix channels and their counts locally. getclearmix then sends an empty
        // channel list to the server.
        sp.putISMIXED(false);
        sp.putMIXEDCHANNEL1(0);
        sp.putMIXEDCHANNEL2(0);
        sp.putMIXEDCHANNEL3(0);
        sp.putMIXEDCHANNEL4(0);
        sp.putMIXEDCHANNEL5(0);
        sp.putMIXEDCHANNEL6(0);
        sp.putMIXEDCHANNEL7(0);
        sp.putMIXEDCHANNEL8(0);
        sp.putMIXEDCHANNEL1Num(0);
        sp.putMIXEDCHANNEL2Num(0);
        sp.putMIXEDCHANNEL3Num(0);
        sp.putMIXEDCHANNEL4Num(0);
        sp.putMIXEDCHANNEL5Num(0);
        sp.putMIXEDCHANNEL6Num(0);
        sp.putMIXEDCHANNEL7Num(0);
        sp.putMIXEDCHANNEL8Num(0);
        getclearmix();
    }

    private void getclearmix() {
        BaseParameter param = BaseParameter.getHashMap();
        saveMix saveMix = new saveMix();
        saveMix.setPhone(sp.getPhone());
        saveMix.setVehicle_id(vehicle_id);
        saveMix.setMixed_control(new ArrayList<>());
        String defind = new Gson().toJson(saveMix);
        Logger.e("defind------:" + defind);
        RequestBody body = CreateRequestBodyUtil.createRequestBody(defind);

        Flowable<BaseInfo> lotterHistory = RtRxOkHttp.getInstance().getApiService().setmixedChannel(param, body);
        // The response is ignored, so the local values stay cleared even if the request fails.
        RtRxOkHttp.getInstance().createRtRx(this, lotterHistory, new HttpRxListener() {
            @Override
            public void httpResponse(Object object, boolean success, int sort) {

            }
        }, 57);
    }


    /**
     * 头像框
     */
    public void initGetPhotoDialog() {
        //点击事件
        headDialog = new SelectHeadPopupwindow(this, new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        CommonUtil.requestPermissionWithDialog(DriveActivity.this, () -> {
                            // The timestamped name gives each capture its own file in the external
                            // cache.
                            File file = FileUtil.getExternalCacheFile("photo_" + System.currentTimeMillis() + ".jpg");
                            cameraUri = ImageUtil.getUriFromFile(file, false);
                            //跳转到相机APP
                            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            // Request codes used here: 1 for camera, 2 for gallery, 3 for crop.
                            startActivityForResult(getImageByCamera, 1);
                        }, getString(R.string.permission_request_camera), getString(R.string.permission_request_camera_to_upload), Manifest.permission.CAMERA);
                        break;
                    case R.id.btn_pick_photo:
                        //跳转到相册
                        CommonUtil.requestPermissionWithDialog(DriveActivity.this, () -> {
                            Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(getImage, 2);
                        }, getString(R.string.permission_storage_picture), getString(R.string.permission_storage_picture_detail), Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                }
                // The popup is dismissed after any click, without waiting for the permission
                // result.
                if (headDialog != null) {
                    headDialog.dismiss();
                }
            }
        });
    }

    private void cropPhoto(Uri uri, boolean isTakePhoto) {
        // Each crop gets a new timestamped file, so earlier results are not overwritten.
        File cropFile = FileUtil.getExternalCacheFile("crop_" + System.currentTimeMillis() + ".jpg");
        cropUri = ImageUtil.getUriFromFile(cropFile, true);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read and write grants are added only for camera photos on API 24 (N) and later. Gallery
        // URIs are passed without them.
        if (isTakePhoto && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("corp", "true");
        // The 4:3 aspect ratio matches the 400x300 output size below.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", cropUri);
        // With return-data false, the cropped image is written to cropUri instead of being
        // returned in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }

    private void uploadFile(Uri data) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(data);
            // Any exception while opening, decoding or compressing is only printed, and no upload
            // starts.
            File file = ImageUtil.compressImage(BitmapFactory
                    .decodeStream(in), 50);
            getHeadNet(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeStream(in);
        }
    }

    /**
     * 上传分享车辆图片
     */
    public void getHeadNet(File file) {
        showLoading();
        // Kept in a field so that the response handler can delete this file.
        mFile = file;
        String phone = sp.getPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", sp.getToken());
        MultipartBody.Part imageBody = CreateRequestBodyUtil.createRequestBody("vehicle_image", mFile);

        Flowable<BaseInfo> baseInfoFlowable = RtRxOkHttp.getInstance().getApiService().getUpdateSharingPicNet(params, imageBody);
        RtRxOkHttp.getInstance().createRtRx(this, baseInfoFlowable, new HttpRxListener() {

            @Override
            public void httpResponse(Object object, boolean success, int sort) {
                dismissLoading();
                if (success) {
                    BaseInfo info = (BaseInfo) object;
                    if ("1".equals(info.getCode())) {
                        if (Sharingdialog != null) {
                            Sharingdialog.setImage(info.getImage_url());
                        }
                        // Kept so that createSharingCar can send it as image_thumbnail.
                        sharingImageUrl = info.getImage_url();
                        toast(getString(R.string.drive_tips_upload_success));
                    } else {
                        toast(getString(R.string.drive_tips_upload_failed));
                    }
                } else {
                    toast(getString(R.string.drive_tips_upload_failed));
                }
                // The compressed file is removed after every response, whether the upload
                // succeeded or failed.
                if (mFile != null && mFile.exists()) {
                    mFile.delete();
                }
            }
        }, 26);
    }

    private void getAliyunToken(boolean showProgress) {
        if (showProgress)
            showLoading();
        String phone = sp.getPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", sp.getToken());
        Flowable<AliyunTokenInfo> appData = RtRxOkHttp.getInstance().getApiService().getAliyunToken(params);

        RtRxOkHttp.getInstance().createRtRx(appData, new HttpRxListener() {
            public void httpResponse(Object object, boolean success, int sort) {
                if (showProgress)
                    dismissLoading();
                if (success) {
                    AliyunTokenInfo info = (AliyunTokenInfo) object;
                    if ("1".equals(info.getCode())) {
                        // The appkey and token are replaced on every code "1" response.
                        aliyunAppkey = info.getAliyun_nls_app_key();
                        aliyunToken = info.getNls().getToken();
                        if (audioRecordTTSAli == null) {
                            String voice_ip = sp.getvoice_ip();
                            String voice_port = sp.getvoice_port();
                            String voice_uuid_self = sp.getvoice_uuid_self();
                            audioRecordTTSAli = new AudioRecordTTSAli();
                            // The engine is built only once. Later token refreshes update the
                            // fields but do not re-init it. When playback ends, onTtsEnd runs one
                            // second later on flVideo1's UI thread.
                            audioRecordTTSAli.init(isG723, voice_ip, voice_port, voice_uuid_self, aliyunAppkey, aliyunToken, () -> flVideo1.postDelayed(() -> onTtsEnd(), 1000));
                        }
                    }
                }
            }
        }, 0);
    }
}
