/*
 * Plain holder for an MQTT broker host, user name and password, each read and written through its
 * own getter and setter, with no checks on the values.
 */
package com.garsalor.jingyuan.https.MQTT;

/**
 * MQTT broker address and login used by MqttUtils.
 */
public class MQTTentity {
    private String host;
    private String userName;
    private String passWord;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
