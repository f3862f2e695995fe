/*
 * Shows a battery recharge screen that loads the current balance and a two-column grid of recharge
 * plans, lets the user pick one plan and a payment channel, and then pays through WeChat or
 * Alipay. Every network call goes through RtRxOkHttp with this activity as listener, and
 * httpResponse tells the replies apart only by the integer tag passed with each request. A
 * purchase is a chain of requests: the order reply supplies an sn, the sn fetches channel-specific
 * pay data, and that data launches either the WeChat request or an Alipay task on a worker thread.
 * The shared fields isWx and currInfo decide the channel and plan for every step, and WeChat
 * results come back through the "wx_pay" event bus rather than through httpResponse.
 */
package com.garsalor.jingyuan.activity.my.battery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.BillingPlanBean;
import com.garsalor.jingyuan.bean.PayInfo;
import com.garsalor.jingyuan.bean.PayResult;
import com.garsalor.jingyuan.databinding.ActivityBatterypayBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 电池充值页面
 */
public class BatteryPayActivity extends BaseActivity implements HttpRxListener<Object> {

    ActivityBatterypayBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    /**
     * The request tags must stay distinct from each other, because the switch in httpResponse is
     * the only place a reply is matched to its request.
     */
    private final int GET_BATTERYPLAN = 0x01;//获取电池充值套餐列表
    private final int GET_BATTERY = 0x02;//获取电量
    private final int H5 = 0x03;//充值协议对应的h5
    private final int GET_ORDER_INFO = 0x04;//获取下单支付信息
    private final int GET_PAY = 0x05;//获取支付信息
    /**
     * Filled from SPUtils in initData and sent as the user key with every request; it is an empty
     * string until then.
     */
    private String phone = "";
    /**
     * The message what-code that the Alipay worker thread posts to mHandler; handleMessage ignores
     * any other code.
     */
    private final int SDK_PAY_FLAG = 1;//支付宝支付

    @Override
    public void initView() {
        binding = ActivityBatterypayBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleBatterypay;
        setContentView(binding.getRoot());
    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        //微信选择
        binding.llWX.setOnClickListener(v -> {
            // The icons are redrawn only when the channel actually changes, so tapping the already
            // selected option does nothing.
            if (!isWx) {
                isWx = true;
                setImageTag();
            }

        });
        //支付宝选择
        binding.llAlipay.setOnClickListener(v -> {
            if (isWx) {
                isWx = false;
                setImageTag();
            }
        });
        //立即充值
        binding.rlSave.setOnClickListener(v -> {
            // currInfo is set only once setListData has run, so tapping before the plans load, or
            // when the plan list came back empty, sends no order.
            if (currInfo != null) {
                getorderInfo();
            }
        });
        binding.tvProtocol.setOnClickListener(v -> {
            getH5Net();
        });
    }

    @Override
    public void initData() {
        //监听
        initListener();
        // The phone has to be read here, before getMybatteryplan at the end of this method uses it
        // as a request parameter.
        phone = SPUtils.getInstance().getPhone();
        titleLayoutBinding.tvTitle.setText("电池充值");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built when the field is initialized, so it exists here; it stays empty
        // until setListData gives it plans.
        binding.recyclerView.setAdapter(adapter);
        // msgApi must be registered before a GET_PAY reply arrives, since that branch calls
        // isWXAppInstalled and sendReq on it.
        loginToWX();
        event();
        getMybatteryplan();

    }

    //订阅
    private void event(){
        // The observer is bound to this activity's lifecycle; code "0" shows the success toast,
        // while "-1" and "-2" are only logged.
        LiveEventBus.get("wx_pay",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errCord) {
                Logger.e("jrq","==微信=="+errCord);
               switch (errCord){
                   case "0"://成功
                       toastMsg("充值成功");
                       break;
                   case "-1"://错误
                       break;
                   case "-2"://取消
                       break;
               }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded every time the screen comes back to the foreground, for example
        // after returning from a payment app.
        getgetMybattery();
    }

    IWXAPI msgApi;

    //注册微信
    private void loginToWX() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private BillingPlanBean.PlansDTO currInfo;

    //获取下单信息
    private void getorderInfo() {
        BaseParameter parameter = BaseParameter.getHashMap();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The order carries the phone, the selected plan id and the channel; a successful reply's
        // sn is passed to getRecharge.
        map.put("plan_id", currInfo.getPlan_id());
        if (isWx) {
            map.put("type", "wechat");
        } else {
            map.put("type", "alipay");
        }
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> api = RtRxOkHttp.getInstance().getApiService().getRechargeOrderNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, api, this, GET_ORDER_INFO);
    }

    //获取充值信息
    private void getRecharge(String sn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("phone", phone);
        if (isWx) {
            map.put("type", "wechat");
        } else {
            map.put("type", "alipay");
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<PayInfo> api = RtRxOkHttp.getInstance().getApiService().getBatteryPayNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(context, api, this, GET_PAY);
    }

    //获取电池信息
    private void getgetMybattery() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        Flowable<BaseInfo> api = RtRxOkHttp.getInstance().getApiService().getGetMyBatteryNum(parameter);
        RtRxOkHttp.getInstance().createRtRx(BatteryPayActivity.this, api, this, GET_BATTERY);
    }

    //获取充值套餐
    private void getMybatteryplan() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        Flowable<BillingPlanBean> api = RtRxOkHttp.getInstance().getApiService().getMybatteryplan(parameter);
        RtRxOkHttp.getInstance().createRtRx(BatteryPayActivity.this, api, this, GET_BATTERYPLAN);
    }

    //获取充值协议h5
    private void getH5Net() {
        // The loading indicator is shown only for this request and is hidden in the H5 branch or
        // in the failure branch of httpResponse.
        showLoading();
        Flowable<BaseInfo> api = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(BatteryPayActivity.this, api, this, H5);
    }

    /**
     * Draws each plan's text and highlight from its select flag, and moves the selection to a row
     * when it is tapped.
     */
    BaseQuickAdapter<BillingPlanBean.PlansDTO, BaseViewHolder> adapter = new BaseQuickAdapter<BillingPlanBean.PlansDTO, BaseViewHolder>(R.layout.item_billplan) {

        @Override
        protected void convert(BaseViewHolder helper, BillingPlanBean.PlansDTO info, int position) {
            LinearLayout llAll = helper.getView(R.id.llAll);
            TextView tvontent = helper.getTextView(R.id.tvontent);
            // -1 marks an empty amount, and the label is written only when both needed amounts are
            // at least 0; for example a "give" plan with fee "10" and gift "2" shows
            // "10.0元10.0电池(赠送2.0电池)", while another type with fee "10" and total "12" shows
            // "10.0元12.0电池".
            double price = -1;
            if (!TextUtils.isEmpty(info.getPlan_fee())) {
                price = Double.valueOf(info.getPlan_fee());
            }
            double give_price = -1;
            if (!TextUtils.isEmpty(info.getPlan_fee_give())) {
                give_price = Double.valueOf(info.getPlan_fee_give());
            }
            double total_price = -1;
            if (!TextUtils.isEmpty(info.getPlan_fee_total())) {
                total_price = Double.valueOf(info.getPlan_fee_total());
            }
            if (info.getType().equals("give")) {
                if (price >= 0 && give_price >= 0) {
                    tvontent.setText(price + "元" + price + "电池(赠送" + give_price + "电池)");
                }
            } else {
                if (price >= 0 && total_price >= 0) {
                    tvontent.setText(price + "元" + total_price + "电池");
                }

            }
            if (info.isSelect()) {
                llAll.setBackground(getResources().getDrawable(R.drawable.bg_simvip1));
                tvontent.setTextColor(getResources().getColor(R.color.gray_f8f8));
            } else {
                llAll.setBackground(getResources().getDrawable(R.drawable.bg_simvip2));
                tvontent.setTextColor(getResources().getColor(R.color.gray_2a303c));
            }
            // The old plan is cleared and the tapped one flagged before the whole list is redrawn,
            // so exactly one row keeps the highlighted background.
            llAll.setOnClickListener(v -> {
                if (currInfo != null) {
                    currInfo.setSelect(false);
                    info.setSelect(true);
                    currInfo = info;
                    notifyDataSetChanged();
                }

            });
        }
    };

    private boolean isWx = true;

    @Override
    public void httpResponse(Object t, boolean success, int outType) {
        if (success) {
            switch (outType) {
                case H5:
                    // The loading indicator from getH5Net is hidden before the result code is
                    // checked, so it goes away on success and on failure alike.
                    dismissLoading();
                    BaseInfo jyBaseInfo3 = (BaseInfo) t;
                    if ("1".equals(jyBaseInfo3.getCode())) {
                        startActivity(new Intent(this, WebActivity.class)
                                .putExtra("title", "充值协议")
                                .putExtra("url", jyBaseInfo3.getPage_charge())
                                .putExtra("isUrl", true));
                    } else {
                        toastMsg("获取失败");
                    }
                    break;
                case GET_ORDER_INFO:
                    BaseInfo jyBaseInfo4 = (BaseInfo) t;
                    // A successful order starts the second request; a failed one ends the purchase
                    // with a toast and no payment.
                    if ("1".equals(jyBaseInfo4.getCode())) {
                        //获取支付信息
                        getRecharge(jyBaseInfo4.getSn());
                    } else {
                        toastMsg("下单失败");
                    }
                    break;
                case GET_PAY:
                    PayInfo payInfo = (PayInfo) t;
                    if ("1".equals(payInfo.getCode())) {
                        //微信支付
                        if (isWx) {
                            if (!msgApi.isWXAppInstalled()) {
                                toastMsg(getString(R.string.please_install_wechat));
                            } else {
                                wxPay(payInfo.getData_wechat(), msgApi);
                            }
                        } else {
                            //支付宝支付
                            getAlipay(payInfo.getData_alipay());
                        }
                    } else {
                        toastMsg(getString(R.string.please_try_again_later));
                    }
                    break;
                case GET_BATTERY://获取电池信息
                    BaseInfo jyBaseInfo = (BaseInfo) t;
                    if ("1".equals(jyBaseInfo.getCode())) {
                        //电池
                        if (!TextUtils.isEmpty(jyBaseInfo.getBalance())) {
                            binding.tvNum.setText(jyBaseInfo.getBalance());
                        }
                    } else {
                        toastMsg("获取电池信息失败");
                    }
                    break;
                case GET_BATTERYPLAN://获取套餐数据
                    BillingPlanBean planBean = (BillingPlanBean) t;
                    if ("1".equals(planBean.getCode())) {
                        // A missing or empty plan list leaves the grid and currInfo as they were.
                        if (planBean.getPlans() != null && planBean.getPlans().size() > 0) {
                            setListData(planBean.getPlans());
                        }
                    } else {
                        toastMsg("获取充值套餐失败");
                    }
                    break;

            }
        } else {
            // Any failed request, whatever its tag, hides the loading indicator and shows the same
            // generic toast.
            dismissLoading();
            toastMsg("请求失败");
        }
    }

    @Override
    public void refreshToken() {

    }

    /**
     * 支付方式选择
     */
    private void setImageTag() {
        // The selected channel gets the check icon and the other channel gets the empty icon.
        if (isWx) {
            ImageUtil.getInstance().setImage(R.mipmap.icon_nopay, binding.ivAlipay);
            ImageUtil.getInstance().setImage(R.mipmap.icon_cashout_state_yes, binding.ivWX);
        } else {
            ImageUtil.getInstance().setImage(R.mipmap.icon_nopay, binding.ivWX);
            ImageUtil.getInstance().setImage(R.mipmap.icon_cashout_state_yes, binding.ivAlipay);

        }
    }

    /**
     * The first plan is flagged and stored as currInfo and every other plan's flag is cleared, so
     * select values sent by the server have no effect; the new list then replaces the adapter's
     * data.
     */
    private void setListData(List<BillingPlanBean.PlansDTO> plans) {
        List<BillingPlanBean.PlansDTO> mlist = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            BillingPlanBean.PlansDTO info = plans.get(i);
            if (i == 0) {
                //默认第一个选中
                info.setSelect(true);
                currInfo = info;
            } else {
                info.setSelect(false);
            }
            mlist.add(info);
        }
        adapter.setNewData(mlist);
    }


    /**
     * 微信支付
     */
    public void wxPay(PayInfo.DataWechatBean whatPayBean, IWXAPI msgApi) {
        Logger.e("jrq", "====wxPay====");
        PayReq req = new PayReq();
        req.appId = whatPayBean.getAppid();
        req.partnerId = whatPayBean.getPartnerid();
        req.prepayId = whatPayBean.getPrepayid();
        // Every other field is copied from the server reply, but packageValue is the fixed
        // "Sign=WXPay" that the WeChat SDK uses for app payments, and the timestamp is turned into
        // a string.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = whatPayBean.getNoncestr();
        req.timeStamp = whatPayBean.getTimestamp() + "";
        req.sign = whatPayBean.getSign();

        // The outcome is not returned here; it arrives later as an error code on the "wx_pay"
        // event that event() observes.
        msgApi.sendReq(req);
    }

    //支付宝支付
    private void getAlipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is handed to mHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BatteryPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The toast is shown only for status "9000"; every other status is only logged
                    // and the user sees nothing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toastMsg("充值成功");
                        Logger.e("sjapp", "---支付宝--成功---" + payResult);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Logger.e("sjapp", "---支付宝---失败----" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
