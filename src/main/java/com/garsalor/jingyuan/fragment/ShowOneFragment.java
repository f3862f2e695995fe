/*
 * Provides the first slide of a carousel: a fragment that just inflates fragment_show_one and
 * holds no state or logic.
 */
package com.garsalor.jingyuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garsalor.jingyuan.R;

/***
 * 轮播展示fragment 1
 */
public class ShowOneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to container to the fragment system.
        View view = inflater.inflate(R.layout.fragment_show_one, container, false);
        return view;
    }
}
