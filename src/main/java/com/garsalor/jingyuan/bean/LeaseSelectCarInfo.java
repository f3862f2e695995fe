package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getLeaseCarInfoNet; the app reads none of its fields.
 */
public class LeaseSelectCarInfo {
}
