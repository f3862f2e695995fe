/*
 * Runs each feature reached from the Me tab end to end under Robolectric; every test logs in from
 * the app's start with loginFromStart and then moves through screens by clicking views by id.
 * Screens the app starts are caught as intents with nextStarted. The test then either launches
 * them with launch or follow, or answers them with receiveResult, so the gallery, crop tool and
 * camera are played by the test itself. Backend calls seed data before login, or change server
 * state in the middle of a test, for example marking an order paid, failing the next request or
 * completing a withdrawal. The asserts then wait with waitFor, waitRows or waitForToast until the
 * UI shows the change.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.WebActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.EditUserInfoActivity;
import com.garsalor.jingyuan.activity.my.FeedbackActivity;
import com.garsalor.jingyuan.activity.my.MessageDesActivity;
import com.garsalor.jingyuan.activity.my.MyMessageActivity;
import com.garsalor.jingyuan.activity.my.RearCreameActivity;
import com.garsalor.jingyuan.activity.my.VIPActivity;
import com.garsalor.jingyuan.activity.my.VIPRecodeActivity;
import com.garsalor.jingyuan.activity.my.VehicleWheelActivity;
import com.garsalor.jingyuan.activity.my.battery.BatteryPayActivity;
import com.garsalor.jingyuan.activity.my.battery.MyBatteryActivity;
import com.garsalor.jingyuan.activity.my.battery.RecordActivity;
import com.garsalor.jingyuan.activity.my.cashout.CashOutActivity;
import com.garsalor.jingyuan.activity.my.cashout.CashOutDetialsActivity;
import com.garsalor.jingyuan.activity.my.cashout.MyCashoutListActivity;
import com.garsalor.jingyuan.activity.my.cashout.MyProfitActivity;
import com.garsalor.jingyuan.activity.my.realname.CameraActivity;
import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.activity.my.realname.RealnameYinsiActivity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo1Activity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo2Activity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo3Activity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo4Activity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfoActivity;
import com.garsalor.jingyuan.fragment.UserFramgnet;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.Backend;

/** The Me tab's jobs, each from the app's start against the stand-ins. */
public class MeJobsTest extends MeHarness {

    /** Avatar from the album (cropped, uploaded), nickname and gender saved; the Me tab shows them. */
    @Test
    public void editProfile() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        // The basic-info page is kept in a variable so that it can be clicked again after the
        // save, to check that the gender choice was kept.
        UserInfo1Activity basic = personalData(meTab(main), R.id.tvUser1, UserInfo1Activity.class);
        click(basic, R.id.tvDetial1);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        // avatar: album, then the crop app writes its output
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tapping the avatar row opens a popup, and its album button starts an ACTION_PICK intent,
        // which nextStarted takes off the started queue.
        click(edit, R.id.rlHead);
        click(popup().findViewById(R.id.btn_pick_photo));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with a file Uri makes the screen start a crop intent. The test then
        // acts as the crop app by moving crop.jpg to the path named in the crop intent's "output"
        // extra, because the screen reads the cropped file from that path after RESULT_OK.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("album.jpg"))));
        Intent crop = nextStarted();
        Uri out = crop.getParcelableExtra("output");
        assertTrue(picture("crop.jpg").renameTo(new File(out.getPath())));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is only done when the avatar stored in SPUtils holds a path containing
        // "/files/avatar_". Before that, the save below would go out without the new avatar.
        waitFor("the avatar upload", () -> SPUtils.getInstance().getAvatar().contains("/files/avatar_"));
        type(edit, R.id.etName, "Amy2024");
        ((RadioButton) edit.findViewById(R.id.rbGril)).setChecked(true);
        // The save sends the nickname and the gender. Success shows as the modify_successfully
        // toast and as the edit screen finishing.
        click(edit, R.id.tvSave);
        waitForToast(string(R.string.modify_successfully));
        assertTrue(edit.isFinishing());
        // Resuming MainActivity makes the Me tab load the user again, which is why the nickname
        // only appears after a wait.
        returnTo(main);
        waitFor("the new nickname on the Me tab", () -> "Amy2024".equals(text(main, R.id.tvNickName)));
        // A fresh EditUserInfoActivity opened from the same basic page must start with rbGril
        // checked, which proves the gender came back from the server.
        click(basic, R.id.tvDetial2);
        assertTrue(((RadioButton) follow(EditUserInfoActivity.class).findViewById(R.id.rbGril)).isChecked());
    }

    /** The personal-data list and the screens its four pages lead to. */
    @Test
    public void personalDataChecklist() {
        UserFramgnet me = meTab(loginFromStart(PHONE));
        UserInfoActivity list = open(me, R.id.tvUserInfo, UserInfoActivity.class);
        // For each of the four rows, the title of the page the row starts must equal the row's own
        // text. launch builds that page from the caught intent.
        for (int row : new int[]{R.id.tvUser1, R.id.tvUser2, R.id.tvUser3, R.id.tvUser4}) {
            click(list, row);
            assertEquals("the row names the page it opens", text(list, row), text(launch(nextStarted()), R.id.tvTitle));
        }
        // Before any real-name check the identity page shows "未收集"; realNameVerification checks
        // that it turns to "已收集" afterwards.
        UserInfo2Activity identity = personalData(me, R.id.tvUser2, UserInfo2Activity.class);
        assertEquals("未收集", text(identity, R.id.tvUse1));
        click(identity, R.id.tvDetial3);
        follow(RealNameActivity.class);
        // The usage page links to the profit, battery and VIP screens, and each follow asserts
        // which activity type was started.
        UserInfo3Activity usage = personalData(me, R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailProfit);
        follow(MyProfitActivity.class);
        click(usage, R.id.tvDetailBattery);
        follow(MyBatteryActivity.class);
        click(usage, R.id.tvDetailVIP);
        follow(VIPActivity.class);
        click(personalData(me, R.id.tvUser4, UserInfo4Activity.class), R.id.tvDetial1);
        follow(EditUserInfoActivity.class);
    }

    /** Consent, the ID picture from the camera, verification; the result is shown and kept. */
    @Test
    public void realNameVerification() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        RealNameActivity realName = open(meTab(main), R.id.tvRealName, RealNameActivity.class);
        assertEquals(string(R.string.realname_not_verified), text(realName, R.id.tvState));
        click(realName, R.id.tvGoVerify);
        RealnameYinsiActivity consent = follow(RealnameYinsiActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(consent, R.id.tvYes);
        Intent toCamera = nextStarted();
        // The consent screen's camera intent is launched by hand, and CameraActivity then starts
        // the system capture intent caught next.
        CameraActivity camera = (CameraActivity) launch(toCamera);
        // the camera app writes the picture where it was asked to
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's last segment names a file in FileUtil's external cache, so card.jpg is
        // moved there under that name before the result is sent.
        assertTrue(picture("card.jpg").renameTo(FileUtil.getExternalCacheFile(out.getLastPathSegment())));
        // Null result data follows the capture convention: when EXTRA_OUTPUT was given, the
        // picture is read from the file and not from the intent.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the ID picture upload", camera::isFinishing);
        // Robolectric does not pass one activity's result to another on its own, so the camera's
        // result code and intent are relayed to the consent screen by hand.
        shadowOf(consent).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForToast("认证成功");
        assertTrue(consent.isFinishing());
        returnTo(realName);
        // The verified state has to show both on the real-name screen and on the identity page
        // reopened from the Me tab.
        assertEquals(string(R.string.realname_verified), text(realName, R.id.tvState));
        UserInfo2Activity identity = personalData(meTab(main), R.id.tvUser2, UserInfo2Activity.class);
        assertEquals("已收集", text(identity, R.id.tvUse1));
    }

    /** Status and plans; a purchase (unpaid here, paid by the test) shows as membership and record; the agreement. */
    @Test
    public void vipMembership() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        UserInfo3Activity usage = personalData(meTab(main), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailVIP);
        VIPActivity vip = follow(VIPActivity.class);
        RecyclerView plans = vip.findViewById(R.id.review);
        // The plan list comes from the server: three plans, the first titled "VIP 1 month".
        assertEquals("VIP 1 month", rowText(plans, 0, R.id.tvTitle));
        assertEquals(3, rows(plans));
        waitFor("the membership state", () -> string(R.string.me_vip_has_expired).equals(text(vip, R.id.tvTime)));
        // Selecting the second plan (index 1) and then Renew opens a pay popup. Its price text,
        // with every character other than digits and dots removed, must read "80.00".
        click(row(plans, 1).findViewById(R.id.rlAll));
        click(vip, R.id.tvRenew2);
        assertEquals("80.00", ((TextView) popup().findViewById(R.id.tvPrice)).getText().toString().replaceAll("[^0-9.]", ""));
        click(popup().findViewById(R.id.llWX));
        // WeChat pay is chosen, and WeChat is absent here, so the app only shows the install toast
        // and the membership stays expired.
        click(popup().findViewById(R.id.cardPay));
        waitForToast(string(R.string.please_install_wechat));
        assertEquals(string(R.string.me_vip_has_expired), text(vip, R.id.tvTime));
        // paid elsewhere: the membership shows on return, and the purchase among the records
        assertTrue(Backend.markOrderPaid(Backend.lastOrder(PHONE)));
        // On return the VIP screen fetches the membership again, and tvTime then ends with the
        // expire string instead of showing the expired text.
        returnTo(vip);
        waitFor("the VIP expiry", () -> text(vip, R.id.tvTime).endsWith(string(R.string.expire)));
        click(vip, R.id.tvRight);
        VIPRecodeActivity records = follow(VIPRecodeActivity.class);
        // The records screen must list the one order that was paid.
        waitRows(records.findViewById(R.id.recyclerView), 1);
        click(vip, R.id.tvProtocol);
        WebActivity page = waitForStart(WebActivity.class);
        // The agreement page loads a URL ending in h5page/member_service.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("h5page/member_service"));
    }

    /** Balance, top-up records and expense records. */
    @Test
    public void batteryBalanceAndRecords() {
        // This expense is added to the second account before login, so it appears in
        // RecordActivity and not in the charge list. The balance "50.00" and the "+50.00" charge
        // are the account's own server data.
        Backend.addWalletRecord("13900000002", "Drive: Rock crawling course", 4, "expense");
        MainActivity main = loginFromStart("13900000002");
        UserInfo3Activity usage = personalData(meTab(main), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailBattery);
        MyBatteryActivity battery = follow(MyBatteryActivity.class);
        waitFor("the balance", () -> "50.00".equals(text(battery, R.id.tvBatteryNum)));
        RecyclerView charges = battery.findViewById(R.id.rvMyBatterylist);
        waitRows(charges, 1);
        assertEquals("+50.00", rowText(charges, 0, R.id.tvmyprofitPrice));
        // Ten more charges bring the list to 11, one more than the 10 rows a refresh shows. So
        // page 1 holds 10 rows after the refresh, and a load-more brings the 11th.
        for (int i = 0; i < 10; i++) {
            Backend.addWalletRecord("13900000002", "Top-up", 10, "charge");
        }
        RefreshLayout pull = battery.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        waitRows(charges, 10);
        waitFor("the refresh to end", () -> pull.getState() == RefreshState.None);
        // The next wallet list request answers 500. The first load-more must end without adding
        // rows, and the second one then brings row 11.
        Backend.failNext("api/billing/wallet/list", 500);
        assertTrue(pull.autoLoadMore());
        waitFor("the failed load-more to end", () -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoLoadMore());
        waitRows(charges, 11);
        click(battery, R.id.tvGoPay);
        follow(BatteryPayActivity.class);
        returnTo(battery);
        // settleRequests lets the reload finish. Coming back from the top-up reloads from page 1,
        // so the list drops from 11 rows back to 10.
        settleRequests();
        assertEquals("back from the top-up: reloaded from page 1", 10, rows(charges));
        click(battery, R.id.tvRight);
        RecordActivity expense = follow(RecordActivity.class);
        RecyclerView spent = expense.findViewById(R.id.rvBatteryRecord);
        waitRows(spent, 1);
        // The expense added before login is row 0 of the expense records.
        assertEquals("Drive: Rock crawling course", rowText(spent, 0, R.id.tvbrecordtitle));
    }

    /** Income and its list, a withdrawal, its record and detail. */
    @Test
    public void incomeAndCashOut() {
        // This account starts with an income of 120.50 and a WeChat already bound under the name
        // "Lily-WX".
        MainActivity main = loginFromStart("13900000001");
        UserInfo3Activity usage = personalData(meTab(main), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailProfit);
        MyProfitActivity profit = follow(MyProfitActivity.class);
        waitFor("the income", () -> "120.50".equals(text(profit, R.id.tvProfitPriceNum)));
        waitRows(profit.findViewById(R.id.rvMyprofit), 1);
        click(profit, R.id.tvGoashout);
        CashOutActivity cashOut = follow(CashOutActivity.class);
        assertEquals("Lily-WX", text(cashOut, R.id.tvWxName));
        type(cashOut, R.id.etPrice, "100");
        click(cashOut, R.id.tvOk);
        waitForToast("发起提现成功");
        assertTrue(cashOut.isFinishing());
        returnTo(profit);
        // After the withdrawal of 100, the income shown on return is 120.50 − 100 = 20.50.
        waitFor("the income less the withdrawal", () -> "20.50".equals(text(profit, R.id.tvProfitPriceNum)));
        click(profit, R.id.tvRight);
        MyCashoutListActivity list = follow(MyCashoutListActivity.class);
        click(row(list.findViewById(R.id.rvCashout), 0));
        // The intent from the row click carries the withdrawal id. Backend completes that
        // withdrawal as successful before the detail screen launches, so the detail's first load
        // already shows the success state.
        Intent toDetail = nextStarted();
        Backend.completeWithdraw(toDetail.getStringExtra("id"), true);
        CashOutDetialsActivity detail = (CashOutDetialsActivity) launch(toDetail);
        waitFor("the withdrawal", () -> "100.00".equals(text(detail, R.id.tvCashoutNum)));
        assertEquals(string(R.string.income_withdraw_success), text(detail, R.id.tvCashoutStateTop));
    }

    /** Withdrawing needs a bound WeChat; WeChat's answer binds it; the amount must be within the income. */
    @Test
    public void bindWeChatForCashOut() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        UserInfo3Activity usage = personalData(meTab(main), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailProfit);
        MyProfitActivity profit = follow(MyProfitActivity.class);
        // PHONE has no income and no bound WeChat, so the name field shows the bind prompt.
        waitFor("the income", () -> "0.00".equals(text(profit, R.id.tvProfitPriceNum)));
        click(profit, R.id.tvGoashout);
        CashOutActivity cashOut = follow(CashOutActivity.class);
        assertEquals(string(R.string.withdraw_to_bind_wechat), text(cashOut, R.id.tvWxName));
        type(cashOut, R.id.etPrice, "50");
        click(cashOut, R.id.tvOk);
        // The toast is already there right after the click, so the check for a bound WeChat needs
        // no server reply.
        assertEquals("请先绑定微信", lastToast());
        click(cashOut, R.id.tvWxName);
        // Tapping the name starts a WeChat login, which here only shows the install toast.
        assertEquals("请先安装微信", lastToast());
        // WeChat (not here) starts the app's WXEntryActivity and its SDK hands over the answer
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        WXEntryActivity entry = (WXEntryActivity) launch(new Intent(cashOut, WXEntryActivity.class));
        entry.onResp(resp);
        waitFor("the bound WeChat name", () -> text(cashOut, R.id.tvWxName).startsWith("WeChat-"));
        click(cashOut, R.id.tvOk);
        // Now that WeChat is bound, an amount of 50 against an income of 0.00 fails with "余额不足".
        waitForToast("余额不足");
    }

    /** Pages of ten, a message read (marked read on return), one deleted. */
    @Test
    public void messages() {
        // Nine notices are added to the account's messages. The list shows the newest first, one
        // page holds 10 rows, and after the next page loads the account shows 12 rows in all.
        for (int i = 1; i <= 9; i++) {
            Backend.addNotice(PHONE, "Notice " + i, "<p>Body " + i + "</p>");
        }
        MainActivity main = loginFromStart(PHONE);
        MyMessageActivity messages = open(meTab(main), R.id.tvMyMessage, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler);
        assertEquals("Notice 9", rowText(list, 0, R.id.tvContent));
        // Scrolling to position 9, the last row of the first page, makes the list load the next
        // page.
        list.scrollToPosition(9);
        waitFor("the second page", () -> rows(list) == 12);
        list.scrollToPosition(0);
        click(row(list, 0).findViewById(R.id.llALl));
        MessageDesActivity detail = follow(MessageDesActivity.class);
        // The detail screen renders the notice's HTML body through loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Body 9"));
        // The wait for the read request's reply comes before finish, so the reload on return
        // already sees the message as read.
        waitForReply("api/common/notice/read");
        detail.finish();
        returnTo(messages);
        // Return reloads page 1, so there are 10 rows. Row 0's unread mark is hidden, while row 1
        // (Notice 8) still has its mark.
        waitFor("the message marked read", () -> rows(list) == 10
                && row(list, 0).findViewById(R.id.ivHint).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivHint).getVisibility());
        click(row(list, 1).findViewById(R.id.tv_text_delete));
        // Deleting Notice 8 moves Notice 7 up to row 1, and the reload still fills 10 rows.
        waitFor("the message removed", () -> rows(list) == 10 && "Notice 7".equals(rowText(list, 1, R.id.tvContent)));
    }

    /** Four pictures uploaded, two tags, the text; the server gets them all. */
    @Test
    public void feedback() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        FeedbackActivity form = open(meTab(main), R.id.tvFeedback, FeedbackActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = form.findViewById(R.id.recyclerViewPic);
        // Each round taps the last cell, which is the add cell, picks a picture, and waits for
        // that picture's cell to show rlAll. The cell count is min(4, n+1): 2 after the first
        // picture and 4 after the fourth, with no add cell left at that point.
        for (int i = 1; i <= 4; i++) {
            final int n = i;
            click(row(pictures, rows(pictures) - 1).findViewById(R.id.rlNull));
            click(popup().findViewById(R.id.btn_pick_photo));
            Intent pick = nextStarted();
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("fb" + i + ".jpg"))));
            waitFor("picture " + n + " uploaded", () -> rows(pictures) == Math.min(4, n + 1)
                    && row(pictures, n - 1).findViewById(R.id.rlAll).getVisibility() == View.VISIBLE);
        }
        RecyclerView tags = form.findViewById(R.id.recyclerViewTag);
        // Tags 1 and 3 are ticked. They are sent as one comma-joined label in list order:
        // vehicle_fault, then other.
        click(row(tags, 1).findViewById(R.id.cbContent));
        click(row(tags, 3).findViewById(R.id.cbContent));
        type(form, R.id.etContent, "Video stutters on line 2");
        click(form, R.id.tvCommit);
        waitForToast(string(R.string.post_success));
        String sent = Backend.lastFeedback(PHONE);
        // The sent body must hold the text under "subscribe" and both tags under "label". It must
        // also contain "advice_" four times, since split then gives 5 pieces.
        assertTrue(sent, sent.contains("\"subscribe\":\"Video stutters on line 2\"")
                && sent.contains("\"label\":\"" + string(R.string.vehicle_fault) + "," + string(R.string.other) + "\"")
                && sent.split("advice_").length == 5);
    }

    /** Claim by QR code, rename, unbind. */
    @Test
    public void steeringWheels() {
        MainActivity main = loginFromStart(PHONE);
        VehicleWheelActivity wheels = open(meTab(main), R.id.tvSteeringWheel, VehicleWheelActivity.class);
        RecyclerView list = wheels.findViewById(R.id.recyclerView);
        waitEmpty(list);
        // scan feeds the code "JYR40002" to the scan started from ivRight. The claimed wheel then
        // shows as "ID:2".
        scan(wheels, R.id.ivRight, "JYR40002");
        waitForToast(string(R.string.binding_success));
        assertEquals("ID:2", rowText(list, 0, R.id.tvName));
        click(row(list, 0).findViewById(R.id.ivEdit));
        // The rename dialog's text is set directly, and tvCommit sends the new name. The row's
        // tvMark shows it once the list reloads.
        Dialog mark = latestDialog();
        ((TextView) mark.findViewById(R.id.etContent)).setText("Desk wheel");
        click(mark.findViewById(R.id.tvCommit));
        waitFor("the new name", () -> "Desk wheel".equals(rowText(list, 0, R.id.tvMark)));
        click(row(list, 0).findViewById(R.id.tvUnbind));
        // Unbinding has to be confirmed in a second dialog before the unbundling_success toast
        // appears and the list empties.
        click(latestDialog().findViewById(R.id.tvCommit));
        waitForToast(string(R.string.unbundling_success));
        waitEmpty(list);
    }

    /** Claim by QR code, rename, unbind. */
    @Test
    public void rearCameras() {
        MainActivity main = loginFromStart(PHONE);
        RearCreameActivity cameras = open(meTab(main), R.id.tvRearCamera, RearCreameActivity.class);
        RecyclerView list = cameras.findViewById(R.id.recyclerView);
        waitEmpty(list); // the list the screen asked for on opening, before a claim's reload can overtake it
        scan(cameras, R.id.ivRight, "JYC30001");
        waitForToast(string(R.string.binding_success));
        // The rear-camera row shows the scanned code after "ID:" and two spaces.
        assertEquals("ID:  JYC30001", rowText(list, 0, R.id.tvRearCameraID));
        click(row(list, 0).findViewById(R.id.tvRearCameraRename));
        Dialog mark = latestDialog();
        ((TextView) mark.findViewById(R.id.etContent)).setText("Back view");
        click(mark.findViewById(R.id.tvCommit));
        waitFor("the new name", () -> "Back view".equals(rowText(list, 0, R.id.tvRearCameraName)));
        click(row(list, 0).findViewById(R.id.tvRearCameraUnbind));
        click(latestDialog().findViewById(R.id.tvCommit));
        waitForToast(string(R.string.unbundling_success));
        waitEmpty(list);
    }

    /** The consent screen's agreement and the top-up agreement open in WebActivity. */
    @Test
    public void webPages() {
        MainActivity main = loginFromStart(PHONE);
        RealNameActivity realName = open(meTab(main), R.id.tvRealName, RealNameActivity.class);
        click(realName, R.id.tvGoVerify);
        RealnameYinsiActivity consent = follow(RealnameYinsiActivity.class);
        // fieldOf reads the consent screen's "url" field. The test waits until that field holds
        // the local server address, because the link tapped next opens that field's value.
        waitFor("the page links", () -> String.valueOf(fieldOf(consent, "url")).startsWith("http://127.0.0.1"));
        click(consent, R.id.tvUserProtocol);
        WebActivity page = follow(WebActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("h5page/signup_user"));
        UserInfo3Activity usage = personalData(meTab(main), R.id.tvUser3, UserInfo3Activity.class);
        click(usage, R.id.tvDetailBattery);
        click(follow(MyBatteryActivity.class), R.id.tvGoPay);
        BatteryPayActivity pay = follow(BatteryPayActivity.class);
        click(pay, R.id.tvProtocol);
        // The top-up screen's agreement link opens a WebActivity that loads a URL ending in
        // h5page/charge.
        page = waitForStart(WebActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("h5page/charge"));
    }
}
