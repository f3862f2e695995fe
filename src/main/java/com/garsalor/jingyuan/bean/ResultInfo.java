package com.garsalor.jingyuan.bean;

/**
 * Reply of updateControlOpen (POST control_open/update): code + reason.
 */
public class ResultInfo {
    private String code;
    private String reason;

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
