/*
 * Shows the device-attribute information screen. initView inflates the layout and keeps the title
 * bar binding. initData wires the back icon, which closes the screen, and the single detail row,
 * which opens the profile editing screen, and then sets the title. initView must run first,
 * because initData uses both bindings.
 */
package com.garsalor.jingyuan.activity.my.userinfo;

import android.content.Intent;
import android.view.LayoutInflater;

import com.garsalor.jingyuan.activity.my.EditUserInfoActivity;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityGerenxinxi4Binding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;

public class UserInfo4Activity extends BaseActivity {
    @Override
    public void refreshToken() {

    }

    private ActivityGerenxinxi4Binding binding;
    private TitleLayoutBinding titleBinding;
    @Override
    public void initView() {
        binding = ActivityGerenxinxi4Binding.inflate(LayoutInflater.from(context));
        titleBinding = binding.includeTitleUserinfo4;
        setContentView(binding.getRoot());
    }

    public void initLister(){
        titleBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvDetial1.setOnClickListener(v -> {
            startActivity(new Intent(context, EditUserInfoActivity.class));

        });


    }

    @Override
    public void initData() {
        initLister();
        titleBinding.tvTitle.setText("设备属性信息");
    }

}
