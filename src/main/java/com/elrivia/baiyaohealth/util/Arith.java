/*
 * Sums through BigDecimal.valueOf, which works on each double's shortest decimal text, then
 * converts the result back to double.
 */
package com.elrivia.baiyaohealth.util;

import java.math.BigDecimal;

/**
 * 精确的十进制加法（避免 double 直接相加的误差，如 0.1 + 0.2）。
 */
public class Arith {

    public static double add2(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
