package com.selnedex.Business.utils;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /** True when the field holds nothing but blanks. */
    public static boolean isEmpty(EditText editText) {
        return editText == null || editText.getText().toString().trim().length() == 0;
    }

    /** Joins the items with "," (the form image lists travel in); "" for an empty list. */
    public static String arrayToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (item == null) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /** Millis as "yyyy-MM-dd HH:mm". */
    public static String formatDateMinute2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Two decimals, half up: 28.0 gives "28.00". */
    public static String getFormatValue2(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
