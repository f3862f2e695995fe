/*
 * Creates a fresh map on each call, holding the stored login token under "token", ready for the
 * request methods' query maps.
 */
package com.garsalor.jingyuan.https;

import com.garsalor.jingyuan.utils.SPUtils;

import java.util.HashMap;

public class BaseParameter<T,Q> extends HashMap<Object, Object> {
    /**
     * 内部基类，只是做了为传入参数封装token
     */
    public static BaseParameter getHashMap() {
        BaseParameter<String, String> map = new BaseParameter<>();
        map.put("token", SPUtils.getInstance().getToken());
        return map;
    }

}
