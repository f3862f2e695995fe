package com.garsalor.jingyuan.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll by itself, for a RecyclerView inside a ScrollView.
 */
public class NoLinearManager extends LinearLayoutManager {

    public NoLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
