/*
 * Keeps string settings in a concurrent map behind one eagerly created instance; nothing is
 * written to disk.
 */
package com.taldato.bailingvideo.engine.common.util;

import java.util.concurrent.ConcurrentHashMap;

/** 引擎运行期的键值配置（例如 blink_uuid），保存在内存中 */
public class Preferences {
    private static final Preferences instance = new Preferences();
    /**
     * ConcurrentHashMap rejects null keys and values, so putString throws on either.
     */
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public static Preferences getInstance() {
        return instance;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    /** 未设置时返回空串 */
    public String getString(String key) {
        String value = values.get(key);
        // Absent keys read as an empty string, never null.
        return value == null ? "" : value;
    }
}
