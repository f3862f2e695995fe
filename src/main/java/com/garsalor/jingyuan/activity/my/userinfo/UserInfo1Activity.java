/*
 * Shows the basic personal-information screen, where the back icon closes the screen and four
 * detail rows each open the profile editing screen through goInfo. initView inflates the layout,
 * sets it as the content view and keeps the included title bar binding. initData then wires the
 * click handlers and sets the title. Both steps use those bindings, so initView must run before
 * initData.
 */
package com.garsalor.jingyuan.activity.my.userinfo;

import android.content.Intent;
import android.view.LayoutInflater;

import com.garsalor.jingyuan.activity.my.EditUserInfoActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityGerenxinxiBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;

public class UserInfo1Activity extends BaseActivity {
    @Override
    public void refreshToken() {

    }

    private ActivityGerenxinxiBinding binding;
    private TitleLayoutBinding titleBinding;
    @Override
    public void initView() {
        binding = ActivityGerenxinxiBinding.inflate(LayoutInflater.from(context));
        titleBinding = binding.includeTitleUserinfo1;
        setContentView(binding.getRoot());
    }

    public void initLister(){
        titleBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvDetial1.setOnClickListener(v -> {
            goInfo();
        });
        binding.tvDetial2.setOnClickListener(v -> {
            goInfo();
        });
        binding.tvDetial3.setOnClickListener(v -> {
            goInfo();
        });
        binding.tvDetial5.setOnClickListener(v -> {
            goInfo();
        });

    }

    /**
     * Shared target of all four detail rows; it starts the edit screen with an intent that carries
     * no extras.
     */
    private void goInfo() {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        initLister();
        titleBinding.tvTitle.setText("用户基本信息");
    }
}
