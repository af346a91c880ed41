/*
 * Adds a main-thread Handler to the single-thread worker, so work runs in the background and
 * results can be posted back to the UI thread.
 */
package com.taldato.bailingvideo.engine.common.util;

import android.os.Handler;
import android.os.Looper;

/** 客户端用的执行器：execute 在引擎工作线程执行，post 把回调交给主线程 */
public class TaskExecutor extends com.taldato.bailingvideo.engine.core.util.TaskExecutor {
    private Handler mainHandler;

    /** 启动工作线程并绑定主线程 */
    public void init() {
        executor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void post(Runnable task) {
        // init must run first; before it, mainHandler is null.
        mainHandler.post(task);
    }
}
