/*
 * Marks a startup task as one to run only in the main process, by having runsInMainProcess return
 * true.
 */
package com.elrivia.baiyaohealth.util.startup;

/**
 * 只能在主进程执行的启动任务（推送等子进程里跳过）
 */
public abstract class MainProcessTask extends StartupTask {

    public boolean runsInMainProcess() {
        return true;
    }
}
