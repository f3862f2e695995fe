/*
 * Exercises the drive screen in Robolectric through DriveHarness. driveFromStart or
 * driveSharedFromStart opens a drive for a vehicle code. Each test then clicks, holds or touches
 * controls and polls Backend for what the app sent: channel values, the emergency state or the
 * count of control frames. Backend setters change the car's charge, blocking or video switch, or
 * the user's balance, so the screen reacts. waitFor is used throughout because control traffic and
 * screen updates arrive asynchronously.
 */
package com.garsalor.jingyuan.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.garsalor.jingyuan.DriveHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.SelectorImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The drive screen's rules: the UI of each control type, cruise, battery and stall warnings, video off, a shared drive's end. */
public class DriveActivityTest extends DriveHarness {
    /**
     * The car shared by the cruise, warning and video tests.
     */
    private static final String CAR = "JYV10001";

    @Test
    public void openThreeEightDriveShowsTheChannelPanel() {
        // This vehicle opens with the channel panel in place of the usual right-hand control
        // panel.
        DriveActivity drive = driveFromStart("JYV10002");
        assertTrue(drive.findViewById(R.id.ll_drive_Right_channl_open).isShown());
        assertFalse(drive.findViewById(R.id.ll_drive_Right).isShown());
        SelectorImageView stop = drive.findViewById(R.id.iv_drive_Stop); // the owner's, in this mode too
        click(stop);
        // The stop asks for confirmation first, and tvCommit in that dialog confirms it.
        click(latestDialog().findViewById(R.id.tvCommit));
        // Both conditions must hold: the button shows checked and the server reports the emergency
        // state "on".
        waitFor("the stop", () -> stop.isChecked() && "on".equals(Backend.emergency("JYV10002")));
        click(stop);
        waitFor("the release", () -> "off".equals(Backend.emergency("JYV10002")));
        // After release, the first two values rest at 1500 and the next six at 1000.
        waitFor("channels 3-8 at their off values", () -> channels("JYV10002", 8)
                .equals("[1500, 1500, 1000, 1000, 1000, 1000, 1000, 1000]"));
        click(drive, R.id.iv_drive_channl_open_04);
        // Each click on this channel button flips value index 4 between 2000 and 1000.
        waitFor("channel 4 on", () -> Backend.channels("JYV10002")[4] == 2000);
        click(drive, R.id.iv_drive_channl_open_04);
        waitFor("channel 4 off", () -> Backend.channels("JYV10002")[4] == 1000);
        click(drive, R.id.tv_GuideOne_Next1);
        click(drive, R.id.tv_GuideTwo_Next2);
        // Stepping through the first two guide pages reaches the third guide layout that belongs
        // to this mode.
        assertTrue(drive.findViewById(R.id.rl_GuideThree_open).isShown());
    }

    @Test
    public void openOneEightDriveUsesTheCustomLayout() {
        DriveActivity drive = driveFromStart("JYV10003");
        assertTrue(drive.findViewById(R.id.ll_drive_self_defind_button).isShown());
        assertTrue(drive.findViewById(R.id.ivOpen18ControlState).isShown());
        assertFalse(drive.findViewById(R.id.ll_drive_Right).isShown());
        assertTrue(drive.findViewById(R.id.iv_drive_Stop).isShown());
        pause(500);
        // No frames reach the server in half a second, which shows control stays off until the
        // state switch is tapped.
        assertEquals("control is off until switched on", 0, Backend.controlFrames("JYV10003"));
        click(drive, R.id.ivOpen18ControlState);
        // Once switched on, the first four values sit at 1500 and the rest at 1000.
        waitFor("the custom channels", () -> channels("JYV10003", 8)
                .equals("[1500, 1500, 1500, 1500, 1000, 1000, 1000, 1000]"));
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        hold(drive, R.id.rockerView_drive_right, 1, 0);
        // The left stick pushed fully up raises index 1 to 2000, and the right stick pushed fully
        // across raises index 2 to 2000.
        waitFor("the sticks on their channels", () -> channels("JYV10003", 4).equals("[1500, 2000, 2000, 1500]"));
        View right = drive.findViewById(R.id.rockerView_drive_right);
        // The touch is at the horizontal centre and half a height above the top edge, which points
        // the stick straight up.
        touch(right, MotionEvent.ACTION_MOVE, right.getWidth() / 2f, -right.getHeight() / 2f);
        // Index 2 returns to 1500 and index 3 goes to 2000, so the across and up axes of the right
        // stick drive separate values.
        waitFor("from right straight to up: the across axis back at centre", () -> channels("JYV10003", 4)
                .equals("[1500, 2000, 1500, 2000]"));
    }

    @Test
    public void throttleStickEndsCruise() {
        DriveActivity drive = driveFromStart(CAR);
        click(drive, R.id.iv_drive_Constant_Speed);
        assertTrue(drive.findViewById(R.id.rg_drive_ConstantSpeed).isShown());
        // 1650 and 1950 match 1500 plus 30 % and 90 % of 500.
        waitFor("low cruise, 30 %", () -> Backend.channels(CAR)[2] == 1650);
        click(drive, R.id.rb_drive_ConstantSpeed_high);
        waitFor("high cruise, 90 %", () -> Backend.channels(CAR)[2] == 1950);
        hold(drive, R.id.rockerView_drive_left, 0, 1);
        // Pulling the throttle stick down cancels cruise: the speed choices hide and the cruise
        // button is deselected.
        assertFalse(drive.findViewById(R.id.rg_drive_ConstantSpeed).isShown());
        assertFalse(drive.findViewById(R.id.iv_drive_Constant_Speed).isSelected());
        waitFor("full reverse from the stick", () -> Backend.channels(CAR)[2] == 1000);
    }

    @Test
    public void warnsOfLowBatteryAndOverload() {
        DriveActivity drive = driveFromStart(CAR);
        Backend.setCharge(CAR, 0.15);
        waitFor("the low-battery warning", () -> isShowing(string(R.string.low_power_tip)));
        // A charge of 0.15 shows as "15%" as well as raising the low-battery dialog.
        waitFor("the battery at 15%", () -> "15%".equals(text(drive, R.id.tv_drive_Battery)));
        // Closing this dialog makes sure that latestDialog below returns the overload warning.
        click(latestDialog().findViewById(R.id.tvCommit));

        Backend.setBlocked(CAR, true);
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        waitFor("the overload warning", () -> isShowing(string(R.string.stall_over_load_tip)));
        pause(200);
        long frames = Backend.controlFrames(CAR);
        pause(300);
        // The frame count is sampled 200 ms after the warning and is unchanged 300 ms later, so
        // sending stopped while the warning was up.
        assertEquals("control paused", frames, Backend.controlFrames(CAR));
        letGo(drive, R.id.rockerView_drive_left);
        Backend.setBlocked(CAR, false);
        latestDialog().findViewById(R.id.tvCommit).performClick(); // no idle: the 1 s check may not warn again first
        pause(200);
        // More frames than the earlier sample show control went on after the warning was
        // dismissed.
        assertTrue("control resumed", Backend.controlFrames(CAR) > frames);
    }

    @Test
    public void videoOffBlocksSound() {
        // The switch is turned off before the drive opens, so the screen starts with video off.
        Backend.setVideoSwitch(CAR, false);
        DriveActivity drive = driveFromStart(CAR);
        waitForToast(string(R.string.video_not_open));
        click(drive, R.id.iv_drive_Voice);
        assertEquals(string(R.string.video_close_please_open), lastToast());
        click(drive, R.id.iv_drive_Record);
        // Clearing toasts here means lastToast below can only come from the touch on the record
        // area.
        ShadowToast.reset();
        touch(drive.findViewById(R.id.vChildRecord), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(string(R.string.video_close_please_open), lastToast());
        // The touch is refused, and the recording indicator never appears.
        assertFalse(drive.findViewById(R.id.ivChildRecord).isShown());
    }

    @Test
    public void sharedDriveEndsWhenTheBalanceRunsOut() {
        // A balance of 10 is enough to start the shared drive, and 0.1 is then too little to keep
        // it going.
        Backend.setBalance(PHONE, 10);
        DriveActivity drive = driveSharedFromStart("Desert run, come and drive");
        Backend.setBalance(PHONE, 0.1);
        waitForStart(CompleteActivity.class);
        assertTrue(ShadowToast.showedToast(string(R.string.drive_tips_balance_insufficient_to_quit)));
        // Running out of balance both starts CompleteActivity and finishes the drive screen.
        assertTrue(drive.isFinishing());
    }
}
