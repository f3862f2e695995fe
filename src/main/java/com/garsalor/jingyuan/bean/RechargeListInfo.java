package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getRechargeListNet; the app reads none of its fields.
 */
public class RechargeListInfo {
}
