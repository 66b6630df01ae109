package com.zds.base.util;

import java.util.regex.Pattern;

public class RegexUtils {

    // 11 digits starting with 1
    private static final String MOBILE_SIMPLE = "^1\\d{10}$";
    // 15 to 19 digits
    private static final String BANK_CARD = "^\\d{15,19}$";
    // 6-digit area, birth date 18xx-20xx, 3-digit sequence, check digit or X
    private static final String ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";

    public static boolean isMobileSimple(CharSequence input) {
        return matches(MOBILE_SIMPLE, input);
    }

    public static boolean isBankCard(CharSequence input) {
        return matches(BANK_CARD, input);
    }

    /** 18-digit resident ID: its form and its ISO 7064 check digit. */
    public static boolean isIDCard18(CharSequence input) {
        if (!matches(ID_CARD18, input)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(input.charAt(17)) == checks[sum % 11];
    }

    /** 13812345678 becomes 138****5678; other text is returned as given. */
    public static String phoneNoHide(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
