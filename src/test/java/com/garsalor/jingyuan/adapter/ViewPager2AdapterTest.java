/*
 * Checks the home screen's vehicle cards after a claim. A card turns grey and shows the offline
 * label once the backend marks its vehicle offline. For a vehicle already on the latest firmware,
 * the back of the card says so and no upgrade is offered.
 */
package com.garsalor.jingyuan.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garsalor.jingyuan.HomeTabHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.ui.TipsAndWarningDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** What a card shows and offers. */
public class ViewPager2AdapterTest extends HomeTabHarness {

    @Test
    public void anOfflineCardIsGrey() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        assertFalse(isGrey(card(main)));
        settleRequests(); // an earlier list reply must not land after the offline one
        Backend.setOnline("JYV10001", false);
        // The card changes only when a later list reply brings the new state, so the test polls.
        await("a grey card", () -> isGrey(card(main)));
        assertEquals(string(R.string.home_vehicle_offline), text(card(main), R.id.tvCarOnlineState));
    }

    @Test
    public void noUpgradeIsOfferedForTheLatestFirmware() {
        MainActivity main = claimedFromStart(PHONE, "JYV10002");   // already on 1.3.0
        View back = flip(main);
        assertEquals(string(R.string.home_already_latest_version), text(back, R.id.tvFirmwareTipsTitle));
        click(back.findViewById(R.id.tvFirmwareUpdate));
        // After the tap plus half a second of scheduler time, no warning dialog may be shown, no
        // upgrade request may reach the backend, and the card back must stay visible.
        advance(500);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof TipsAndWarningDialog);
        }
        assertEquals(0, Backend.requests("api/owner/vehicle/firmware/upgrade"));
        assertTrue(back.isShown());
    }
}
