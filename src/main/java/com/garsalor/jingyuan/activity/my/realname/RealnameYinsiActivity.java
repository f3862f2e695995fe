/*
 * Shows a consent screen for real-name verification. It loads the agreement and privacy page URLs
 * from the service and opens them in WebActivity. On acceptance it asks for camera permission and
 * starts CameraActivity. The returned picture name is posted with the stored phone number to the
 * verification endpoint, and httpResponse reports the result code and closes the screen. flagweb
 * links a link tap made while a URL is empty to the later getH5Net reply.
 */
package com.garsalor.jingyuan.activity.my.realname;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.databinding.ActivityRealnameYinsiBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;

public class RealnameYinsiActivity extends BaseActivity implements HttpRxListener<Object> {
    ActivityRealnameYinsiBinding binding;
    /**
     * Sort tag passed to createRtRx so httpResponse can recognise the verification reply; the H5
     * request uses its own listener with sort 6.
     */
    private static final int RealNameVerify=1;
    /**
     * Request code matched in onActivityResult for the CameraActivity launch.
     */
    private  static final int CAMERA_REALNAME = 10;
    /**
     * Default URLs used until getH5Net replaces them; they stay non-empty unless a successful
     * reply supplies empty values.
     */
    private String url = "https://service.example/v6//h5page/public/signup?id=40";
    private String url2 = "https://service.example/v6//h5page/public/signup";
    /**
     * 0 means nothing pending; 1 or 2 means the agreement or privacy link was tapped while its URL
     * was empty, so that page opens once getH5Net succeeds.
     */
    int flagweb=0;

    @Override
    public void refreshToken() {

    }

    @Override
    public void initView() {
        binding = ActivityRealnameYinsiBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {

        // Fetched on entry so the links use the server URLs; the defaults cover taps made before
        // the reply.
        getH5Net();
        binding.tvUserProtocol.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.user_agreement)).putExtra("url", url).putExtra("isUrl",true));
            } else {
                // Remembers which page to open when the refetch returns.
                flagweb=1;
                getH5Net();
            }
        });
        binding.tvUserProtocol2.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url2)) {
                startActivity(new Intent(this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.privacy_policy)).putExtra("url", url2).putExtra("isUrl",true));
            } else {
                flagweb=2;
                getH5Net();
            }
        });
        binding.tvNO.setOnClickListener(v -> finish());
        binding.tvYes.setOnClickListener(v -> {
            // CameraActivity is started only from the callback run after the permission step.
            CommonUtil.requestPermissionWithDialog(context, () -> {
                startActivityForResult(new Intent(context,CameraActivity.class), CAMERA_REALNAME);
            }, "示例应用申请获取下列权限", "相机权限，用于拍摄证件。", Manifest.permission.CAMERA);

        });
    }
    private void getH5Net() {

        Flowable<BaseInfo> h5Net = RtRxOkHttp.getInstance().getApiService().getH5Net();
        // A separate listener keeps this reply away from the activity's httpResponse, which would
        // dismiss loading and finish the screen.
        RtRxOkHttp.getInstance().createRtRx(this, h5Net, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean success, int sort) {
                if (success) {
                    BaseInfo baseInfo = (BaseInfo) info;
                    // On any other code or a failed request the URLs stay as they were and flagweb
                    // is not reset, so a later successful fetch can still open the pending page.
                    if ("1".equals(baseInfo.getCode())) {
                        url = baseInfo.getPage_signup_user();
                        url2 = baseInfo.getPage_signup();
                        if(flagweb==1){
                            // Cleared before opening so later fetches don't reopen the page.
                            flagweb=0;
                            startActivity(new Intent(RealnameYinsiActivity.this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.user_agreement)).putExtra("url", url).putExtra("isUrl",true));
                        }else  if(flagweb==2){
                            flagweb=0;
                            startActivity(new Intent(RealnameYinsiActivity.this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.privacy_policy)).putExtra("url", url2).putExtra("isUrl",true));
                        }
                    }
                }
            }
        }, 6);
    }
    /**
     * 实名认证
     */
    private void toRealNameVerify(String picname) {
        // Dismissed in httpResponse when the verification reply arrives.
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", SPUtils.getInstance().getPhone());
        hashMap.put("filename", picname);
        Flowable<BaseInfo> homePageNet = RtRxOkHttp.getInstance().getApiService().getRealNameVerifyNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, homePageNet, this, RealNameVerify);
    }
    @Override
    public void httpResponse(Object info, boolean success, int sort) {
        dismissLoading();
        if (success) {
            if (sort==RealNameVerify){
                BaseInfo baseInfo=(BaseInfo)info;
                // Code "1" stores the verified flag in SPUtils, "-2" and "-4" get their own
                // messages, and any other code shows a long toast.
                if (baseInfo.getCode().equals("1")){
                    toastMsg("认证成功");
                    SPUtils.getInstance().putIdCardVerified(true);
                } else if (baseInfo.getCode().equals("-2")) {
                    toastMsg("未找到该手机号");
                } else if (baseInfo.getCode().equals("-4")) {
                    toastMsg("已实名认证，无需重复认证");
                }else{
                    Toast.makeText(RealnameYinsiActivity.this,"认证失败,请再次认证",Toast.LENGTH_LONG).show();
                }
            }
        } else {
            toastMsg("请求失败");
        }
        // Runs after every outcome, so a retry means opening this screen again.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera result or another request code leaves the screen open with nothing
        // sent.
        if (requestCode==CAMERA_REALNAME&&resultCode== Activity.RESULT_OK){
            String datapath=data.getStringExtra("picname");
            // An empty or missing "picname" sends no request and only shows a toast.
            if (!TextUtils.isEmpty(datapath)){
                toRealNameVerify(datapath);
            }else{
                toastMsg("请求失败,请重试");
            }
        }
    }
}
