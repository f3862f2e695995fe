/*
 * Withdraws balance to a bound WeChat account and binds one first if needed. initData reads the
 * phone from SPUtils and the binding flag, balance text and nickname from the Intent extras, then
 * registers the WeChat API and a LiveEventBus observer. Tapping the nickname while unbound sends a
 * WeChat auth request; the code delivered on the "wxlogin" event is posted with the phone to the
 * server, and a successful reply marks the account bound. Tapping OK checks the amount against
 * fixed limits and the balance before posting the withdrawal. Replies to both requests return
 * through httpResponse, told apart by the CASH_OUT and WX_AUTH tags.
 */
package com.garsalor.jingyuan.activity.my.cashout;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.BindWecatBean;
import com.garsalor.jingyuan.databinding.ActivityCashoutBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

/*
提现
 */
public class CashOutActivity extends BaseActivity implements HttpRxListener<Object> {

    ActivityCashoutBinding binding;
    TitleLayoutBinding titleLayoutBinding;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created and registered in loginToWX during initData; wxOneKeyLogin uses it, so registration
     * must happen before the nickname can be tapped.
     */
    private IWXAPI api;//微信登录
    /**
     * Kept so that removeLiveEventBus can detach the same instance; it is registered with
     * observeForever, which is not tied to this activity's lifecycle.
     */
    private Observer observerWxLoginWeb;
    private static final int CASH_OUT = 1;
    private static final int GET_MYPROFIT = 2;
    private static final int WX_AUTH = 3;
    private String phone = "";
    /**
     * Whether withdrawals are allowed. It starts from the "wx" extra, becomes true after a
     * successful auth reply, and becomes false again on server code -5.
     */
    boolean isBindWx = false;
    String price = "";
    String wxname = "";
    /**
     * Balance parsed from price. It stays -1 when price is empty or not numeric, which turns off
     * the balance check in the OK handler.
     */
    double pricenum = -1;

    @Override
    public void initView() {
        binding = ActivityCashoutBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleCashout;
        setContentView(binding.getRoot());
    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> finish());
        binding.tvWxName.setOnClickListener(v -> {
            if (!isBindWx) {
                wxOneKeyLogin();//微信授权
            }

        });

        binding.tvOk.setOnClickListener(v -> {
            if (isBindWx) {
                String cashoutPrice = binding.etPrice.getText().toString();
                if (!TextUtils.isEmpty(cashoutPrice)) {
                    // The amount is taken as whole yuan; an empty field makes the tap do nothing.
                    int cashoutPriceInt = Integer.parseInt(cashoutPrice);
                    if (cashoutPriceInt < 50) {
                        toastMsg("单次最小提现金额为50元");
                        return;
                    }
                    if (cashoutPriceInt > 500) {
                        toastMsg("单次最大提现金额为500元");
                        return;
                    }

                    // The balance check applies only when a positive balance was parsed. For
                    // example, with price "120.5", 130 is refused as insufficient while 100 goes
                    // through; with no price, only the 50 to 500 bounds apply.
                    if (pricenum > 0) {
                        if (cashoutPriceInt > pricenum) {
                            toastMsg("余额不足");
                            return;
                        }
                    }
                    getCashOut(cashoutPrice);

                }
            } else {
                toastMsg("请先绑定微信");
            }

        });


    }

    @Override
    public void initData() {

        initListener();
        phone = SPUtils.getInstance().getPhone();
        // The three extras come from whoever starts this screen; a missing "wx" extra counts as
        // not bound.
        isBindWx = getIntent().getBooleanExtra("wx", false);
        price = getIntent().getStringExtra("price");
        wxname = getIntent().getStringExtra("wxname");
        titleLayoutBinding.tvTitle.setText(R.string.income_withdraw);
        if (isBindWx) {
            if (!TextUtils.isEmpty(wxname)) {
                binding.tvWxName.setText(wxname);
            } else {
                binding.tvWxName.setText(R.string.income_no_nickname);
            }
            binding.tvWxName.setTextColor(getResources().getColor(R.color.gray_2a303c));
        } else {
            binding.tvWxName.setText(R.string.withdraw_to_bind_wechat);
            binding.tvWxName.setTextColor(getResources().getColor(R.color.gray_f8f8));
        }


        if (!TextUtils.isEmpty(price)) {
            binding.tvNum.setText(price);
            if (StringUtils.isNum(price)) {
                pricenum = Double.parseDouble(price);
            }
        }


        // Must run before any auth request, since wxOneKeyLogin sends through api.
        loginToWX();

        initLiveEventBus();
    }

    private void initLiveEventBus() {
        // Any string posted on "wxlogin" is treated as a WeChat authorization code and forwarded
        // to the server with the phone.
        observerWxLoginWeb = (Observer<String>) info -> {
            wxLogin(info);
        };
        LiveEventBus.get("wxlogin", String.class)
                .observeForever(observerWxLoginWeb);

    }

    private void removeLiveEventBus() {

        // The null check and the reset below make a second call do nothing.
        if (observerWxLoginWeb == null) {
            return;
        }
        LiveEventBus.get("wxlogin", String.class).removeObserver(observerWxLoginWeb);
        observerWxLoginWeb = null;
    }

    // 微信登录
    private void loginToWX() {
        api = WXAPIFactory.createWXAPI(this,
                WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

    }

    /**
     * 微信一键登录--授权请求
     */
    private void wxOneKeyLogin() {

        if (api.isWXAppInstalled()) {

            SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for profile access; the resulting code is not returned here but arrives
            // later on the "wxlogin" event.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);


        } else {
            toastMsg("请先安装微信");
        }

    }

    //提交微信授权
    public void wxLogin(String code) {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        map.put("code", code);

        Flowable<BindWecatBean> getWxAuth = RtRxOkHttp.getInstance().getApiService().getGetWxAuth(map);
        RtRxOkHttp.getInstance().createRtRx(this, getWxAuth, this, WX_AUTH);
    }


    //提交提现
    public void getCashOut(String cashoutPrice) {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("amount", cashoutPrice);
        map.put("phone", phone);

        Flowable<BaseInfo> getCashOut = RtRxOkHttp.getInstance().getApiService().getGetCashOut(map);
        RtRxOkHttp.getInstance().createRtRx(this, getCashOut, this, CASH_OUT);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {

        // A failed request (isSuccess false) shows nothing on this screen.
        if (isSuccess) {

            switch (sort) {
                case CASH_OUT:
                    BaseInfo baseInfo = (BaseInfo) info;
                    // Only code "1" counts as success and closes the screen; the other known codes
                    // map to specific toasts, and unknown ones get a generic failure toast.
                    if ("1".equals(baseInfo.getCode())) {

                        toastMsg("发起提现成功");
                        finish();


                    } else if ("-3".equals(baseInfo.getCode())) {
                        toastMsg("余额不足");
                    } else if ("-4".equals(baseInfo.getCode())) {
                        toastMsg("有正在审核提现，请通过后再试");
                    } else if ("-5".equals(baseInfo.getCode())) {
                        // Code -5 means the server has no payout WeChat bound, so the screen drops
                        // back to the unbound state and the next nickname tap starts authorization
                        // again.
                        toastMsg("请先绑定收款微信");
                        isBindWx = false;
                        binding.tvWxName.setText("去绑定微信");
                        binding.tvWxName.setTextColor(getResources().getColor(R.color.gray_f8f8));
                    } else if ("-6".equals(baseInfo.getCode())) {
                        toastMsg("发起提现失败");
                    } else {
                        toastMsg("提现失败");
                    }
                    break;
                case WX_AUTH:
                    BindWecatBean bindWecatBean = (BindWecatBean) info;
                    if ("1".equals(bindWecatBean.getCode())) {
                        // Binding succeeded: the nickname from the reply replaces the prompt, and
                        // withdrawals are unlocked without reopening the screen.
                        isBindWx = true;
                        binding.tvWxName.setText(bindWecatBean.getData().getWechat_nickname());
                        binding.tvWxName.setTextColor(getResources().getColor(R.color.gray_2a303c));
                    } else {
                        toastMsg("微信授权失败,请重试");
                    }
                    break;
            }

        }


    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detach the forever observer so that it no longer calls wxLogin once this activity is
        // gone.
        removeLiveEventBus();

    }
}
