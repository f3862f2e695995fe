/*
 * Walks the withdrawal flow against the test backend, from the Me tab's usage screen through the
 * profit screen to the cash-out screen. It checks the amount limits, the rule of one pending
 * withdrawal at a time, and that a failed withdrawal gives the amount back. profit() and cashOut()
 * chain the navigation, and withdraw() types an amount and confirms it. Both tests log in as the
 * same account, whose income reads 120.50, so every expected balance is derived from that figure.
 */
package com.garsalor.jingyuan.activity.my.cashout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo3Activity;

import org.junit.Test;

import server.Backend;

public class CashOutActivityTest extends MeHarness {

    /**
     * Logs in with the given phone and goes from the Me tab to the usage screen, then to its
     * profit detail; the returned screen is where later balances are read.
     */
    private MyProfitActivity profit(String phone) {
        UserInfo3Activity usage = personalData(meTab(loginFromStart(phone)), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailProfit);
        return follow(MyProfitActivity.class);
    }

    private CashOutActivity cashOut(MyProfitActivity profit) {
        click(profit, R.id.tvGoashout);
        return follow(CashOutActivity.class);
    }

    /**
     * Leaves the screen open, so one cash-out screen can take several attempts in a row.
     */
    private static void withdraw(CashOutActivity screen, String amount) {
        type(screen, R.id.etPrice, amount);
        click(screen, R.id.tvOk);
    }

    /** Whole yuan from 50 to 500 within the income (120.50); one withdrawal at a time. */
    @Test
    public void amountRules() {
        MyProfitActivity profit = profit("13900000001");
        // The income arrives asynchronously, so the limits are only tried once the 120.50 starting
        // balance is on screen.
        waitFor("the income", () -> "120.50".equals(text(profit, R.id.tvProfitPriceNum)));
        CashOutActivity screen = cashOut(profit);
        // The refused amounts are checked in turn: 49 is under the minimum, 501 is over the
        // maximum, and 121 is over the 120.50 income.
        withdraw(screen, "49");
        assertEquals("单次最小提现金额为50元", lastToast());
        withdraw(screen, "501");
        assertEquals("单次最大提现金额为500元", lastToast());
        withdraw(screen, "121");
        assertEquals("余额不足", lastToast());
        EditText amount = screen.findViewById(R.id.etPrice);
        amount.setText("60");
        // A period key sent to the field must not be taken, so the text stays "60" and no decimal
        // amount can be entered.
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        assertEquals("the field takes whole yuan", "60", amount.getText().toString());
        withdraw(screen, "60");
        waitForToast("发起提现成功");
        returnTo(profit);
        // 120.50 − 60 = 60.50 once the screen shows the new balance.
        waitFor("the income less 60", () -> "60.50".equals(text(profit, R.id.tvProfitPriceNum)));
        // 50 is within the limits and within 60.50, so the refusal can only come from the
        // withdrawal still under review.
        withdraw(cashOut(profit), "50");
        waitForToast("有正在审核提现，请通过后再试");
    }

    /** A failed withdrawal shows so and gives the amount back. */
    @Test
    public void failedWithdrawal() {
        MyProfitActivity profit = profit("13900000001");
        waitFor("the income", () -> "120.50".equals(text(profit, R.id.tvProfitPriceNum)));
        withdraw(cashOut(profit), "100");
        waitForToast("发起提现成功");
        click(profit, R.id.tvRight);
        RecyclerView list = follow(MyCashoutListActivity.class).findViewById(R.id.rvCashout);
        click(row(list, 0));
        // The detail intent is kept so the same screen can be launched again after the backend
        // settles the withdrawal; its "id" extra names that withdrawal.
        Intent toDetail = nextStarted();
        CashOutDetialsActivity pending = (CashOutDetialsActivity) launch(toDetail);
        waitFor("the pending state", () -> string(R.string.income_withdraw_review).equals(text(pending, R.id.tvCashoutStateTop)));
        // false settles the withdrawal as failed rather than paid.
        Backend.completeWithdraw(toDetail.getStringExtra("id"), false);
        CashOutDetialsActivity failed = (CashOutDetialsActivity) launch(toDetail);
        waitFor("the failed state", () -> string(R.string.income_withdraw_failed).equals(text(failed, R.id.tvCashoutStateTop)));
        returnTo(profit);
        // The failed 100 is returned, so the balance reads 120.50 again.
        waitFor("the amount given back", () -> "120.50".equals(text(profit, R.id.tvProfitPriceNum)));
    }
}
