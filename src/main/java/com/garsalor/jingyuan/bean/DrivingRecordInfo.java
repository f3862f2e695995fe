package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getDrivingRecordListNet; the app reads none of its fields.
 */
public class DrivingRecordInfo {
}
