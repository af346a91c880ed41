// Stand-in for NCalendar 4.3.0 (not served): obfuscated utils.Attrs, the painter's colours and sizes
// (sizes in px). Field letters follow the library's declaration order; the real names are in the comments.
package com.necer.f;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class a_2 {
    /** solarTextColor */
    public int a = 0xFF333333;
    /** todaySolarSelectTextColor */
    public int c = Color.WHITE;
    /** lunarTextColor */
    public int d = 0xFF999999;
    /** solarHolidayTextColor */
    public int e = 0xFFEC9729;
    /** lunarHolidayTextColor */
    public int f = 0xFFEC9729;
    /** solarTermTextColor */
    public int g = 0xFF7ED3F8;
    /** selectCircleColor */
    public int h = 0xFF3E7FFA;
    /** solarTextSize */
    public float i;
    /** lunarTextSize */
    public float j;
    /** lunarDistance：农历文字基线在中心下方的距离 */
    public float k;
    /** selectCircleRadius */
    public float l;
    /** isShowLunar（本替身不计算农历，默认不显示） */
    public boolean m = false;
    /** pointSize */
    public float n;
    /** pointDistance */
    public float o;
    /** pointColor */
    public int p = 0xFF3E7FFA;
    /** pointLocation：200 在上，201 在下 */
    public int q = 201;
    /** hollowCircleStroke */
    public float s;
    /** isShowHoliday */
    public boolean y = true;
    /** holidayColor */
    public int z = 0xFFEC9729;
    /** holidayTextSize */
    public float A;
    /** holidayDistance */
    public float B;
    /** holidayLocation：400 右上，401 左上，402 右下，403 左下 */
    public int C = 400;
    /** workdayColor */
    public int D = 0xFF25B1E4;
    /** alphaColor：上月/下月日期的透明度 */
    public int E = 90;
    /** disabledAlphaColor：不可选日期的透明度 */
    public int F = 50;
    /** todaySelectContrastColor */
    public int H = Color.WHITE;
    /** stretchTextSize */
    public float J;
    /** stretchTextColor */
    public int K = 0xFF999999;
    /** stretchTextDistance */
    public float L;

    public a_2(Context context) {
        i = sp(context, 18);
        j = sp(context, 10);
        k = dp(context, 15);
        l = dp(context, 20);
        n = dp(context, 2);
        o = dp(context, 18);
        s = dp(context, 1);
        A = sp(context, 10);
        B = dp(context, 15);
        J = sp(context, 10);
        L = dp(context, 32);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
