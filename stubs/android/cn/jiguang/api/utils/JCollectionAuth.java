// Stand-in for JCollectionAuth (cn.jiguang.api.utils, JPush/JCore): only the members this app calls. It records what was set.
package cn.jiguang.api.utils;

import android.content.Context;

/** Records whether data collection was authorised; nothing else. */
public class JCollectionAuth {

    public static volatile Boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
