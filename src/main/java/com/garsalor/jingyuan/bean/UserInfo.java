/*
 * Carries the user's profile as strings: avatar, gender, nickname, phone, verification flag and
 * member type, plus code. Nothing is converted here, so any mapping into stored values, and the
 * null check each key needs when absent, is left to the caller.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getUserInfoNet (GET api/user/information); MainActivity.setUserData copies it into
 * SPUtils ("yes" = id verified; member_type "vip"->1, "common"->0).
 */
public class UserInfo {
    private String avatar;
    private String code;
    private String gender;
    private String id_card_verified;
    private String member_type;
    private String nickname;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getGender() {
        return gender;
    }

    public String getId_card_verified() {
        return id_card_verified;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}
