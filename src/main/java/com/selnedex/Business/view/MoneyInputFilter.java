package com.selnedex.Business.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a field a plain amount: digits with at most decimalLength decimals (no point at all when
 * it is 0), no leading point and no leading zeros such as "05".
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String regex = decimalLength > 0 ? "(0|[1-9]\\d*)(\\.\\d{0," + decimalLength + "})?" : "0|[1-9]\\d*";
        return result.matches(regex) ? null : "";
    }
}
