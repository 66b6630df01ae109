package com.selnedex.Business.entity;

/**
 * One qualification of the firm: its name and photo addresses (comma separated).
 */
public class FirmQcInfo {
    private String qcName;
    private String qcPic;

    public String getQcName() {
        return qcName;
    }

    public void setQcName(String qcName) {
        this.qcName = qcName;
    }

    public String getQcPic() {
        return qcPic;
    }

    public void setQcPic(String qcPic) {
        this.qcPic = qcPic;
    }
}
