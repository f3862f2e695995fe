package com.garsalor.jingyuan.utils;

import com.garsalor.jingyuan.R;

/**
 * Shared reactions to server replies.
 */
public class BaseUtils {

    /**
     * Toasts a server-side failure together with its error code.
     */
    public static void showServicerError(String errorCode) {
        CommonUtil.toast(StringUtils.getRstring(R.string.tips_request_failed) + "(" + errorCode + ")");
    }
}
