/*
 * Reads and writes int, boolean and string settings in one private SharedPreferences file reached
 * through the application context. Each save uses apply, which writes to disk asynchronously while
 * later reads in the same process already see the new value.
 */
package com.zds.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Key/value settings, all in one preferences file. */
public class Preference {

    /**
     * Every caller shares this one file and key space, so the same key saved twice keeps only the
     * last value, even across types.
     */
    private static final String NAME = "zds_preference";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getIntPreferences(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveIntPreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolPreferences(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolPreferences(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
