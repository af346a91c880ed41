/*
 * Stores and reads values in one private SharedPreferences file named share_data, choosing the
 * typed call by each value's runtime type.
 */
package com.elrivia.baiyaohealth.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：put 按值的类型保存，get 按默认值的类型读取（调用方再强转）。
 */
public class SpUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any value other than a Boolean or an Integer is stored as its toString text, so a
            // saved Long is read back only as a String; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously and returns at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // Any default that is not a Boolean or an Integer, including null, leads to a string read.
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
