/*
 * Returns the device's model name, as Build.MODEL reports it.
 */
package com.garsalor.jingyuan.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
