/*
 * Holds a parsed recharge-plan reply: a status code and a list of plans, each with fee, bonus and
 * total amounts as strings plus a select flag that, unlike the other fields, can be changed after
 * parsing.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getMybatteryplan (GET api/billing/plan): recharge plans list for BatteryPayActivity.
 */
public class BillingPlanBean {
    private String code;
    /**
     * May be null when the reply lacks the key; getPlans hands out this same list, not a copy, so
     * setSelect on an element changes the stored plan.
     */
    private List<PlansDTO> plans;

    public String getCode() {
        return code;
    }

    public List<PlansDTO> getPlans() {
        return plans;
    }

    public static class PlansDTO {
        private String plan_fee;
        private String plan_fee_give;
        private String plan_fee_total;
        private String plan_id;
        private String type;
        private boolean select;

        public String getPlan_fee() {
            return plan_fee;
        }

        public String getPlan_fee_give() {
            return plan_fee_give;
        }

        public String getPlan_fee_total() {
            return plan_fee_total;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
