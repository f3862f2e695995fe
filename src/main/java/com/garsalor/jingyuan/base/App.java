package com.garsalor.jingyuan.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garsalor.jingyuan.bean.CarInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.util.List;

/**
 * Application and process-wide state: the app context, the vehicle being driven, its video
 * settings, screen size, last GPS position and cruise state.
 */
public class App extends Application {

    private static App instance;

    //推送设备token，没有推送注册时为空
    public static String device_token;
    public static String flashid;

    public static int screenWidth;
    public static int screenHeight;

    //摇杆大小偏移
    public static int ygValue = 50;

    //巡航 0关闭 1..3档位，valueConstantSpeed为档位比例，1为满速
    public static int constantSpeed = 0;
    public static double valueConstantSpeed = 1;

    //"1" 视频开启，"0" 视频关闭
    public static String videoOff = "1";
    public static boolean isShowMonitor = false;
    public static boolean isOffLine = false;

    public static double lat;
    public static double lng;
    public static int angle;

    private static int netState;

    private static CarInfo carInfo;
    private static List<CarInfo.TransferServerBean.UuidBackSetDTO> video_back_set;
    private static String videoDistinguishability = "";
    //水平翻转 "11"关 "12"开，垂直翻转 "13"关 "14"开
    private static String videoFlipH = "11";
    private static String videoFlipV = "13";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CommonUtil.init(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The lists' load-more (their OnLoadMoreListener) needs a footer to pull up.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // The push service's device token goes to the server with the user's phone (MainActivity).
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                device_token = deviceToken;
                LiveEventBus.get("refresh_um_token", String.class).post(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Before control starts: the control token (8 chars, the flashid of the control packet header)
     * is the random_token the server issued, stored just before; only when none is stored is one made.
     */
    public static void startControlRandom() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getCONTROL_TOKEN())) {
            SPUtils.getInstance().putCONTROL_TOKEN(SignatureUtil.getRandomNumLetter(8));
        }
    }

    public static CarInfo getCarInfo() {
        return carInfo;
    }

    public static void setCarInfo(CarInfo info) {
        carInfo = info;
    }

    public static List<CarInfo.TransferServerBean.UuidBackSetDTO> getVideo_back_set() {
        return video_back_set;
    }

    public static void setVideo_back_set(List<CarInfo.TransferServerBean.UuidBackSetDTO> list) {
        video_back_set = list;
    }

    public static String getVideoDistinguishability() {
        return videoDistinguishability;
    }

    public static void setVideoDistinguishability(String v) {
        videoDistinguishability = v;
    }

    public static String getVideoFlipH() {
        return videoFlipH;
    }

    public static void setVideoFlipH(String v) {
        videoFlipH = v;
    }

    public static String getVideoFlipV() {
        return videoFlipV;
    }

    public static void setVideoFlipV(String v) {
        videoFlipV = v;
    }

    public static void setLng(double lat, double lng, int angle) {
        App.lat = lat;
        App.lng = lng;
        App.angle = angle;
    }

    public static void setNetState(int state) {
        netState = state;
    }
}
