/*
 * Drives the find details screen in Robolectric through the app harness. openFree logs in at
 * PHONE, taps the FREE vehicle's image in the find list, follows to FindDetialsActivity and waits
 * until its name shows. Each test then changes the vehicle on the server with Backend.call, made
 * as another phone number. It waits for the screen to refresh, then checks the labels and what the
 * tvGoDrive button starts or toasts.
 */
package com.garsalor.jingyuan.activity.find;

import static org.junit.Assert.assertEquals;
import static com.garsalor.jingyuan.FindJobsTest.FREE;
import static com.garsalor.jingyuan.FindJobsTest.findList;
import static com.garsalor.jingyuan.FindJobsTest.row;

import android.view.View;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.OnlookersActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;

import org.junit.Test;

import server.Backend;

/** The details screen follows the live status, and its button acts on the status it shows. */
public class FindDetialsActivityTest extends AppHarness {

    private FindDetialsActivity openFree() {
        click(row(findList(loginFromStart(PHONE)), FREE).findViewById(R.id.ivFindImage));
        FindDetialsActivity details = follow(FindDetialsActivity.class);
        // The details load asynchronously, so the helper polls until tvName holds the vehicle name
        // before any test reads the other views.
        waitFor("the details", () -> text(details, R.id.tvName).contains(FREE));
        return details;
    }

    @Test
    public void followsTheLiveStatus() throws Exception {
        FindDetialsActivity details = openFree();
        // While the vehicle is idle, the button offers driving now and the price reads 0.50
        // followed by the unit string.
        assertEquals(string(R.string.find_detail_drive_now), text(details, R.id.tvGoDrive));
        assertEquals("「" + FREE + "」" + string(R.string.find_detail_idle), text(details, R.id.tvName));
        assertEquals("0.50" + string(R.string.find_price_unit), text(details, R.id.tvPrice));
        Backend.call("13900000002", "GET api/sharing/lessee/drive", "vehicle_id", "201"); // Tom takes it
        // The screen picks up the new driver on its own, with no user action, so the test polls
        // until the driver's name appears in tvName.
        waitFor("the refreshed details", () -> text(details, R.id.tvName).contains("Tom"));
        assertEquals(string(R.string.find_to_watch), text(details, R.id.tvGoDrive));
        // While someone else drives, the sharing-time view is removed from the layout rather than
        // left empty.
        assertEquals(View.GONE, details.findViewById(R.id.tvSharingTime).getVisibility());
        click(details, R.id.tvGoDrive);
        OnlookersActivity watch = waitForStart(OnlookersActivity.class);
        // The watch screen receives the vehicle's code in the "Flashid" string extra.
        assertEquals("JYV20001", watch.getIntent().getStringExtra("Flashid"));
    }

    @Test
    public void refusals() throws Exception {
        FindDetialsActivity details = openFree(); // balance 0
        click(details, R.id.tvGoDrive);
        waitForToast(string(R.string.find_insufficient_balance_unable_to_drive));
        // The tap toasts the refusal and also starts the top-up screen, read here from the next
        // started intent.
        assertEquals(BatteryPayActivity.class.getName(), nextStarted().getComponent().getClassName());
        Backend.call("13900000001", "GET api/owner/vehicle/sharing/complete", "vehicle_id", "201"); // Lily ends it
        // The details screen notices the ended share itself and toasts it.
        waitForToast(string(R.string.find_detail_owner_not_share_vehicle));
        Thread.sleep(1100); // past the double-tap guard
        click(details, R.id.tvGoDrive);
        // The second tap acts on the status the screen now shows, which is no longer idle, so it
        // toasts instead of starting anything.
        waitForToast(string(R.string.tips_vehicle_not_idle));
    }
}
