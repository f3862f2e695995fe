package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.enter;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pass;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.sql.GreenDaoManager;

import org.junit.Test;

/** The control editor refuses what a control cannot be: no channel, equal states, a middle outside its ends. */
public class MySetControlPopWindowTest extends AppHarness {

    /** The custom control panel of an open_1_8 vehicle. */
    static View panel(AppHarness h, DriveActivity drive) throws Exception {
        waitFor("the layout in the local store", () -> GreenDaoManager.getInstance().getALL().size() == 24);
        click(openSettings(drive, R.id.ll_drive_set_get_channel).findViewById(R.id.rl_drive_getChannel_control_off));
        return drive.findViewById(R.id.mycontrolView);
    }

    /** Saves the editor; it must refuse with this message and stay open. */
    static void refused(View edit, String message) {
        click(edit.findViewById(R.id.ivSave));
        assertEquals(message, lastToast());
        assertTrue(edit.isShown());
    }

    @Test
    public void editorRules() throws Exception {
        View panel = panel(this, settled(driveFromStart("JYV10003")));
        // upper button 5 is off, and the rockers and buttons 1-4 hold all eight channels
        click(panel.findViewById(R.id.cbButton5));
        View edit = popup();
        click(edit.findViewById(R.id.tvChooseChannel));
        assertEquals("请先将启用状态置为ON", lastToast());
        click(edit.findViewById(R.id.ivSetControlOpenOrClose));
        click(edit.findViewById(R.id.tvChooseChannel));
        assertEquals("暂无可选择通道,请先关闭其它通道", lastToast());
        refused(edit, "请选择控制通道");
        click(edit.findViewById(R.id.ivCancel));
        // upper button 1 (channel 5): two different, filled states
        pass(1000);
        click(panel.findViewById(R.id.cbButton1));
        edit = popup();
        enter(edit, R.id.etValueTwo, text(edit, R.id.etValueOne));
        refused(edit, "请勿填写相同的状态值");
        enter(edit, R.id.etValueOne, "");
        refused(edit, "请正确填写控制设置的值");
        enter(edit, R.id.etValueOne, "99999999999");
        refused(edit, "请正确填写控制设置的值");
        click(edit.findViewById(R.id.ivCancel));
        // left rocker across (channel 1): the middle lies between the ends and differs from both
        pass(1000);
        click(panel.findViewById(R.id.llLeftH));
        edit = popup();
        enter(edit, R.id.etValueTwo, "2500");
        refused(edit, "请正确填写中值");
        enter(edit, R.id.etValueTwo, "1000");
        refused(edit, "请勿填写相同的状态值");
        click(edit.findViewById(R.id.ivCancel));
        assertEquals(1500, GreenDaoManager.getInstance().getById(1).getMiddle());
        assertEquals(2000, GreenDaoManager.getInstance().getById(9).getState_two());
    }
}
