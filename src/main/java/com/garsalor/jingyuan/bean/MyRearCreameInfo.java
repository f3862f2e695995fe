/*
 * Holds a parsed rear-camera reply: a status code and a list of cameras, each with its bound
 * vehicle id, flash id, id, name and network status as strings.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getMyRearCreameListNet: rear camera list.
 */
public class MyRearCreameInfo {
    private String code;
    /**
     * Null when absent; the getter returns this list itself.
     */
    private List<CreameListBean> lists;

    public String getCode() {
        return code;
    }

    public List<CreameListBean> getLists() {
        return lists;
    }

    public static class CreameListBean {
        private String bind_vehicle_id;
        private String flashid;
        private String id;
        private String name;
        private String status_network;

        public String getBind_vehicle_id() {
            return bind_vehicle_id;
        }

        public String getFlashid() {
            return flashid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus_network() {
            return status_network;
        }

        /**
         * id and name are the only writable fields, changed in place on the shared entry.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
