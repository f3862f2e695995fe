/*
 * Uses vehicle JYV10003, first waiting until the local store records channel 4 as type 4, then
 * opens the channel page and turns mixing on. It walks the slave pickers while counting the
 * offered rows: channel 1 gets 4 (none plus channels 2 to 4). Once 1 drives 2, channel 3 gets 2
 * (none and 4) and channel 2 gets only "none". Last, a failed switch-off request must leave mixing
 * shown as on, both on screen and in the server's copy.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.json;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pick;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;

import server.Backend;

/** Mixing pairs rocker channels only, each channel once; a switch the server does not take. */
public class MySelfDefindMixedControlViewTest extends AppHarness {

    /**
     * The count reads whichever popup is current, so it is only meaningful right after a picker
     * has been opened.
     */
    private static int choices() {
        return ((RecyclerView) popup().findViewById(R.id.popup_recycletview)).getAdapter().getItemCount();
    }

    @Test
    public void slaveChoicesAndAFailedSwitch() throws Exception {
        com.garsalor.jingyuan.activity.homePage.DriveActivity drive = settled(driveFromStart("JYV10003"));
        // The mixing page is opened only once the local layout is stored, since the choices it
        // offers depend on channel types.
        waitFor("the layout in the local store", () -> SPUtils.getInstance().getchannel_04_self_type() == 4);
        MyPopupSetView set = settled(openSettings(drive, R.id.ll_drive_set_get_channel));
        click(set.findViewById(R.id.siSelfdefindControlMixedButton));
        waitFor("mixing on", () -> set.findViewById(R.id.llMixed).isShown());
        // channel 5 is a button
        click(set.findViewById(R.id.tvHunKongChoose5));
        assertEquals("请确保本通道类型为摇杆", lastToast());
        // channel 1: none, or one of the other rocker channels 2-4
        click(set.findViewById(R.id.tvHunKongChoose1));
        assertEquals(4, choices());
        // Row 1 of channel 1's picker is channel 2, which makes channel 2 a slave and takes it out
        // of the other pickers.
        pick(1);
        // 1 drives 2: channel 3 may only take 4, channel 2 may only be cleared
        click(set.findViewById(R.id.tvHunKongChoose3));
        assertEquals(2, choices());
        pick(0);
        click(set.findViewById(R.id.tvHunKongChoose2));
        assertEquals(1, choices());
        pick(0);
        // switching off fails: it stays on
        Backend.failNext("api/game/vehicle/mixed-switch/set", 500);
        click(set.findViewById(R.id.siSelfdefindControlMixedButton));
        waitForToast("请求失败");
        assertTrue(set.findViewById(R.id.llMixed).isShown());
        // The server copy still says "on", matching the screen after the failed switch-off.
        assertEquals("on", json("GET api/game/vehicle/mixed/get", "vehicle_id", "103").get("mixed_control_switch").getAsString());
    }
}
