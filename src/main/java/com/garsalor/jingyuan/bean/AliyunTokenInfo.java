package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getAliyunToken (GET api/common/aliyun/nls): Aliyun NLS app key + token for TTS.
 */
public class AliyunTokenInfo {
    private String aliyun_nls_app_key;
    private String code;
    private NlsBean nls;

    public String getAliyun_nls_app_key() {
        return aliyun_nls_app_key;
    }

    public String getCode() {
        return code;
    }

    public NlsBean getNls() {
        return nls;
    }

    public static class NlsBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
