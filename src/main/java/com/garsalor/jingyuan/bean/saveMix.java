package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Request body (serialised with Gson, sent through CreateRequestBodyUtil) for
 * saving / clearing channel mixing: vehicle_id, phone, mixed_control list.
 */
public class saveMix {
    private List<MixedChannel.MixedControlBean> mixed_control;
    private String phone;
    private String vehicle_id;

    public void setMixed_control(List<MixedChannel.MixedControlBean> mixed_control) {
        this.mixed_control = mixed_control;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
