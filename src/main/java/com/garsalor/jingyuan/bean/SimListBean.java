/*
 * Lists SIM cards, one ListDTO each, with iccid, mark, model name, sim_original, total and used
 * plan flow, and vehicle_id, all as strings. The list is null when the reply lacks it.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getSimList (GET api/owner/sim/list).
 */
public class SimListBean {
    private String code;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String iccid;
        private String mark;
        private String model_name;
        private String sim_original;
        /**
         * Total and used flow are separate strings and no remaining value is given here; it would
         * be computed by parsing both, so "100" and "30" give 70 in whatever unit the reply uses.
         */
        private String sim_plan_flow_all;
        private String sim_plan_flow_used;
        private String vehicle_id;

        public String getIccid() {
            return iccid;
        }

        public String getMark() {
            return mark;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getSim_original() {
            return sim_original;
        }

        public String getSim_plan_flow_all() {
            return sim_plan_flow_all;
        }

        public String getSim_plan_flow_used() {
            return sim_plan_flow_used;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }
    }
}
