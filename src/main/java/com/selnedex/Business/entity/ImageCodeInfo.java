package com.selnedex.Business.entity;

/**
 * An image captcha: imgCode is the picture (an address Glide loads), token and userId the pair it
 * was issued for, which the SMS-code request sends back.
 */
public class ImageCodeInfo {
    private String imgCode;
    private String token;
    private String userId;

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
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
