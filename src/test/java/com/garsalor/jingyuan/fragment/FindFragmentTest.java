/*
 * Taps the Find list's drive (FREE) and watch (BUSY) buttons as a user with zero balance. The
 * first tap shows the sharing agreement. Committing it leads to the insufficient-balance toast and
 * the top-up screen, and later taps skip the agreement. Vehicles are then set offline on the
 * backend to get the drive and watch refusal toasts. Every tap after the first waits out the
 * buttons' real-clock one-second guard.
 */
package com.garsalor.jingyuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garsalor.jingyuan.FindJobsTest.BUSY;
import static com.garsalor.jingyuan.FindJobsTest.FREE;
import static com.garsalor.jingyuan.FindJobsTest.tapGo;

import android.content.Intent;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;
import com.garsalor.jingyuan.ui.SharingUserAgreementDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The Find list's drive and watch buttons: the agreement gate and the server's refusals. */
public class FindFragmentTest extends AppHarness {

    /**
     * Drains started intents until one targets BatteryPayActivity, and returns false when the
     * queue runs dry; each intent it passes is consumed.
     */
    private boolean startedBatteryPay() {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (BatteryPayActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Agreement dialogs of this screen (the pre-login main screen, still open below, answers the same events). */
    private static java.util.List<android.app.Dialog> agreements(MainActivity main) {
        // The cast assumes each agreement dialog's context is a ContextWrapper, and only dialogs
        // whose base context is this very MainActivity count.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SharingUserAgreementDialog
                && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == main)
                .collect(java.util.stream.Collectors.toList());
    }

    /** DateUtil's one-second guard of the drive/watch buttons runs on the real clock. */
    static void pastTapGuard() throws InterruptedException {
        // 1100 ms leaves 100 ms of slack past the one-second guard, so the next tap falls outside
        // it.
        Thread.sleep(1100);
    }

    @Test
    public void agreementOnceThenRefusals() throws Exception {
        MainActivity main = loginFromStart(PHONE); // balance 0
        tapGo(main, FREE);
        waitFor("the agreement", () -> !agreements(main).isEmpty());
        click(agreements(main).get(0).findViewById(R.id.tvCommit));
        waitForToast(string(R.string.find_insufficient_balance_unable_to_drive));
        assertTrue("-5 opens the top-up", startedBatteryPay());

        // Counted before the second tap, so an equal count afterwards shows the agreement was not
        // shown again.
        int dialogs = agreements(main).size();
        pastTapGuard();
        tapGo(main, FREE);
        // Polled because the top-up screen starts only after the server reply; each poll consumes
        // the intents it reads.
        waitFor("the second start", this::startedBatteryPay);
        assertEquals("agreed once: no agreement again", dialogs, agreements(main).size());

        // With JYV20001 offline the drive tap is refused; with JYV20002 offline the watch tap is
        // refused too.
        Backend.setOnline("JYV20001", false);
        pastTapGuard();
        tapGo(main, FREE);
        waitForToast(string(R.string.tips_vehicle_not_idle));
        Backend.setOnline("JYV20002", false);
        pastTapGuard();
        tapGo(main, BUSY);
        waitForToast(string(R.string.tips_onlookers_failed));
    }
}
