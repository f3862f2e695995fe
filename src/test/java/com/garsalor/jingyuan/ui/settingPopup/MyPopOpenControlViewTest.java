/*
 * Opens the custom control panel of vehicle JYV10003, flips upper button 4's on/off switch in its
 * editor and saves the editor, then makes the server fail the panel's save. It checks that the
 * panel stays open, that the server copy still holds channel 8 for button_up_4, and that closing
 * sends no request. Reopening the panel then shows the stored state rather than the dropped edit.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.confirm;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.json;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pass;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;

import org.junit.Test;

import server.Backend;

/** The custom control panel: a failed save keeps the panel; closing drops edits that were not saved. */
public class MyPopOpenControlViewTest extends AppHarness {

    /**
     * The same path is used to arm the failure, to count requests and to read back the stored
     * layout.
     */
    private static final String SELFDEFINED = "api/game/vehicle/config/selfdefined";

    @Test
    public void failedSaveThenCloseDropsTheEdits() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10003"));
        View panel = MySetControlPopWindowTest.panel(this, drive);
        click(panel.findViewById(R.id.cbButton4));
        View edit = popup();
        click(edit.findViewById(R.id.ivSetControlOpenOrClose));
        click(edit.findViewById(R.id.ivSave));
        pass(1000);
        // The failure is armed only after the editor's own save, so it meets the panel's save
        // request.
        Backend.failNext(SELFDEFINED, 500);
        click(panel.findViewById(R.id.ivSave));
        confirm();
        waitForToast("请求失败");
        assertTrue(panel.isShown());
        assertEquals("8", json("GET " + SELFDEFINED, "vehicle_id", "103").getAsJsonObject("selfdefined")
                .getAsJsonObject("button_up_4").get("channel").getAsString());
        // The count is taken before the close, so the equal count afterwards shows that closing
        // sent nothing.
        int requests = Backend.requests(SELFDEFINED);
        click(panel.findViewById(R.id.ivClose));
        assertFalse(panel.isShown());
        assertEquals(requests, Backend.requests(SELFDEFINED));
        // opened again, the button is on its stored channel
        click(openSettings(drive, R.id.ll_drive_set_get_channel).findViewById(R.id.rl_drive_getChannel_control_off));
        pass(1000);
        click(panel.findViewById(R.id.cbButton4));
        // The editor's switch was clicked once before the dropped save, so "ON" and CH8 here are
        // the stored values, not the edit.
        assertEquals("ON", text(popup(), R.id.tvSetControlOpenOrCloseText));
        assertEquals("当前:CH8", text(popup(), R.id.tvChooseChannel));
    }
}
