/*
 * Shows the user's membership status and a list of membership plans, and lets the user pay for the
 * chosen plan through Alipay or WeChat Pay. Each request goes through RtRxOkHttp.createRtRx or
 * HttpHelpUtils with this activity as listener and carries a sort number (1 status, 3 plans, 4
 * payment order, 10 agreement page), and httpResponse switches on that number. The plan choice is
 * shared state: currInfo is set by setListData to the first plan and changed by card taps, and the
 * renew button and pay do nothing while it is null. A payment runs in order: the renew tap opens
 * the pay popup, the popup calls pay with a method tag, and the order reply starts the WeChat or
 * Alipay SDK. Success from either one opens PaySuccessActivity: a "wx_pay" bus event with "0" for
 * WeChat, or Alipay status "9000" delivered through MyHandler. Any failed reply hides the content
 * and shows the no-network panel.
 */
package com.garsalor.jingyuan.activity.my;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.PayInfo;
import com.garsalor.jingyuan.bean.PayResult;
import com.garsalor.jingyuan.bean.VipInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpHelpUtils;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.MyScrollView;
import com.garsalor.jingyuan.ui.NoLinearManager;
import com.garsalor.jingyuan.ui.SelectPayPopupwindow;
import com.garsalor.jingyuan.utils.ImageUtil;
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

import okhttp3.RequestBody;

/**
 * Acts as its own HTTP listener and as the pay popup's callback, so network results and the chosen
 * payment method both come back into this activity.
 */
public class VIPActivity extends BaseActivity implements HttpRxListener, SelectPayPopupwindow.PayCallBack {
    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    //H5会员服务协议
    private static final int H5 = 10;
    /**
     * Created and registered in initData before any payment can start; httpResponse uses it to
     * check that WeChat is installed and wxPay sends the pay request through it.
     */
    IWXAPI msgApi;
    //没有网络提示
    @BindView(R.id.no_not_messgae)
    RelativeLayout noNet;
    /**
     * Reflects the last reply: httpResponse sets it true on success and false on failure, and the
     * detail link only opens the records screen while it is true.
     */
    private boolean isNet = true;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMember)
    ImageView ivMember;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRenew)
    TextView tvRenew;
    @BindView(R.id.tvVip1)
    TextView tvVip1;
    @BindView(R.id.tvVip2)
    TextView tvVip2;
    @BindView(R.id.tvVip3)
    TextView tvVip3;
    @BindView(R.id.llDes)
    LinearLayout llDes;
    @BindView(R.id.review)
    RecyclerView review;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvRenew2)
    TextView tvRenew2;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.vw_vip_top)
    View vwVipTop;
    @BindView(R.id.ll_vip_top)
    LinearLayout llVipTop;
    @BindView(R.id.ll_top_title_sc)
    LinearLayout llTopTitleSc;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tvHint21)
    TextView tvHint21;
    /**
     * Read once in initData and sent with the status request and the payment order; getVipListNet
     * reads the phone from SPUtils again instead of using this field.
     */
    String phone;
    private SelectPayPopupwindow payDialog;
    /**
     * Selected plan, null until the plan list arrives; renew and pay both skip their work while it
     * is null.
     */
    private VipInfo.ListBean currInfo;
    BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder>(R.layout.item_vip2) {
        @Override
        protected void convert(BaseViewHolder helper, final VipInfo.ListBean info, int position) {
            // Whole card is the tap target, so tapping anywhere on it selects the plan.
            RelativeLayout view = helper.getView(R.id.rlAll);
            ImageView imageView = helper.getImageView(R.id.ivPic);
            ImageUtil.getInstance().setImage(info.getCard_background(), imageView);
            TextView textView = helper.getTextView(R.id.tvOldPrice);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            helper.setText(R.id.tvPrice, info.getFee()).setText(R.id.tvTimeLen, info.getMonth_unlimited_minutes()).
                    setText(R.id.tvTitle, info.getTitle());
            textView.setText(getString(R.string.original_price) + " ￥" + info.getFee_original());
            ImageView ivSelect = helper.getImageView(R.id.ivSelect);
            // INVISIBLE rather than GONE keeps the check mark's space, so the card layout does not
            // shift when the selection moves.
            if (info.isSelect()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.INVISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old plan's flag must be cleared before the new one is set, or two cards
                    // would draw a check mark after notifyDataSetChanged redraws every row.
                    if (currInfo != null) {
                        currInfo.setSelect(false);
                    }
                    info.setSelect(true);
                    currInfo = info;
                    notifyDataSetChanged();
                }
            });
        }
    };
    /**
     * Holds the activity only through a WeakReference; created as a field on the main thread, so
     * Alipay results posted from the worker thread are handled on the main thread.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    public void initView() {
        setContentView(R.layout.activity_vip);
    }

    @Override
    public void initData() {
        // Title bar starts fully transparent and changeAphla raises its alpha as the page scrolls;
        // mutate() keeps the alpha change off other views sharing the same drawable.
        llTopTitle.getBackground().mutate().setAlpha(0);
        String avatar = SPUtils.getInstance().getAvatar();
        String nickName = SPUtils.getInstance().getNickName();
        ImageUtil.getInstance().setCircleCropLineImage(avatar, ivPic);
        // An empty saved nickname falls back to the default member label.
        if (nickName.equals("")) {
            tvNickName.setText(R.string.vip_user);
        } else {
            tvNickName.setText(nickName);
        }
        phone = SPUtils.getInstance().getPhone();
        review.setLayoutManager(new NoLinearManager(this));
        review.setAdapter(adapter);
        // Passing this activity as the callback is what routes a chosen payment method to pay.
        payDialog = new SelectPayPopupwindow(this, this);

        // The API object is created without an app id and the id is supplied by registerApp right
        // after.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        scrollView.setOnScrollistener(new MyScrollView.OnScrollistener() {
            @Override
            public void onScroll(int startY, int endY) {
                changeAphla(startY, endY);
            }
        });
        // Re-runs both loading requests; if they succeed, httpResponse hides the no-network panel
        // again.
        tvHint21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVipNet();
                getVipListNet();
            }
        });

        event();
    }

    private void event() {
        LiveEventBus.get("wx_pay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errCord) {
                // The observer is bound to this activity's lifecycle, so events arrive only while
                // it is active; only "0" acts, and "-1" and "-2" are ignored.
                Logger.e("jrq", "==微信==" + errCord);
                switch (errCord) {
                    case "0"://成功
                        startActivity(new Intent(VIPActivity.this, PaySuccessActivity.class).putExtra("state", "余额"));
                        break;
                    case "-1":
                        break;
                    case "-2":
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads status and plans each time the screen returns to front, so the membership state
        // shown after a payment is refreshed.
        super.onResume();
        getVipNet();
        getVipListNet();
    }

    private void getVipListNet() {
        // Sort 3: the phone goes into the request body built from hashMap, and the second, empty
        // map is passed alongside it.
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", SPUtils.getInstance().getPhone());
        BaseParameter map = BaseParameter.getHashMap();
        RequestBody body = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<VipInfo> flowable = RtRxOkHttp.getInstance().
                getApiService().getVipPlanNet(map, body);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, this, 3);
    }

    private void getVipNet() {
        // Sort 1 reply fills in the membership badge, expiry text and renew button label.
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        BaseParameter map = BaseParameter.getHashMap();
        RequestBody body = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<VipInfo> flowable = RtRxOkHttp.getInstance().
                getApiService().getVipInfoNet(map, body);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, this, 1);
    }

    @OnClick({R.id.ivBack, R.id.tvProtocol, R.id.tvRenew2, R.id.tvRight})
    public void onViewClicked(View view) {
        // Renew is ignored until a plan is selected, and the popup receives the selected plan's
        // fee to display.
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                break;
            case R.id.tvRenew2://续费
                if (currInfo != null) {
                    payDialog.setData(currInfo.getFee());
                    payDialog.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tvRight://明细
                if (isNet) {
                    startActivity(new Intent(this, VIPRecodeActivity.class));
                }
                break;
            case R.id.tvProtocol://会员服务协议
                getH5Net();
                break;
        }
    }

    private void getH5Net() {
        // Sort 10 (H5): the loading indicator shown here is dismissed in httpResponse on both
        // success and failure of this sort.
        showLoading();
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().
                getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(this, flowable, this, H5);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // A success of any sort first clears the no-network state, then the sort picks the
        // handler.
        if (isSuccess) {
            isNet = true;
            scrollView.setVisibility(View.VISIBLE);
            noNet.setVisibility(View.GONE);
            switch (sort) {
                case 1:
                    VipInfo vipInfo = (VipInfo) info;
                    // Only code "1" counts as a usable reply; other codes leave the views as they
                    // were.
                    if ("1".equals(vipInfo.getCode())) {
                        String vip_grade = vipInfo.getVip_grade();
                        // Grade "1" stores state 1 and shows the expiry date, "0" stores 0 as
                        // expired, and any other value including null stores -1 as not a member.
                        if ("1".equals(vip_grade)) {
                            SPUtils.getInstance().putVIP_STATE(1);
                            ivMember.setImageResource(R.drawable.icon_member_tip_vip);
                            tvTime.setText(vipInfo.getVip_expired_date() + getString(R.string.expire));
                            tvRenew2.setText(R.string.continue_pay_cost);
                        } else if ("0".equals(vip_grade)) {//普通会员
                            SPUtils.getInstance().putVIP_STATE(0);
                            //过期
                            ivMember.setImageResource(R.drawable.icon_member_tip_common);
                            tvTime.setText(R.string.me_vip_has_expired);
                            tvRenew2.setText(R.string.vip_join_vip_now);
                        } else {
                            SPUtils.getInstance().putVIP_STATE(-1);
                            ivMember.setImageResource(R.drawable.icon_member_tip_no);
                            tvTime.setText(R.string.me_you_are_not_vip);
                            tvRenew2.setText(R.string.vip_join_vip_now);
                        }
                    }
                    break;
                case 2:
                    BaseInfo baseInfo = (BaseInfo) info;
                    // Sort 2 opens the dialer with the phone number carried in the reply.
                    if ("1".equals(baseInfo.getCode())) {
                        //拨打电话
                        call(baseInfo.getPhone_mibile());
                    }
                    break;
                case 3:
                    vipInfo = (VipInfo) info;
                    if ("1".equals(vipInfo.getCode())) {
                        //会员说明
                        StringBuffer stringBuffer = new StringBuffer();
                        // Each description line gets a newline, and one more is added at the end;
                        // for example ["a","b"] becomes "a\nb\n\n".
                        List<String> description = vipInfo.getDescription();
                        Iterator<String> iterator = description.iterator();
                        while ((iterator.hasNext())) {
                            String str = iterator.next();
                            stringBuffer.append(str + "\n");
                        }
                        tvDes.setText(stringBuffer.toString() + "\n");
                        setListData(vipInfo.getList());
                    }
                    break;
                case 4://支付宝和微信支付
                    PayInfo payInfo = (PayInfo) info;
                    if ("1".equals(payInfo.getCode())) {
                        // tag was stored by pay before the order request; any value other than
                        // "wechat" pays through Alipay.
                        if (tag.equals("wechat")) {
                            if (!msgApi.isWXAppInstalled()) {
                                toastMsg(getString(R.string.please_install_wechat));
                            } else {
                                wxPay(payInfo.getData_wechat(), msgApi);
                            }
                        } else {
                            getAlipay(payInfo.getData_alipay());
                        }
                    } else {
                        toastMsg(getString(R.string.please_try_again_later));
                    }
                    break;
                case H5:
                    dismissLoading();
                    BaseInfo baseInfo1 = (BaseInfo) info;
                    if ("1".equals(baseInfo1.getCode())) {
                        // Opens the agreement page by URL in WebActivity with a fixed title.
                        startActivity(new Intent(this, WebActivity.class).putExtra("title", "会员服务协议")
                                .putExtra("url", baseInfo1.getPage_member_service()).putExtra("isUrl", true));
                    } else {
                        toastMsg("获取失败");
                    }
                    break;
            }
        } else {
            // On failure, only the H5 request has a loading indicator to dismiss; every failure
            // then switches to the no-network panel.
            if (sort == H5) {
                dismissLoading();
            }
            isNet = false;
            scrollView.setVisibility(View.GONE);
            noNet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and its result
     * map is posted to handler as SDK_PAY_FLAG.
     */
    private void getAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VIPActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 支付宝必须在异步中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用微信支付功能
     *
     * @param whatPayBean 支付参数
     * @param msgApi      微信支付设置
     */
    public void wxPay(PayInfo.DataWechatBean whatPayBean, IWXAPI msgApi) {
        // Copies the server-signed order fields into a PayReq; packageValue is the fixed string
        // the WeChat SDK expects, and timeStamp is turned into a string.
        Logger.e("jrq", "====wxPay====");
        PayReq payRequest = new PayReq();
        payRequest.appId = whatPayBean.getAppid();
        payRequest.partnerId = whatPayBean.getPartnerid();
        payRequest.prepayId = whatPayBean.getPrepayid();
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = whatPayBean.getNoncestr();
        payRequest.timeStamp = whatPayBean.getTimestamp() + "";
        payRequest.sign = whatPayBean.getSign();
        msgApi.sendReq(payRequest);
    }

    /**
     * Copies the list into a new one, marks the first plan selected and stores it in currInfo, and
     * clears the flag on the second and third; later plans keep their flag as received. An empty
     * list empties the adapter and leaves currInfo unchanged.
     */
    private void setListData(List<VipInfo.ListBean> list) {
        List<VipInfo.ListBean> newList = new ArrayList<>();
        //默认选中第一个
        for (int i = 0; i < list.size(); i++) {
            VipInfo.ListBean listBean = list.get(i);
            if (i == 0) {
                currInfo = listBean;
                listBean.setSelect(true);
            } else if (i == 1 || i == 2) {
                listBean.setSelect(false);
            }
            newList.add(listBean);
        }
        adapter.setNewData(newList);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //=================================支付相关======================

    /**
     * 支付宝支付
     */
    static class MyHandler extends Handler {

        /**
         * The weak reference lets the activity be collected while an Alipay call is still pending;
         * ac is fetched again on each message.
         */
        private WeakReference<VIPActivity> reference;
        VIPActivity ac;

        public MyHandler(VIPActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ac = reference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only status "9000" is treated as a successful payment and opens the success
                    // screen; any other status is only logged.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ac.startActivity(new Intent(ac, PaySuccessActivity.class).putExtra("state", "余额"));
                        Logger.e("jrq", "---支付宝--成功---" + payResult);
                    } else {
                        Logger.e("jrq", "---支付宝---失败----" + payResult);
                    }
                    break;
                }
            }
        }
    }


    @Override
    protected void initImmersionBar() {
        // Resets the status bar styling to defaults for this screen.
        ImmersionBar.with(this).reset().init();
    }

    private String tag;//支付方式

    @Override
    public void pay(String tag) {
        // Stores the method so the sort 4 reply knows which SDK to start; no order is requested if
        // no plan is selected.
        this.tag = tag;
        if (currInfo != null) {
            HttpHelpUtils.getVipPayNet(this, phone, currInfo.getPlan_id(), tag, this, 4);
        }
    }

    @Override
    public void refreshToken() {

    }

    /**
     * 滑动过程中改变透明度
     */
    private void changeAphla(int startY, int endY) {
        // Alpha follows how far llTopTitleSc has moved above the window top, scaled to one title
        // height. Example: title height 100 and currentY -40 give (40/100)*255 = 102; once
        // currentY is below -100 the bar is fully opaque.
        int titleHeight = llTopTitle.getMeasuredHeight();
        int backHeight = llVipTop.getMeasuredHeight();
        int[] loc = new int[2];
        llTopTitleSc.getLocationInWindow(loc);
        int currentY = loc[1];
        if (currentY >= 0) {
            llTopTitle.getBackground().mutate().setAlpha(0);
        }
        Logger.e("zpan", "=titleHeight=" + titleHeight + "=backHeight=" + backHeight + "=currentY=" + currentY);
        if (currentY >= -titleHeight) {
            double scrollDistance = Math.abs(currentY);
            int changeValue = (int) ((scrollDistance / (titleHeight * 1.0)) * 255);
            Logger.e("zpan", "changeValue=" + changeValue);
            // Alpha is only set when the scroll actually moved; both directions apply the same
            // value.
            if (endY > startY) {
                llTopTitle.getBackground().mutate().setAlpha(changeValue);
            } else if (endY < startY) {
                llTopTitle.getBackground().mutate().setAlpha(changeValue);
            }
        }
        if (currentY < -titleHeight) {
            llTopTitle.getBackground().mutate().setAlpha(255);
        }
    }
}
