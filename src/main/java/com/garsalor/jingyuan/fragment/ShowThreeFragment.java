package com.garsalor.jingyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.login.SplashActivity;

/***
 * 轮播展示fragment 3: the last guide page, whose start button leaves the guide for the home screen
 * (the login page while no one is logged in).
 */
public class ShowThreeFragment extends Fragment {
    @BindView(R.id.btnStart)
    TextView btnStart;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_three, container, false);
        // Filled in by ShowThreeFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        btnStart.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SplashActivity.homeScreen()));
            requireActivity().finish();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
