/*
 * Gives each page a loading dialog and toast helper built on the host activity. Both are recreated
 * each time the page's view is made.
 */
package com.garsalor.jingyuan.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.CustomDialog;

/**
 * Base of the MainActivity pages. onCreateView returns initView()'s root after binding the
 * ButterKnife fields to it, and runs initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity context;
    private CustomDialog customdialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fragment is attached while onCreateView runs, so getActivity() returns the host
        // here, and context is refreshed on every view creation.
        context = getActivity();
        View view = initView();
        // Binding to the root initView returned has to come before initData, which uses the bound
        // fields.
        ButterKnife.bind(this, view);
        View loading = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading, null);
        customdialog = new CustomDialog.DialogBuilder(context).setView(loading).create()
                .clickDisappear(false);
        // Runs before the view is returned and attached to the container.
        initData();
        return view;
    }

    public abstract View initView();

    public abstract void initData();

    public abstract void refreshToken();

    /**
     * Both helpers do nothing until onCreateView has built the dialog.
     */
    public void showLoding() {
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
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
