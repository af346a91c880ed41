package com.elrivia.baiyaohealth.util.pinyin;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音（用于通讯录排序与索引），借助系统 ICU 的 "Han-Latin/Names" 音译（按姓名读音，如 曾 -> zeng）。
 * 结果为小写、无声调，例如 "张三" -> "zhangsan"；转不成 ASCII 的字符（表情等）记为 "unknown"。
 * ICU 音译自 Android 10（API 29）起提供；更早的系统上汉字都记为 "unknown"（归入 "#" 组）。
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    private final Transliterator transliterator;

    private PinyinHelper() {
        // android.icu.text.Transliterator exists only from API 29. Below that it stays null, and
        // toPinyin just lowercases, so Han characters end up as "unknown".
        transliterator = Build.VERSION.SDK_INT >= 29
                ? Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower") : null;
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        String latin = transliterator == null ? text.toLowerCase() : transliterator.transliterate(text);
        // 音译会在音节之间加空格；原文本身没有空格时去掉它们
        if (text.indexOf(' ') < 0) {
            latin = latin.replace(" ", "");
        }
        // Each run of non-ASCII characters becomes a single "unknown". For example, "张三😀a" becomes
        // "zhangsanunknowna".
        return latin.replaceAll("[^\\x00-\\x7F]+", "unknown");
    }
}
