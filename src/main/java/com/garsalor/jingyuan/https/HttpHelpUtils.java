/*
 * Both methods put their string arguments into a map, turn it into a JSON body with
 * CreateRequestBodyUtil, and pass it with a BaseParameter map to an ApiService call. The resulting
 * Flowable goes to RtRxOkHttp.createRtRx, which reports to listener with the given sort. The two
 * methods differ only in the endpoint and the extra vehicle_id key.
 */
package com.garsalor.jingyuan.https;

import android.app.Activity;

import com.garsalor.jingyuan.bean.PayInfo;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Payment orders for a membership plan and for a SIM data plan. pay_type is "wechat" or
 * "alipay"; the reply (PayInfo) comes back to listener with the given sort.
 */
public class HttpHelpUtils {

    //会员支付
    public static void getVipPayNet(Activity context, String phone, String plan_id, String pay_type,
                                    HttpRxListener listener, int sort) {
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("plan_id", plan_id);
        // The payment method is sent under the key type, not pay_type.
        map.put("type", pay_type);
        // The map becomes the JSON request body; parameter is passed to the API call as a separate
        // argument.
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<PayInfo> api = RtRxOkHttp.getInstance().getApiService().getVipPayNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, api, listener, sort);
    }

    //sim流量套餐支付
    public static void getVipSimPayNet(Activity context, String vehicle_id, String phone, String plan_id,
                                       String pay_type, HttpRxListener listener, int sort) {
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("vehicle_id", vehicle_id);
        map.put("phone", phone);
        map.put("plan_id", plan_id);
        // The key names match getVipPayNet apart from vehicle_id, so both endpoints read the
        // payment method from type.
        map.put("type", pay_type);
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<PayInfo> api = RtRxOkHttp.getInstance().getApiService().getVipSimPayNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, api, listener, sort);
    }
}
