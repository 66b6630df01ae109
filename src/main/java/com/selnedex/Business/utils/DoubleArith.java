/*
 * Adds, multiplies and rounds doubles through BigDecimals built from their shortest decimal text,
 * so 0.1 + 0.2 yields 0.3 instead of 0.30000000000000004.
 */
package com.selnedex.Business.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic on doubles, through BigDecimal. */
public class DoubleArith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * The product is exact before doubleValue converts it back, so 1.1 × 3 gives 3.3.
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Two decimals, half up: 12.5 gives "12.50". */
    public static String StringDouble(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
