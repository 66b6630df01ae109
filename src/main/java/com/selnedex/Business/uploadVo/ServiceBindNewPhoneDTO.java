/*
 * Carries the current cellphone, the new phone and validInfo as three strings. Nothing here checks
 * that the numbers differ or that the code is present.
 */
package com.selnedex.Business.uploadVo;

//客服绑定新手机号的一些数据
public class ServiceBindNewPhoneDTO {

    private String cellphone;
    private String newPhone;
    private String validInfo;      //验证码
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
