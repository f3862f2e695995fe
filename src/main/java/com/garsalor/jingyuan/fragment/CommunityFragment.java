package com.garsalor.jingyuan.fragment;

import android.view.View;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseFragment;

/**
 * 社区 (third tab of MainActivity): a page with its title.
 */
public class CommunityFragment extends BaseFragment {

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_community, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshToken() {

    }
}
