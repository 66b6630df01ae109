// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls. No native renderer, no AMap servers.
package com.amap.api.maps;

import android.content.Context;

/** Records the privacy flags the app sets; nothing checks them here. */
public class MapsInitializer {

    public static volatile boolean privacyShown;
    public static volatile boolean privacyContained;
    public static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
