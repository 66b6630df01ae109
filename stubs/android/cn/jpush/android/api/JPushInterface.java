// Stand-in for JPush (cn.jpush.android.api): only the members this app calls. No push service: it records what was set.
package cn.jpush.android.api;

import android.content.Context;

/** Records the calls in static fields; nothing is sent anywhere. */
public class JPushInterface {

    public static volatile boolean initialized;
    public static volatile int lastAliasSequence;
    public static volatile String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        lastAliasSequence = sequence;
        JPushInterface.alias = alias;
    }
}
