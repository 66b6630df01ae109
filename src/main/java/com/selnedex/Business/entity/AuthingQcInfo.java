/*
 * Groups a firm's descriptive strings with a list of FirmQcInfo entries into one mutable holder
 * that is filled through setters and read through getters. No method computes or checks anything:
 * every getter returns the stored value, and every field starts as null until it is set. The list
 * is kept by reference, so the same list object passes in and out. A static nested QcListBean
 * carries four strings of its own and does not touch the outer fields.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class AuthingQcInfo {
    private String firmName;
    private String applyState;
    private String firmCat;

    private String firmCat1;
    private String firmCat1Name;

    /**
     * firmCat2List is a single String despite its name, so any splitting into items is left to
     * whoever reads it.
     */
    private String firmCat2List;

    private String firmAddress;
    private String firmArea;
    private String firmId;
    private String firmAreaId;
    private String remark;
    private String firmCatName;
    private String scopeListName;
    private String firmContact;

    /**
     * The setter assigns the caller's List and the getter returns that same instance, so changes
     * made through either reference are seen by this object.
     */
    private List<FirmQcInfo> qcList;

    public String getFirmCat() {
        return firmCat;
    }

    public void setFirmCat(String firmCat) {
        this.firmCat = firmCat;
    }

    public String getScopeListName() {
        return scopeListName;
    }

    public void setScopeListName(String scopeListName) {
        this.scopeListName = scopeListName;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getFirmAddress() {
        return firmAddress;
    }

    public void setFirmAddress(String firmAddress) {
        this.firmAddress = firmAddress;
    }

    public String getFirmArea() {
        return firmArea;
    }

    public void setFirmArea(String firmArea) {
        this.firmArea = firmArea;
    }

    public String getFirmAreaId() {
        return firmAreaId;
    }

    public void setFirmAreaId(String firmAreaId) {
        this.firmAreaId = firmAreaId;
    }

    public String getFirmCat1() {
        return firmCat1;
    }

    public void setFirmCat1(String firmCat1) {
        this.firmCat1 = firmCat1;
    }

    public String getFirmCat1Name() {
        return firmCat1Name;
    }

    public void setFirmCat1Name(String firmCat1Name) {
        this.firmCat1Name = firmCat1Name;
    }

    public String getFirmCat2List() {
        return firmCat2List;
    }

    public void setFirmCat2List(String firmCat2List) {
        this.firmCat2List = firmCat2List;
    }

    public String getFirmCatName() {
        return firmCatName;
    }

    public void setFirmCatName(String firmCatName) {
        this.firmCatName = firmCatName;
    }

    public String getFirmContact() {
        return firmContact;
    }

    public void setFirmContact(String firmContact) {
        this.firmContact = firmContact;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<FirmQcInfo> getQcList() {
        return qcList;
    }

    /**
     * Accepts null or an empty list alike without checking, so readers must guard against null
     * before iterating.
     */
    public void setQcList(List<FirmQcInfo> qcList) {
        this.qcList = qcList;
    }


     /**
      * Static, so instances hold no reference to an AuthingQcInfo and can be created on their own;
      * isRequired is a String, so any yes/no test is a text comparison.
      */
     public static class QcListBean {
        private String isRequired;
        private String qcCode;
        private String qcName;
        private String qcPic;

        public String getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(String isRequired) {
            this.isRequired = isRequired;
        }

        public String getQcCode() {
            return qcCode;
        }

        public void setQcCode(String qcCode) {
            this.qcCode = qcCode;
        }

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


}
