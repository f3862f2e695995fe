/*
 * Wraps the owner's income total and WeChat binding state and nickname in DataBean. Wechat_auth is
 * a string flag rather than a boolean, so any test on it is a string comparison, and data is null
 * if the reply omits it.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getGetMyProfit (owner income summary + WeChat binding).
 */
public class myprofitBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fee_income;
        private String wechat_auth;
        private String wechat_nickname;

        public String getFee_income() {
            return fee_income;
        }

        public String getWechat_auth() {
            return wechat_auth;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }
    }
}
