/*
 * Carries two strings, a cellphone and a validInfo value, as a plain mutable holder; setters store
 * whatever they get and getters return it unchanged.
 */
package com.selnedex.Business.entity;

public class AccountLogOffDTO {
    private String cellphone;
    private String validInfo;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getValidInfo() {
        return validInfo;
    }

    public void setValidInfo(String validInfo) {
        this.validInfo = validInfo;
    }
}
