/*
 * Shows a dialog for runtime permissions the user refused for good, listing them by readable name.
 * Confirming opens the app's system settings page through AndPermission, while cancelling only
 * closes the dialog, which cannot be dismissed any other way.
 */
package com.garsalor.jingyuan.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.garsalor.jingyuan.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Help for permissions the user denied for good.
 */
public class PermissionUtil {

    /**
     * Request code the settings page is started with, so a result handler can tell this return
     * apart.
     */
    private static final int REQUEST_CODE_SETTING = 1001;

    /**
     * Names the denied permissions and offers to open the app's settings page.
     */
    public static void showSettingDialog(Activity activity, List<String> permissions) {
        // Turns permission strings into the user-readable labels AndPermission supplies, one per
        // line in the message.
        List<String> names = Permission.transformText(activity, permissions);
        String message = "请在设置中开启以下权限：\n" + TextUtils.join("\n", names);
        new DialogUtil(activity)
                .setTitle(activity.getString(R.string.tips))
                .setMessage(message)
                .setTwoConfirmBtn("去设置", v -> AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING))
                .setTwoCancelBtn(activity.getString(R.string.button_cancel), v -> {
                })
                .setCancelable(false)
                .show();
    }
}
