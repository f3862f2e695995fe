/*
 * Returns the vehicle being driven through sharing as a code plus a DataBean holding vehicle_id
 * and vehicle_model. Data is null when the reply omits it, so it is checked before the two strings
 * are read.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getSharingDriveState (GET api/sharing/drive/status).
 */
public class SharingBackDriveBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vehicle_id;
        private String vehicle_model;

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }
    }
}
