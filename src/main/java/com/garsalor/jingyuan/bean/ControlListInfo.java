package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getControlListNet; the app reads none of its fields.
 */
public class ControlListInfo {
}
