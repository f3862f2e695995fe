/*
 * Carries, in one flat shape, any field a reply may contain. A caller checks code and then reads
 * only the fields its endpoint fills. No constructor or setter assigns the fields, so any field a
 * reply does not fill stays null, or 0.0 for drive_mileage.
 */
package com.garsalor.jingyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Generic reply shared by many BaseApi endpoints: code plus optional fields, each endpoint
 * filling its own. Serializable because the drive summary travels as an Intent extra.
 */
public class BaseInfo implements Serializable {
    /**
     * Values stay as the text they were sent in, even numeric ones such as balance or server_port.
     */
    private String balance;
    /**
     * A string, not a number: CameraActivity treats only "1" as success.
     */
    private String code;
    private String comment;
    private String content_detail;
    /**
     * The only numeric field, and it reads 0.0 when the reply does not fill it.
     */
    private double drive_mileage;
    /**
     * DrivePointsBean is Serializable as well, because serializing this object fails if any list
     * element is not.
     */
    private List<DrivePointsBean> drive_points;
    private String errorCode;
    /**
     * CameraActivity sends this back as the "picname" extra after a card picture is uploaded.
     */
    private String image_path;
    private String image_url;
    private String page_charge;
    private String page_member_service;
    private String page_owner_lessee;
    private String page_owner_share;
    private String page_owner_share_price;
    private String page_share;
    private String page_signup;
    private String page_signup_user;
    private String phone_mibile;
    /**
     * App.startControlRandom keeps a stored control token, so the random_token saved from here
     * takes the place of a locally made one.
     */
    private String random_token;
    private String reason;
    private String server_ip;
    private String server_port;
    private String sn;
    private String status;
    private String url;
    private String uuid;
    private String version;

    public String getBalance() {
        return balance;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getContent_detail() {
        return content_detail;
    }

    public double getDrive_mileage() {
        return drive_mileage;
    }

    public List<DrivePointsBean> getDrive_points() {
        return drive_points;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPage_charge() {
        return page_charge;
    }

    public String getPage_member_service() {
        return page_member_service;
    }

    public String getPage_owner_lessee() {
        return page_owner_lessee;
    }

    public String getPage_owner_share() {
        return page_owner_share;
    }

    public String getPage_owner_share_price() {
        return page_owner_share_price;
    }

    public String getPage_share() {
        return page_share;
    }

    public String getPage_signup() {
        return page_signup;
    }

    public String getPage_signup_user() {
        return page_signup_user;
    }

    public String getPhone_mibile() {
        return phone_mibile;
    }

    public String getRandom_token() {
        return random_token;
    }

    public String getReason() {
        return reason;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getServer_port() {
        return server_port;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Static nested, so each point serializes without holding an outer BaseInfo instance.
     */
    public static class DrivePointsBean implements Serializable {
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
