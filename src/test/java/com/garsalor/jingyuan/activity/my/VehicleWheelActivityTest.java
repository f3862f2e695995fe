package com.garsalor.jingyuan.activity.my;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;

import org.junit.Test;

public class VehicleWheelActivityTest extends MeHarness {

    /** Claim answers: an unknown code and a wheel already claimed show their reason in a dialog. */
    @Test
    public void claimRefusals() {
        VehicleWheelActivity wheels = open(meTab(loginFromStart(PHONE)), R.id.tvSteeringWheel, VehicleWheelActivity.class);
        scan(wheels, R.id.ivRight, "JYR49999");
        waitForDialogText(string(R.string.binding_failure));
        scan(wheels, R.id.ivRight, "JYR40001");
        waitForToast(string(R.string.binding_success));
        scan(wheels, R.id.ivRight, "JYR40001");
        waitForDialogText(string(R.string.remote_control_is_binding));
    }
}
