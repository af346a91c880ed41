/*
 * An immutable event that pairs an integer code with optional data. The one-argument constructor
 * leaves data null, so receivers should check the code before reading data.
 */
package com.elrivia.baiyaohealth.util;

/**
 * EventBus 事件：code 区分事件种类，data 为可选的附带数据。
 */
public class ResultHolder<T> {

    private final int code;
    private final T data;

    public ResultHolder(int code) {
        this(code, null);
    }

    public ResultHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
