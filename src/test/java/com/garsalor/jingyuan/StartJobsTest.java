/*
 * Covers the way from the launcher to the main screen. This includes the privacy dialog and the
 * guide on first start, the launcher going straight to login once consent is stored, and SMS-code
 * login. It also includes the main screen's tabs and Me entries, logout, exiting with back, and
 * the sync after login (version dialog, VIP state, push token, and the shared vehicle list over
 * MQTT). Results are read from SPUtils, Backend, toasts and the started intents.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.login.LoginActivity;
import com.garsalor.jingyuan.activity.login.ShowActivity;
import com.garsalor.jingyuan.activity.my.FeedbackActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.activity.my.MyMessageActivity;
import com.garsalor.jingyuan.activity.my.RearCreameActivity;
import com.garsalor.jingyuan.activity.my.VehicleWheelActivity;
import com.garsalor.jingyuan.activity.my.realname.RealNameActivity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfoActivity;
import com.garsalor.jingyuan.fragment.FindFragment;
import com.garsalor.jingyuan.fragment.UserFramgnet;
import com.garsalor.jingyuan.ui.PrivacyPolicyDialog;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.utils.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The app's start, MainActivity, login and the start-up sync, each from the launcher. */
public class StartJobsTest extends AppHarness {

    /**
     * An account whose nickname is "Lily"; MeJobsTest's income test uses the same number.
     */
    static final String LILY = "13900000001";

    @Test
    public void start() {
        Activity splash = startApp();
        Dialog privacy = dialog(PrivacyPolicyDialog.class);
        // Declining the privacy dialog finishes the splash and starts nothing.
        click(privacy.findViewById(R.id.no));
        assertTrue("declining closes the app", splash.isFinishing());
        assertNull(nextStarted());

        // agreeToGuide accepts a second privacy dialog and opens ShowActivity. On the guide's
        // first page the start button is hidden.
        ShowActivity guide = agreeToGuide();
        assertEquals("the guide's pages lead on by the last one's button", View.GONE,
                guide.findViewById(R.id.btnStart).getVisibility());
        leaveGuide(guide);
        assertTrue(SPUtils.getInstance().getShowPrivacyPolicySate());
        assertEquals("no main screen before a login", 0, openCount(MainActivity.class));

        // With consent stored, a third start finishes the splash and starts LoginActivity
        // directly, and the count of privacy dialogs stays at two.
        Activity again = startApp();
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("no third privacy dialog", 2, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof PrivacyPolicyDialog).count());
    }

    @Test
    public void mainActivity() {
        MainActivity user = loginFromStart(LILY);
        BottomNavigationView nav = user.findViewById(R.id.navigation);
        assertEquals(4, nav.getMenu().size());
        // Starting again while logged in must bring back the very same MainActivity instance, so
        // only one stays open.
        startApp();
        assertSame("the launcher brings the same main screen back", user, follow(MainActivity.class));
        assertEquals(1, openCount(MainActivity.class));
        // Tab index 3 is the Me tab, which holds UserFramgnet.
        tab(user, 3);
        UserFramgnet me = (UserFramgnet) shownFragment(user, UserFramgnet.class);
        waitFor("the user's data", () -> "Lily".equals(text(user, R.id.tvNickName)));
        assertEquals(LILY, text(user, R.id.tvUserPhone));
        assertNotNull(((ImageView) user.findViewById(R.id.ivHead)).getDrawable());
        int[] entries = {R.id.tvUserInfo, R.id.tvMyMessage, R.id.tvFeedback, R.id.tvSteeringWheel,
                R.id.tvRearCamera, R.id.tvRealName};
        Class<?>[] screens = {UserInfoActivity.class, MyMessageActivity.class, FeedbackActivity.class,
                VehicleWheelActivity.class, RearCreameActivity.class, RealNameActivity.class};
        // Both arrays are read by the same index, so each entry has to sit at the same position as
        // the screen it starts.
        for (int i = 0; i < entries.length; i++) {
            click(me.getView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // The start-up user request has to finish first, shown by VIP_STATE becoming 1, before the
        // logout that clears the stored token and phone.
        waitFor("the start-up user information", () -> SPUtils.getInstance().getVIP_STATE() == 1);
        click(me.getView().findViewById(R.id.tvLogout));
        click(latestDialog().findViewById(R.id.tvCommit));
        LoginActivity login = follow(LoginActivity.class);
        assertNull("one login screen", nextStarted());
        assertEquals("", SPUtils.getInstance().getToken());
        assertEquals("", SPUtils.getInstance().getPhone());
        assertTrue(user.isFinishing());

        MainActivity again = logIn(login, PHONE);
        // The first back shows the tips_quit toast and keeps the screen. A second back with no
        // time advanced falls inside the 2 s window and exits.
        again.onBackPressed();
        assertEquals(string(R.string.tips_quit), lastToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue("a second back within 2 s exits", again.isFinishing());
    }

    @Test
    public void requestLoginCode() {
        LoginActivity login = loginPage();
        // This 11-digit number fails the app's phone check, so no code is requested and Backend
        // records none for it.
        type(login, R.id.etName, "12345678901");
        click(login, R.id.tvSend);
        assertEquals(string(R.string.login_tips_enter_valid_phone), lastToast());
        assertNull(Backend.lastCaptcha("12345678901"));

        type(login, R.id.etName, PHONE);
        click(login, R.id.tvSend);
        waitForToast(string(R.string.login_send_success));
        assertNotNull(Backend.lastCaptcha(PHONE));
        // One second after sending, the button shows a countdown ending in the login_s_regain
        // text. After 60 s more it returns to login_regain.
        advance(1000);
        assertTrue(text(login, R.id.tvSend).endsWith(string(R.string.login_s_regain)));
        advance(60000);
        assertEquals(string(R.string.login_regain), text(login, R.id.tvSend));
    }

    @Test
    public void logIn() {
        LoginActivity login = loginPage();
        type(login, R.id.etName, PHONE);
        click(login, R.id.tvSend);
        waitFor("the SMS code", () -> Backend.lastCaptcha(PHONE) != null);
        String code = Backend.lastCaptcha(PHONE);
        type(login, R.id.etCode, code);
        click(login, R.id.tvlogin);
        // With the agreement box unticked, login stops at the tips_need_agree toast.
        assertEquals(string(R.string.tips_need_agree), lastToast());

        click(login, R.id.ivSelectState);
        // A wrong code that always differs from the real one: "1111" if the real code is "0000",
        // and "0000" otherwise.
        type(login, R.id.etCode, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tvlogin);
        waitForToast(string(R.string.login_please_use_new_code));
        // The rejected code leaves the token as an empty string.
        assertEquals("", SPUtils.getInstance().getToken());

        type(login, R.id.etCode, code);
        click(login, R.id.tvlogin);
        waitForStart(MainActivity.class);
        assertEquals(PHONE, SPUtils.getInstance().getPhone());
        assertNotEquals("", SPUtils.getInstance().getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void startUpSync() {
        // A newer latest version is set, so VersionDialog appears with the version appended to
        // tips_new_version.
        Backend.setLatestAppVersion("3.3.261022");
        // Making PHONE a "vip" member on the server is what turns the VIP_STATE stored after login
        // to 1.
        Backend.setMemberType(PHONE, "vip");
        MainActivity main = loginFromStart(PHONE);
        Dialog version = dialog(VersionDialog.class);
        assertEquals(string(R.string.tips_new_version) + "3.3.261022", ((TextView) version.findViewById(R.id.tvTitle)).getText().toString());
        // A visible cancel button means the update is optional.
        assertEquals("optional", View.VISIBLE, version.findViewById(R.id.tvCancel).getVisibility());
        waitFor("the user's data", () -> SPUtils.getInstance().getVIP_STATE() == 1);
        // The push token must be set in App and must equal the one the server stores for PHONE.
        waitFor("the device's push token on the server", () -> App.device_token != null
                && App.device_token.equals(Backend.deviceToken(PHONE)));
        click(version.findViewById(R.id.tvCancel));

        tab(main, 1);
        FindFragment find = (FindFragment) shownFragment(main, FindFragment.class);
        RecyclerView list = find.getView().findViewById(R.id.recycleFind);
        // The Find tab's list must fill with the two shared vehicles delivered over MQTT.
        waitFor("the shared vehicles over MQTT", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
