/*
 * Hosts the four main tabs in a non-swiping pager kept in step with the bottom navigation, where
 * tabs other than the first send users without a token to login. Startup fires the update check,
 * user-info and push-token requests; each passes its request code to createRtRx, and httpResponse
 * picks the handling by that code. It also listens for bus events that switch tabs, re-upload the
 * push token or force a re-login. It opens MQTT with a 30-second repeating task that only acts
 * while the activity is started, and it opens a shared detail page once per pending share id.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.find.FindDetialsActivity;
import com.garsalor.jingyuan.activity.login.LoginActivity;
import com.garsalor.jingyuan.adapter.MyFragmentPagerAdapter;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.AppManager;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.base.BaseFragment;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.fragment.CommunityFragment;
import com.garsalor.jingyuan.fragment.FindFragment;
import com.garsalor.jingyuan.fragment.HomeFragment;
import com.garsalor.jingyuan.fragment.UserFramgnet;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.NoScrollViewPager;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import com.garsalor.jingyuan.utils.SystemUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class MainActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    //更新api
    private final static  int GET_USER_INFO = 0x01;
    /**
     * These codes travel with each request and come back as the sort argument of httpResponse.
     * UMPUSH has no case there, so its response is ignored.
     */
    private final static  int UPDATE_APP = 0x03;
    private static final  int UMPUSH = 0x04;


    private MyFragmentPagerAdapter pagerAdapter;
    private String phone;
    /**
     * Set to false on the first expired-login event and never reset, so later events in this
     * activity do nothing.
     */
    private boolean isShowLogin = true;
    private MqttUtils instanceMQTT;
    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        // Read once here and later used for the push-token body; getUserInfo reads the stored
        // phone again on each call.
        phone = SPUtils.getInstance().getPhone();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new  HomeFragment());
        fragmentList.add(new FindFragment());
        fragmentList.add(new CommunityFragment());
        fragmentList.add(new UserFramgnet());
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(fragmentList, null);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 4 covers all four pages, so no tab fragment is destroyed when switching.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 and 2 get dark status-bar text; the others reset to the default style.
                if (position == 1 || position == 2){
                    ImmersionBar.with(MainActivity.this)
                            .reset()//重置
                            .statusBarDarkFont(true,0.2f)  //非沉浸方法必须调用
                            .init();  //必须调用方法
                }else {
                    ImmersionBar.with(MainActivity.this)
                            .reset()//重置
                            .init();
                }

                // Keeps the navigation highlight in step when the page changes in code, e.g. from
                // the GO_TO_FIND event.
                navigation.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(item -> {
            // The menu item's order is used as the page index, so menu order values must match the
            // fragment list order 0 to 3. Returning false leaves the selection where it was.
            if (item.getOrder() != 0 && "".equals(SPUtils.getInstance().getToken())) {
                startActivity(new Intent(context, LoginActivity.class));
                return false;
            }
            viewpager.setCurrentItem(item.getOrder());
            return true;
        });
        getApkNet();
        getUserInfo();
        //上传umtoken
        getPushNet();
        // 初始化LiveEventBus
        initEvent();
        // 初始化MQTT
        initMqtt();
        // 初始化友盟分享
        initShare();
    }
    /**
     * Set true in onStart and false in onStop, and read on the scheduler thread by the repeating
     * task.
     */
    private boolean isSendMqtt;
    private void initMqtt() {
        // The connection is created only once per activity instance; onDestroy disconnects it and
        // clears the field.
        if (instanceMQTT == null) {
            instanceMQTT = MqttUtils.getInstance();
            instanceMQTT.initConn();
        }
        instanceMQTT.setIsIsInDrive(false);
        // The first call passes true right away; the periodic calls below pass false.
        instanceMQTT.keepFindMqtt(true);
        // First run 30 seconds after start, then every 30 seconds; runs while the activity is
        // stopped do nothing.
        AppExecutors.getInstance().scheduledWork().scheduleAtFixedRate(() -> {
            if (isSendMqtt) {
                instanceMQTT.keepFindMqtt(false);
            }
        }, 30, 30, TimeUnit.SECONDS);
    }
    private void initShare() {
        //分享页面跳过来发现详情
        String SHARE_OPEN = SPUtils.getInstance().getSHARE_OPEN();
        // The stored id is cleared before navigating, so the same share opens only once even
        // though onNewIntent runs this again.
        if (!TextUtils.isEmpty(SHARE_OPEN)) {
            SPUtils.getInstance().putSHARE_OPEN("");
            startActivity(new Intent(context, FindDetialsActivity.class)
                    .putExtra("vehicle_id", SHARE_OPEN));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isSendMqtt = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isSendMqtt = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instanceMQTT != null) {
            instanceMQTT.disconnect();
            instanceMQTT = null;
        }
        UMShareAPI.get(this).release();
        AppExecutors.getInstance().shutdownScheduledWork();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()//重置
                .init();  //必须调用方法
    }

    /**
     * LiveBus eventbus
     */
    private void initEvent() {
        //跳发现页面
        LiveEventBus.get("GO_TO_FIND", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Only the pager is moved here; onPageSelected then updates the navigation check
                // and the status bar.
                viewpager.setCurrentItem(1);
            }
        });
        //上传友盟token
        LiveEventBus.get("refresh_um_token", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                Logger.e("jyapp", "-----上传友盟token-----");
                getPushNet();
            }
        });
        //登陆过期，重新登陆
        LiveEventBus.get("login_out_of_data", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                Logger.e("jyapp", "-----登陆过期重新登录-----");
                if (isShowLogin) {//当前是否为第一次点开登陆页面
                    isShowLogin = false;
                    // Stored user data is wiped before the login screen opens.
                    clearUserInfo();
                    Toast.makeText(App.getInstance(), R.string.tips_logout_re_login, Toast.LENGTH_LONG).show();
                    AppManager.getInstance().clear();
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /**
     * 控制底部显隐
     * @param isHide
     */
    public void hideBottom(Boolean isHide){
        if(isHide){
            navigation.setVisibility(View.GONE);
        }else{
            navigation.setVisibility(View.VISIBLE);
        }
    }

    private void getUserInfo() {
        String phone = SPUtils.getInstance().getPhone();
        final BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone); //拼接参数
        Flowable<UserInfo> userInfoNet = RtRxOkHttp.getInstance().getApiService().getUserInfoNet(baseParameter);

        // The activity is both the lifecycle owner and the listener, and the response comes back
        // with sort GET_USER_INFO.
        RtRxOkHttp.getInstance().createRtRx(this, userInfoNet, this, GET_USER_INFO);
    }
    private void getApkNet() {
        final BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("type", "android");
        baseParameter.put("app_type", "buy");
        Flowable<BaseInfo> basePushNet = RtRxOkHttp.getInstance().getApiService().getUpdateApkNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, basePushNet, this, UPDATE_APP);

    }
    private void getPushNet() {
        // Without a device token nothing is sent; the refresh_um_token event calls this again
        // later.
        if(TextUtils.isEmpty(App.device_token)){
            return;
        }
        final BaseParameter baseParameter = BaseParameter.getHashMap();
        String systemModel = SystemUtil.getSystemModel(); //手机型号
        HashMap dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        dataMap.put("device_token", App.device_token);
        dataMap.put("phone_model", systemModel);
        dataMap.put("app_type", "android");
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(dataMap);
        Flowable<BaseInfo> basePushNet = RtRxOkHttp.getInstance().getApiService().pushToken(baseParameter, requestBody);
        RtRxOkHttp.getInstance().createRtRx(this, basePushNet, this, UMPUSH);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests are ignored for every code.
        if (isSuccess) {
            switch (sort) {
                case GET_USER_INFO:
                    // The cast matches the Flowable type of the request tagged with this code.
                    UserInfo userInfo = (UserInfo) info;
                    if ("1".equals(userInfo.getCode())) {
                        setUserData(userInfo);
                    }
                    break;
                case UPDATE_APP:
                    BaseInfo data = (BaseInfo) info;
                    if (data.getCode().equals("1")) {
                        String verName = StringUtils.getVerName(this);
                        // Only three-part versions are compared, and any other shape means no
                        // update. Parts compare as numbers, or as text when not numeric. With app
                        // 1.2.3: server 2.0.0 or 1.3.0 gives forced (2), 1.2.4 or 1.2.10 gives
                        // optional (1), 1.2.2 gives none (0).
                        String [] appStrings=verName.split("\\.");
                        //version version2  判断是否需要更新
                        String version2 = data.getVersion();
                        String[] version2Strings = version2.split("\\.");
                        int result=0;//0:不需要更新 1:可取消更新 2:强制更新
                        //三位版本号管理
                        if (appStrings.length == 3 && version2Strings.length == 3) {
                            int compare = StringUtils.compareVersionPart(version2Strings[0], appStrings[0]);
                            int compare1 = StringUtils.compareVersionPart(version2Strings[1], appStrings[1]);
                            int compare2 = StringUtils.compareVersionPart(version2Strings[2], appStrings[2]);
                            if (compare > 0) {
                                //大版本号不同，强制更新
                                result=2;
                            } else if (compare == 0) {
                                if (compare1 > 0) {
                                    //强制更新
                                    result=2;
                                } else if (compare1 == 0 && compare2 > 0) {
                                    //可取消更新
                                    result=1;
                                }
                            }
                        }

                        // The download URL is stored before the dialog opens. result 1 makes the
                        // dialog cancellable and result 2 does not, while setCancelable(false)
                        // blocks back-key dismissal in both cases.
                        if(result>0){
                            SPUtils.getInstance().putApkUrl(data.getUrl());
                            showVersionDialog(getString(R.string.tips_new_version) + data.getVersion(), data.getComment(), "2",result==1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /*VersionDialog*/

    private void showVersionDialog(String title,String msg, String use1, Boolean use2) {
        VersionDialog versionDialog =new VersionDialog(this);
        versionDialog.setMsg(title,msg,use1);
        versionDialog.setCanCancel(use2);
        versionDialog.create();
        versionDialog.setCancelable(false);
        versionDialog.show();
    }

    /**
     * Static so it can be called without an instance. Besides clearing strings, it puts back fixed
     * defaults such as control mode "1", YG value "50", speed unit "2" and VIP state 0.
     */
    public static void clearUserInfo() {
        SPUtils.getInstance().putPhone(""); //手机账号
        SPUtils.getInstance().putPrivacyPolicySate(false); //隐私政策状态
        SPUtils.getInstance().putSHARING_USER_DRIVE_STATE(false);//分享驾驶申请状态
        SPUtils.getInstance().putIsOpen18ControlOff(false);
        SPUtils.getInstance().putSHARE_OPEN("");
        SPUtils.getInstance().putNickName("");  //昵称
        SPUtils.getInstance().putAvatar("");    //头像
        SPUtils.getInstance().putToken("");     //token
        SPUtils.getInstance().putSex("");       //性别
        SPUtils.getInstance().putCONTROL_MODEL("1");       //控制方式
        SPUtils.getInstance().putcontroll_uuid("");
        SPUtils.getInstance().putvideo_uuid("");
        SPUtils.getInstance().putvoice_uuid("");
        SPUtils.getInstance().putYG_VALUE("50");
        SPUtils.getInstance().putIS_SHOW_FORWARD_GUIDE_LINE(false);
        SPUtils.getInstance().putCAR_FORWARD_GUIDE_LINE_1_x(0);
        SPUtils.getInstance().putCONTROL_TURN_REVERSE("1");       //操控参数  默认1
        SPUtils.getInstance().putCONTROL_THROTTLE_REVERSE("1");    //操控参数  默认1
        SPUtils.getInstance().putSPEED_UNIT("2");       //速度单位  默认2
        SPUtils.getInstance().putVIP_STATE(0);        //vip状态
        SPUtils.getInstance().putIdCardVerified(false);    //实名认证状态  true 已认证  false 未认证
        SPUtils.getInstance().putISMIXED(false);        //是否是打混合
    }

    /**
     * Member type "vip" stores 1 and "common" stores 0; any other value, including null, stores
     * -1.
     */
    private void setUserData(UserInfo data) {
        SPUtils.getInstance().putPhone(data.getPhone()); //手机号
        SPUtils.getInstance().putNickName(data.getNickname());  //昵称
        SPUtils.getInstance().putAvatar(data.getAvatar());    //头像
        SPUtils.getInstance().putSex(data.getGender());       //性别
        SPUtils.getInstance().putIdCardVerified("yes".equals(data.getId_card_verified()));     //是否实名认证
        //会员类型
        if ("vip".equals(data.getMember_type())) {
            SPUtils.getInstance().putVIP_STATE(1);//vip会员
        } else if ("common".equals(data.getMember_type())) {
            SPUtils.getInstance().putVIP_STATE(0);//普通会员
        } else {
            SPUtils.getInstance().putVIP_STATE(-1);//异常
        }
    }

    /*友盟分享*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can finish share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initShare();
    }
    @Override
    public void refreshToken() {

    }


    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits, e.g. presses at 10000 and 11500 ms are 1500 ms
        // apart. From the initial 0 the first press always only shows the hint.
        if ((System.currentTimeMillis() - exitTime) < 2000) {
            AppManager.getInstance().clear();
        } else {
            toastMsg(getString(R.string.tips_quit));
            exitTime = System.currentTimeMillis();
        }
    }
}
