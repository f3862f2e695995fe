/*
 * Logs a user in by phone number and a texted verification code. On start it asks the server for
 * the two agreement page addresses and replaces the built-in defaults when the reply code is "1".
 * It watches both text fields and lights the login button only for an 11-character phone with a
 * 4-character code. Tapping send checks the phone, starts the resend countdown and requests a
 * code; tapping login, once the agreement box is ticked, posts the phone and code. Both requests
 * report back through httpResponse, keyed by the sort constants, where a successful login saves
 * the tokens and opens MainActivity.
 */
package com.garsalor.jingyuan.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.AppManager;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.LoginBean;
import com.garsalor.jingyuan.bean.VerifyCodeBean;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.CountDown;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;
import com.garsalor.jingyuan.utils.StringUtils;
import com.garsalor.jingyuan.utils.SystemUtil;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 手机号验证码登录
 */
public class LoginActivity extends BaseActivity implements HttpRxListener {

    /**
     * Sort tags passed to createRtRx so httpResponse can tell which request a reply belongs to;
     * the agreement lookup uses 6 with its own listener instead.
     */
    private static final int VERIFY_CODE = 1;
    private static final int LOGIN = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvlogin)
    TextView tvlogin;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.ivSelectState)
    ImageView ivSelectState;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.tv_user_protocol2)
    TextView tvUserProtocol2;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    /**
     * Whether the agreement box is ticked; it starts unticked on each launch, because nothing here
     * reads back the value saved through SPUtils.
     */
    private boolean isState = false;
    /**
     * Set by the text watcher when the phone field holds 11 characters and the code field 4; login
     * taps are ignored while it is false.
     */
    boolean isLogin = false;
    private CountDown countDown;
    /**
     * Guards the send button: cleared when a code is requested and set again only when the
     * countdown finishes.
     */
    private boolean isSend = true;

    /**
     * Default agreement page addresses, replaced by getH5Net when the server answers with code
     * "1".
     */
    private String url = "https://portal.example/v6//h5page/public/signup?id=40";
    private String url2 = "https://portal.example/v6//h5page/public/signup";
    /**
     * Phone number of the last login attempt, captured in login so a successful reply saves the
     * number that was actually sent, even if the field changed meanwhile.
     */
    private String phone = "";
    /**
     * Set before the login request and cleared when any LOGIN response arrives, so
     * repeated taps in between send nothing.
     */
    private boolean isLogining = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        // Both fields get the same watcher because an edit to either one can change whether the
        // pair is complete.
        getH5Net();
        addChanged(etName);
        addChanged(etCode);
    }

    /**
     * Fetches the user agreement and privacy page addresses; the reply goes to an inline listener
     * rather than httpResponse. Failed replies and codes other than "1" leave the current
     * addresses unchanged.
     */
    private void getH5Net() {
        Flowable<BaseInfo> h5Net = RtRxOkHttp.getInstance().getApiService().getH5Net();
        RtRxOkHttp.getInstance().createRtRx(LoginActivity.this, h5Net, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                if (isSuccess) {
                    BaseInfo baseInfo = (BaseInfo) info;
                    if ("1".equals(baseInfo.getCode())) {
                        url = baseInfo.getPage_signup_user();
                        url2 = baseInfo.getPage_signup();
                    }
                }
            }
        }, 6);
    }

    private void addChanged(EditText etView) {
        etView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields on every change, whichever one fired, so the check always
                // covers the current pair; lengths are untrimmed. Example: "13800138000" (11) with
                // "1234" (4) enables login, and deleting one code digit disables it again.
                int length = etName.getText().toString().length();
                int length1 = etCode.getText().toString().length();
                if (length == 11 && length1 == 4) {
                    isLogin = true;
                    tvlogin.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.bg_logo3));
                } else {
                    isLogin = false;
                    tvlogin.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.bg_logo2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick({R.id.tvSend, R.id.tvlogin, R.id.ivSelectState, R.id.tv_user_protocol, R.id.tv_user_protocol2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSelectState://选择协议的icon
                // The choice is saved through SPUtils on each tap and the icon swapped to match;
                // the first tap on a fresh screen ticks the box.
                isState = !isState;
                if (isState) {
                    SPUtils.getInstance().putPrivacyPolicySate(true);
                    ImageUtil.getInstance().setImage(R.mipmap.icon_select_logo, ivSelectState);
                } else {
                    SPUtils.getInstance().putPrivacyPolicySate(false);
                    ImageUtil.getInstance().setImage(R.mipmap.icon_no_logo, ivSelectState);
                }
                break;
            case R.id.tvSend:
                // This local phone shadows the field of the same name; the field is set only by
                // login.
                String phone = etName.getText().toString().trim();
                if (!StringUtils.isMobile(phone)) {
                    toastMsg(StringUtils.getRstring(R.string.login_tips_enter_valid_phone));
                    return;
                }
                // The countdown starts before the request goes out and whatever its result, so a
                // failed send still locks the button until the countdown ends.
                if (isSend) {
                    isSend = false;
                    tvSend.setTextColor(getResources().getColor(R.color.gray_a4abb3));
                    sendCode();
                    sendVerifyCode(phone);
                }
                break;
            case R.id.tvlogin:
                // Login needs four checks in order: complete field lengths, a ticked agreement, a
                // valid mobile number with a non-empty code from isLogin(), and no request already
                // in flight. An incomplete pair is ignored silently; a missing tick shows a
                // message here, and isLogin() shows its own.
                if (isLogin) {
                    if (isState) {
                        if (isLogin() && !isLogining) {
                            login(etName.getText().toString().trim(), etCode.getText().toString().trim());
                        }
                    } else {
                        toastMsg(StringUtils.getRstring(R.string.tips_need_agree));
                    }
                }
                break;

            case R.id.tv_user_protocol:
                // When the address is empty the tap only refetches it, so the user must tap again
                // after the reply arrives.
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.user_agreement))
                            .putExtra("url", url)
                            .putExtra("isUrl", true));
                } else {
                    getH5Net();
                }
                break;
            case R.id.tv_user_protocol2:
                if (url2 != null && !TextUtils.isEmpty(url2)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("title", StringUtils.getRstring(R.string.privacy_policy))
                            .putExtra("url", url2)
                            .putExtra("isUrl", true));
                } else {
                    getH5Net();
                }
                break;

        }
    }

    @Override
    public void toastMsg(String msg) {
        // Null and empty messages are dropped, so callers can pass resource lookups without
        // checking them first.
        if (msg != null && !"".equals(msg) && msg.length() > 0)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 开始重新获取验证码的倒计时
     */
    private void sendCode() {
        try {
            // The CountDown is created on the first send and reused for each later one, so the
            // same callback serves every run.
            if (countDown == null)
                countDown = new CountDown(60L, 1L, new CountDown.CountDownCallback() {
                    @Override
                    public void ongoingCallback(long millis) {
                        // Shows the value passed to each tick followed by the resend suffix text.
                        tvSend.setText(millis + StringUtils.getRstring(R.string.login_s_regain));
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables the send button and restores its colour and label.
                        isSend = true;
                        tvSend.setTextColor(LoginActivity.this.getResources().getColor(R.color.gray_f8f8));
                        tvSend.setText(StringUtils.getRstring(R.string.login_regain));
                    }
                });
            countDown.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the trimmed fields at tap time and toasts the first problem found; the phone
     * format is checked before the code, and any non-empty code passes.
     */
    private boolean isLogin() {
        boolean mobile = StringUtils.isMobile(etName.getText().toString().trim());
        String code = etCode.getText().toString().trim();
        if (!mobile) {
            toastMsg(StringUtils.getRstring(R.string.login_phone_err));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            toastMsg(StringUtils.getRstring(R.string.login_input_code));
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phone) {
        // The request is signed with an MD5 of the timestamp joined to a fixed salt string, and
        // the same timestamp is sent with it.
        HashMap<String, Object> hashMap = new HashMap<>();
        long timestamp = DateUtil.getTimestamp();
        String md5 = SignatureUtil.getMd5Value(timestamp + "YOUR_CAPTCHA_SALT");
        hashMap.put("phone", phone);
        hashMap.put("token_captcha", md5);
        hashMap.put("timestamp", timestamp);
        Flowable<VerifyCodeBean> flowable = RtRxOkHttp.getInstance().getApiService().sendVerifyCode(hashMap);
        RtRxOkHttp.getInstance().createRtRx(LoginActivity.this, flowable, LoginActivity.this, VERIFY_CODE);
    }

    private void login(String phone, String captcha) {
        // Set first so a second tap during the request is dropped by onClick; httpResponse clears
        // it whether this sort succeeds or fails.
        isLogining = true;
        this.phone = phone;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("captcha", captcha);
        // Sent as a request body built from the map, unlike the code request, which passes the map
        // directly.
        hashMap.put("user_type", "buyer");
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<LoginBean> flowable = RtRxOkHttp.getInstance().getApiService().login(requestBody);
        RtRxOkHttp.getInstance().createRtRx(LoginActivity.this, flowable, LoginActivity.this, LOGIN);
    }

    private void getPushNet() {
        if (TextUtils.isEmpty(App.device_token)) {
            //无推送token
            return;
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        String systemModel = SystemUtil.getSystemModel();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("device_token", App.device_token);
        map.put("phone_model", systemModel);
        map.put("app_type", "android");
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().pushToken(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(LoginActivity.this, flowable, LoginActivity.this, 5);
    }


    @Override
    public void refreshToken() {

    }

    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Two back presses less than 2000 ms apart clear the app's activities through AppManager.
        // exitTime starts at 0, so the first press always toasts; presses at t and t+1500 exit,
        // while presses at t and t+2500 only toast twice.
        if ((System.currentTimeMillis() - exitTime) < 2000) {
            AppManager.getInstance().clear();
        } else {
            toastMsg(getString(R.string.tips_quit));
            exitTime = System.currentTimeMillis();
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed responses are otherwise ignored here, but a failed LOGIN still resets isLogining.
        if (!isSuccess && sort == LOGIN) {
            isLogining = false;
        }
        if (isSuccess) {
            switch (sort) {
                case VERIFY_CODE:
                    // A VERIFY_CODE reply only reports the outcome; the countdown keeps running
                    // either way.
                    VerifyCodeBean verifyCodeBean = (VerifyCodeBean) info;
                    if ("1".equals(verifyCodeBean.getCode())) {
                        toastMsg(getString(R.string.login_send_success));
                    } else {
                        toastMsg(getString(R.string.login_send_err));
                    }
                    break;
                case LOGIN:
                    // Cleared before the code switch, so every server answer allows another try,
                    // including unknown codes that fall through without a message.
                    isLogining = false;
                    LoginBean loginBean = (LoginBean) info;
                    switch (loginBean.getCode()) {
                        case "1"://请求成功
                            // Stores the phone captured at request time and marks the privacy
                            // prompt as shown. Each token is saved only when present, so a missing
                            // refresh token leaves that stored entry untouched.
                            SPUtils.getInstance().putPhone(phone);
                            SPUtils.getInstance().putShowPrivacyPolicySate(true);
                            if (loginBean.getToken() != null) {
                                SPUtils.getInstance().putToken(loginBean.getToken());
                            }
                            if (loginBean.getRefresh_token() != null) {
                                SPUtils.getInstance().putRefreshToken(loginBean.getRefresh_token());
                            }
                            // The keyboard is hidden before leaving, and finish removes this
                            // screen so going back from MainActivity does not return to login.
                            hintKeyBoard();
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                            break;
                        case "-6"://请求频繁
                            Toast.makeText(this, getString(R.string.login_request_frequent), Toast.LENGTH_SHORT).show();
                            break;
                        case "-5"://该手机号已经注册
                            Toast.makeText(this, getString(R.string.login_phone_have_registered), Toast.LENGTH_SHORT).show();
                            break;
                        case "-4"://注册异常
                            Toast.makeText(this, getString(R.string.login_register_err), Toast.LENGTH_SHORT).show();
                            break;
                        case "-3"://请使用新的验证码
                            Toast.makeText(this, getString(R.string.login_please_use_new_code), Toast.LENGTH_SHORT).show();
                            break;
                        case "-2"://验证码过期
                            Toast.makeText(this, getString(R.string.login_code_expire), Toast.LENGTH_SHORT).show();
                            break;
                        case "-1"://传参有误
                            Toast.makeText(this, getString(R.string.parameter_format_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Hides the soft keyboard only when the input method is active and some view has focus with a
     * window token; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown when the screen leaves view; countDown is still null if no code was
        // ever requested.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
