package com.garsalor.jingyuan.activity.my.realname;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.utils.SPUtils;

/**
 * 实名认证: shows whether the ID card is verified; while it is not, leads to the consent page
 * RealnameYinsiActivity, which takes the picture and sends it for verification.
 */
public class RealNameActivity extends BaseActivity {
    private TextView tvState;
    private TextView tvGoVerify;

    @Override
    public void initView() {
        setContentView(R.layout.activity_real_name);
    }

    @Override
    public void initData() {
        TitleLayoutBinding title = TitleLayoutBinding.bind(findViewById(R.id.titleRealName));
        title.tvTitle.setText(R.string.realname_title);
        title.ivBack.setOnClickListener(v -> finish());
        tvState = findViewById(R.id.tvState);
        tvGoVerify = findViewById(R.id.tvGoVerify);
        tvGoVerify.setOnClickListener(v -> startActivity(new Intent(context, RealnameYinsiActivity.class)));
    }

    /**
     * RealnameYinsiActivity stores the result when it closes, so the state is read on every
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean verified = SPUtils.getInstance().getIdCardVerified();
        tvState.setText(verified ? R.string.realname_verified : R.string.realname_not_verified);
        tvGoVerify.setVisibility(verified ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshToken() {

    }
}
