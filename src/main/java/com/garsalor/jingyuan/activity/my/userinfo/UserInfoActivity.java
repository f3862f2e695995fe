/*
 * Acts as the entry list for personal-information collection: four rows open the basic-info,
 * identity-proof, usage-process and device-attribute screens, and the back icon closes this one.
 * initView inflates the layout and keeps the included title bar binding. initData then wires those
 * handlers and sets the title, so it needs initView to have run first.
 */
package com.garsalor.jingyuan.activity.my.userinfo;

import android.content.Intent;
import android.view.LayoutInflater;

import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityGerenxinxiqingdanBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;

public class UserInfoActivity extends BaseActivity {
    @Override
    public void refreshToken() {

    }

    private ActivityGerenxinxiqingdanBinding binding;
    private TitleLayoutBinding titleBinding;
    @Override
    public void initView() {
        binding = ActivityGerenxinxiqingdanBinding.inflate(LayoutInflater.from(context));
        titleBinding = binding.includeTitleUserinfo0;
        setContentView(binding.getRoot());
    }

    public void initLister(){
        titleBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Each row starts its sub-screen on top of this one without finishing it, so pressing back
        // in a sub-screen returns here.
        binding.tvUser1.setOnClickListener(v -> {
            startActivity(new Intent(context, UserInfo1Activity.class));
        });
        binding.tvUser2.setOnClickListener(v -> {
            startActivity(new Intent(context, UserInfo2Activity.class));
        });
        binding.tvUser3.setOnClickListener(v -> {
            startActivity(new Intent(context, UserInfo3Activity.class));
        });
        binding.tvUser4.setOnClickListener(v -> {
            startActivity(new Intent(context, UserInfo4Activity.class));
        });

    }

    @Override
    public void initData() {
        initLister();
        titleBinding.tvTitle.setText("个人信息收集清单");
    }
}
