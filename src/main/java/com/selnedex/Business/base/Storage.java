/*
 * Static accessors over the app preferences, all reached through Utils.getContext(). A key that
 * was never written reads as "".
 */
package com.selnedex.Business.base;

import com.zds.base.util.Preference;
import com.zds.base.util.Utils;

/**
 * The signed-in session's keys, kept in the same preferences LoginActivity writes ("token",
 * "userId"), so both read one store.
 */
public class Storage {

    public static String getToken() {
        return Preference.getStringPreferences(Utils.getContext(), "token", "");
    }

    public static void saveToken(String token) {
        Preference.saveStringPreferences(Utils.getContext(), "token", token);
    }

    public static String getUserId() {
        return Preference.getStringPreferences(Utils.getContext(), "userId", "");
    }

    public static String getServiceId() {
        return Preference.getStringPreferences(Utils.getContext(), "serviceId", "");
    }

    public static void saveServiceId(String serviceId) {
        Preference.saveStringPreferences(Utils.getContext(), "serviceId", serviceId);
    }

    public static String getState() {
        return Preference.getStringPreferences(Utils.getContext(), "state", "");
    }

    public static void saveState(String state) {
        Preference.saveStringPreferences(Utils.getContext(), "state", state);
    }

    /**
     * Writes "" over each key instead of removing it, which reads back the same as a key that was
     * never set. This includes "userInfo", the key where MyApplication keeps the serialized user.
     */
    public static void ClearUserInfo() {
        for (String key : new String[]{"token", "userId", "serviceId", "state", "userInfo"}) {
            Preference.saveStringPreferences(Utils.getContext(), key, "");
        }
    }
}
