package com.garsalor.jingyuan.activity.my;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;

import org.junit.Test;

import server.Backend;

/**
 * Scans four codes in turn with the camera screen's scan button, each with its own answer: a
 * vehicle code is not found, an offline camera is not booted, a free camera binds, and a second
 * scan of that camera is refused as already bound.
 */
public class RearCreameActivityTest extends MeHarness {

    /** Claim answers: a vehicle's code, a camera switched off, a camera already claimed. */
    @Test
    public void claimRefusals() {
        // Set offline before the screen opens, so the second scan meets an offline camera.
        Backend.setOnline("JYC30002", false);
        RearCreameActivity cameras = open(meTab(loginFromStart(PHONE)), R.id.tvRearCamera, RearCreameActivity.class);
        scan(cameras, R.id.ivRight, "JYV10001");
        waitForDialogText(string(R.string.vehicle_not_found));
        scan(cameras, R.id.ivRight, "JYC30002");
        waitForDialogText(string(R.string.vehicle_not_boot));
        scan(cameras, R.id.ivRight, "JYC30001");
        waitForToast(string(R.string.binding_success));
        scan(cameras, R.id.ivRight, "JYC30001");
        waitForDialogText(string(R.string.vehicle_is_binding));
    }
}
