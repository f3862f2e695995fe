/*
 * Runs the Find tab's user journeys under Robolectric, each starting from a fresh login. The
 * helpers findList, row and shown find a list row by its title text and read a field only while it
 * is visible. tapGo and watchFromStart chain those helpers so several tests share one path into
 * driving or watching. Backend values such as balances, orders and request counts are set before a
 * screen loads and read after it, so every test makes its Backend calls ahead of the clicks that
 * send requests. Timing comes from advance and waitFor, which keep moving the clock until a
 * condition holds.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.find.FindDetialsActivity;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.homePage.OnlookersActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;
import com.garsalor.jingyuan.fragment.FindFragment;
import com.garsalor.jingyuan.ui.SendBarrageDialog;
import com.garsalor.jingyuan.ui.SharingUserAgreementDialog;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import server.Backend;

/** The Find tab's jobs, each from the app's start against the stand-ins. */
public class FindJobsTest extends AppHarness {

    /**
     * Rows are matched by exact title. FREE has no driver and opens vehicle 201, while BUSY
     * already has a driver, so both titles must equal what the backend sends.
     */
    public static final String FREE = "Desert run, come and drive", BUSY = "Rock crawling course";
    /**
     * The watchDrive test counts requests to this path: it expects zero while watching and exactly
     * one after leaving.
     */
    public static final String WATCH_END = "api/sharing/visitor/watch/complete";

    /** Shows the Find tab and waits for the shared-vehicle list pushed over MQTT. */
    public static RecyclerView findList(MainActivity main) {
        tab(main, 1);
        RecyclerView list = shownFragment(main, FindFragment.class).getView().findViewById(R.id.recycleFind);
        // Both rows must be bound before returning, so a list that holds only one of them still
        // times out.
        waitFor("the shared vehicles", () -> row(list, FREE) != null && row(list, BUSY) != null);
        return list;
    }

    /** The list row with the given title, or null. */
    public static View row(RecyclerView list, String title) {
        // Lets RecyclerView lay out newly bound children; without this pass getChildCount can lag
        // behind the adapter and the scan misses a row. Only attached children are searched, so a
        // row scrolled off screen also yields null.
        advance(20); // a layout pass
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvFindTitle);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row's text, or null while it is hidden. */
    public static String shown(View row, int id) {
        TextView t = row.findViewById(id);
        // INVISIBLE and GONE both give null, which the tests use to mean the field is hidden, as
        // with the free row's driver name.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    /** Find tab: the row's "drive" / "watch" button. */
    public static void tapGo(MainActivity main, String title) {
        click(row(findList(main), title).findViewById(R.id.tvFindGO));
    }

    @Test
    public void browseSharedVehicles() {
        RecyclerView list = findList(loginFromStart(PHONE));
        View free = row(list, FREE), busy = row(list, BUSY);
        assertNull(shown(free, R.id.tvFindName));
        assertEquals(string(R.string.find_i_want_to_drive), shown(free, R.id.tvFindGO));
        // The expected text is the two string resources joined around the number, so the value 30
        // reads prefix + "30" + suffix.
        assertEquals(string(R.string.find_expected_to_drive1) + 30 + string(R.string.find_expected_to_drive2),
                shown(free, R.id.tvSharingTime));
        assertEquals("Tom", shown(busy, R.id.tvFindName));
        assertEquals(string(R.string.find_to_watch), shown(busy, R.id.tvFindGO));
        // In the list the price is the bare integer 1 plus the unit, while the details screen
        // formats the same price as "1.00".
        assertEquals(1 + string(R.string.find_price_unit), shown(busy, R.id.tvFindState));
        click(free.findViewById(R.id.ivFindImage));
        assertEquals("201", follow(FindDetialsActivity.class).getIntent().getStringExtra("vehicle_id"));
    }

    @Test
    public void sharedVehicleDetails() {
        MainActivity main = loginFromStart(PHONE);
        // The balance is set, and pending calls are settled, before the link opens, so the details
        // screen reads 12.5 and shows it as "12.50".
        Backend.setBalance(PHONE, 12.5);
        settleRequests();
        // the shared page's link, opened in a browser, starts the app's launcher
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Backend.base() + "h5page/share?vehicle_id=202"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Asks the package manager which activity handles the browsable link, then names that
        // class explicitly so launch gets a concrete component.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        launch(link.setClassName(target.packageName, target.name));
        // The link must bring back the MainActivity instance that is already running, and that
        // instance then starts the details screen. The null check that follows proves the details
        // screen was started only once.
        assertSame(main, follow(MainActivity.class));
        FindDetialsActivity details = follow(FindDetialsActivity.class);
        assertNull("opened once", nextStarted());
        // The balance and the vehicle data come from separate replies, so the wait requires both
        // before asserting.
        waitFor("the details", () -> text(details, R.id.tvGatteryNum).contains("12.50")
                && text(details, R.id.tvName).contains("Tom"));
        assertEquals("「Tom」" + string(R.string.find_detail_is_driving), text(details, R.id.tvName));
        assertEquals("1.00" + string(R.string.find_price_unit), text(details, R.id.tvPrice));
        assertEquals(string(R.string.find_to_watch), text(details, R.id.tvGoDrive));
        assertEquals("", SPUtils.getInstance().getSHARE_OPEN());
        click(details, R.id.tvToPay);
        follow(BatteryPayActivity.class);
    }

    @Test
    public void driveSharedVehicle() {
        MainActivity main = loginFromStart(PHONE);
        Backend.setBalance(PHONE, 10);
        tapGo(main, FREE);
        // Driving a shared vehicle first shows the agreement dialog; DriveActivity starts only
        // after tvCommit accepts it.
        waitFor("the agreement", () -> latestDialog() instanceof SharingUserAgreementDialog);
        click(latestDialog().findViewById(R.id.tvCommit));
        DriveActivity drive = waitForStart(DriveActivity.class);
        // "sharing" marks a drive on someone else's vehicle; HomeJobsTest expects "normal" when
        // the user drives their own vehicle.
        assertEquals("sharing", drive.getIntent().getStringExtra("usertype"));
        assertEquals("JYV20001", drive.getIntent().getStringExtra("Flashid"));
        RecyclerView list = shownFragment(main, FindFragment.class).getView().findViewById(R.id.recycleFind);
        // The FREE row is looked up again on every poll, because rebinding can replace its view
        // once the new driver's name arrives.
        waitFor("the row to show the new driver", () -> "user0001".equals(shown(row(list, FREE), R.id.tvFindName)));
    }

    @Test
    public void batteryTopUp() {
        MainActivity main = loginFromStart(PHONE);
        click(row(findList(main), FREE).findViewById(R.id.ivFindImage));
        FindDetialsActivity details = follow(FindDetialsActivity.class);
        click(details, R.id.tvToPay);
        BatteryPayActivity pay = follow(BatteryPayActivity.class);
        RecyclerView plans = pay.findViewById(R.id.recyclerView);
        waitFor("the plans", () -> {
            // Each poll runs a layout pass so all four plan rows can be attached and counted.
            advance(20);
            return plans.getChildCount() == 4 && "0.00".equals(text(pay, R.id.tvNum));
        });
        assertEquals("10.0元10.0电池", ((TextView) plans.getChildAt(0).findViewById(R.id.tvontent)).getText().toString());
        click(plans.getChildAt(1).findViewById(R.id.llAll));
        // The default payment method fails on this device, but the order is still created, so its
        // id is kept to tell it apart from the next order.
        click(pay, R.id.rlSave); // WeChat: not installed here
        waitForToast(string(R.string.please_install_wechat));
        String wechatOrder = Backend.lastOrder(PHONE);
        click(pay, R.id.llAlipay);
        click(pay, R.id.rlSave); // the Alipay SDK gets the order; no Alipay here, nothing is paid
        // The second method must produce a new order id, which proves that request reached the
        // server.
        waitFor("the Alipay order", () -> !wechatOrder.equals(Backend.lastOrder(PHONE)));
        String order = Backend.lastOrder(PHONE);
        assertTrue(Backend.markOrderPaid(order)); // paid elsewhere: 30 + 3 given
        // Returning to the details screen and tapping pay again opens a fresh pay screen that
        // reloads the balance: from 0.00 it now reads 33.00.
        click(details, R.id.tvToPay); // back, and again
        BatteryPayActivity again = follow(BatteryPayActivity.class);
        waitFor("the new balance", () -> "33.00".equals(text(again, R.id.tvNum)));
    }

    /** From the app's start: log in and watch Tom drive the busy shared vehicle. */
    public static OnlookersActivity watchFromStart(AppHarness h) {
        // Takes the harness as a parameter because loginFromStart and waitForStart are instance
        // methods, while this helper is static so other tests can reuse it.
        tapGo(h.loginFromStart(PHONE), BUSY);
        return h.waitForStart(OnlookersActivity.class);
    }

    @Test
    public void watchDrive() {
        OnlookersActivity watch = watchFromStart(this);
        waitFor("the label and the video", () -> {
            // Polls in 100 ms steps until the driving label shows and the video's loading image is
            // gone.
            advance(100);
            return ("Tom" + string(R.string.home_vehicle_driving)).equals(text(watch, R.id.tvDrivename))
                    && watch.findViewById(R.id.ivLoadingVideo1).getVisibility() == View.GONE;
        });
        assertEquals(0, Backend.requests(WATCH_END));
        String countdown = text(watch, R.id.tvTime);
        // The countdown captured before two seconds pass must carry the countdown prefix and must
        // differ from the text shown afterwards, which proves it ticks.
        advance(2000);
        assertTrue(countdown, countdown.startsWith(string(R.string.watch_count_down)));
        assertNotEquals(countdown, text(watch, R.id.tvTime));
        // Sends the back key straight to onKeyUp and gives the screen 800 ms to start finishing;
        // leaving must send exactly one watch-complete request.
        watch.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(800);
        assertTrue(watch.isFinishing());
        waitFor("watch/complete", () -> Backend.requests(WATCH_END) == 1);
    }

    /** Types into the barrage dialog and sends. */
    public static void sendBarrage(OnlookersActivity watch, String message) {
        click(watch, R.id.tvSendBarrage);
        // Casts the most recent dialog, so this fails with ClassCastException if something else
        // opened after the send button.
        SendBarrageDialog dialog = (SendBarrageDialog) latestDialog();
        ((EditText) dialog.findViewById(R.id.etInputContent)).setText(message);
        click(dialog.findViewById(R.id.tvInputSend));
    }

    public static boolean onDanmaku(OnlookersActivity watch, String message) {
        // Scans only the items the danmaku view currently holds, comparing text through
        // String.valueOf; an item already dropped from the view counts as absent.
        for (BaseDanmaku d : ((DanmakuView) watch.findViewById(R.id.danmakuView)).getDanmakus()) {
            if (message.equals(String.valueOf(d.text))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void barrage() throws Exception {
        OnlookersActivity watch = watchFromStart(this);
        sendBarrage(watch, "Nice drift!");
        waitFor("my message on the danmaku view", () -> onDanmaku(watch, "Nice drift!"));
        // Posts a message as a second phone number for vehicle 202, and the watcher must see it
        // arrive on the danmaku view.
        Backend.call("13900000002", "GET api/sharing/drive/message", "vehicle_id", "202", "message", "Thanks, watch this");
        waitFor("the driver's message", () -> onDanmaku(watch, "Thanks, watch this"));
    }
}
