package com.garsalor.jingyuan.bean;

/**
 * Reply of getsharingdrivecar (GET api/sharing/lessee/drive): start of a shared drive
 * (random_token etc.).
 */
public class sharingdriveStartBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String random_token;

        public String getRandom_token() {
            return random_token;
        }
    }
}
