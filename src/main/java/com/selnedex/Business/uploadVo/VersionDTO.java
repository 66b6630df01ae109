package com.selnedex.Business.uploadVo;

/**
 * Asks whether a newer app exists: the business type and app type the update checks send ("2"
 * and "2") and the installed versionNo.
 */
public class VersionDTO {
    private String appBusType;
    private String appType;
    private String versionNo;

    public String getAppBusType() {
        return appBusType;
    }

    public void setAppBusType(String appBusType) {
        this.appBusType = appBusType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
