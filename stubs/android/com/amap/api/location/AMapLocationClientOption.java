// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls. No device location: the fix comes from system properties.
package com.amap.api.location;

/** How the client locates: mode, once or every interval ms, with or without an address. */
public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean wifiActiveScan = true;
    private boolean mockEnable;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    /** Kept as set; there is no Wi-Fi scan here. */
    public void setWifiActiveScan(boolean wifiActiveScan) { this.wifiActiveScan = wifiActiveScan; }
    /** Kept as set; every fix here is a configured one. */
    public void setMockEnable(boolean mockEnable) { this.mockEnable = mockEnable; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = Math.max(1000, interval); }
}
