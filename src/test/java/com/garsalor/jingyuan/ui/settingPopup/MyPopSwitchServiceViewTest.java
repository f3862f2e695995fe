package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.confirm;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.item;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.pass;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;

import server.Backend;

/** Server choice: VIP lines for VIP members only, the current line, a failed redial. */
public class MyPopSwitchServiceViewTest extends AppHarness {

    private static final String SET = "api/server/vehicle/set";

    /** The mobile-network page once its list is in. */
    private static MyPopupSetView page(DriveActivity drive) throws Exception {
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_switch_server);
        waitFor("the server list", () -> ((RecyclerView) set.findViewById(R.id.rvVIPServer)).getAdapter().getItemCount() == 1);
        return set;
    }

    /** Leaves automatic choice: the lines show. */
    private static void manual(MyPopupSetView set) {
        click(set.findViewById(R.id.llMyPopSSVChooseType));
        confirm();
        waitFor("manual", () -> set.findViewById(R.id.llServerList).isShown());
    }

    private static void choose(MyPopupSetView set, int list) {
        click(item(set.findViewById(list), 0).findViewById(R.id.llItemServer));
    }

    @Test
    public void commonMembersGetNoVipLineAndTheCurrentLineNeedsNoRequest() throws Exception {
        MyPopupSetView set = page(settled(driveFromStart("JYV10001")));
        manual(set);
        choose(set, R.id.rvVIPServer);
        assertEquals("大众会员不能选择VIP服务器", lastToast());
        choose(set, R.id.rvCommonServer);
        assertEquals("切换成功", lastToast());
        assertEquals(1, Backend.requests(SET));
        assertEquals("18090", SPUtils.getInstance().getcontroll_port());
        // a redial that fails
        Backend.failNext("api/game/vehicle/redial", 500);
        click(set.findViewById(R.id.ivMyPopSSVRedial));
        waitForToast(string(R.string.drive_tips_redial_failed));
    }

    @Test
    public void theServerChecksVipToo() throws Exception {
        Backend.setMemberType(PHONE, "vip");
        DriveActivity drive = settled(driveFromStart("JYV10001"));
        MyPopupSetView set = page(drive);
        manual(set);
        // the membership ended since the app last looked
        Backend.setMemberType(PHONE, "common");
        choose(set, R.id.rvVIPServer);
        confirm();
        waitForToast("大众会员不能选择VIP服务器");
        assertEquals("18090", SPUtils.getInstance().getcontroll_port());
        // the refused line did not become the current one: choosing it again asks again
        choose(set, R.id.rvVIPServer);
        confirm();
        assertEquals("请勿频繁切换服务器", lastToast());
        // renewed; a new page shows the line the server kept and takes the VIP line after the switch throttle
        Backend.setMemberType(PHONE, "vip");
        click(set.findViewById(R.id.iv_drive_set_close));
        set = page(drive);
        choose(set, R.id.rvVIPServer);
        confirm();
        assertEquals("请勿频繁切换服务器", lastToast());
        pass(3000);
        choose(set, R.id.rvVIPServer);
        confirm();
        waitFor("the VIP line", () -> "18093".equals(SPUtils.getInstance().getcontroll_port()));
    }
}
