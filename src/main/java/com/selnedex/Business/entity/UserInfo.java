/*
 * Carries the signed-in user's profile together with the login token and user id in one
 * Serializable object, so it can be put into an Intent or Bundle. Every field is a plain value
 * with a getter and setter, and nothing is validated.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

/**
 * The signed-in user as the user-info endpoints return it, with the token and user id the login
 * returned. modifyTimeParam is "FIRM_B2C_SUP" for a retailer.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String token;
    /**
     * Starts as "" rather than null, so comparing it with the retailer value needs no null check
     * unless a setter stores null.
     */
    private String modifyTimeParam = "";
    /**
     * An int, so a reply without this value leaves it at 0 rather than null.
     */
    private int serviceType;
    private String realName;
    /**
     * Also "" by default, like modifyTimeParam, so a profile with no audit state reads as empty
     * text.
     */
    private String auditState = "";
    private String userName;
    private String userImg;
    private String serviceId;
    private String cellphone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
