/*
 * Each test opens the settings drawer from a settled drive screen for one vehicle code and checks
 * what a click leaves behind: the last toast, the drawer's views, the local SPUtils store, and,
 * through Backend, how many requests reached a path and what the server holds. A request count of
 * zero, or a count that stays unchanged, is how a test shows that the app refused a click locally.
 * A failure armed with failNext shows what the app keeps when a save is rejected.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.claimInMe;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.json;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pass;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pick;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.SeekBar;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.RearCreameActivity;
import com.garsalor.jingyuan.ui.IndicatorSeekBar;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The drawer's gates and limits: refused and failed saves, the steppers' ends, rear camera refusals. */
public class MyPopupSetViewTest extends AppHarness {

    private static final String UPDATE = "api/game/vehicle/control/update";

    @Test
    public void openOneEightRefusesSavingControlValues() throws Exception {
        MyPopupSetView set = openSettings(settled(driveFromStart("JYV10003")));
        for (int id : new int[]{R.id.iv_drive_set_control_save_1, R.id.iv_drive_set_control_save_4}) {
            click(set.findViewById(id));
            assertEquals("本车型暂时不支持此功能", lastToast());
        }
        assertEquals(0, Backend.requests(UPDATE));
    }

    @Test
    public void savesAreThrottledAndAFailedSaveKeepsTheOldBattery() throws Exception {
        MyPopupSetView set = openSettings(settled(driveFromStart("JYV10001")));
        // The second save follows the first at once, so it is refused for being too frequent and
        // only one update request is counted.
        click(set.findViewById(R.id.iv_drive_set_control_save_1));
        click(set.findViewById(R.id.iv_drive_set_control_save_3));
        assertEquals(string(R.string.do_not_operate_frequently), lastToast());
        // the first save's reply may come before or after the refusal's toast
        waitFor("the first save", () -> ShadowToast.showedToast(string(R.string.save_setting_successfully)));
        assertEquals(1, Backend.requests(UPDATE));
        // a failed save of a picked battery series: the drawer shows it, the app keeps the old one
        pass(2100);
        Backend.failNext(UPDATE, 500);
        click(set.findViewById(R.id.bt_dropdown));
        // Item 1 of the dropdown is the series the drawer now shows as "3S", while the local store
        // and the server both keep the old value "2".
        shadowOf((ListView) popup().findViewById(R.id.dc_listview)).performItemClick(1);
        waitForToast(string(R.string.save_failed));
        assertEquals("3S", text(set, R.id.tv_value));
        assertEquals("2", SPUtils.getInstance().getDC_NUM());
        assertEquals("2", json("GET api/game/vehicle/control", "vehicle_id", "101").get("battery_series").getAsString());
    }

    @Test
    public void steppersStopAtTheirEnds() throws Exception {
        MyPopupSetView set = openSettings(settled(driveFromStart("JYV10001")));
        // Each row pairs a seek bar with the progress at one of its ends and the stepper that
        // would push past that end; the toast at the same index in the next array is the refusal
        // expected for that row.
        int[][] cases = {{R.id.seekbar_drive_setting_fine_tuning_orientation, 200, R.id.rl_drive_setting_fine_tuning_orientation_add},
                {R.id.seekbar_drive_setting_fine_tuning_accelerator, 0, R.id.rl_drive_setting_fine_tuning_accelerator_subtract},
                {R.id.seekbar_drive_setting_control_flow_accelerator, 500, R.id.rl_drive_setting_control_flow_accelerator_add},
                {R.id.seekbar_drive_setting_volume, 0, R.id.rl_drive_setting_volume_subtract},
                {R.id.seekbar_drive_setting_volume, 100, R.id.rl_drive_setting_volume_add}};
        String[] toasts = {"最大值为100", "不能小于-100", "最大值为500", "不能小于0", "最大值为100"};
        for (int i = 0; i < cases.length; i++) {
            IndicatorSeekBar bar = set.findViewById(cases[i][0]);
            // dragged to the end, then one more step
            ((SeekBar) bar.getChildAt(0)).setProgress(cases[i][1]);
            click(set.findViewById(cases[i][2]));
            assertEquals(toasts[i], lastToast());
            // The refused step must leave the bar at the end value it was dragged to.
            assertEquals(cases[i][1], bar.getProgress());
        }
        // The orientation bar sits at progress 200 and shows 100, and the accelerator bar sits at
        // 0 and shows −100, so the shown number is the progress minus 100.
        assertEquals("100", text(set, R.id.tv_drive_setting_fine_tuning_orientation_num));
        assertEquals("-100", text(set, R.id.tv_drive_setting_fine_tuning_accelerator_num));
    }

    @Test
    public void rearCameraRefusals() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        claimByScan(main, "JYV10001");
        claimByScan(main, "JYV10002");
        claimInMe(this, main, R.id.tvRearCamera, RearCreameActivity.class, "JYC30001");
        // the camera serves the other vehicle
        Backend.call(PHONE, "GET api/owner/vehicle/camera/bind", "vehicle_id", "102", "camera_vehicle_id", "301");
        DriveActivity drive = settled(startDriving(main));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_a_v);
        // no rear camera chosen: its settings send nothing
        click(set.findViewById(R.id.tv_drive_setting_dpi_low_back));
        assertEquals("请选择一个后摄", lastToast());
        // "not used" while none is bound: nothing to send
        click(set.findViewById(R.id.tvChooseRearCamera));
        pick(0);
        click(set.findViewById(R.id.iv_drive_set_a_rearcamera_ok));
        assertEquals("切换成功", lastToast());
        click(set.findViewById(R.id.tvChooseRearCamera));
        pick(1);
        click(set.findViewById(R.id.iv_drive_set_a_rearcamera_ok));
        // The earlier "not used" choice sent nothing, yet it still starts the switch throttle, so
        // this second choice is refused until the wait below.
        assertEquals("请勿频繁切换后摄", lastToast());
        pass(3000);
        click(set.findViewById(R.id.iv_drive_set_a_rearcamera_ok));
        waitForToast("后摄已经绑定过其他车辆,无法绑定本车");
        // After the server's refusal, no second video view appears and no unbind request was sent.
        assertFalse(drive.findViewById(R.id.flVideo2).isShown());
        assertEquals(0, Backend.requests("api/owner/vehicle/camera/unbind"));
    }

    @Test
    public void channelValuesNeedTheChannelInfo() throws Exception {
        // The channel info fails to load, so the save below has no values to work from and is
        // refused locally: one load request and no update request.
        Backend.failNext("api/game/vehicle/control_open", 500);
        MyPopupSetView set = openSettings(settled(driveFromStart("JYV10002")), R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.tv_drive_setting_high_set));
        click(set.findViewById(R.id.setting_channl_save));
        assertEquals(string(R.string.not_get_channel_setting_value), lastToast());
        assertEquals(1, Backend.requests("api/game/vehicle/control_open"));
        assertEquals(0, Backend.requests("api/game/vehicle/control_open/update"));
    }
}
