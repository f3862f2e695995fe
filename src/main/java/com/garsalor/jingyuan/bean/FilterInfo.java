package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getFilterNet; the app reads none of its fields.
 */
public class FilterInfo {
}
