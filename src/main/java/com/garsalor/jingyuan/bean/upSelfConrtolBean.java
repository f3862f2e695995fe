package com.garsalor.jingyuan.bean;

/**
 * Request body (Gson JSON) uploading the self-defined control layout: vehicle_id, phone,
 * selfdefined.
 */
public class upSelfConrtolBean {
    private String phone;
    private SelfDefinedControlInfo.ControlConfigDTO selfdefined;
    private String vehicle_id;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelfdefined(SelfDefinedControlInfo.ControlConfigDTO selfdefined) {
        this.selfdefined = selfdefined;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
