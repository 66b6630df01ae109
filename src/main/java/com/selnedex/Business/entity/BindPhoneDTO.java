/*
 * Holds three strings, a cellphone, a newPhone and a validInfo value, in a plain mutable holder;
 * nothing checks that the two numbers differ or are filled before use.
 */
package com.selnedex.Business.entity;

public class BindPhoneDTO {
    private String cellphone;
    private String newPhone;
    private String validInfo;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getValidInfo() {
        return validInfo;
    }

    public void setValidInfo(String validInfo) {
        this.validInfo = validInfo;
    }
}
