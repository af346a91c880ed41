// Stand-in for NCalendar 4.3.0 (not served): utils.Attrs, the painter's colours and sizes (sizes in px).
package com.necer.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class Attrs {
    public int solarTextColor = 0xFF333333;
    public int todaySolarSelectTextColor = Color.WHITE;
    public int lunarTextColor = 0xFF999999;
    public int solarHolidayTextColor = 0xFFEC9729;
    public int lunarHolidayTextColor = 0xFFEC9729;
    public int solarTermTextColor = 0xFF7ED3F8;
    public int selectCircleColor = 0xFF3E7FFA;
    public float solarTextSize;
    public float lunarTextSize;
    /** 农历文字基线在中心下方的距离 */
    public float lunarDistance;
    public float selectCircleRadius;
    /** 本替身不计算农历，默认不显示 */
    public boolean isShowLunar = false;
    public float pointSize;
    public float pointDistance;
    public int pointColor = 0xFF3E7FFA;
    /** 200 在上，201 在下 */
    public int pointLocation = 201;
    public float hollowCircleStroke;
    public boolean isShowHoliday = true;
    public int holidayColor = 0xFFEC9729;
    public float holidayTextSize;
    public float holidayDistance;
    /** 400 右上，401 左上，402 右下，403 左下 */
    public int holidayLocation = 400;
    public int workdayColor = 0xFF25B1E4;
    /** 上月/下月日期的透明度 */
    public int alphaColor = 90;
    /** 不可选日期的透明度 */
    public int disabledAlphaColor = 50;
    public int todaySelectContrastColor = Color.WHITE;
    public float stretchTextSize;
    public int stretchTextColor = 0xFF999999;
    public float stretchTextDistance;

    /**
     * Fixed defaults only; NCalendar fills these from the calendar's XML attributes.
     */
    public Attrs(Context context) {
        solarTextSize = sp(context, 18);
        lunarTextSize = sp(context, 10);
        lunarDistance = dp(context, 15);
        selectCircleRadius = dp(context, 20);
        pointSize = dp(context, 2);
        pointDistance = dp(context, 18);
        hollowCircleStroke = dp(context, 1);
        holidayTextSize = sp(context, 10);
        holidayDistance = dp(context, 15);
        stretchTextSize = sp(context, 10);
        stretchTextDistance = dp(context, 32);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
