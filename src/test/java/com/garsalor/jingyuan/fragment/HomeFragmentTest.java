/*
 * Exercises the Home tab against the test backend and the MQTT broker. A message on the user's
 * common topic makes the app request the vehicle list again. Refusals of claim, start, unbind,
 * rename and upgrade each surface as their own dialog or toast. Tests start from loginFromStart or
 * claimedFromStart and change backend state such as online, maintenance or membership between
 * presses. They then read the outcome from a dialog's tvContent or from a toast. startExpecting
 * clears recorded toasts before each press, so the toast it checks belongs to that press.
 */
package com.garsalor.jingyuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garsalor.jingyuan.HomeTabHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.VIPActivity;
import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.ui.CarMarkDialog;
import com.garsalor.jingyuan.ui.ScanDialog;
import com.garsalor.jingyuan.ui.TipsAndWarningDialog;
import com.garsalor.jingyuan.ui.TipsDialog;
import com.garsalor.jingyuan.utils.RealNameAuthenticationDialog;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The Home tab's rules: reply codes to dialogs and toasts, the gates before a request, the counter. */
public class HomeFragmentTest extends HomeTabHarness {

    @Test
    public void anyMessageOnTheUsersTopicReloadsTheCards() throws Exception {
        loginFromStart(PHONE);
        // Lets the requests fired by login finish, so the list-request baselines below are not
        // inflated by them.
        settleRequests();
        // A second client plays the server on the broker address given by the jingyuan.mqtt.url
        // system property.
        MqttClient server = new MqttClient(System.getProperty("jingyuan.mqtt.url"), "test_server", new MemoryPersistence());
        server.connect();
        try {
            // A vehicle_list command and an empty payload must both trigger a reload, which shows
            // the content of the message is not examined.
            for (String payload : new String[] {"{\"cmd\":\"vehicle_list\"}", ""}) {
                // The baseline is taken per payload, so each message must cause its own list
                // request.
                int lists = Backend.requests("api/owner/vehicle/list");
                server.publish("realfly/app/" + PHONE + "/common", payload.getBytes(), 0, false);
                waitFor("the cards reloaded after \"" + payload + "\"", () -> Backend.requests("api/owner/vehicle/list") > lists);
            }
        } finally {
            server.disconnect();
        }
    }

    @Test
    public void refusedClaimsShowTheirMessageInTheScanDialog() {
        MainActivity main = loginFromStart(PHONE);
        // Each code is paired with the text its refusal shows: a vehicle already bound, one not
        // booted, and a code the backend does not know.
        String[][] cases = {{"JYV20001", string(R.string.vehicle_is_binding)},
                {"JYV10004", string(R.string.vehicle_not_boot)}, {"NO-SUCH-CODE", string(R.string.vehicle_not_found)}};
        for (String[] c : cases) {
            claimByScan(main, c[0]);
            ScanDialog dialog = dialog(ScanDialog.class);
            assertEquals(c[1], text(dialog, R.id.tvContent));
            // The dialog is dismissed before the next scan; since no claim succeeds, the no-car
            // layout must still be showing at the end.
            click(dialog.findViewById(R.id.tvCommit));
        }
        assertTrue(main.findViewById(R.id.rlMainNoCar).isShown());
    }

    @Test
    public void refusedStartsShowTheirToasts() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001", "JYV10005");
        swipeTo(main, 1);   // Old Tank: its SIM has expired
        startExpecting(main, string(R.string.sim_expire));
        swipeTo(main, 0);
        // Maintenance is switched off again before the offline case, so each toast has a single
        // cause.
        Backend.setMaintenance("JYV10001", true);
        startExpecting(main, string(R.string.vehicle_maintain));
        Backend.setMaintenance("JYV10001", false);
        Backend.setOnline("JYV10001", false);
        startExpecting(main, string(R.string.vehicle_not_boot));
        // None of the three refused starts may have opened the drive screen.
        assertFalse(started(DriveActivity.class));
    }

    @Test
    public void noMembershipLeadsToTheVipScreen() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        // the server refuses (-14): the membership ended after the app loaded the user
        Backend.setMemberType(PHONE, "none");
        pressStart(main);
        TipsDialog refused = dialog(TipsDialog.class);
        assertEquals(string(R.string.home_tips_no_members_no_drive), text(refused, R.id.tvContent));
        click(refused.findViewById(R.id.tvCommit));
        assertTrue(started(VIPActivity.class));
        // once the app knows (a claim reloads the user): the cards are grey and no start is sent
        claimByScan(main, "JYV10003");
        waitForCards(main, 2);
        await("grey cards", () -> isGrey(card(main)));
        // Start-request baseline; an unchanged count after the press proves the block came from
        // the app, not from the server.
        int starts = Backend.requests("api/owner/vehicle/start");
        pressStart(main);
        TipsDialog blocked = dialog(TipsDialog.class);
        // A different dialog instance, so it is not the earlier server refusal still on screen.
        assertTrue(blocked != refused);
        click(blocked.findViewById(R.id.tvCommit));
        assertTrue(started(VIPActivity.class));
        assertEquals(starts, Backend.requests("api/owner/vehicle/start"));
    }

    @Test
    public void unbindingNeedsTheAgreementAndRealName() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");   // not verified
        click(flip(main).findViewById(R.id.tvUnbound));
        RealNameAuthenticationDialog confirm = dialog(RealNameAuthenticationDialog.class);
        // Next without the agreement ticked only toasts. After ticking, an unverified user gets
        // the verify dialog, whose commit opens RealNameActivity, and no unbind request is sent at
        // any step.
        click(confirm.findViewById(R.id.ivNext));
        toast(string(R.string.tips_need_agree));
        click(confirm.findViewById(R.id.checkboxRealname));
        click(confirm.findViewById(R.id.ivNext));
        TipsDialog verify = dialog(TipsDialog.class);
        assertEquals(string(R.string.home_dialog_unbind_failed_need_verify), text(verify, R.id.tvContent));
        click(verify.findViewById(R.id.tvCommit));
        assertTrue(started(RealNameActivity.class));
        assertEquals(0, Backend.requests("api/owner/vehicle/unbind"));
    }

    @Test
    public void refusedCardEditsShowTheirToasts() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        View back = flip(main);
        click(back.findViewById(R.id.tvCarNameBack));
        CarMarkDialog mark = dialog(CarMarkDialog.class);
        ((EditText) mark.findViewById(R.id.etContent)).setText("A name far longer than twenty");
        click(mark.findViewById(R.id.tvCommit));
        toast(string(R.string.fail_to_modify));
        // Cleared so the rename's toast cannot satisfy the upgrade check below.
        ShadowToast.reset();
        Backend.setOnline("JYV10001", false);   // an offline vehicle cannot be upgraded
        click(back.findViewById(R.id.tvFirmwareUpdate));
        click(dialog(TipsAndWarningDialog.class).findViewById(R.id.tvCommit));
        toast(string(R.string.tips_request_failed));
    }

    @Test
    public void moreThanFiveCardsAreCountedAsText() {
        MainActivity main = loginFromStart(LILY);   // two shared vehicles
        // Two shared vehicles plus these four claims make 6 cards.
        for (String flashid : new String[]{"JYV10001", "JYV10002", "JYV10003", "JYV10005"}) {
            claim(main, flashid);
        }
        waitForCards(main, 6);
        // Above five cards the text counter replaces the dot indicator; at index 2 it reads the
        // 1-based position over the total, "3/6".
        assertTrue(main.findViewById(R.id.tvHomeBottomNum).isShown());
        assertFalse(main.findViewById(R.id.Indicator).isShown());
        swipeTo(main, 2);
        assertEquals("3/6", text(main, R.id.tvHomeBottomNum));
    }

    /**
     * Clears recorded toasts, presses start, and expects the given toast from that press.
     */
    private void startExpecting(MainActivity main, String toast) {
        ShadowToast.reset();
        pressStart(main);
        toast(toast);
    }
}
