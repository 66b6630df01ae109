/*
 * Holds a firm's profile and review state as sixteen String fields, each with a getter and setter
 * that store and return the value unchanged. States such as auditState, applyState and qcStateStr
 * are text, not enums or numbers, and nothing in this class restricts the values they take. Unset
 * fields read as null. Unlike FirmShopDetailInfo, it does not implement Serializable.
 */
package com.selnedex.Business.entity;

public class FirmInfo {

    private String auditState;
    private String firmAddress;
    /**
     * firmArea and firmAreaId are set separately, so nothing keeps the name and the id referring
     * to the same area.
     */
    private String firmArea;
    private String firmAreaId;
    private String firmCat;
    private String firmCode;
    private String firmContact;
    /**
     * Stored as free text; no format or length check is applied to the contact fields.
     */
    private String firmContactPhone;
    private String firmId;
    private String firmName;
    /**
     * The _b and _s variants are two independent fields, and the underscore suffix carries into
     * getQcExpireStateStr_b and getQcExpireStateStr_s.
     */
    private String qcExpireStateStr_b;
    private String qcExpireStateStr_s;
    /**
     * applyState is separate from auditState; both are plain text and may hold unrelated values.
     */
    private String applyState;
    private String remark;
    private String qcStateStr;
    /**
     * Stored as given, with no format check, and returned as null when unset.
     */
    private String logoImg;

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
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

    public String getFirmCode() {
        return firmCode;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }

    public String getFirmContact() {
        return firmContact;
    }

    public void setFirmContact(String firmContact) {
        this.firmContact = firmContact;
    }

    public String getFirmContactPhone() {
        return firmContactPhone;
    }

    public void setFirmContactPhone(String firmContactPhone) {
        this.firmContactPhone = firmContactPhone;
    }

    public String getFirmAreaId() {
        return firmAreaId;
    }

    public void setFirmAreaId(String firmAreaId) {
        this.firmAreaId = firmAreaId;
    }

    public String getFirmArea() {
        return firmArea;
    }

    public void setFirmArea(String firmArea) {
        this.firmArea = firmArea;
    }

    public String getFirmAddress() {
        return firmAddress;
    }

    public void setFirmAddress(String firmAddress) {
        this.firmAddress = firmAddress;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getQcExpireStateStr_b() {
        return qcExpireStateStr_b;
    }

    public void setQcExpireStateStr_b(String qcExpireStateStr_b) {
        this.qcExpireStateStr_b = qcExpireStateStr_b;
    }

    public String getQcExpireStateStr_s() {
        return qcExpireStateStr_s;
    }

    public void setQcExpireStateStr_s(String qcExpireStateStr_s) {
        this.qcExpireStateStr_s = qcExpireStateStr_s;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQcStateStr() {
        return qcStateStr;
    }

    public void setQcStateStr(String qcStateStr) {
        this.qcStateStr = qcStateStr;
    }

    public String getFirmCat() {
        return firmCat;
    }

    public void setFirmCat(String firmCat) {
        this.firmCat = firmCat;
    }
}
