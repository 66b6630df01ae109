package com.selnedex.Business.uploadVo;

/**
 * The login request: push alias id, login name, password and user type ("3" service provider,
 * "2" wholesaler or retailer).
 */
public class UserLoginDTO {
    private String aliasId;
    private String loginName;
    private String loginPwd;
    private String userType;

    public String getAliasId() {
        return aliasId;
    }

    public void setAliasId(String aliasId) {
        this.aliasId = aliasId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
