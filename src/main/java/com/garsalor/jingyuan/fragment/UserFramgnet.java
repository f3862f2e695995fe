/*
 * initView inflates fragment_user and keeps the three views that show user data. initData then
 * wires six rows to their screens, connects the logout row to an ExitDialog, and listens on the
 * EXIT_LOGIN bus for this page's exit value. Each onResume first paints from SPUtils, then asks
 * the server for the user by the stored phone. A successful reply with code "1" is written back to
 * SPUtils and painted again, so cached values show at once and fresh ones replace them when they
 * arrive. initView must run before initData and onResume, since both use view and the text fields.
 */
package com.garsalor.jingyuan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.login.LoginActivity;
import com.garsalor.jingyuan.activity.my.FeedbackActivity;
import com.garsalor.jingyuan.activity.my.MyMessageActivity;
import com.garsalor.jingyuan.activity.my.RearCreameActivity;
import com.garsalor.jingyuan.activity.my.VehicleWheelActivity;
import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfoActivity;
import com.garsalor.jingyuan.base.AppManager;
import com.garsalor.jingyuan.base.BaseFragment;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.ExitDialog;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

/**
 * 我的 (fourth tab of MainActivity): the user's avatar, nickname and phone, entries to the
 * account screens, and log out.
 */
public class UserFramgnet extends BaseFragment implements HttpRxListener<Object> {
    /**
     * Value posted on "EXIT_LOGIN" by this page's ExitDialog; other values (such as "Unbind")
     * belong to other screens.
     */
    private static final String EXIT = "Exit";
    /**
     * initData and open look up row views in this root, so initView must have set it first.
     */
    private View view;
    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvUserPhone;

    @Override
    public View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_user, null);
        ivHead = view.findViewById(R.id.ivHead);
        tvNickName = view.findViewById(R.id.tvNickName);
        tvUserPhone = view.findViewById(R.id.tvUserPhone);
        return view;
    }

    @Override
    public void initData() {
        open(R.id.tvUserInfo, UserInfoActivity.class);
        open(R.id.tvMyMessage, MyMessageActivity.class);
        open(R.id.tvFeedback, FeedbackActivity.class);
        open(R.id.tvSteeringWheel, VehicleWheelActivity.class);
        open(R.id.tvRearCamera, RearCreameActivity.class);
        open(R.id.tvRealName, RealNameActivity.class);
        view.findViewById(R.id.tvLogout).setOnClickListener(v -> {
            ExitDialog dialog = new ExitDialog(context);
            // EXIT is the value the dialog posts on confirm; only that exact value passes the
            // check in the observer below.
            dialog.setMsg(getString(R.string.mine_logout_confirm), EXIT);
            dialog.create();
            dialog.show();
        });
        // observe is given this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle rather than running forever.
        LiveEventBus.get("EXIT_LOGIN", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (EXIT.equals(s)) {
                    // Same steps as MainActivity's expired-login handling.
                    MainActivity.clearUserInfo();
                    AppManager.getInstance().clear();
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    private void open(int id, Class<?> screen) {
        // Each tap starts the given screen with a bare Intent carrying no extras.
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(context, screen)));
    }

    /**
     * The user data is changed on other screens (the edit screen stores only the avatar), so it
     * is shown from the stored values and fetched afresh each time the page is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        show();
        // The request is keyed only by the stored phone. Sort 1 tags it, and httpResponse does not
        // check sort because this is the page's only request.
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", SPUtils.getInstance().getPhone());
        RtRxOkHttp.getInstance().createRtRx(context, RtRxOkHttp.getInstance().getApiService().getUserInfoNet(parameter), this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Because of short-circuit evaluation, the cast runs only when isSuccess is true; on
        // failure info is an error String and would not cast. isAdded skips replies that arrive
        // after the fragment has left its activity, where getString in show would fail.
        if (isSuccess && isAdded() && "1".equals(((UserInfo) info).getCode())) {
            UserInfo user = (UserInfo) info;
            SPUtils.getInstance().putNickName(user.getNickname());
            SPUtils.getInstance().putAvatar(user.getAvatar());
            SPUtils.getInstance().putSex(user.getGender());
            // Only the exact text "yes" stores true; any other value, null included, stores false.
            SPUtils.getInstance().putIdCardVerified("yes".equals(user.getId_card_verified()));
            show();
        }
    }

    private void show() {
        String nickName = SPUtils.getInstance().getNickName();
        // A null or empty stored nickname shows the placeholder string instead.
        tvNickName.setText(TextUtils.isEmpty(nickName) ? getString(R.string.income_no_nickname) : nickName);
        tvUserPhone.setText(SPUtils.getInstance().getPhone());
        String avatar = SPUtils.getInstance().getAvatar();
        // With no stored avatar, the launcher icon is shown; otherwise the stored avatar value is
        // handed to ImageUtil to load into ivHead.
        if (TextUtils.isEmpty(avatar)) {
            ivHead.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageUtil.getInstance().setCircleCropLineImage(avatar, ivHead);
        }
    }

    @Override
    public void refreshToken() {

    }
}
