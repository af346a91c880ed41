/*
 * Holds the drawable resource ids for the sign page's cancel, full-screen, clear and confirm
 * buttons; each one keeps an SDK drawable until its setter replaces it.
 */
package cn.talreno.esign.tsignsdk2.style;

import cn.talreno.esign.tsignsdk2.R;

public class ButtonIcons {
    /**
     * Values are R.drawable ids, not images; the fields are package-visible, so code in this
     * package can change them without the setters.
     */
    int cancelIcon = R.drawable.tsign_quick_sign_dialog_cancel;
    int fullScreenIcon= R.drawable.tsign_quick_sign_dialog_full_screen;
    int clearIcon= R.drawable.tsign_quick_sign_dialog_clear;
    int confirmIcon= R.drawable.tsign_quick_sign_dialog_confirm;

    public int getCancelIcon() {
        return cancelIcon;
    }

    /**
     * 设置取消按钮样式
     * @param cancelIcon R.drawable对象
     */
    public void setCancelIcon(int cancelIcon) {
        // No check is made that the id names a real drawable.
        this.cancelIcon = cancelIcon;
    }

    public int getFullScreenIcon() {
        return fullScreenIcon;
    }

    /**
     * 设置全屏按钮样式
     * @param fullScreenIcon R.drawable对象
     */
    public void setFullScreenIcon(int fullScreenIcon) {
        this.fullScreenIcon = fullScreenIcon;
    }

    public int getClearIcon() {
        return clearIcon;
    }

    /**
     * 设置清除按钮样式
     * @param clearIcon R.drawable对象
     */
    public void setClearIcon(int clearIcon) {
        this.clearIcon = clearIcon;
    }

    public int getConfirmIcon() {
        return confirmIcon;
    }

    /**
     * 设置确认按钮样式
     * @param confirmIcon R.drawable对象
     */
    public void setConfirmIcon(int confirmIcon) {
        this.confirmIcon = confirmIcon;
    }
}
