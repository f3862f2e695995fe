/*
 * Shows a data-plan screen for one vehicle's SIM and lets the user buy a plan. On each resume it
 * requests plan data for the stored phone and the "vehicle_id" extra. A code "1" response fills
 * the status, flow figures, description and a selectable plan list, and the selected plan is kept
 * in currInfo. When sim_state allows it, tapping renew opens a payment popup whose pay callback
 * sends a pay request; the returned order data goes to WeChat through a PayReq or to Alipay on a
 * worker thread. Success arrives either as a "wx_pay" bus value or as an Alipay result posted to
 * MyHandler, and both open PaySuccessActivity with state "sim".
 */
package com.garsalor.jingyuan.activity.my;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.PayInfo;
import com.garsalor.jingyuan.bean.PayResult;
import com.garsalor.jingyuan.bean.SimVipInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpHelpUtils;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.NoLinearManager;
import com.garsalor.jingyuan.ui.SelectPayPopupwindow;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimVIPActivity extends BaseActivity implements HttpRxListener, SelectPayPopupwindow.PayCallBack {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvState1)
    TextView tvState1;
    @BindView(R.id.tvState2)
    TextView tvState2;
    @BindView(R.id.tvCurrNum)
    TextView tvCurrNum;
    @BindView(R.id.tvFlowUsed)
    TextView tvFlowUsed;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvHint21)
    TextView tvHint21;
    @BindView(R.id.tvRenew2)
    TextView tvRenew2;
    @BindView(R.id.review)
    RecyclerView review;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.no_not_messgae)
    RelativeLayout noNet;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Read from the launching intent and sent with both the plan-list request and the pay request.
     */
    private String vehicle_id;
    /**
     * The plan now selected. setListData sets it to the first plan, and a row tap moves it. It
     * stays null until a list arrives, and while it is null row taps, renew and pay() do nothing.
     */
    private SimVipInfo.ListBean currInfo;


    /**
     * Renders each plan row. The selected one gets bg_simvip1 with light text, and the others get
     * bg_simvip2 with dark text.
     */
    BaseQuickAdapter<SimVipInfo.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<SimVipInfo.ListBean, BaseViewHolder>(R.layout.item_simvip) {
        @Override
        protected void convert(BaseViewHolder helper, final SimVipInfo.ListBean info, int position) {
            LinearLayout llAll = helper.getView(R.id.llAll);
            TextView tvOldPrice = helper.getTextView(R.id.tvOldPrice);
            TextView tvNum = helper.getTextView(R.id.tvNum);
            TextView tvTitle = helper.getTextView(R.id.tvTitle);
            TextView tvPrice = helper.getTextView(R.id.tvPrice);
            TextView tv = helper.getTextView(R.id.tv);
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setText("￥" + info.getFee_original());
            // Concatenating with "" passes a String, so a numeric flow is shown as text and not
            // looked up as a string resource id.
            tvNum.setText("" + info.getFlow());
            tvPrice.setText(info.getFee());
            tvTitle.setText(info.getTitle());
            if (info.getSelect()) {
                llAll.setBackground(getResources().getDrawable(R.drawable.bg_simvip1));
                tvPrice.setTextColor(getResources().getColor(R.color.gray_f8f8));
                tvNum.setTextColor(getResources().getColor(R.color.gray_f8f8));
                tvTitle.setTextColor(getResources().getColor(R.color.gray_f8f8));
                tv.setTextColor(getResources().getColor(R.color.gray_f8f8));
            } else {
                llAll.setBackground(getResources().getDrawable(R.drawable.bg_simvip2));
                tvPrice.setTextColor(getResources().getColor(R.color.gray_2a303c));
                tvNum.setTextColor(getResources().getColor(R.color.gray_2a303c));
                tv.setTextColor(getResources().getColor(R.color.gray_2a303c));
                tvTitle.setTextColor(getResources().getColor(R.color.gray_a4abb3));
                tvOldPrice.setTextColor(getResources().getColor(R.color.gray_a4abb3));
            }
            // Moves the selection: the old plan is cleared, the tapped one is marked, and every
            // row is redrawn. Tapping the row that is already selected clears it and marks it
            // again, so it stays selected.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currInfo != null) {
                        currInfo.setSelect(false);
                        info.setSelect(true);
                        currInfo = info;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    };
    /**
     * Built in initData with this activity as its PayCallBack, so the payment type the user picks
     * comes back through pay().
     */
    private SelectPayPopupwindow payDialog;
    String phone;

    @Override
    public void initView() {
        setContentView(R.layout.activity_simvip);
    }

    @Override
    public void initData() {
        phone = SPUtils.getInstance().getPhone();
        review.setLayoutManager(new NoLinearManager(this));
        review.setAdapter(adapter);
        tvRight.setText(R.string.purchase_history);
        tvRight.setVisibility(View.VISIBLE);
        payDialog = new SelectPayPopupwindow(this, this);
        // The WeChat API object must be created and registered here, before wxPay or
        // isWXAppInstalled is used in httpResponse.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        vehicle_id = getIntent().getStringExtra("vehicle_id");
        tvTitle.setText(R.string.data_plan);
        // The "wx_pay" observer is bound to this activity's lifecycle, so it stops delivering when
        // the screen is destroyed.
        event();
        // Lets the user repeat the same plan request that onResume makes, for example after a
        // failure has shown the no-network layout.
        tvHint21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVipNet();
            }
        });

    }

    /**
     * Refetching on every resume refreshes the flow figures after returning from a payment screen.
     * It also resets the selection to the first plan through setListData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVipNet();
    }

    /**
     * Maps the "wx_pay" value "0" to 0, "-1" to 1 and "-2" to 2, and any other value to -1. Only 0
     * opens the success screen; every other value is only logged.
     */
    private void event() {
        LiveEventBus.get("wx_pay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errCord) {
                Logger.e("jrq", "==微信==" + errCord);
                int code = -1;
                switch (errCord) {
                    case "0":
                        code = 0;
                        break;
                    case "-1":
                        code = 1;
                        break;
                    case "-2":
                        code = 2;
                        break;
                }
                if (code == 0) {
                    startActivity(new Intent(SimVIPActivity.this, PaySuccessActivity.class)
                            .putExtra("state", "sim"));
                }
            }
        });
    }


    @OnClick({R.id.ivBack, R.id.tvRenew2, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRenew2:
                // Purchase is allowed only for states "0", "2", "3", "4" and "6". State "1" gets
                // the not-activated message, and anything else gets the unavailable message. That
                // includes the initial "" before the first list response.
                if ("0".equals(sim_state) || "2".equals(sim_state) || "3".equals(sim_state) || "4".equals(sim_state) || "6".equals(sim_state)) {
                    if (currInfo != null) {
                        // The popup shows the selected plan's fee.
                        payDialog.setData(currInfo.getFee());
                        payDialog.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else if ("1".equals(sim_state)) {
                    toastMsg(getString(R.string.sim_not_active));
                } else {
                    toastMsg("SIM卡状态为不可用。如有疑问,可联系客服。");
                }
                break;
            case R.id.tvRight:
                // History opens only if the latest response succeeded.
                if (isNet) {
                    startActivity(new Intent(this, SimVIPRecodeActivity.class));
                }
                break;
        }
    }

    /**
     * Starts true and is rewritten by every response: true on success, false on failure.
     */
    private boolean isNet = true;

    /**
     * Any success shows the content and hides the no-network layout, then sort picks the handler.
     * Any failure hides the content whatever the request was.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            isNet = true;
            scrollView.setVisibility(View.VISIBLE);
            noNet.setVisibility(View.GONE);
            switch (sort) {
                case SIM_VIP_LIST:
                    dismissLoading();
                    SimVipInfo simVipInfo = (SimVipInfo) info;
                    // The screen changes only on code "1"; any other code leaves the previous
                    // values and selection in place.
                    if ("1".equals(simVipInfo.getCode())) {
                        sim_state = simVipInfo.getSim_status();
                        if ("activate".equals(simVipInfo.getSim_subscribe_status())) {
                            tvState1.setTextColor(getResources().getColor(R.color.gray_f8f8));
                            tvState1.setText(R.string.have_opend);
                        } else {
                            tvState1.setText(R.string.have_not_opend);
                            tvState1.setTextColor(getResources().getColor(R.color.gray_333));
                        }
                        tvCurrNum.setText(simVipInfo.getSim_plan_flow_surplus());
                        tvFlowUsed.setText(getString(R.string.have_used_traffic) + ":" + simVipInfo.getSim_plan_flow_used());
                        tvAll.setText(getString(R.string.all_of_flow) + ": " + simVipInfo.getSim_plan_flow_all());
                        // Each description line is followed by a newline, and one more newline is
                        // appended at the end.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String bean : simVipInfo.getDescription()) {
                            stringBuffer.append(bean + "\n");
                        }
                        tvDes.setText(stringBuffer.toString() + "\n");
                        setListData(simVipInfo.getList());
                        tvTime.setText(simVipInfo.getSim_plan_expired_timestamp());
                    }
                    break;
                // The channel follows tag, which pay() sets. "wechat" goes to WeChat, but only if
                // the app is installed. Any other type goes to Alipay. Code "-9" means the SIM is
                // deactivated.
                case VipSimPay:
                    PayInfo payInfo = (PayInfo) info;
                    if ("1".equals(payInfo.getCode())) {
                        if (tag.equals("wechat")) {
                            Boolean aBoolean = msgApi.isWXAppInstalled();
                            if (!aBoolean) {
                                toastMsg(getString(R.string.please_install_wechat));
                            } else {
                                wxPay(payInfo.getData_wechat(), msgApi);
                            }
                        } else {
                            getAlipay(payInfo.getData_alipay());
                        }
                    } else if ("-9".equals(payInfo.getCode())) {
                        toastMsg(getString(R.string.sim_deactivated));
                    } else {
                        toastMsg(getString(R.string.please_try_again_later));
                    }
                    break;
            }
        } else {
            dismissLoading();
            isNet = false;
            scrollView.setVisibility(View.GONE);
            noNet.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Taken from the last code "1" plan response and read by the renew tap; it stays empty until
     * then.
     */
    String sim_state = "";
    //微信
    IWXAPI msgApi;
    /**
     * Must match the literal 4 that pay() passes as the sort. SIM_VIP_LIST and SDK_PAY_FLAG share
     * the value 1 without clashing: one is matched against sort, the other against msg.what.
     */
    private static final int VipSimPay = 4;

    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SIM_VIP_LIST = 1;

    /**
     * Created while the activity is constructed on the main thread, so Alipay results sent from
     * the worker thread are handled on the main thread.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a message still waiting in the queue
     * does not keep a finished activity in memory.
     */
    static class MyHandler extends Handler {
        private WeakReference<SimVIPActivity> reference;
        SimVIPActivity ac;

        public MyHandler(SimVIPActivity activity) {
            reference = new WeakReference<SimVIPActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ac = reference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ac.startActivity(new Intent(ac, PaySuccessActivity.class)
                                .putExtra("state", "sim"));
                        Logger.e("jrq", "---支付宝--成功---" + payResult);
                    } else {
                        Logger.e("jrq", "---支付宝---失败----" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Runs payV2 on a new thread, then sends its result map to handler as an SDK_PAY_FLAG message
     * so it is read on the main thread.
     */
    private void getAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String orderInfos = orderInfo;
                PayTask alipay = new PayTask(SimVIPActivity.this);
                Map<String, String> result = alipay.payV2(orderInfos, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-supplied order fields into a PayReq, sets the fixed package value
     * "Sign=WXPay", and turns the timestamp into a string. The outcome is not returned here; it is
     * read by the "wx_pay" observer in event().
     */
    public void wxPay(PayInfo.DataWechatBean whatPayBean, IWXAPI msgApi) {
        Logger.e("jrq", "====wxPay====");
        //拉取微信支付的函数类
        PayReq request = new PayReq();
        request.appId = whatPayBean.getAppid();
        request.partnerId = whatPayBean.getPartnerid();
        request.prepayId = whatPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = whatPayBean.getNoncestr();
        request.timeStamp = whatPayBean.getTimestamp() + "";
        request.sign = whatPayBean.getSign();
        msgApi.sendReq(request);
    }

    /**
     * The payment type from the last pay() call, read when the pay response arrives.
     */
    private String tag = "";

    @Override
    public void pay(String type) {
        if (currInfo != null) {
            tag = type;
            HttpHelpUtils.getVipSimPayNet(this, vehicle_id, phone, currInfo.getPlan_id(), type, this, 4);
        }
    }

    @Override
    public void refreshToken() {

    }

    /**
     * Shows the loading indicator, which httpResponse dismisses on a plan-list success or on any
     * failure. The response is routed back with sort SIM_VIP_LIST.
     */
    private void getVipNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vehicle_id);
        Flowable<SimVipInfo> fbs = RtRxOkHttp.getInstance().getApiService().getSimVipNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, fbs, this, SIM_VIP_LIST);
    }

    /**
     * The first plan becomes currInfo and is selected, and plans at index 1 and 2 are cleared.
     * Later plans keep their own select flag: with 5 plans, index 0 is true, 1 and 2 are false,
     * and 3 and 4 are unchanged. An empty list leaves currInfo as it was.
     */
    private void setListData(List<SimVipInfo.ListBean> list) {
        List<SimVipInfo.ListBean> rightList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SimVipInfo.ListBean bean = list.get(i);
            if (i == 0) {
                currInfo = bean;
                bean.setSelect(true);
            } else if (i == 1 || i == 2) {
                bean.setSelect(false);
            }
            rightList.add(bean);
        }
        adapter.setNewData(rightList);
    }
}
