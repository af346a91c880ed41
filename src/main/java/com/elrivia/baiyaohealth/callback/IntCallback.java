/*
 * Single-method callback that passes one int to a listener.
 */
package com.elrivia.baiyaohealth.callback;

/**
 * 回传一个整数，例如通讯录页当前选中的标签序号。
 */
public interface IntCallback {
    void onChanged(int value);
}
