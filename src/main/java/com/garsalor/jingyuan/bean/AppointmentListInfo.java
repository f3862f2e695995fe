package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getLeaseAppointmentNet, getLeaseAppointmentTypeNet and
 * setLeaseAppointmentNet; the app reads none of its fields.
 */
public class AppointmentListInfo {
}
