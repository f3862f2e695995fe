/*
 * Holds a parsed notice-list reply: a status code and a list of notices, each with id, title,
 * detail, status, creation timestamp and type as strings.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getNoticeListNet / getVipNet: system notices list.
 */
public class MyMessageInfo {
    private String code;
    private List<NoticeBean> notice;

    public String getCode() {
        return code;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public static class NoticeBean {
        private String content_detail;
        private String id;
        private String status;
        /**
         * The creation time is kept as the raw string; any formatting or parsing is up to the
         * reader.
         */
        private String timestamp_create_date;
        private String title;
        private String type;

        public String getContent_detail() {
            return content_detail;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTimestamp_create_date() {
            return timestamp_create_date;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * type is the only notice field with a setter, so it can be overwritten after parsing.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
