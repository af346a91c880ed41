/*
 * Static helpers that read the package manager and Build fields, format dates, map server weekday
 * numbers to names and hash passwords as MD5 hex. Package-manager lookup failures are caught and
 * turned into null or placeholder values instead of being thrown.
 */
package com.elrivia.baiyaohealth.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设备 / 应用信息，以及几处共用的格式化与密码摘要。
 */
public class AppInfoUtil {

    /** AndroidManifest 中 application 的 meta-data，例如渠道 UMENG_CHANNEL */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the manifest has no meta-data block or no such key. Values that
            // are not strings, such as numbers, come back through toString.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** [0] = versionCode，[1] = versionName */
    public static String[] getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new String[]{String.valueOf(info.versionCode), info.versionName};
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback when the package cannot be found: code "0" and an empty name.
            return new String[]{"0", ""};
        }
    }

    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    public static String formatDate(Date date) {
        // A fresh formatter on each call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 服务端星期 "1"…"7"（1 = 星期一，7 = 星期日） -> "星期一"… */
    public static String getWeekdayName(String weekday) {
        // weekdayName takes the number modulo 7, so 7 maps to index 0, Sunday, and 1 maps to
        // Monday. Text that isn't a number makes parseInt throw.
        return DateUtil.weekdayName(Integer.parseInt(weekday.trim()));
    }

    /** 登录密码不明文上送：MD5 后的 32 位小写十六进制 */
    public static String encodePassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the digest as unsigned. %032x restores any leading
            // zeros the number drops, so the result is always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java runtimes are required to provide MD5 and UTF-8, so these exceptions are not
            // expected and are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** 找回密码接口用的同一种摘要 */
    public static String encryptPassword(String password) {
        return encodePassword(password);
    }
}
