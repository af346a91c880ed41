// Stand-in for ImmersionBar 2.3.3 (not served): obfuscated com.gyf.barlibrary.f = ImmersionBar, the
// name most callers use (ImmersionBar extends it). Applies the status/navigation bar colours, dark
// icons and fitsSystemWindows through the Window flags (API 21+). Letter methods as in stubs.md B6.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class f {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private boolean fitsSystemWindows;
    private boolean fullScreen;

    f(Activity activity) {
        this.activity = activity;
    }

    public static f with(Activity activity) {
        return new f(activity);
    }

    public static f with(Fragment fragment) {
        return new f(fragment.getActivity());
    }

    public f transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public f statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public f navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public f statusBarDarkFont(boolean dark) {
        statusBarDarkFont = dark;
        return this;
    }

    public f navigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon = dark;
        return this;
    }

    public f fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** 内容延伸到导航栏下面 */
    public f fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // 低版本没有这两个标志位，系统会忽略
        if (statusBarDarkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationBarDarkIcon) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(fullScreen ? Color.TRANSPARENT : navigationBarColor);
        View root = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }

    /** 没有缓存任何东西，无需释放 */
    public void destroy() {
    }

    public static f a(Activity activity) {
        return with(activity);
    }

    public static f a(Fragment fragment) {
        return with(fragment);
    }

    public f a() {
        return transparentStatusBar();
    }

    public f a(int colorRes) {
        return statusBarColor(colorRes);
    }

    public f c(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public f a(boolean full) {
        return fullScreen(full);
    }

    public f b(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public f c(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    public f d(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public void b() {
        init();
    }

    public void c() {
        destroy();
    }
}
