/*
 * Holds the SDK's process-wide state in one lazily made instance and starts the quick-sign page
 * from it. init stores the application context and wipes cached pictures. Each startQuickSign call
 * replaces the listener, caller activity and params. launchSignPage then requests storage
 * permission and opens a dialog or full-screen activity by display mode. Other classes read this
 * shared state back through getInstance, for example the listener for results or the context for
 * preferences.
 */
package cn.talreno.esign.tsignsdk2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.talreno.esign.tsignsdk2.model.QuickSignParams;
import cn.talreno.esign.tsignsdk2.style.SignPageStyle;
import cn.talreno.esign.tsignsdk2.enums.DisplayMode;
import cn.talreno.esign.tsignsdk2.util.PermissionHelper;
import cn.talreno.esign.tsignsdk2.util.ProgressDialogHelper;
import cn.talreno.esign.tsignsdk2.util.listener.QuickSignListener;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignDialogActivity;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignFullActivity;

import java.io.File;

/**
 * 便捷签的对外主类
 *
 */

public class QuickSignManager {
    public QuickSignListener getListener() {
        return listener;
    }

    public SignPageStyle getStyle() {
        return style;
    }

    /**
     * 对外开发配置签名页样式
     * @param style 样式类
     */
    public void setStyle(SignPageStyle style) {
        this.style = style;
    }

    public Context getContext() {
        return context;
    }

    public QuickSignParams getParams() {
        return params;
    }

    /**
     * 签名页样式
     */
    private SignPageStyle style;
    /** 当前实例对象 */
    private static QuickSignManager instance;
    /** 主应用 */
    private SDKApplication application;
    /** 当前配置 */
    private QuickSignParams params;
    /** 当前调用方 */
    private Activity activity;
    /** 主应用程序上下文 */
    private Context context;
    private QuickSignListener listener;
    private SignMode mode;

    /**
     * 获取单例对象
     */
    public static QuickSignManager getInstance() {
        // The second check inside the lock keeps two racing threads from each creating an
        // instance.
        if (instance == null) {
            synchronized (QuickSignManager.class){
                if (instance == null)
                    instance = new QuickSignManager();
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     */
    public synchronized void init(Context context) {
        instance.context = context;
        instance.application = SDKApplication.getInstance();
        // Runs on every init, deleting whatever signature pictures are left in the picture folder.
        clearCache();
    }

    private void launchSignPage() {
        // Only the QuickToSign mode launches anything; with a null display mode neither activity
        // starts.
        if (mode == SignMode.QuickToSign) {
            // Asks for storage permission without waiting for the answer; the sign page starts
            // right after.
            PermissionHelper.requestStoragePermission(activity);
            if (getInstance().params.mode == DisplayMode.Dialog) {
                activity.startActivity(new Intent(activity, QuickToSignDialogActivity.class));
            } else if(getInstance().params.mode == DisplayMode.FullScreen){
                Intent intent = new Intent(activity, QuickToSignFullActivity.class);
                activity.startActivity(intent);
                // Only the full-screen page replaces the default transition with a fade.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    /**
     * 获取签署界面
     * @param activity 调用方Activity
     * @param title 签署界面Title名称
     * @param display 显示样式
     * @param listener 回调结果
     */
    public void startQuickSign(Activity activity, String title, DisplayMode display, QuickSignListener listener) {
        // A new params object is made on each call, so the title and mode from an earlier call
        // never carry over.
        QuickSignManager.getInstance().params = new QuickSignParams();
        QuickSignManager.getInstance().listener = listener;
        QuickSignManager.getInstance().mode = SignMode.QuickToSign;
        QuickSignManager.getInstance().activity = activity;
        QuickSignManager.getInstance().params.title = title;
        QuickSignManager.getInstance().params.mode = display;
        // The progress dialog is shown and dismissed at once, before the page launches.
        ProgressDialogHelper.show(this.activity, "初始化...", false);
        ProgressDialogHelper.dismiss();
        launchSignPage();
    }

    /**
     * 清除签名缓存图片
     */
    private static void clearCache() {
        // If the folder can't be made, getPictureDir returns null and new File then throws; the
        // catch lets init finish anyway.
        try {
            String path = PictureStorage.getPictureDir();
            File dir = new File(path);
            // listFiles is not recursive, and delete does not remove a subfolder that still holds
            // files.
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete(); // 删除所有图片
                }
            }
        } catch (Exception e) {}
    }
}
