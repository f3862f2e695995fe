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
import com.garsalor.jingyuan.ui.ExitDialog;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

/**
 * 我的 (fourth tab of MainActivity): the user's avatar, nickname and phone, entries to the
 * account screens, and log out.
 */
public class UserFramgnet extends BaseFragment {
    /**
     * Value posted on "EXIT_LOGIN" by this page's ExitDialog; other values (such as "Unbind")
     * belong to other screens.
     */
    private static final String EXIT = "Exit";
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
            dialog.setMsg(getString(R.string.mine_logout_confirm), EXIT);
            dialog.create();
            dialog.show();
        });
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
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(context, screen)));
    }

    /**
     * The user data is stored by MainActivity after this page is built, and changed on other
     * screens, so it is shown afresh each time the page is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        String nickName = SPUtils.getInstance().getNickName();
        tvNickName.setText(TextUtils.isEmpty(nickName) ? getString(R.string.income_no_nickname) : nickName);
        tvUserPhone.setText(SPUtils.getInstance().getPhone());
        String avatar = SPUtils.getInstance().getAvatar();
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
