package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getLocationListeNet; the app reads none of its fields.
 */
public class LocationListInfo {
}
