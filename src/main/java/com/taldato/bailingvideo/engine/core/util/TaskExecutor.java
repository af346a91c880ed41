/*
 * Lazily creates one single-thread executor, so submitted tasks run in submission order on one
 * background thread.
 */
package com.taldato.bailingvideo.engine.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 引擎工作线程：任务在同一个后台线程上按提交顺序执行 */
public class TaskExecutor {
    private ExecutorService executor;

    public void execute(Runnable task) {
        executor().execute(task);
    }

    /**
     * Synchronized so concurrent first calls share one executor instead of each creating a thread.
     */
    protected synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
