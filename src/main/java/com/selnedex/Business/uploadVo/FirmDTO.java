/*
 * Wraps a single firm id String with a getter and setter.
 */
package com.selnedex.Business.uploadVo;

public class FirmDTO {
    private String firmId;

    public String getFirmId() {
        return firmId;
    }
    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }
}
