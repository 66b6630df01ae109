package com.selnedex.Business.uploadVo;

/**
 * The version check request: app business type, app type and the installed version name.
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
