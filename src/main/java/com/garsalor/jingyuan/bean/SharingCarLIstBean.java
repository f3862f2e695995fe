/*
 * Holds the shared vehicles as a list of ListDTO entries. Each entry carries vehicle_id, title,
 * model type, thumbnail, unit price, sharing time length, sharing status and lessee nickname as
 * strings. The list is null when its key is absent and may also be empty, so code that iterates it
 * must allow for both.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getSharingVehicleList (GET api/sharing/vehicles): shared vehicles shown on
 * FindFragment; ListDTO also posted on LiveEventBus ("FIND_DETIALS", "SHARING_START_DRIVE",
 * "SHARING_WATCH_DRIVE").
 */
public class SharingCarLIstBean {
    private String code;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String image_thumbnail;
        private String lessee_nickname;
        private String model_type;
        private String sharing_time_length;
        private String status_sharing;
        private String title;
        private String unit_price;
        /**
         * The detail bean has no such field, so among these sharing replies an entry's vehicle_id
         * is the only place the id appears.
         */
        private String vehicle_id;

        public String getImage_thumbnail() {
            return image_thumbnail;
        }

        public String getLessee_nickname() {
            return lessee_nickname;
        }

        public String getModel_type() {
            return model_type;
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

        public String getVehicle_id() {
            return vehicle_id;
        }
    }
}
