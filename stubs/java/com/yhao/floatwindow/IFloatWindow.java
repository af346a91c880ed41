// Stand-in for FloatWindow 1.0.9 (not served): the handle of a floating window.
package com.yhao.floatwindow;

/**
 * Unlike the real handle, this one has no hide() and no position getters or updaters.
 */
public interface IFloatWindow {

    void show();

    boolean isShowing();
}
