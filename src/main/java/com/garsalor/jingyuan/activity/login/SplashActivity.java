package com.garsalor.jingyuan.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.PrivacyPolicyDialog;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

/**
 * Launcher. Until the privacy policy has been agreed it shows PrivacyPolicyDialog (declining
 * closes the app, agreeing opens the guide); afterwards it goes straight to the home screen, or to
 * login while no token is stored. A shared vehicle's link (…?vehicle_id=…) is kept in SHARE_OPEN,
 * whose details the home screen opens.
 */
public class SplashActivity extends BaseActivity {

    private PrivacyPolicyDialog privacyDialog;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Uri link = getIntent().getData();
        String sharedVehicle = link == null ? null : link.getQueryParameter("vehicle_id");
        if (!TextUtils.isEmpty(sharedVehicle)) {
            SPUtils.getInstance().putSHARE_OPEN(sharedVehicle);
        }
        if (SPUtils.getInstance().getShowPrivacyPolicySate()) {
            startActivity(new Intent(this, homeScreen()));
            finish();
            return;
        }
        // Fallback links, as on the login page, until getH5Net replaces them with the server's.
        privacyDialog = new PrivacyPolicyDialog(this, "https://portal.example/v6//h5page/public/signup?id=40",
                "https://portal.example/v6//h5page/public/signup", v -> {
            SPUtils.getInstance().putShowPrivacyPolicySate(true);
            startActivity(new Intent(this, ShowActivity.class));
            finish();
        });
        privacyDialog.show();
        getH5Net();
    }

    /** The screen the app opens with: the main screen once logged in, else the login page. */
    public static Class<?> homeScreen() {
        return TextUtils.isEmpty(SPUtils.getInstance().getToken()) ? LoginActivity.class : MainActivity.class;
    }

    private void getH5Net() {
        Flowable<BaseInfo> h5Net = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(this, h5Net, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                if (isSuccess && "1".equals(((BaseInfo) info).getCode())) {
                    privacyDialog.setUrl(((BaseInfo) info).getPage_signup_user(), ((BaseInfo) info).getPage_signup());
                }
            }
        }, 6);
    }

    @Override
    public void refreshToken() {

    }
}
