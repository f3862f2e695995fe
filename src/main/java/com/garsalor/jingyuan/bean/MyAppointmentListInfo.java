package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getMyAppointmentListNet; the app reads none of its fields.
 */
public class MyAppointmentListInfo {
}
