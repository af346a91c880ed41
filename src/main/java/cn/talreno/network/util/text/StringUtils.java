package cn.talreno.network.util.text;

/** 字符串工具 */
public class StringUtils {

    /** null 或长度为 0 时返回 true */
    public static boolean isEmpty(String str) {
        // A string made only of spaces is not empty here.
        return str == null || str.length() == 0;
    }
}
