/*
 * Holds a parsed WeChat binding reply: a status code and a nested data object carrying the bound
 * nickname.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getGetWxAuth (GET api/owner/income/wechat/bind): WeChat binding for withdrawals.
 */
public class BindWecatBean {
    private String code;
    /**
     * Null if the reply has no data object, so check it before calling getWechat_nickname.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wechat_nickname;

        public String getWechat_nickname() {
            return wechat_nickname;
        }
    }
}
