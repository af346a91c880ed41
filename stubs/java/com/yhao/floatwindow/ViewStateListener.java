// Stand-in for FloatWindow 1.0.9 (not served): callbacks about the floating view.
package com.yhao.floatwindow;

public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
