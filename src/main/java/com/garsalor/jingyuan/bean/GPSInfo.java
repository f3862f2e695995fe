/*
 * Holds one vehicle message, with every field read and written through a getter and setter pair.
 * Numeric telemetry uses primitives (double position, int lost, ping and signal) while speed,
 * power, voltage and azimuth stay strings, so readers must parse those.
 */
package com.garsalor.jingyuan.bean;

/**
 * MQTT message of a vehicle: telemetry (position, speed, power, signal, ping/lost) or a command
 * (cmd, status "offline", barrage message and its sender role). Parsed with Gson and with
 * fastjson, which fills the fields through the setters.
 */
public class GPSInfo {
    private String azimuth;
    private String cmd;
    /**
     * Primitives default to 0, so a message without lat and lng reads as position 0,0 rather than
     * as no position.
     */
    private double lat;
    private double lng;
    /**
     * lost, ping and signal are ints; a missing key gives 0, the same as a reported 0.
     */
    private int lost;
    private String message;
    private String message_role;
    private int ping;
    /**
     * Kept as text; converting to a number is up to the reader, who must cope with null.
     */
    private String power;
    private int signal;
    private String speed;
    /**
     * Fields not present in a given message keep their defaults: null for strings, 0 for numbers.
     */
    private String status;
    private String voltage;

    public String getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_role() {
        return message_role;
    }

    public void setMessage_role(String message_role) {
        this.message_role = message_role;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
