package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getLineDesNet; the app reads none of its fields.
 */
public class LineDesInfo {
}
