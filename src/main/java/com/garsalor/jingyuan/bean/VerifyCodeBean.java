package com.garsalor.jingyuan.bean;

/**
 * Reply of sendVerifyCode (captcha): only code used.
 */
public class VerifyCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
