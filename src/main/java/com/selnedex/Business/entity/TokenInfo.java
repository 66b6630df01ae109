package com.selnedex.Business.entity;

/**
 * The login reply: the signed-in user's id and token, and the user type ("2", or a service
 * provider's type name such as "MARKETING_PROMOTE_SERVICER").
 */
public class TokenInfo {
    private String userId;
    private String token;
    private String userType;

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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
