/*
 * Chooses whether launchSignPage opens the full-screen or the dialog sign activity.
 */
package cn.talreno.esign.tsignsdk2.enums;

public enum DisplayMode{
    /**
     * 显示模式全屏
     */
    FullScreen,
    /**
     * 显示模式弹出
     */
    Dialog
}
