/*
 * Holds a login response as plain fields: two user ids, two tokens, the role, the super-admin flag
 * and the new-user flag.
 */
package com.im.framework.bean;

/**
 * 登录返回, 以 JSON 存在 sp_common_user 中
 */
public class LoginBean {
    private String userId;
    private String token; // 自己服务的token, 放在 Authorization 头里
    private String rongYunToken; // 融云token
    /**
     * A second identifier kept apart from userId; nothing here derives one from the other.
     */
    private String id;
    private String role;
    /**
     * Primitive, so it reads false whenever the source data omits it.
     */
    private boolean superAdmin;
    private boolean newUser; // 验证码登录时新注册的用户, 需先设置密码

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

    public String getRongYunToken() {
        return rongYunToken;
    }

    public void setRongYunToken(String rongYunToken) {
        this.rongYunToken = rongYunToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }

    public void setSuperAdmin(boolean superAdmin) {
        this.superAdmin = superAdmin;
    }

    /**
     * Read-only in this class because no setter is provided, so the value comes only from however
     * the object is populated.
     */
    public boolean isNewUser() {
        return newUser;
    }
}
