package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getRechargeDesNet; the app reads none of its fields.
 */
public class BalanceInfo {
}
