package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getAppointmentStateNet; the app reads none of its fields.
 */
public class AppointmentStateInfo {
}
