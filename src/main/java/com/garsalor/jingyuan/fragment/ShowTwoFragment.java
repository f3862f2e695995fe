/*
 * Second guide page: shows fragment_show_two and has no behaviour of its own.
 */
package com.garsalor.jingyuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garsalor.jingyuan.R;

/***
 * 轮播展示fragment 2
 */
public class ShowTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_show_two, container, false);
    }
}
