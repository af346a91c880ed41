// Stand-in for OkGo 3.x (not served): transfer state reported to download listeners.
package com.lzy.okgo.model;

public class Progress {

    /** 已完成的比例，0..1；总大小未知时保持 0 */
    public float fraction;
    /** 出错时的异常 */
    public Throwable exception;
}
