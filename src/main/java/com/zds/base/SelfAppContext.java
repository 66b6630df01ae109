package com.zds.base;

import android.content.Context;

/**
 * Holds the application context for the base library. MyApplication sets appContext in onCreate.
 */
public class SelfAppContext {

    public static Context appContext;

    private static final SelfAppContext INSTANCE = new SelfAppContext();

    // Do-not-disturb switch, mirrored from the "isMassageBother" preference
    private boolean massageBother;

    private SelfAppContext() {
    }

    public static SelfAppContext getInstance() {
        return INSTANCE;
    }

    public void setMassageBother(boolean massageBother) {
        this.massageBother = massageBother;
    }
}
