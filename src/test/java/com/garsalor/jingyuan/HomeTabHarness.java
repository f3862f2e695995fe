package com.garsalor.jingyuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.homePage.SimMangerActivity;
import com.garsalor.jingyuan.activity.my.SimVIPActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The Home tab's way in for its job and rule tests. After loginFromStart two Home tabs live: the
 * first, pre-login one (phone "") also answers every card event, so toasts and dialogs are looked
 * up among all shown, not only the latest.
 */
public abstract class HomeTabHarness extends AppHarness {

    /** Seed user: VIP, verified, owner of the shared vehicles 201 (free) and 202 (busy). */
    protected static final String LILY = "13900000001";

    /** Logs in and claims the seed vehicles by scanning, in this order. */
    protected MainActivity claimedFromStart(String phone, String... flashids) {
        MainActivity main = loginFromStart(phone);
        for (String flashid : flashids) {
            claim(main, flashid);
        }
        waitForCards(main, flashids.length);
        return main;
    }

    protected void claim(MainActivity main, String flashid) {
        ShadowToast.reset();
        claimByScan(main, flashid);
        toast(string(R.string.binding_success));
    }

    /** One claimed vehicle (JYV10001, official SIM), its card turned over, the SIM button. */
    protected Activity simCardsFromStart() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        click(flip(main).findViewById(R.id.tvSimCard));
        return followTo(SimMangerActivity.class);
    }

    /** The SIM row's recharge button: the plans of JYV10001. */
    protected SimVIPActivity simPlansFromStart() {
        return openPlans(simCardsFromStart());
    }

    /** From the SIM list: the first row's recharge button. */
    protected SimVIPActivity openPlans(Activity sims) {
        RecyclerView list = sims.findViewById(R.id.SimRecycle);
        await("a SIM row", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.tvRecharge));
        SimVIPActivity plans = followTo(SimVIPActivity.class);
        RecyclerView review = plans.findViewById(R.id.review);
        await("the plans", () -> review.getAdapter().getItemCount() == 3);
        return plans;
    }

    /** Waits until the Home tab shows this many cards; returns the current card. */
    protected static View waitForCards(MainActivity main, int count) {
        await(count + " cards", () -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager2);
            return pager.isShown() && pager.getAdapter().getItemCount() == count && card(main) != null;
        });
        return card(main);
    }

    /** The card shown on the Home tab. */
    protected static View card(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.viewpager2);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** Swipes to the card at this position and returns it. */
    protected static View swipeTo(MainActivity main, int position) {
        ((ViewPager2) main.findViewById(R.id.viewpager2)).setCurrentItem(position, false);
        await("card " + position, () -> card(main) != null);
        return card(main);
    }

    private static long lastPress;

    /**
     * The start / stop-sharing button of the shown card, past its double-tap guard (DateUtil reads
     * System.currentTimeMillis, which Robolectric's clock does not move: real time has to pass).
     */
    protected static void pressStart(MainActivity main) {
        try {
            Thread.sleep(Math.max(0, lastPress + 1100 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastPress = System.currentTimeMillis();
        click(card(main).findViewById(R.id.ivBottomStratOrOver));
    }

    /** Turns the shown card over and returns its back, which the user must then see. */
    protected static View flip(MainActivity main) {
        View card = card(main);
        click(card.findViewById(R.id.ivTurn));
        advance(600);
        View back = card.findViewById(R.id.main_rl_card_back);
        assertTrue("the back is shown", back.isShown() && back.getAlpha() == 1f);
        return back;
    }

    /** Like waitFor, but lets the clock run: replies wait behind a layout pass until the next frame. */
    protected static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            advance(10);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the toast has been shown (since the last ShadowToast.reset()). */
    protected static void toast(String text) {
        await("toast \"" + text + "\" (last: " + lastToast() + ")", () -> ShadowToast.showedToast(text));
    }

    /** Whether the app started an activity of this class (drains the started list). */
    protected boolean started(Class<? extends Activity> type) {
        boolean found = false;
        for (Intent i; (i = nextStarted()) != null; ) {
            found |= type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** Drawn grey (offline, or no membership) rather than blue. */
    protected static boolean isGrey(View card) {
        ImageView bg = card.findViewById(R.id.ivBottombg1);
        return shadowOf(bg.getDrawable()).getCreatedFromResId() == R.mipmap.icon_main_viewpager_bg_gray_1;
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
