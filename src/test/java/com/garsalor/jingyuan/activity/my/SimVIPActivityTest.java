package com.garsalor.jingyuan.activity.my;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.garsalor.jingyuan.HomeTabHarness;
import com.garsalor.jingyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** Which SIM states may buy a plan, and the server's refusal of a deactivated SIM. */
public class SimVIPActivityTest extends HomeTabHarness {

    @Test
    public void onlyUsableSimsMayBuyAPlan() {
        Activity sims = simCardsFromStart();
        Backend.setSimStatus("JYV10001", "1");
        renew(openPlans(sims), string(R.string.sim_not_active));
        Backend.setSimStatus("JYV10001", "5");
        renew(openPlans(sims), "SIM卡状态为不可用。如有疑问,可联系客服。");
        assertNull(Backend.lastOrder(PHONE));
        // deactivated while the plans are shown: the server refuses the order
        Backend.setSimStatus("JYV10001", "0");
        SimVIPActivity plans = openPlans(sims);
        Backend.setSimStatus("JYV10001", "1");
        ShadowToast.reset();
        click(plans, R.id.tvRenew2);
        click(latestPopup().getContentView().findViewById(R.id.cardPay));
        toast(string(R.string.sim_deactivated));
        assertNull(Backend.lastOrder(PHONE));
    }

    private void renew(SimVIPActivity plans, String refusal) {
        ShadowToast.reset();
        click(plans, R.id.tvRenew2);
        toast(refusal);
    }
}
