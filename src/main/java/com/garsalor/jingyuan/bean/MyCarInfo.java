/*
 * Holds a parsed vehicle-list reply: a status code and one entry per vehicle with firmware, model,
 * sharing, SIM and status fields, all strings. Each entry also has an updateVersion flag and a
 * type that can be set after parsing.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getMyCarListNet: the owner's vehicle list shown as cards on HomeFragment.
 */
public class MyCarInfo {
    private String code;
    /**
     * May be null when the reply lacks the list; getVehicle_list returns the stored list, not a
     * copy.
     */
    private List<VehicleListBean> vehicle_list;

    public String getCode() {
        return code;
    }

    public List<VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public static class VehicleListBean {
        /**
         * The current and latest firmware versions arrive together with the latest version's
         * comment, so comparing the two strings is left to the caller.
         */
        private String firmware_version;
        private String firmware_version_comment_latest;
        private String firmware_version_latest;
        private String introduce_image;
        private String mark;
        private String model_name;
        private String model_type;
        private String sharing_drive_user;
        private String sim_original;
        /**
         * The status fields are text, not booleans; callers compare them as strings.
         */
        private String status_online;
        private String status_power;
        private String status_sharing;
        private String vehicle_id;
        /**
         * Primitive boolean, so it reads false unless the reply carries it or setUpdateVersion is
         * called.
         */
        private boolean updateVersion;
        private String type;

        public String getFirmware_version() {
            return firmware_version;
        }

        public String getFirmware_version_comment_latest() {
            return firmware_version_comment_latest;
        }

        public String getFirmware_version_latest() {
            return firmware_version_latest;
        }

        public String getIntroduce_image() {
            return introduce_image;
        }

        public String getMark() {
            return mark;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getModel_type() {
            return model_type;
        }

        public String getSharing_drive_user() {
            return sharing_drive_user;
        }

        public String getSim_original() {
            return sim_original;
        }

        public String getStatus_online() {
            return status_online;
        }

        public String getStatus_power() {
            return status_power;
        }

        public String getStatus_sharing() {
            return status_sharing;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public boolean isUpdateVersion() {
            return updateVersion;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateVersion(boolean updateVersion) {
            this.updateVersion = updateVersion;
        }
    }
}
