package com.garsalor.jingyuan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garsalor.jingyuan.base.App;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Watches connectivity while driving and posts "net_work": "network disconnect" when the
 * connection is lost, "network reconnect" when a connection comes back or changes type. The first
 * broadcast after registering (the current state) only records the state. The state code kept in
 * App is -1 for no network, otherwise the ConnectivityManager network type.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    private static final int STATE_UNKNOWN = -2;
    private static final int STATE_NONE = -1;

    private int lastState = STATE_UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = getNetState(context);
        if (lastState != STATE_UNKNOWN && state != lastState) {
            if (state == STATE_NONE) {
                LiveEventBus.get("net_work", String.class).post("network disconnect");
            } else {
                LiveEventBus.get("net_work", String.class).post("network reconnect");
            }
        }
        lastState = state;
        App.setNetState(state);
    }

    private int getNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return STATE_NONE;
        }
        return info.getType();
    }
}
