/*
 * Combines the SIM plans on offer with the current SIM's state. Each plan is a ListBean with fee,
 * original fee, flow, plan id and title. The SIM state covers status, subscription status, expiry
 * timestamp, and total, used and surplus flow. Description is a list of text lines. Every value is
 * read-only except a plan's select flag.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getSimVipNet (GET api/owner/sim/plan): SIM data plans + current SIM status.
 */
public class SimVipInfo {
    private String code;
    private List<String> description;
    private List<ListBean> list;
    private String sim_plan_expired_timestamp;
    private String sim_plan_flow_all;
    private String sim_plan_flow_surplus;
    private String sim_plan_flow_used;
    private String sim_status;
    private String sim_subscribe_status;

    public String getCode() {
        return code;
    }

    public List<String> getDescription() {
        return description;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getSim_plan_expired_timestamp() {
        return sim_plan_expired_timestamp;
    }

    public String getSim_plan_flow_all() {
        return sim_plan_flow_all;
    }

    public String getSim_plan_flow_surplus() {
        return sim_plan_flow_surplus;
    }

    public String getSim_plan_flow_used() {
        return sim_plan_flow_used;
    }

    public String getSim_status() {
        return sim_status;
    }

    public String getSim_subscribe_status() {
        return sim_subscribe_status;
    }

    public static class ListBean {
        private String fee;
        private String fee_original;
        private String flow;
        private String plan_id;
        /**
         * A primitive, so it starts false for every plan when the reply has no such key. It is the
         * one field with a setter, so it can be toggled after reading, for example to mark a
         * chosen plan; nothing here keeps only one plan selected.
         */
        private boolean select;
        private String title;

        public String getFee() {
            return fee;
        }

        public String getFee_original() {
            return fee_original;
        }

        public String getFlow() {
            return flow;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public boolean getSelect() {
            return select;
        }

        public String getTitle() {
            return title;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
