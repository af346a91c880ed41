/*
 * Static checks: a global one-second click gate, numeric version comparison, and format checks for
 * phone and ID card numbers.
 */
package com.elrivia.baiyaohealth.util;

/**
 * 防重复点击，以及版本号比较、手机号 / 身份证号校验。
 */
public class FastClickUtil {

    private static final int MIN_INTERVAL_MS = 1000;
    /**
     * Shared by every caller, so an accepted click anywhere blocks clicks on every other control
     * for one second.
     */
    private static long lastClickTime;

    /** true：距上一次被接受的点击已超过 1 秒，本次点击有效；false：点击过快，应忽略 */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        // Only accepted clicks move the timestamp. With taps at 0, 500 and 1000 ms, the tap at 500
        // is rejected and the tap at 1000 passes.
        lastClickTime = now;
        return true;
    }

    /** 按 "." 分段逐段比较数字："1.2.9" 与 "1.10" -> -1；相等 0；前者更新 1 */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing segments count as 0, so 1.0 and 1 compare equal. A non-numeric segment makes
            // parseInt throw.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** 中国大陆 11 位手机号 */
    public static boolean isValidPhone(String phone) {
        // matches covers the whole string: a leading 1 and ten more digits, with no spaces or
        // country code.
        return phone.matches("1\\d{10}");
    }

    /** 15 位旧身份证号，或 18 位（含末位校验码）身份证号 */
    public static boolean isValidIdCard(String id) {
        // 15-digit numbers are accepted on format alone, with no check digit.
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits, modulo 11, picks the expected last character
        // from the lookup string. The comparison ignores case, so x and X both pass.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
