/*
 * Gives one withdrawal's full record inside DataBean: amount, status, the WeChat nickname it went
 * to, expected arrival hours, and timestamps for creation, completion and arrival, all as strings.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getGetMyCashoutDetials (withdraw detail).
 */
public class mycashoutDetialsBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        /**
         * Kept apart from the timestamps; nothing here derives one from the other, so both are
         * read exactly as received.
         */
        private String arrival_hours;
        private String status;
        private String timestamp_arrival;
        private String timestamp_complete;
        private String timestamp_created;
        private String wechat_nickname;

        public String getAmount() {
            return amount;
        }

        public String getArrival_hours() {
            return arrival_hours;
        }

        public String getStatus() {
            return status;
        }

        public String getTimestamp_arrival() {
            return timestamp_arrival;
        }

        public String getTimestamp_complete() {
            return timestamp_complete;
        }

        public String getTimestamp_created() {
            return timestamp_created;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }
    }
}
