package com.selnedex.Business.uploadVo;

/**
 * Asks for an SMS code: the phone number, the answer to the image captcha, and the token and
 * userId the captcha was issued for.
 */
public class SmsCodeDTO {
    private String phoneNumber;
    private String captcha;
    private String token;
    private String userId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
