/*
 * Limits what can be typed into a numeric field. Each edit is tested against a regex built from
 * the two digit counts, and edits that would leave a non-matching text are refused.
 */
package com.selnedex.Business.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Lets a field hold at most digitsBeforeZero integer digits and digitsAfterZero decimals. */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With (5, 2) the pattern is \d{0,5}(\.\d{0,2})?, so "12345.67" passes and "123.456"
        // fails; with 0 decimals no dot is allowed at all.
        pattern = Pattern.compile("\\d{0," + digitsBeforeZero + "}"
                + (digitsAfterZero > 0 ? "(\\.\\d{0," + digitsAfterZero + "})?" : ""));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the full text as it would read after the edit, so pastes and deletions in the
        // middle are checked too.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit, and returning "" drops it.
        return pattern.matcher(result).matches() ? null : "";
    }
}
