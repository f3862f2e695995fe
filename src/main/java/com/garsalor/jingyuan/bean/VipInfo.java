/*
 * Serves both the current membership state (vip_grade and vip_expired_date) and a list of ListBean
 * entries, so one class covers plan lists and records alike. An entry has plan fields (card
 * background, fee, original fee, monthly minutes, plan id, title) and a creation timestamp, and
 * any key a reply leaves out reads as null.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getVipInfoNet / getVipPlanNet / getVipRecodeNet / getSimVipRecodeNet: VIP grade,
 * expiry, plan list/records.
 */
public class VipInfo {
    private String code;
    private List<String> description;
    private List<ListBean> list;
    private String vip_expired_date;
    private String vip_grade;

    public String getCode() {
        return code;
    }

    public List<String> getDescription() {
        return description;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getVip_expired_date() {
        return vip_expired_date;
    }

    public String getVip_grade() {
        return vip_grade;
    }

    public static class ListBean {
        private String card_background;
        private String fee;
        private String fee_original;
        private String month_unlimited_minutes;
        private String plan_id;
        private String timestamp_create;
        private String title;
        /**
         * As with the SIM plans, a primitive boolean that defaults to false and is the only
         * writable field of an entry; here its getter is isSelect rather than getSelect.
         */
        private boolean select;

        public String getCard_background() {
            return card_background;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_original() {
            return fee_original;
        }

        public String getMonth_unlimited_minutes() {
            return month_unlimited_minutes;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getTimestamp_create() {
            return timestamp_create;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
