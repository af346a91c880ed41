/*
 * Wraps Android's CountDownTimer with one-second ticks that are forwarded to a CountDownListener.
 * Each start cancels the running timer first, so a helper only ever has one countdown active.
 */
package com.elrivia.baiyaohealth.util.countdown;

import android.os.CountDownTimer;

/**
 * 验证码重发倒计时（每秒回调一次）。setDuration 与 start 一样会立即开始计时。
 */
public class CountDownHelper {

    private static final long INTERVAL_MS = 1000;

    private CountDownListener listener;
    private CountDownTimer timer;

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** 设定时长并开始倒计时 */
    public void setDuration(int millis) {
        start(millis);
    }

    public void start(long millis) {
        cancel();
        // CountDownTimer delivers its callbacks through a Handler on the thread that created it,
        // normally the UI thread.
        timer = new CountDownTimer(millis, INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountDownFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
