package com.garsalor.jingyuan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garsalor.jingyuan.R;

import java.util.regex.Pattern;

/**
 * String, resource and size helpers.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * Icons offered for the self-defined buttons, by icon index starting at 1.
     */
    private static final int[] CONTROL_ICONS = {R.mipmap.icon_button_blue_1, R.mipmap.icon_button_blue_2,
            R.mipmap.icon_button_blue_3, R.mipmap.icon_button_blue_4, R.mipmap.icon_button_blue_5,
            R.mipmap.icon_button_blue_6, R.mipmap.icon_button_blue_7, R.mipmap.icon_button_blue_8};

    /**
     * 获取字符串资源
     */
    public static String getRstring(int resId) {
        return CommonUtil.getString(resId);
    }

    public static int dip2px(int dp, Context context) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 手机号格式校验 (11 digits starting with 13..19)
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Digits with an optional decimal part, e.g. "120" or "120.5".
     */
    public static boolean isNum(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /**
     * 13812345678 -> 138****5678. Anything shorter than 11 characters is returned unchanged.
     */
    public static String changPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Integer value of s; 0 for null, empty or non-numeric text.
     */
    public static int getIntByString(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A server uuid as stored for the media/control clients: trimmed, "" for null.
     */
    public static String getCaruuid(String uuid) {
        return uuid == null ? "" : uuid.trim();
    }

    /**
     * Drawable for an icon index; 0 (no image) outside the known icons.
     */
    public static int getImage(int index) {
        if (index >= 1 && index <= CONTROL_ICONS.length) {
            return CONTROL_ICONS[index - 1];
        }
        return 0;
    }

    /**
     * 获取版本名
     */
    public static String getVerName(Context context) {
        return CommonUtil.getVersion();
    }

    /**
     * Compares one dot-separated part of two versions: as numbers when both are whole numbers, so
     * 10 ranks above 9, otherwise as text.
     */
    public static int compareVersionPart(String a, String b) {
        try {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * Screen position (x, y) for showAtLocation(Gravity.START | Gravity.TOP) that puts contentView
     * under anchorView, or above it when there is not enough room below.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int anchorBottom = anchorLoc[1] + anchorView.getHeight();
        int[] windowPos = new int[2];
        windowPos[0] = anchorLoc[0];
        if (screenHeight - anchorBottom < windowHeight) {
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[1] = anchorBottom;
        }
        return windowPos;
    }
}
