/*
 * Shows which identity-proof items have been collected for the user. initView inflates the layout
 * and keeps the title bar binding. initData wires the handlers, sets the title and fills three
 * status labels from the stored id-card verification flag. The back icon closes the screen, and
 * each of the three detail rows opens the real-name screen. initData depends on the bindings from
 * initView.
 */
package com.garsalor.jingyuan.activity.my.userinfo;

import android.content.Intent;
import android.view.LayoutInflater;

import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityGerenxinxi2Binding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.utils.SPUtils;

/**
 * 身份证明
 */
public class UserInfo2Activity extends BaseActivity {
    @Override
    public void refreshToken() {

    }

    private ActivityGerenxinxi2Binding binding;
    private TitleLayoutBinding titleBinding;
    @Override
    public void initView() {
        binding = ActivityGerenxinxi2Binding.inflate(LayoutInflater.from(context));
        titleBinding = binding.includeTitleUserinfo2;
        setContentView(binding.getRoot());
    }

    public void initLister(){
        titleBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvDetial1.setOnClickListener(v -> {
            startActivity(new Intent(context, RealNameActivity.class));
        });
        binding.tvDetial2.setOnClickListener(v -> {
            startActivity(new Intent(context, RealNameActivity.class));
        });

        binding.tvDetial3.setOnClickListener(v -> {
            startActivity(new Intent(context, RealNameActivity.class));
        });

    }

    @Override
    public void initData() {
        initLister();
        titleBinding.tvTitle.setText("用户身份证明");

        // One flag drives all three labels together: true shows collected on each label and false
        // shows not collected on each. The flag is read only here, so this class does not refresh
        // the labels while the screen stays open.
        if (SPUtils.getInstance().getIdCardVerified()) {
            binding.tvUse1.setText("已收集");
            binding.tvUse2.setText("已收集");
            binding.tvUse3.setText("已收集");
        } else {
            binding.tvUse1.setText("未收集");
            binding.tvUse2.setText("未收集");
            binding.tvUse3.setText("未收集");
        }
    }
}
