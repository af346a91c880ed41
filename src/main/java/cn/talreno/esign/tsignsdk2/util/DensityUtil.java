/*
 * Converts dp to pixels by multiplying by the screen density.
 */
package cn.talreno.esign.tsignsdk2.util;

import android.content.Context;

public class DensityUtil {
    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            return -1;
        }
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率将dp的单位转成px(像素), 四舍五入.
     */
    public static float dpToPxRounded(Context context, float dpValue) {
        // Adding 0.5 and then truncating rounds positive values: at density 2.75, 10dp gives 27.5
        // + 0.5, so 28. A null context's -1 becomes 0.
        return (int)(dpToPx(context, dpValue) + 0.5f);
    }
}
