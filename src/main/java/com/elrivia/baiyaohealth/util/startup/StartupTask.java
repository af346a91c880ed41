package com.elrivia.baiyaohealth.util.startup;

import android.content.Context;

import java.util.List;

/**
 * 启动任务：由 AppContext 创建，经 TaskScheduler 排序后依次执行
 */
public abstract class StartupTask implements Runnable {

    /** 执行任务的 Application，由 AppContext 在 run() 之前设置 */
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /** 此任务依赖的任务（被依赖的先执行），没有依赖时返回 null */
    public List<Class<? extends StartupTask>> dependencies() {
        // The default is null, not an empty list. Code reading dependencies() has to treat null as
        // "no dependencies".
        return null;
    }

    /** 已分发到别处执行的任务不参与依赖排序 */
    public boolean isDispatched() {
        return false;
    }

    /** 紧急任务排在被依赖的任务之后、其余任务之前 */
    public boolean isUrgent() {
        return false;
    }

    /**
     * Runs after setContext, so context is set when subclasses use it.
     */
    @Override
    public abstract void run();
}
