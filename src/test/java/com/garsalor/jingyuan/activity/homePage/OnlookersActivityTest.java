/*
 * Covers how the watch screen ends. watchFromStart and tapGo open a watch on the BUSY vehicle.
 * Backend.call, made as TOM or LILY, then ends the drive, ends the share or sends barrage
 * messages. advance moves the scheduler clock so countdowns and delayed finishes run. The barrage
 * test types into the send dialog and checks what reaches the danmaku view with onDanmaku.
 */
package com.garsalor.jingyuan.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garsalor.jingyuan.FindJobsTest.BUSY;
import static com.garsalor.jingyuan.FindJobsTest.WATCH_END;
import static com.garsalor.jingyuan.FindJobsTest.onDanmaku;
import static com.garsalor.jingyuan.FindJobsTest.sendBarrage;
import static com.garsalor.jingyuan.FindJobsTest.tapGo;
import static com.garsalor.jingyuan.FindJobsTest.watchFromStart;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;

import org.junit.Test;

import server.Backend;

/** How a watch ends, the owner's own watch, and the barrage's limits. */
public class OnlookersActivityTest extends AppHarness {

    /**
     * In these calls TOM drives vehicle 202 and LILY ends its share as the owner.
     */
    private static final String TOM = "13900000002", LILY = "13900000001";

    @Test
    public void exitsWhenTheCountdownEnds() {
        OnlookersActivity watch = watchFromStart(this);
        // The "time" extra counts seconds: a value of "60" advances 60 × 1000 + 900 = 60900 ms,
        // just past the countdown's end.
        advance(Long.parseLong(watch.getIntent().getStringExtra("time")) * 1000 + 900);
        assertTrue(watch.isFinishing());
        // Exactly one watch/complete request is made when the countdown runs out.
        waitFor("watch/complete", () -> Backend.requests(WATCH_END) == 1);
    }

    @Test
    public void visitorLeavesWhenTheDriveOrTheShareEnds() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        tapGo(main, BUSY);
        OnlookersActivity watch = waitForStart(OnlookersActivity.class);
        Backend.call(TOM, "GET api/sharing/lessee/drive/complete", "vehicle_id", "202");
        waitForToast(string(R.string.watch_lease_stop_drive));
        advance(800);
        // The visitor's screen toasts the end of the drive and finishes within 800 ms of scheduler
        // time.
        assertTrue(watch.isFinishing());

        Backend.call(TOM, "GET api/sharing/lessee/drive", "vehicle_id", "202"); // Tom drives again
        Thread.sleep(1100); // the watch button's guard, on the real clock
        tapGo(main, BUSY);
        OnlookersActivity again = waitForStart(OnlookersActivity.class);
        Backend.call(LILY, "GET api/owner/vehicle/sharing/complete", "vehicle_id", "202");
        // Ending the share as the owner closes the visitor's second watch with its own toast.
        waitForToast(string(R.string.watch_owner_stop_share));
        advance(800);
        assertTrue(again.isFinishing());
    }

    @Test
    public void ownerStaysAndMayEndTheShare() throws Exception {
        tapGo(loginFromStart(LILY), BUSY);
        OnlookersActivity watch = waitForStart(OnlookersActivity.class);
        // The owner watching her own vehicle gets the tvOver button.
        assertEquals(View.VISIBLE, watch.findViewById(R.id.tvOver).getVisibility());
        Backend.call(TOM, "GET api/sharing/lessee/drive/complete", "vehicle_id", "202");
        advance(2000);
        // Unlike a visitor, the owner's watch stays open 2 s after the drive ends.
        assertFalse(watch.isFinishing());
        click(watch, R.id.tvOver);
        waitForToast(string(R.string.watch_end_share_success));
        // Ending the share from tvOver toasts success and then finishes the screen.
        advance(800);
        assertTrue(watch.isFinishing());
    }

    @Test
    public void barrageLimitsAndHiding() throws Exception {
        OnlookersActivity watch = watchFromStart(this);
        String tooLong = "abcdefghijklmnopqrstuvwxyz"; // 26
        click(watch, R.id.tvSendBarrage);
        ((EditText) latestDialog().findViewById(R.id.etInputContent)).setText(tooLong);
        // The counter shows what is left, so 26 typed characters give -1, meaning the limit is 25.
        assertEquals("-1", ((TextView) latestDialog().findViewById(R.id.tvInputNum)).getText().toString());
        click(latestDialog().findViewById(R.id.tvInputSend));
        // A message over the limit is refused with a toast instead of being sent.
        waitForToast(string(R.string.drive_barrage_send_failed));
        sendBarrage(watch, tooLong.substring(1));
        waitFor("25 characters shown", () -> onDanmaku(watch, tooLong.substring(1)));
        // The 25-character message appears, and the 26-character one never does.
        assertFalse(onDanmaku(watch, tooLong));

        click(watch, R.id.ivBarrage); // hide
        assertEquals(View.GONE, watch.findViewById(R.id.tvSendBarrage).getVisibility());
        Backend.call(TOM, "GET api/sharing/drive/message", "vehicle_id", "202", "message", "hidden");
        Thread.sleep(500); // delivered while hidden
        // idle runs whatever the delivery posted to the main looper while the barrage was hidden.
        idle();
        click(watch, R.id.ivBarrage); // show again
        Backend.call(TOM, "GET api/sharing/drive/message", "vehicle_id", "202", "message", "shown");
        waitFor("the shown message", () -> onDanmaku(watch, "shown"));
        // A message that arrives while hidden is dropped, not queued for later display.
        assertFalse(onDanmaku(watch, "hidden"));
    }
}
