/*
 * Holds the parsed control-mode reply: a status code and the vehicle voice type, both as strings.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getControlModeNet: vehicle voice type.
 */
public class ControlModeInfo {
    private String code;
    private String vehicle_voice_type;

    public String getCode() {
        return code;
    }

    public String getVehicle_voice_type() {
        return vehicle_voice_type;
    }
}
