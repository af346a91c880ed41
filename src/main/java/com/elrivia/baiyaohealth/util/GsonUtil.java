/*
 * Holds the one shared Gson instance, which JsonUtil also uses, and parses a value of a given Type
 * directly from a JsonReader stream.
 */
package com.elrivia.baiyaohealth.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * 从 JsonReader 流式解析网络响应（JsonConverter 使用）。
 */
public class GsonUtil {

    static final Gson GSON = new Gson();

    public static <T> T fromJson2(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
