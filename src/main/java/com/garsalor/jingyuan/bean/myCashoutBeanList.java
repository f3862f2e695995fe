/*
 * Lists withdrawals, one ListDTO per entry with id, amount, status and created_at, all strings.
 * The list is null if absent, and amounts must be parsed before summing, so "12.50" and "7.50"
 * give 20.00.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getGetMyCashoutList (withdraw list, paged).
 */
public class myCashoutBeanList {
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
        private String created_at;
        private String id;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
