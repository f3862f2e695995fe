package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getCollectionListNet/getHotListNet; the app reads none of its fields.
 */
public class CollectListInfo {
}
