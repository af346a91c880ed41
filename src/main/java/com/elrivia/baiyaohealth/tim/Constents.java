/*
 * Holds process-wide static state for the call page and the floating-window service. It has no
 * locking and lives until the process ends or a field is cleared.
 */
package com.elrivia.baiyaohealth.tim;

import com.elrivia.baiyaohealth.tim.ui.TRTCVideoLayoutManager;

/**
 * 视频通话页和悬浮窗服务共用的状态：通话页的画面布局、自己的用户 id、悬浮窗是否在显示
 */
public class Constents {
    /**
     * TRTCVideoCallActivity.onDestroy sets this back to null only when it still points to that
     * page's own layout.
     */
    public static TRTCVideoLayoutManager mVideoViewLayout;
    public static String currentUserID;
    public static boolean isShowFloatWindow;
}
