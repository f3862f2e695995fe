/*
 * Lists the user's usage-process information and links each row to a related screen: the profit
 * row opens the profit screen, the battery row opens the battery screen and the VIP row opens the
 * VIP screen. initView inflates the layout and keeps the title bar binding. initData wires those
 * handlers and the back icon, which closes the screen, and then sets the title.
 */
package com.garsalor.jingyuan.activity.my.userinfo;

import android.content.Intent;
import android.view.LayoutInflater;

import com.garsalor.jingyuan.activity.my.VIPActivity;
import com.garsalor.jingyuan.activity.my.battery.MyBatteryActivity;
import com.garsalor.jingyuan.activity.my.cashout.MyProfitActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityGerenxinxi3Binding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;

/**
 * 用户使用过程信息
 */
public class UserInfo3Activity extends BaseActivity {
    @Override
    public void refreshToken() {

    }

    private ActivityGerenxinxi3Binding binding;
    private TitleLayoutBinding titleBinding;
    @Override
    public void initView() {
        binding = ActivityGerenxinxi3Binding.inflate(LayoutInflater.from(context));
        titleBinding = binding.includeTitleUserinfo3;
        setContentView(binding.getRoot());
    }

    /**
     * Handlers start their targets with plain intents that carry no extras, and they read
     * titleBinding, so initView must already have set it.
     */
    public void initLister(){
        titleBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvDetailProfit.setOnClickListener(v -> {
            startActivity(new Intent(context, MyProfitActivity.class));
        });
        binding.tvDetailBattery.setOnClickListener(v -> {
            startActivity(new Intent(context, MyBatteryActivity.class));
        });
        binding.tvDetailVIP.setOnClickListener(v -> {
            startActivity(new Intent(context, VIPActivity.class));
        });

    }

    @Override
    public void initData() {
        initLister();
        titleBinding.tvTitle.setText("用户使用过程信息");

    }
}
