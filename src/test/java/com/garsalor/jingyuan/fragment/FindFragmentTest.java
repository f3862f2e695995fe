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

    private boolean startedBatteryPay() {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (BatteryPayActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static long agreements() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SharingUserAgreementDialog).count();
    }

    /** DateUtil's one-second guard of the drive/watch buttons runs on the real clock. */
    static void pastTapGuard() throws InterruptedException {
        Thread.sleep(1100);
    }

    @Test
    public void agreementOnceThenRefusals() throws Exception {
        MainActivity main = loginFromStart(PHONE); // balance 0
        tapGo(main, FREE);
        waitFor("the agreement", () -> latestDialog() instanceof SharingUserAgreementDialog);
        click(latestDialog().findViewById(R.id.tvCommit));
        waitForToast(string(R.string.find_insufficient_balance_unable_to_drive));
        assertTrue("-5 opens the top-up", startedBatteryPay());

        long dialogs = agreements();
        pastTapGuard();
        tapGo(main, FREE);
        waitFor("the second start", this::startedBatteryPay);
        assertEquals("agreed once: no agreement again", dialogs, agreements());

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
