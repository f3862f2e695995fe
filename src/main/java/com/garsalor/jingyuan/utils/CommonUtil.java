/*
 * Keeps one application Context in a static field, set by init, and uses it for toasts, the
 * network check, the version name, dp conversion, string lookup and permission checks.
 * getTextSize, fullScreenImmersive and getDeviceHeight use only the view or context passed to
 * them. init must run before any method that reads the field, and only getContext checks for that.
 * requestPermissionWithDialog builds on checkPermission: it calls the listener at once when
 * everything is granted, and otherwise asks the user through a dialog and then AndPermission.
 */
package com.garsalor.jingyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.garsalor.jingyuan.R;
import com.yanzhenjie.permission.AndPermission;

public class CommonUtil {

    /**
     * Shared by every static helper here and by callers of getContext; it stays null until init
     * runs.
     */
    private static Context context;

    /**
     * Throwing here leaves the static members as the only way to use the class, even through
     * reflection.
     */
    private CommonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(final Context context) {
        // Storing the application context rather than the argument keeps this long-lived static
        // field from holding on to an Activity.
        CommonUtil.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throwing instead of returning null reports a missing init call where the context is
        // first asked for.
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }

    /**
     * Toast提示
     *
     * @param text 需要提示的内容
     */
    public static void toast(String text) {
        // Reads the field directly, so init must already have run.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast提示
     *
     * @param resId 需要提示的内容
     */
    public static void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断网络是否可用
     *
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // getActiveNetworkInfo gives null when there is no active network, which makes the result
        // false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 获取版本名
     *
     * @return 版本名
     */
    public static String getVersion() {
        try {
            // The lookup is for this app's own package; if it fails, the stack trace is printed
            // and an empty string is returned.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 隐藏虚拟按键, 并且全屏
     */
    public static void fullScreenImmersive(View view) {
        // The LAYOUT flags let content draw behind the system bars, the HIDE and FULLSCREEN flags
        // hide them, and IMMERSIVE_STICKY lets a swipe show them for a moment before they hide
        // again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * @param context 上下文
     * @param widthDP 最大宽度dp值, 超过此宽度, 按照此宽度计算.不超此宽度, 适配内容宽度
     */
    public static void getTextSize(TextView tv, Context context, int widthDP) {
        CharSequence str = tv.getText();
        TextPaint paint = tv.getPaint();
        // Measures the unwrapped text in pixels with the view's own paint, then uses the smaller
        // of that and the dp limit. Example: text 300 px wide, widthDP 100 at density 2 gives 200
        // px, so the width is 200. The layout params must be LinearLayout params, or the cast
        // throws ClassCastException.
        int desiredWidth = (int) Layout.getDesiredWidth(str, 0, str.length(), paint);
        //实际文本宽度超过最大宽度时按最大宽度设置，
        //否则按照实际文本宽度来设置TextView的宽度。
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.width = Math.min(desiredWidth, StringUtils.dp2px(context, widthDP));
        tv.setLayoutParams(params);
    }

    /*手机的高度*/
    public static int getDeviceHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the activity's default display; both sizes are logged, but only the height
        // is returned.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Logger.e("widthPixels = " + screenWidth + ",heightPixels = " + screenHeight);
        return screenHeight;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(float dpValue) {
        // applyDimension multiplies by the screen density and the cast drops the fraction: 15 dp
        // at density 1.5 is 22.5, which becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    //    判断是否有危险权限的接口
    public static boolean checkPermission(String... permissions) {
        // Stops at the first permission that is not granted; an empty list of permissions returns
        // true.
        for (String item : permissions) {
            int ret = ContextCompat.checkSelfPermission(context, item);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return false;
                //不同意就return
            }
        }
        return true;
        //所有权限均已授予
    }

    public static String getString(@StringRes int res) {
        return context.getString(res);
    }

    public static void requestPermissionWithDialog(Context context, final OnPermissionListener onPermissionListener,
                                                   String title, String message,
                                                   final String... permissions) {
        // When every permission is already held, the callback runs right away and no dialog is
        // shown.
        if (checkPermission(permissions)) {
            //有所有添加的权限，才会执行回调方法。
            onPermissionListener.onGranted();

            return;
        }
//        这里有权限的时候直接执行事件，没有权限的时候则是执行申请
//        申请权限，自己写的申请弹窗
        DialogUtil dialog = new DialogUtil(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The confirm button starts the runtime request, and the listener runs only if the user
        // grants it.
        dialog.setTwoConfirmBtn(context.getString(R.string.button_turn_on), v -> {
            AndPermission.with(context)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> {
                        onPermissionListener.onGranted();
                    })
                    .onDenied(permissions1 -> {
                        // On denial, the settings dialog appears only for permissions that are
                        // always denied, and it needs context to be an Activity for the cast. In
                        // every denied case, the listener is not called.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions1)) {
                            PermissionUtil.showSettingDialog((Activity) context, permissions1);
                        }
                    })
                    .start();
        });
        // The reject handler is empty, so declining never reaches the listener;
        // setCancelable(false) stops the dialog from being cancelled outside its buttons.
        dialog.setTwoCancelBtn(context.getString(R.string.button_reject), v -> {
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * There is only a grant callback, so callers are not told about a refusal.
     */
    public interface OnPermissionListener {
        void onGranted();
    }

}
