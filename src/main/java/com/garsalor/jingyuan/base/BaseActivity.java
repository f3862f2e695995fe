/*
 * Sets up the pieces every screen shares: a loading dialog, the status bar look, and registration
 * in AppManager for the screen's whole life. Subclasses supply initView, initData and
 * refreshToken, and call showLoading, dismissLoading and toastMsg as helpers.
 */
package com.garsalor.jingyuan.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's screens. onCreate runs initView (the subclass sets its content view), binds
 * the ButterKnife fields, then initDialog, initImmersionBar and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    protected CustomDialog customdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered before any subclass code runs, so AppManager.clear can also close a screen
        // still in its setup.
        AppManager.getInstance().addActivity(this);
        initView();
        // Binding has to follow initView, because ButterKnife looks up the fields' views in the
        // content view set there.
        ButterKnife.bind(this);
        initDialog();
        initImmersionBar();
        // Runs last, so initData can use the bound views, context and the loading dialog.
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void refreshToken();

    /**
     * 加载框，点击外部不消失
     */
    public void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_loading, null);
        customdialog = new CustomDialog.DialogBuilder(this).setView(view).create()
                .clickDisappear(false);
    }

    /**
     * 默认白色状态栏、深色字体，内容在状态栏之下
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    public void showLoading() {
        // customdialog is null only when an overriding initDialog creates none, and in that case
        // these helpers do nothing.
        if (customdialog != null) {
            customdialog.showView();
        }
    }

    public void dismissLoading() {
        if (customdialog != null) {
            customdialog.dismissView();
        }
    }

    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps AppManager from holding or finishing a destroyed screen.
        AppManager.getInstance().removeActivity(this);
    }
}
