/*
 * The default methods form two chains, onTick to onCountdownTick to updateCountdown and
 * onCountDownFinish to onCountdownFinish to resetCountdown. Overriding an earlier method without
 * calling super stops the later methods in that chain from being called.
 */
package com.elrivia.baiyaohealth.util.countdown;

/**
 * 倒计时回调。各界面实现时用了三套方法名（onTick/onCountDownFinish、onCountdownTick/onCountdownFinish、
 * updateCountdown/resetCountdown），这里都给默认实现并依次转交，CountDownHelper 只调用第一套，
 * 实现者覆盖哪一套都能收到。
 */
public interface CountDownListener {

    /** 每秒一次，参数为剩余毫秒 */
    default void onTick(long millisLeft) {
        onCountdownTick(millisLeft);
    }

    default void onCountdownTick(long millisUntilFinished) {
        updateCountdown(millisUntilFinished);
    }

    default void updateCountdown(long millisUntilFinished) {
    }

    /** 倒计时结束 */
    default void onCountDownFinish() {
        onCountdownFinish();
    }

    default void onCountdownFinish() {
        resetCountdown();
    }

    default void resetCountdown() {
    }
}
