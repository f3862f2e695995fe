package com.garsalor.jingyuan.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo3Activity;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import server.Backend;

/**
 * Drives the membership screen, reached from the third personal-data page. It switches the member
 * type on the server and returns to the screen to see it reload. It also plays the Alipay payment
 * with no app installed, and fails the first loads to check the no-network view and its retry.
 * Assertions read the screen's texts and the VIP state stored in SPUtils.
 */
public class VIPActivityTest extends MeHarness {

    /** The three membership states: member (expiry, renew), common, none; the state is stored. */
    @Test
    public void membershipStates() {
        Backend.setMemberType(PHONE, "vip");
        UserInfo3Activity usage = personalData(meTab(loginFromStart(PHONE)), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailVIP);
        VIPActivity vip = follow(VIPActivity.class);
        // A member sees an expiry line and a renew button.
        waitFor("the expiry", () -> text(vip, R.id.tvTime).endsWith(string(R.string.expire)));
        assertEquals(string(R.string.continue_pay_cost), text(vip, R.id.tvRenew2));
        // A "vip" member is stored as state 1.
        assertEquals(1, SPUtils.getInstance().getVIP_STATE());
        Backend.setMemberType(PHONE, "none");
        // Returning to the screen loads the status again, so the new member type shows.
        returnTo(vip);
        waitFor("no membership", () -> string(R.string.me_you_are_not_vip).equals(text(vip, R.id.tvTime)));
        assertEquals(string(R.string.vip_join_vip_now), text(vip, R.id.tvRenew2));
        assertEquals(-1, SPUtils.getInstance().getVIP_STATE());
        Backend.setMemberType(PHONE, "common");
        returnTo(vip);
        waitFor("an expired membership", () -> string(R.string.me_vip_has_expired).equals(text(vip, R.id.tvTime)));
        // An expired "common" membership is stored as state 0.
        assertTrue(SPUtils.getInstance().getVIP_STATE() == 0);
    }

    /** With no Alipay app here the SDK answers without paying: no success screen, no membership. */
    @Test
    public void alipayPaysNothingHere() {
        UserInfo3Activity usage = personalData(meTab(loginFromStart(PHONE)), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailVIP);
        VIPActivity vip = follow(VIPActivity.class);
        row(vip.findViewById(R.id.review), 0);
        click(vip, R.id.tvRenew2);
        click(popup().findViewById(R.id.llAlipay));
        // Alipay is chosen in the popup first, and cardPay then starts the payment.
        click(popup().findViewById(R.id.cardPay));
        // The SDK's answer is detected only through its log line under the tag "jrq".
        waitFor("the Alipay answer", () -> ShadowLog.getLogsForTag("jrq").stream().anyMatch(l -> l.msg.contains("支付宝")));
        idle();
        // Without a paid answer, no success screen is started.
        assertNull(nextStarted());
        long asked = replies("api/owner/vip?");
        returnTo(vip);
        // The reply count taken before returning proves the status was fetched again, not left
        // over from before.
        waitFor("the status again", () -> replies("api/owner/vip?") > asked);
        // The status is still the expired text, so nothing was bought.
        assertEquals(string(R.string.me_vip_has_expired), text(vip, R.id.tvTime));
    }

    /** A failed load shows the no-network view (records closed); its retry loads again. */
    @Test
    public void failedLoadShowsRetry() {
        UserInfo3Activity usage = personalData(meTab(loginFromStart(PHONE)), R.id.tvUser3, UserInfo3Activity.class);
        Backend.failNext("api/owner/vip", 500);
        // Both the status request and the plan request fail once, so the first load fails.
        Backend.failNext("api/owner/vip/plan", 500);
        click(usage, R.id.tvDetailVIP);
        VIPActivity vip = follow(VIPActivity.class);
        waitFor("the no-network view", () -> vip.findViewById(R.id.no_not_messgae).getVisibility() == View.VISIBLE
                && vip.findViewById(R.id.scrollView).getVisibility() == View.GONE);
        vip.findViewById(R.id.tvRight).performClick();
        // The records button starts nothing while the no-network view is up.
        assertNull(nextStarted());
        click(vip, R.id.tvHint21);
        waitFor("the plans", () -> vip.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && ((RecyclerView) vip.findViewById(R.id.review)).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, vip.findViewById(R.id.no_not_messgae).getVisibility());
    }
}
