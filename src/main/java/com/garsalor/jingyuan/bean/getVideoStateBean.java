/*
 * Holds a status code and reason together with the current video settings: a video switch value,
 * vertical and horizontal flip values and a resolution. Every field is a String with a plain
 * getter and setter, so flags and the resolution arrive as text that callers must compare or
 * parse, and any field is null until set.
 */
package com.garsalor.jingyuan.bean;

public class getVideoStateBean {
    private String code;
    private String reason;
    private String switch_video;
    private String camera_vflip;
    private String camera_hflip;

    private String camera_resolution;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSwitch_video() {
        return switch_video;
    }

    public void setSwitch_video(String switch_video) {
        this.switch_video = switch_video;
    }

    public String getCamera_vflip() {
        return camera_vflip;
    }

    public void setCamera_vflip(String camera_vflip) {
        this.camera_vflip = camera_vflip;
    }

    public String getCamera_hflip() {
        return camera_hflip;
    }

    public void setCamera_hflip(String camera_hflip) {
        this.camera_hflip = camera_hflip;
    }

    public String getCamera_resolution() {
        return camera_resolution;
    }

    public void setCamera_resolution(String camera_resolution) {
        this.camera_resolution = camera_resolution;
    }
}
