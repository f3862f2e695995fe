/*
 * Holds what is needed to start a payment either way: an Alipay order string in data_alipay, or
 * the WeChat parameter set in the nested DataWechatBean, alongside code for the reply status.
 * There are only getters, so every value is read exactly as received.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getBatteryPayNet / getVipPayNet / getVipSimPayNet: Alipay order string and WeChat pay
 * parameters.
 */
public class PayInfo {
    private String code;
    private String data_alipay;
    private DataWechatBean data_wechat;

    public String getCode() {
        return code;
    }

    public String getData_alipay() {
        return data_alipay;
    }

    public DataWechatBean getData_wechat() {
        return data_wechat;
    }

    /**
     * Reached only through data_wechat; when the reply leaves that key out, getData_wechat returns
     * null, so callers check it before reading any of these six strings.
     */
    public static class DataWechatBean {
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
