/*
 * Persists account, vehicle, server and control settings as key/value pairs in one private
 * SharedPreferences file, reached through a lazily created singleton. Every public accessor
 * funnels into three private readers (str, num, flag) and three save overloads, and all of them go
 * through sp(), which opens the file on first use with the App instance as Context, so App must
 * exist before the first get or put. Writes go out one key at a time with apply(), so a new value
 * is seen by later reads at once while the disk write happens later. A key keeps one stored type,
 * and reading it with another type's getter throws ClassCastException.
 */
package com.garsalor.jingyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsalor.jingyuan.base.App;

/**
 * Typed access to the app's one SharedPreferences file, opened lazily with the App context. Each
 * key is the accessor's name after get/put/set. String getters never return null: a put of null
 * removes the key, so the getter falls back to its default.
 */
public class SPUtils {

    /**
     * Name of the preferences file; values saved under one name are not seen under another, so
     * changing it leaves every user with empty settings and all getters returning their defaults.
     */
    private static final String FILE_NAME = "jingyuan_sp";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance() also sees the
     * writes made by the constructor, which double-checked locking needs.
     */
    private static volatile SPUtils instance;
    /**
     * Null until the first sp() call, then cached and reused for the rest of the process.
     */
    private SharedPreferences preferences;

    /**
     * Private so the only instance is the one getInstance() creates.
     */
    private SPUtils() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check, made while holding the class lock, stops two threads that both saw null from
     * each creating an instance.
     */
    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the file on first use rather than in the constructor, so getInstance() alone never
     * touches App; the first read or write does, and fails with a NullPointerException if
     * App.getInstance() is still null at that point.
     */
    private SharedPreferences sp() {
        if (preferences == null) {
            preferences = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * The default goes straight through to SharedPreferences, so it is returned whenever the key
     * is absent, for example before the first put or after a put of null.
     */
    private String str(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * getInt throws ClassCastException when the key holds another type, for instance a String
     * written under the same key by the raw put().
     */
    private int num(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    private boolean flag(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Each save opens its own editor and applies it, so two puts in a row are two separate writes,
     * not one atomic change.
     */
    private void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    // Raw key/value access, used for the "channel_0N_open_system"/"channel_0N_close_system" keys
    public void put(String key, String value) {
        // Writes into the same file as the typed keys; a raw key equal to a typed int or boolean
        // key would make that typed getter throw ClassCastException on its next read.
        save(key, value);
    }

    /**
     * Returns defValue whenever the key is missing, so a caller passing null as the default can
     * get null back.
     */
    public String getString(String key, String defValue) {
        return str(key, defValue);
    }

    // The stall maximum arrives as text from the server and is read as a number (0 if not one)
    public void putSTALL_MAX(String value) {
        // Kept as the server's raw text; getSTALL_MAX() parses it again on each read rather than
        // at store time.
        save("STALL_MAX", value);
    }

    public int getSTALL_MAX() {
        // Trims before parsing: " 45 " reads as 45, while "45.5" or an empty string throw
        // NumberFormatException and read as 0; a missing key yields the default "0", which also
        // parses to 0, so missing, blank and malformed values all come back as 0.
        try {
            return Integer.parseInt(str("STALL_MAX", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // User account; MainActivity.clearUserInfo() resets these on logout
    public String getPhone() { return str("Phone", ""); }
    /**
     * String account values default to "", so an empty string, not null, marks a value that was
     * never saved or was put as null.
     */
    public void putPhone(String value) { save("Phone", value); }
    public String getToken() { return str("Token", ""); }
    /**
     * Token and RefreshToken are separate keys with separate apply() calls; replacing both is two
     * writes, and a reader in between can see the new token with the old refresh token.
     */
    public void putToken(String value) { save("Token", value); }
    public String getRefreshToken() { return str("RefreshToken", ""); }
    public void putRefreshToken(String value) { save("RefreshToken", value); }
    public String getNickName() { return str("NickName", ""); }
    public void putNickName(String value) { save("NickName", value); }
    public String getAvatar() { return str("Avatar", ""); }
    public void putAvatar(String value) { save("Avatar", value); }
    public String getSex() { return str("Sex", ""); }
    public void putSex(String value) { save("Sex", value); }
    /**
     * IdCardVerified reads false until putIdCardVerified(true) is stored.
     */
    public boolean getIdCardVerified() { return flag("IdCardVerified", false); }
    public void putIdCardVerified(boolean value) { save("IdCardVerified", value); }
    /**
     * VIP_STATE is stored as an int with default 0; it must always be written through this int
     * setter, never the raw String put().
     */
    public int getVIP_STATE() { return num("VIP_STATE", 0); }
    public void putVIP_STATE(int value) { save("VIP_STATE", value); }
    /**
     * PrivacyPolicySate and ShowPrivacyPolicySate are two independent boolean keys, both false
     * when the file does not exist yet.
     */
    public boolean getPrivacyPolicySate() { return flag("PrivacyPolicySate", false); }
    public void putPrivacyPolicySate(boolean value) { save("PrivacyPolicySate", value); }
    public boolean getShowPrivacyPolicySate() { return flag("ShowPrivacyPolicySate", false); }
    public void putShowPrivacyPolicySate(boolean value) { save("ShowPrivacyPolicySate", value); }
    public String getSHARE_OPEN() { return str("SHARE_OPEN", ""); }
    public void putSHARE_OPEN(String value) { save("SHARE_OPEN", value); }
    /**
     * SHARING_USER_DRIVE_STATE is a boolean key, unlike the String SHARE_OPEN above, and reads
     * false until set.
     */
    public boolean getSHARING_USER_DRIVE_STATE() { return flag("SHARING_USER_DRIVE_STATE", false); }
    public void putSHARING_USER_DRIVE_STATE(boolean value) { save("SHARING_USER_DRIVE_STATE", value); }
    /**
     * ApkUrl reads "" until a put stores a value.
     */
    public String getApkUrl() { return str("ApkUrl", ""); }
    public void putApkUrl(String value) { save("ApkUrl", value); }

    // Selected vehicle and its control token
    public String getSELECTED_CAR_ID() { return str("SELECTED_CAR_ID", ""); }
    /**
     * SELECTED_CAR_ID reads "" until a vehicle id has been put.
     */
    public void putSELECTED_CAR_ID(String value) { save("SELECTED_CAR_ID", value); }
    public String getCONTROL_TYPE() { return str("CONTROL_TYPE", ""); }
    public void putCONTROL_TYPE(String value) { save("CONTROL_TYPE", value); }
    /**
     * CONTROL_TYPE, CONTROL_TOKEN and Control_Board_Type are each stored on their own, so updating
     * them together takes one apply() per key.
     */
    public String getCONTROL_TOKEN() { return str("CONTROL_TOKEN", ""); }
    public void putCONTROL_TOKEN(String value) { save("CONTROL_TOKEN", value); }
    public String getControl_Board_Type() { return str("Control_Board_Type", ""); }
    public void putControl_Board_Type(String value) { save("Control_Board_Type", value); }

    // Transfer servers and stream uuids (tools.DriveTool)
    public String getcontroll_ip() { return str("controll_ip", ""); }
    /**
     * Ports are kept as strings like the ips; a caller needing a number has to parse them and must
     * handle the "" returned before the first put.
     */
    public void putcontroll_ip(String value) { save("controll_ip", value); }
    public String getcontroll_port() { return str("controll_port", ""); }
    public void putcontroll_port(String value) { save("controll_port", value); }
    public String getcontroll_uuid() { return str("controll_uuid", ""); }
    public void putcontroll_uuid(String value) { save("controll_uuid", value); }
    public String getvideo_ip() { return str("video_ip", ""); }
    public void putvideo_ip(String value) { save("video_ip", value); }
    public String getvideo_port() { return str("video_port", ""); }
    public void putvideo_port(String value) { save("video_port", value); }
    public String getvideo_uuid() { return str("video_uuid", ""); }
    public void putvideo_uuid(String value) { save("video_uuid", value); }
    public String getvideo_back_uuid() { return str("video_back_uuid", ""); }
    public void putvideo_back_uuid(String value) { save("video_back_uuid", value); }
    /**
     * video_back_uuid_switch is a boolean kept apart from the video_back_uuid string and reads
     * false until set.
     */
    public boolean getvideo_back_uuid_switch() { return flag("video_back_uuid_switch", false); }
    public void putvideo_back_uuid_switch(boolean value) { save("video_back_uuid_switch", value); }
    public String getvoice_ip() { return str("voice_ip", ""); }
    public void putvoice_ip(String value) { save("voice_ip", value); }
    public String getvoice_port() { return str("voice_port", ""); }
    public void putvoice_port(String value) { save("voice_port", value); }
    public String getvoice_uuid() { return str("voice_uuid", ""); }
    public void putvoice_uuid(String value) { save("voice_uuid", value); }
    /**
     * voice_uuid_self is a separate key from voice_uuid; each defaults to "".
     */
    public String getvoice_uuid_self() { return str("voice_uuid_self", ""); }
    public void putvoice_uuid_self(String value) { save("voice_uuid_self", value); }
    /**
     * Front and back camera encode types are independent string keys, both "" until saved.
     */
    public String getcamera_front_encode_type() { return str("camera_front_encode_type", ""); }
    public void putcamera_front_encode_type(String value) { save("camera_front_encode_type", value); }
    public String getcamera_back_encode_type() { return str("camera_back_encode_type", ""); }
    public void putcamera_back_encode_type(String value) { save("camera_back_encode_type", value); }
    /**
     * Unlike the other int keys here, which default to 0, VIDEO_PROTOCOL_TYPE reads 1 until set,
     * and its writer uses the set prefix rather than put.
     */
    public int getVIDEO_PROTOCOL_TYPE() { return num("VIDEO_PROTOCOL_TYPE", 1); }
    public void setVIDEO_PROTOCOL_TYPE(int value) { save("VIDEO_PROTOCOL_TYPE", value); }
    /**
     * SWITCH_UPD is a string key defaulting to "".
     */
    public String getSWITCH_UPD() { return str("SWITCH_UPD", ""); }
    public void putSWITCH_UPD(String value) { save("SWITCH_UPD", value); }

    // Control values; the PWM ones are parsed with Integer.parseInt, so they default to numbers
    public String getPERIOD() { return str("PERIOD", "20000"); }
    /**
     * PERIOD defaults to "20000", the two center values to "1500" and the two ranges to "500"; a
     * put of text that is not a whole number is stored as is and only fails when a caller parses
     * it.
     */
    public void putPERIOD(String value) { save("PERIOD", value); }
    public String getSPEED_CENTER() { return str("SPEED_CENTER", "1500"); }
    public void putSPEED_CENTER(String value) { save("SPEED_CENTER", value); }
    public String getSPEED_RANGE() { return str("SPEED_RANGE", "500"); }
    public void putSPEED_RANGE(String value) { save("SPEED_RANGE", value); }
    public String getORIENTATION_CENTER() { return str("ORIENTATION_CENTER", "1500"); }
    public void putORIENTATION_CENTER(String value) { save("ORIENTATION_CENTER", value); }
    public String getORIENTATION_RANGE() { return str("ORIENTATION_RANGE", "500"); }
    public void putORIENTATION_RANGE(String value) { save("ORIENTATION_RANGE", value); }
    /**
     * HIGH_OFF defaults to "1000" and HIGH_START to "2000"; both are strings, not ints.
     */
    public String getHIGH_OFF() { return str("HIGH_OFF", "1000"); }
    public void putHIGH_OFF(String value) { save("HIGH_OFF", value); }
    public String getHIGH_START() { return str("HIGH_START", "2000"); }
    public void putHIGH_START(String value) { save("HIGH_START", value); }
    /**
     * DC_NUM defaults to "2".
     */
    public String getDC_NUM() { return str("DC_NUM", "2"); }
    public void putDC_NUM(String value) { save("DC_NUM", value); }

    // Drive settings
    public String getCONTROL_MODEL() { return str("CONTROL_MODEL", "1"); }
    /**
     * CONTROL_MODEL defaults to "1".
     */
    public void putCONTROL_MODEL(String value) { save("CONTROL_MODEL", value); }
    /**
     * CONTROL_SWITCH has no typed writer in this class; only put("CONTROL_SWITCH", value) stores
     * it here, and it reads "" until then.
     */
    public String getCONTROL_SWITCH() { return str("CONTROL_SWITCH", ""); }
    /**
     * Both reverse settings are strings defaulting to "1", not booleans, so they must always be
     * written as text.
     */
    public String getCONTROL_TURN_REVERSE() { return str("CONTROL_TURN_REVERSE", "1"); }
    public void putCONTROL_TURN_REVERSE(String value) { save("CONTROL_TURN_REVERSE", value); }
    public String getCONTROL_THROTTLE_REVERSE() { return str("CONTROL_THROTTLE_REVERSE", "1"); }
    public void putCONTROL_THROTTLE_REVERSE(String value) { save("CONTROL_THROTTLE_REVERSE", value); }
    /**
     * SPEED_UNIT defaults to "2" and YG_VALUE to "50".
     */
    public String getSPEED_UNIT() { return str("SPEED_UNIT", "2"); }
    public void putSPEED_UNIT(String value) { save("SPEED_UNIT", value); }
    public String getYG_VALUE() { return str("YG_VALUE", "50"); }
    public void putYG_VALUE(String value) { save("YG_VALUE", value); }
    /**
     * IS_BLUETOOTH is a string key defaulting to "0" rather than a boolean.
     */
    public String getIS_BLUETOOTH() { return str("IS_BLUETOOTH", "0"); }
    public void putIS_BLUETOOTH(String value) { save("IS_BLUETOOTH", value); }
    /**
     * IsVideoHardDecoder has no writer in this class and reads true until a boolean is stored
     * under that key; the raw put() cannot do that because it writes a String.
     */
    public boolean getIsVideoHardDecoder() { return flag("IsVideoHardDecoder", true); }
    /**
     * MicAdd is an int defaulting to 0, written through setMicAdd.
     */
    public int getMicAdd() { return num("MicAdd", 0); }
    public void setMicAdd(int value) { save("MicAdd", value); }
    /**
     * IS_StART is one of the few flags here that default to true.
     */
    public boolean getIS_StART() { return flag("IS_StART", true); }
    public void putIS_StART(boolean value) { save("IS_StART", value); }
    public boolean getIsOpen18ControlOff() { return flag("IsOpen18ControlOff", false); }
    public void putIsOpen18ControlOff(boolean value) { save("IsOpen18ControlOff", value); }
    /**
     * The guide line is hidden by default, and each of its four points stores x and y as separate
     * int keys defaulting to 0, so an unset line has every point at 0,0.
     */
    public boolean getIS_SHOW_FORWARD_GUIDE_LINE() { return flag("IS_SHOW_FORWARD_GUIDE_LINE", false); }
    public void putIS_SHOW_FORWARD_GUIDE_LINE(boolean value) { save("IS_SHOW_FORWARD_GUIDE_LINE", value); }
    public int getCAR_FORWARD_GUIDE_LINE_1_x() { return num("CAR_FORWARD_GUIDE_LINE_1_x", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_1_x(int value) { save("CAR_FORWARD_GUIDE_LINE_1_x", value); }
    public int getCAR_FORWARD_GUIDE_LINE_1_y() { return num("CAR_FORWARD_GUIDE_LINE_1_y", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_1_y(int value) { save("CAR_FORWARD_GUIDE_LINE_1_y", value); }
    public int getCAR_FORWARD_GUIDE_LINE_2_x() { return num("CAR_FORWARD_GUIDE_LINE_2_x", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_2_x(int value) { save("CAR_FORWARD_GUIDE_LINE_2_x", value); }
    public int getCAR_FORWARD_GUIDE_LINE_2_y() { return num("CAR_FORWARD_GUIDE_LINE_2_y", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_2_y(int value) { save("CAR_FORWARD_GUIDE_LINE_2_y", value); }
    public int getCAR_FORWARD_GUIDE_LINE_3_x() { return num("CAR_FORWARD_GUIDE_LINE_3_x", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_3_x(int value) { save("CAR_FORWARD_GUIDE_LINE_3_x", value); }
    public int getCAR_FORWARD_GUIDE_LINE_3_y() { return num("CAR_FORWARD_GUIDE_LINE_3_y", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_3_y(int value) { save("CAR_FORWARD_GUIDE_LINE_3_y", value); }
    public int getCAR_FORWARD_GUIDE_LINE_4_x() { return num("CAR_FORWARD_GUIDE_LINE_4_x", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_4_x(int value) { save("CAR_FORWARD_GUIDE_LINE_4_x", value); }
    public int getCAR_FORWARD_GUIDE_LINE_4_y() { return num("CAR_FORWARD_GUIDE_LINE_4_y", 0); }
    public void putCAR_FORWARD_GUIDE_LINE_4_y(int value) { save("CAR_FORWARD_GUIDE_LINE_4_y", value); }

    // Channels 3..8 of the standard panel: current value, open and close values
    public String getchannel_03() { return str("channel_03", "1500"); }
    /**
     * Standard-panel channel values are strings, defaulting to "1500" for the current value,
     * "1000" for open and "2000" for close, unlike the self-defined Value_ keys, which are ints.
     */
    public void putchannel_03(String value) { save("channel_03", value); }
    public String getchannel_03_open() { return str("channel_03_open", "1000"); }
    public void putchannel_03_open(String value) { save("channel_03_open", value); }
    public String getchannel_03_close() { return str("channel_03_close", "2000"); }
    public void putchannel_03_close(String value) { save("channel_03_close", value); }
    public String getchannel_04() { return str("channel_04", "1500"); }
    /**
     * Channel 4 repeats channel 3's pattern with its own three keys; channels 5 to 8 below do the
     * same.
     */
    public void putchannel_04(String value) { save("channel_04", value); }
    public String getchannel_04_open() { return str("channel_04_open", "1000"); }
    public void putchannel_04_open(String value) { save("channel_04_open", value); }
    public String getchannel_04_close() { return str("channel_04_close", "2000"); }
    public void putchannel_04_close(String value) { save("channel_04_close", value); }
    public String getchannel_05() { return str("channel_05", "1500"); }
    public void putchannel_05(String value) { save("channel_05", value); }
    public String getchannel_05_open() { return str("channel_05_open", "1000"); }
    public void putchannel_05_open(String value) { save("channel_05_open", value); }
    public String getchannel_05_close() { return str("channel_05_close", "2000"); }
    public void putchannel_05_close(String value) { save("channel_05_close", value); }
    public String getchannel_06() { return str("channel_06", "1500"); }
    public void putchannel_06(String value) { save("channel_06", value); }
    public String getchannel_06_open() { return str("channel_06_open", "1000"); }
    public void putchannel_06_open(String value) { save("channel_06_open", value); }
    public String getchannel_06_close() { return str("channel_06_close", "2000"); }
    public void putchannel_06_close(String value) { save("channel_06_close", value); }
    public String getchannel_07() { return str("channel_07", "1500"); }
    public void putchannel_07(String value) { save("channel_07", value); }
    public String getchannel_07_open() { return str("channel_07_open", "1000"); }
    public void putchannel_07_open(String value) { save("channel_07_open", value); }
    public String getchannel_07_close() { return str("channel_07_close", "2000"); }
    public void putchannel_07_close(String value) { save("channel_07_close", value); }
    public String getchannel_08() { return str("channel_08", "1500"); }
    public void putchannel_08(String value) { save("channel_08", value); }
    public String getchannel_08_open() { return str("channel_08_open", "1000"); }
    public void putchannel_08_open(String value) { save("channel_08_open", value); }
    public String getchannel_08_close() { return str("channel_08_close", "2000"); }
    public void putchannel_08_close(String value) { save("channel_08_close", value); }

    // Self-defined panel: control id (1..24, 0 = none) bound to channels 1..8, button values and mixing
    public int getchannel_01_self_type() { return num("channel_01_self_type", 0); }
    /**
     * The setters save any int as given; nothing in this class holds a self type to the 0..24
     * range.
     */
    public void putchannel_01_self_type(int value) { save("channel_01_self_type", value); }
    public int getchannel_02_self_type() { return num("channel_02_self_type", 0); }
    public void putchannel_02_self_type(int value) { save("channel_02_self_type", value); }
    public int getchannel_03_self_type() { return num("channel_03_self_type", 0); }
    public void putchannel_03_self_type(int value) { save("channel_03_self_type", value); }
    public int getchannel_04_self_type() { return num("channel_04_self_type", 0); }
    public void putchannel_04_self_type(int value) { save("channel_04_self_type", value); }
    public int getchannel_05_self_type() { return num("channel_05_self_type", 0); }
    public void putchannel_05_self_type(int value) { save("channel_05_self_type", value); }
    public int getchannel_06_self_type() { return num("channel_06_self_type", 0); }
    public void putchannel_06_self_type(int value) { save("channel_06_self_type", value); }
    public int getchannel_07_self_type() { return num("channel_07_self_type", 0); }
    public void putchannel_07_self_type(int value) { save("channel_07_self_type", value); }
    public int getchannel_08_self_type() { return num("channel_08_self_type", 0); }
    public void putchannel_08_self_type(int value) { save("channel_08_self_type", value); }
    /**
     * Sixteen int keys, Value_09 through Value_24, each reading 1500 until set.
     */
    public int getValue_09() { return num("Value_09", 1500); }
    public void putValue_09(int value) { save("Value_09", value); }
    public int getValue_10() { return num("Value_10", 1500); }
    public void putValue_10(int value) { save("Value_10", value); }
    public int getValue_11() { return num("Value_11", 1500); }
    public void putValue_11(int value) { save("Value_11", value); }
    public int getValue_12() { return num("Value_12", 1500); }
    public void putValue_12(int value) { save("Value_12", value); }
    public int getValue_13() { return num("Value_13", 1500); }
    public void putValue_13(int value) { save("Value_13", value); }
    public int getValue_14() { return num("Value_14", 1500); }
    public void putValue_14(int value) { save("Value_14", value); }
    public int getValue_15() { return num("Value_15", 1500); }
    public void putValue_15(int value) { save("Value_15", value); }
    public int getValue_16() { return num("Value_16", 1500); }
    public void putValue_16(int value) { save("Value_16", value); }
    public int getValue_17() { return num("Value_17", 1500); }
    public void putValue_17(int value) { save("Value_17", value); }
    public int getValue_18() { return num("Value_18", 1500); }
    public void putValue_18(int value) { save("Value_18", value); }
    public int getValue_19() { return num("Value_19", 1500); }
    public void putValue_19(int value) { save("Value_19", value); }
    public int getValue_20() { return num("Value_20", 1500); }
    public void putValue_20(int value) { save("Value_20", value); }
    public int getValue_21() { return num("Value_21", 1500); }
    public void putValue_21(int value) { save("Value_21", value); }
    public int getValue_22() { return num("Value_22", 1500); }
    public void putValue_22(int value) { save("Value_22", value); }
    public int getValue_23() { return num("Value_23", 1500); }
    public void putValue_23(int value) { save("Value_23", value); }
    public int getValue_24() { return num("Value_24", 1500); }
    public void putValue_24(int value) { save("Value_24", value); }
    /**
     * ISMIXED is a boolean defaulting to false, stored apart from the mixing channel pairs below.
     */
    public boolean getISMIXED() { return flag("ISMIXED", false); }
    public void putISMIXED(boolean value) { save("ISMIXED", value); }
    /**
     * Each MIXEDCHANNELn has a companion MIXEDCHANNELnNum, for n from 1 to 8; both default to 0
     * and are written by separate apply() calls, so updating a pair is two writes.
     */
    public int getMIXEDCHANNEL1() { return num("MIXEDCHANNEL1", 0); }
    public void putMIXEDCHANNEL1(int value) { save("MIXEDCHANNEL1", value); }
    public int getMIXEDCHANNEL1Num() { return num("MIXEDCHANNEL1Num", 0); }
    public void putMIXEDCHANNEL1Num(int value) { save("MIXEDCHANNEL1Num", value); }
    public int getMIXEDCHANNEL2() { return num("MIXEDCHANNEL2", 0); }
    public void putMIXEDCHANNEL2(int value) { save("MIXEDCHANNEL2", value); }
    public int getMIXEDCHANNEL2Num() { return num("MIXEDCHANNEL2Num", 0); }
    public void putMIXEDCHANNEL2Num(int value) { save("MIXEDCHANNEL2Num", value); }
    public int getMIXEDCHANNEL3() { return num("MIXEDCHANNEL3", 0); }
    public void putMIXEDCHANNEL3(int value) { save("MIXEDCHANNEL3", value); }
    public int getMIXEDCHANNEL3Num() { return num("MIXEDCHANNEL3Num", 0); }
    public void putMIXEDCHANNEL3Num(int value) { save("MIXEDCHANNEL3Num", value); }
    public int getMIXEDCHANNEL4() { return num("MIXEDCHANNEL4", 0); }
    public void putMIXEDCHANNEL4(int value) { save("MIXEDCHANNEL4", value); }
    public int getMIXEDCHANNEL4Num() { return num("MIXEDCHANNEL4Num", 0); }
    public void putMIXEDCHANNEL4Num(int value) { save("MIXEDCHANNEL4Num", value); }
    public int getMIXEDCHANNEL5() { return num("MIXEDCHANNEL5", 0); }
    public void putMIXEDCHANNEL5(int value) { save("MIXEDCHANNEL5", value); }
    public int getMIXEDCHANNEL5Num() { return num("MIXEDCHANNEL5Num", 0); }
    public void putMIXEDCHANNEL5Num(int value) { save("MIXEDCHANNEL5Num", value); }
    public int getMIXEDCHANNEL6() { return num("MIXEDCHANNEL6", 0); }
    public void putMIXEDCHANNEL6(int value) { save("MIXEDCHANNEL6", value); }
    public int getMIXEDCHANNEL6Num() { return num("MIXEDCHANNEL6Num", 0); }
    public void putMIXEDCHANNEL6Num(int value) { save("MIXEDCHANNEL6Num", value); }
    public int getMIXEDCHANNEL7() { return num("MIXEDCHANNEL7", 0); }
    public void putMIXEDCHANNEL7(int value) { save("MIXEDCHANNEL7", value); }
    public int getMIXEDCHANNEL7Num() { return num("MIXEDCHANNEL7Num", 0); }
    public void putMIXEDCHANNEL7Num(int value) { save("MIXEDCHANNEL7Num", value); }
    /**
     * The eighth pair closes the set; a ninth would need its own getter and setter, since keys are
     * spelled out per accessor rather than built from an index.
     */
    public int getMIXEDCHANNEL8() { return num("MIXEDCHANNEL8", 0); }
    public void putMIXEDCHANNEL8(int value) { save("MIXEDCHANNEL8", value); }
    public int getMIXEDCHANNEL8Num() { return num("MIXEDCHANNEL8Num", 0); }
    public void putMIXEDCHANNEL8Num(int value) { save("MIXEDCHANNEL8Num", value); }
}
