/*
 * Static helpers that turn amount strings or doubles into display text, most of them prefixed with
 * "¥". Input that StringUtil.isEmpty counts as empty, or a null Double, becomes a zero amount
 * instead.
 */
package com.selnedex.Business.utils;

import com.zds.base.util.StringUtil;

import java.text.DecimalFormat;

public class NumberUntil {

    public static String NumberThree(String number){
        if(StringUtil.isEmpty(number)){
            return "¥0.00";
        }else{
            return "¥"+number;
        }

    }

    //判断是否为空
    public static boolean isNumberEmpty(String str){
        // Only the exact texts "0.0", "0.00" and "0.000" count as zero, so "0" or "0.0000" return
        // false; null is caught even though it is tested after the equals calls.
        if ("0.0".equals(str) || "0.00".equals(str) || "0.000".equals(str) || str == null || str.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
    public static String Number(String number){
        return "¥"+number;
    }

      public static String NumberTwo(String number){
        if(StringUtil.isEmpty(number)){
            return "¥0.00";
        }else{
            return "¥"+number;
        }
    }

    public static String DoubleNumberFormatSaveTwo(Double number){
        if(number == null){
            return "¥0.00";
        }
        // The pattern always gives two decimals, at least one integer digit and no grouping, so
        // 3.456 becomes "¥3.46" and 0.5 becomes "¥0.50".
        return "¥"+new DecimalFormat("#####0.00").format(number);
    }

    public static String StringNumberFormatSaveTwo(String number){
        if(StringUtil.isEmpty(number)){
            return "¥0.00";
        }
        // Text that is not a number, such as "abc", makes Double.valueOf throw
        // NumberFormatException.
        Double D=Double.valueOf(number);
        return "¥"+new DecimalFormat("#####0.00").format(D);
    }

   public static String NumberInt(String number){
        if(StringUtil.isEmpty(number)){
            return "¥0";
        }
        return "¥"+number;
    }

    public static String NumberTwoNull(String number){
        if(StringUtil.isEmpty(number)){
            return "0.00";
        }
        Double D=Double.valueOf(number);
        // "#0.00" formats the same way as "#####0.00" above, so the result matches
        // StringNumberFormatSaveTwo without the currency sign.
        return new DecimalFormat("#0.00").format(D);

    }


}
