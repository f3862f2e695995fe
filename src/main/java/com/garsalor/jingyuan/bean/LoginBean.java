package com.garsalor.jingyuan.bean;

/**
 * Reply of login / refresh_token: code (switch "1"...), token, refresh_token.
 */
public class LoginBean {
    private String code;
    private String refresh_token;
    private String token;

    public String getCode() {
        return code;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }
}
