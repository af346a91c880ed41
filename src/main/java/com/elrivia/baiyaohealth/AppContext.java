/*
 * onCreate publishes the application as the static instance and registers callbacks that keep a
 * stack of live activities. It then builds six startup tasks, orders them and runs them, and last
 * sets the push intent service. On API 23 and above the tasks are reordered by TaskScheduler;
 * below that they run in the order they were added. Tasks that declare themselves
 * main-process-only are skipped in other processes. The remaining methods read and write settings
 * through ConfigStore, hold two DaoSession slots, reset request headers, and register or remove
 * chat extension panels.
 */
package com.elrivia.baiyaohealth;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.rongcloud.plugin.CaseExtensionModule;
import com.elrivia.baiyaohealth.service.PushMessageService;
import com.elrivia.baiyaohealth.util.startup.ContactInitTask;
import com.elrivia.baiyaohealth.util.startup.CrashInitTask;
import com.elrivia.baiyaohealth.util.startup.DatabaseInitTask;
import com.elrivia.baiyaohealth.util.startup.ImInitTask;
import com.elrivia.baiyaohealth.util.startup.MainProcessTask;
import com.elrivia.baiyaohealth.util.startup.NetworkInitTask;
import com.elrivia.baiyaohealth.util.startup.PushInitTask;
import com.elrivia.baiyaohealth.util.startup.StartupTask;
import com.elrivia.baiyaohealth.util.taskgraph.TaskScheduler;

import com.umeng.message.PushAgent;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用入口：保存全局单例、配置、数据库会话和活动页面栈，启动时按 TaskScheduler 的顺序执行启动任务
 */
public class AppContext extends Application {

    /**
     * Static and public, so it is null until onCreate has run.
     */
    public static AppContext instance;

    /**
     * Holds every activity that has been created and not yet destroyed, in creation order.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    private DaoSession daoSession;
    private DaoSession secondaryDaoSession;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the startup tasks run, so the tasks and static helpers such as
        // reconnectRongIm can already reach it through getInstance.
        instance = this;
        // Registered before any activity exists, so the first activity created is already added to
        // the stack.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        runStartupTasks();
        // Runs after every startup task has finished.
        PushAgent.getInstance(this).setPushIntentServiceClass(PushMessageService.class);
    }

    private void runStartupTasks() {
        List<StartupTask> tasks = new ArrayList<>();
        tasks.add(new NetworkInitTask());
        tasks.add(new ContactInitTask());
        tasks.add(new PushInitTask());
        tasks.add(new CrashInitTask());
        tasks.add(new ImInitTask());
        tasks.add(new DatabaseInitTask());
        // Built in step with tasks: the classes list holds each task's class in the same position.
        List<Class<? extends StartupTask>> classes = new ArrayList<>();
        for (StartupTask task : tasks) {
            // Every task receives the context before sorting or running, whatever order it ends up
            // in.
            task.setContext(this);
            classes.add(task.getClass());
        }
        // Below API 23 the list order stands: network, contact, push, crash, IM, then database.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tasks = TaskScheduler.sortTasks(tasks, classes);
        }
        // Worked out once and reused for every task.
        boolean mainProcess = isMainProcess();
        for (StartupTask task : tasks) {
            // A task is skipped only if it is a MainProcessTask, reports runsInMainProcess as
            // true, and this is not the main process; every other task runs in every process.
            if (task instanceof MainProcessTask && ((MainProcessTask) task).runsInMainProcess() && !mainProcess) {
                continue;
            }
            task.run();
        }
    }

    private boolean isMainProcess() {
        // Application.getProcessName exists only from API 28, so on older versions every process
        // counts as the main one.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P || getPackageName().equals(getProcessName());
    }

    public String getPreference(String key) {
        return ConfigStore.getInstance(this).getProperty(key);
    }

    public void savePreference(String key, String value) {
        ConfigStore.getInstance(this).setProperty(key, value);
    }

    /**
     * Same result as getPreference for the same key.
     */
    public String getProperty(String key) {
        return getPreference(key);
    }

    /**
     * Returns the live stack itself, so any change a caller makes alters the tracked set.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Null until setDaoSession is called.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * A second session slot, separate from the first; it is null until its setter is called.
     */
    public DaoSession getSecondaryDaoSession() {
        return secondaryDaoSession;
    }

    public void setSecondaryDaoSession(DaoSession secondaryDaoSession) {
        this.secondaryDaoSession = secondaryDaoSession;
    }

    /** 登录后用新的登录 token 和推送设备号重新设置网络请求的公共头 */
    public void initPush() {
        // Uses a new ContactInitTask rather than the one from startup; it needs setContext before
        // initOkGo.
        ContactInitTask task = new ContactInitTask();
        task.setContext(this);
        task.initOkGo("");
    }

    /** 移除会话扩展面板上已注册的模块（默认模块及其子类） */
    public void removeDefaultExtensionModules() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // If the list is null, no module is removed.
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(module);
                }
            }
        }
    }

    /** 问诊中的完整面板 */
    public void registerFirstExtensionModule() {
        RongExtensionManager.getInstance().registerExtensionModule(new CaseExtensionModule(CaseExtensionModule.FULL_PLUGIN));
    }

    /** 随访面板 */
    public void registerSecondExtensionModule() {
        RongExtensionManager.getInstance().registerExtensionModule(new CaseExtensionModule(CaseExtensionModule.FOLLOWUP_MODULE));
    }

    /** 未在问诊或随访中的面板 */
    public void registerSixthExtensionModule() {
        RongExtensionManager.getInstance().registerExtensionModule(new CaseExtensionModule(CaseExtensionModule.CONSULTATION));
    }

    /** 融云连接断开时用保存的融云 token 重新连接 */
    public static void reconnectRongIm() {
        // Static, so it depends on instance having been set in onCreate.
        String token = instance.getPreference("rongToken");
        // Connects only when a token is stored under "rongToken", it is not empty, and the client
        // reports DISCONNECTED; every other state leaves the connection as it is.
        if (token != null && token.length() > 0 && RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            // All three callbacks are empty, so success, failure and a wrong token are not
            // reported to the caller.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }

                @Override
                public void onTokenIncorrect() {
                }
            });
        }
    }

    /**
     * Only creation and destruction change the stack; the other lifecycle events do nothing.
     */
    private class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
