/*
 * Wraps CountDownTimer so it works in seconds: the constructor multiplies both durations by 1000,
 * and each tick passes the time left, cut down to whole seconds, to the callback.
 */
package com.garsalor.jingyuan.utils;

import android.os.CountDownTimer;

public class CountDown extends CountDownTimer {

   CountDownCallback callback;

    public CountDown(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        super(millisInFuture * 1000, countDownInterval * 1000);
        this.callback = callback;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 2999 ms left reports 2.
        callback.ongoingCallback(millisUntilFinished / 1000);

    }
    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface CountDownCallback{
        void ongoingCallback(long second);
        void onFinish();
    }

}
