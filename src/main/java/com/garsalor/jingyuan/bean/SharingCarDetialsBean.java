/*
 * Carries one shared vehicle's detail inside DataBean: owner and lessee nicknames, model, title,
 * thumbnail, unit price, sharing duration and sharing status, all as strings. Unlike the entries
 * of SharingCarLIstBean, this DataBean has the owner nickname but no vehicle_id, so the caller
 * must already know which vehicle it asked for.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getSharingVehicleDetials (GET api/sharing/vehicle/detail).
 */
public class SharingCarDetialsBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image_thumbnail;
        private String lessee_nickname;
        private String model_type;
        private String owner_nickname;
        private String sharing_time_length;
        private String status_sharing;
        private String title;
        /**
         * Held as text; any arithmetic with sharing_time_length needs both values parsed first.
         */
        private String unit_price;

        public String getImage_thumbnail() {
            return image_thumbnail;
        }

        public String getLessee_nickname() {
            return lessee_nickname;
        }

        public String getModel_type() {
            return model_type;
        }

        public String getOwner_nickname() {
            return owner_nickname;
        }

        public String getSharing_time_length() {
            return sharing_time_length;
        }

        public String getStatus_sharing() {
            return status_sharing;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
