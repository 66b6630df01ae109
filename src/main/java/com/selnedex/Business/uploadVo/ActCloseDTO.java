/*
 * Holds the request data for closing an act: the act id, a reason text and two modify-time
 * strings. All are Strings whose setters store whatever they are given, null included.
 */
package com.selnedex.Business.uploadVo;

public class ActCloseDTO {
    private String actId;
    private String desc;//关闭理由
    private String modifyTime;
    /**
     * Kept apart from modifyTime; setting one never changes the other.
     */
    private String modifyTimeParam;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
