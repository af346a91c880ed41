/*
 * Parses JSON strings with the shared Gson instance from GsonUtil: by Class for plain types, or by
 * Type when generic arguments must survive type erasure.
 */
package com.elrivia.baiyaohealth.util;

import java.lang.reflect.Type;

/**
 * JSON 字符串转对象：按 Class 或按泛型 Type（如 TypeToken&lt;List&lt;ImageBean&gt;&gt;）。
 */
public class JsonUtil {

    public static <T> T fromJsonClass(String json, Class<T> clazz) {
        return GsonUtil.GSON.fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GsonUtil.GSON.fromJson(json, type);
    }
}
