/*
 * Runs the Home tab's user journeys from a fresh login through the HomeTabHarness helpers:
 * claiming by scan, turning a card over, and opening the SIM screens. Assertions check card text,
 * toasts, dialogs and Backend state. Card views are fetched again with card(main) inside await,
 * because ViewPager2 can rebind and replace the view after the list reloads. The payment tests
 * finish by marking their orders paid; markOrderPaid returning true shows the app's own flow never
 * completed those payments.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.PaySuccessActivity;
import com.garsalor.jingyuan.activity.my.SimVIPActivity;
import com.garsalor.jingyuan.activity.my.SimVIPRecodeActivity;
import com.garsalor.jingyuan.ui.CarMarkDialog;
import com.garsalor.jingyuan.ui.TipsAndWarningDialog;
import com.garsalor.jingyuan.utils.RealNameAuthenticationDialog;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;

import server.Backend;

/** The Home tab's jobs, each from the app's start against the stand-ins. */
public class HomeJobsTest extends HomeTabHarness {

    @Test
    public void listsMyVehiclesAndReloadsOnTheCommonTopic() {
        MainActivity main = loginFromStart(LILY);
        // This user owns two vehicles, so the wait is for two cards, and the card returned is the
        // one currently shown.
        View card = waitForCards(main, 2);
        assertEquals("Desert Runner", text(card, R.id.tvCarTypeName));
        assertEquals(string(R.string.home_vehicle_no_drive), text(card, R.id.tvShareName));
        assertEquals(string(R.string.home_vehicle_online), text(card, R.id.tvCarOnlineState));
        // the server tells the phone's common topic; the list reloads without a resume
        Backend.setOnline("JYV20001", false);
        await("the card to show offline", () -> string(R.string.home_vehicle_offline)
                .equals(text(card(main), R.id.tvCarOnlineState)));
    }

    @Test
    public void claimsAVehicleByScanningItsCode() {
        MainActivity main = loginFromStart(PHONE);
        // PHONE starts with no vehicles, so the no-car view must show before the scan claims one.
        await("the no-car view", () -> main.findViewById(R.id.rlMainNoCar).isShown());
        claimByScan(main, "JYV10001");
        // Both Home tabs react to card events, which is why the toast is searched among all toasts
        // shown rather than only the latest.
        toast(string(R.string.binding_success));
        View card = waitForCards(main, 1);
        assertEquals("Trail Buggy", text(card, R.id.tvCarTypeName));
        assertFalse(main.findViewById(R.id.rlMainNoCar).isShown());
    }

    @Test
    public void drivesMyVehicle() {
        DriveActivity drive = driveFromStart("JYV10001");
        Intent intent = drive.getIntent();
        assertEquals("101", intent.getStringExtra("vehicle_id"));
        assertEquals("JYV10001", intent.getStringExtra("Flashid"));
        assertEquals("normal", intent.getStringExtra("usertype"));
        SPUtils sp = SPUtils.getInstance();
        // Starting a drive leaves the control address and the control and video ports in SPUtils,
        // where they are read back as strings.
        assertEquals("127.0.0.1", sp.getcontroll_ip());
        assertEquals("18090", sp.getcontroll_port());
        assertEquals("18091", sp.getvideo_port());
        // the vehicle takes control frames only under the token the server issued at vehicle/start
        await("control frames at the vehicle", () -> Backend.controlFrames("JYV10001") > 0);
    }

    @Test
    public void renamesAVehicle() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        click(flip(main).findViewById(R.id.tvCarNameBack));
        CarMarkDialog dialog = dialog(CarMarkDialog.class);
        EditText name = dialog.findViewById(R.id.etContent);
        // The rename dialog opens prefilled with the vehicle's current name.
        assertEquals("Trail Buggy", name.getText().toString());
        name.setText("Red Baron");
        click(dialog.findViewById(R.id.tvCommit));
        await("the new name", () -> "Red Baron".equals(text(card(main), R.id.tvCarName)));
    }

    @Test
    public void unbindsAVehicleWhenVerified() {
        // Verification is set before login so the unbind flow passes the real-name dialog: first
        // the checkbox, then next.
        Backend.setIdVerified(PHONE, true);
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        click(flip(main).findViewById(R.id.tvUnbound));
        RealNameAuthenticationDialog dialog = dialog(RealNameAuthenticationDialog.class);
        click(dialog.findViewById(R.id.checkboxRealname));
        click(dialog.findViewById(R.id.ivNext));
        toast(string(R.string.unbundling_success));
        await("the no-car view", () -> main.findViewById(R.id.rlMainNoCar).isShown());
    }

    @Test
    public void upgradesTheFirmware() {
        MainActivity main = claimedFromStart(PHONE, "JYV10001");
        View back = flip(main);
        // The back of the card offers version 1.3.0; confirming in the dialog produces only the
        // wait-for-update toast.
        assertEquals(string(R.string.home_new_version_to_update), text(back, R.id.tvFirmwareTipsTitle));
        assertEquals("1.3.0", text(back, R.id.tvFirmwareUpVersion));
        click(back.findViewById(R.id.tvFirmwareUpdate));
        TipsAndWarningDialog dialog = dialog(TipsAndWarningDialog.class);
        assertEquals("Smoother throttle response and lower video latency.", text(dialog, R.id.tvContent));
        click(dialog.findViewById(R.id.tvCommit));
        toast(string(R.string.home_tips_wait_for_firmware_update_success));
    }

    @Test
    public void sharesASharedVehicle() {
        MainActivity main = loginFromStart(LILY);
        click(waitForCards(main, 2).findViewById(R.id.ivShare));
        await("the share popup", () -> latestPopup() != null && latestPopup().isShowing());
        // No messaging app is installed, so the failure toast comes from the share library.
        click(latestPopup().getContentView().findViewById(R.id.llWecat));
        // no WeChat app here: the share SDK reports the failure
        toast("分享失败");
    }

    @Test
    public void stopsSharing() {
        MainActivity main = loginFromStart(LILY);
        View card = waitForCards(main, 2);
        // A shared card shows the stop-share label; after tapping it, the same position must show
        // the start-drive label of a private card.
        assertEquals(string(R.string.home_stop_share), text(card, R.id.tvBottomStratOrOverText));
        click(card.findViewById(R.id.ivBottomStratOrOver));
        toast(string(R.string.home_stop_share1));
        await("a private card", () -> string(R.string.home_start_drive)
                .equals(text(card(main), R.id.tvBottomStratOrOverText)));
    }

    @Test
    public void listsSimCards() {
        RecyclerView list = simCardsFromStart().findViewById(R.id.SimRecycle);
        await("a SIM row", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(text(row, R.id.tvICCID).startsWith("ICCID:8986"));
        assertTrue(text(row, R.id.tvUseingCar).contains("Trail Buggy"));
        assertTrue(row.findViewById(R.id.tvRecharge).isShown());
    }

    @Test
    public void buysASimPlanButNoPaymentCompletes() {
        SimVIPActivity plans = simPlansFromStart();
        RecyclerView review = plans.findViewById(R.id.review);
        // After scrolling to the bottom and idling, getGlobalVisibleRect returns true only if part
        // of the third plan is on screen.
        await("every plan laid out", () -> review.getChildCount() == 3);
        ((ScrollView) plans.findViewById(R.id.scrollView)).fullScroll(View.FOCUS_DOWN);
        idle();
        View third = review.getChildAt(2);
        assertTrue("the page scrolls to the third plan", third.getGlobalVisibleRect(new Rect()));
        click(third.findViewById(R.id.llAll));
        click(plans, R.id.tvRenew2);
        // The default payment method fails, but the server still records an order, which is then
        // asserted to exist.
        click(latestPopup().getContentView().findViewById(R.id.cardPay));   // WeChat is preselected
        toast(string(R.string.please_install_wechat));
        String order = Backend.lastOrder(PHONE);
        assertNotNull("the server took the order", order);
        click(plans, R.id.tvRenew2);
        click(latestPopup().getContentView().findViewById(R.id.llAlipay));
        click(latestPopup().getContentView().findViewById(R.id.cardPay));
        // The second payment method must create a new order. After another five seconds, started
        // drains the list of started activities and must find no success screen.
        await("the Alipay order", () -> !order.equals(Backend.lastOrder(PHONE)));
        advance(5000);
        assertFalse("no payment success screen", started(PaySuccessActivity.class));
        // Because of the && short-circuit, the second order is only checked when the first one was
        // still unpaid.
        assertTrue("both orders unpaid", Backend.markOrderPaid(order) && Backend.markOrderPaid(Backend.lastOrder(PHONE)));
    }

    @Test
    public void showsSimPurchaseRecords() {
        SimVIPActivity plans = simPlansFromStart();
        click(plans, R.id.tvRenew2);
        // The default payment creates an order, and marking it paid on the server produces the
        // purchase record that the records screen must list.
        click(latestPopup().getContentView().findViewById(R.id.cardPay));
        await("the order", () -> Backend.lastOrder(PHONE) != null);
        assertTrue(Backend.markOrderPaid(Backend.lastOrder(PHONE)));
        click(plans, R.id.tvRight);
        Activity records = followTo(SimVIPRecodeActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        await("a record", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvName) != null);
        assertEquals("1 GB / 30 days (Trail Buggy)", text(list.getChildAt(0), R.id.tvName));
        assertEquals("￥10.00", text(list.getChildAt(0), R.id.tvPrice));
    }
}
