/*
 * Holds a parsed receiver-list reply: a status code and a list of receivers, each with ids, a
 * comment, a thumbnail, a type and a choose_turnId, all strings.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getMySteerListNet: steering-wheel receivers bound to the account.
 */
public class MySteeringWheel {
    private String code;
    /**
     * Null if the reply lacks receivers; getReceivers hands back the stored list.
     */
    private List<ReceiversDTO> receivers;

    public String getCode() {
        return code;
    }

    public List<ReceiversDTO> getReceivers() {
        return receivers;
    }

    public static class ReceiversDTO {
        private String choose_turnId;
        private String comment;
        private String receiver_flashid;
        private String receiver_id;
        private String thumbnail;
        private String type;

        public String getChoose_turnId() {
            return choose_turnId;
        }

        public String getComment() {
            return comment;
        }

        public String getReceiver_flashid() {
            return receiver_flashid;
        }

        public String getReceiver_id() {
            return receiver_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getType() {
            return type;
        }

        /**
         * choose_turnId and type can be overwritten after parsing; the other receiver fields stay
         * as received.
         */
        public void setChoose_turnId(String choose_turnId) {
            this.choose_turnId = choose_turnId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
