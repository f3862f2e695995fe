/*
 * Lists entries of amount, title and completion timestamp as strings. Its shape matches
 * myprofitBeanList field for field, but the two are separate classes, so a change to one does not
 * reach the other.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getGetMyBatteryAndRecordNum (wallet list, paged) used for battery list and record.
 */
public class mybattaryandrecordList {
    private String code;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String amount;
        private String timestamp_complete;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getTimestamp_complete() {
            return timestamp_complete;
        }

        public String getTitle() {
            return title;
        }
    }
}
