/*
 * Tests the login page's checks and the server's refusals. codeSent prepares a valid phone and a
 * sent code, reading the code back from Backend. toastAfter records the toast count, clicks, and
 * waits for a new toast. settle gives background replies time to land when a test expects nothing
 * to happen.
 */
package com.garsalor.jingyuan.activity.login;

import static org.junit.Assert.assertEquals;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The login page's gates and the server's refusals. */
public class LoginActivityTest extends AppHarness {

    /** Taps a button and waits for the next toast. */
    private static String toastAfter(LoginActivity login, int id) {
        // The count is taken before the click so a toast shown earlier is not mistaken for the
        // answer.
        int before = ShadowToast.shownToastCount();
        click(login, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
        return lastToast();
    }

    /** Agrees to the terms, asks a code for PHONE and returns it. */
    private static String codeSent(LoginActivity login) {
        click(login, R.id.ivSelectState);
        type(login, R.id.etName, PHONE);
        toastAfter(login, R.id.tvSend);
        return Backend.lastCaptcha(PHONE);
    }

    private static void settle() throws InterruptedException {
        // A real sleep lets the network threads answer, and idle then runs the callbacks they
        // posted.
        Thread.sleep(300);
        idle();
    }

    @Test
    public void codeOnlyOnceACountdown() throws Exception {
        LoginActivity login = loginPage();
        type(login, R.id.etName, PHONE);
        assertEquals(string(R.string.login_send_success), toastAfter(login, R.id.tvSend));
        String first = Backend.lastCaptcha(PHONE);
        int toasts = ShadowToast.shownToastCount();
        advance(30000);
        click(login, R.id.tvSend);
        settle();
        assertEquals("no second code during the countdown", first, Backend.lastCaptcha(PHONE));
        // During the countdown the tap neither sends a code nor toasts.
        assertEquals(toasts, ShadowToast.shownToastCount());
        advance(31000);
        // After 61 s in total a new code is sent, so the countdown ends after 30 s and no later
        // than 61 s.
        assertEquals(string(R.string.login_send_success), toastAfter(login, R.id.tvSend));
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = loginPage();
        String code = codeSent(login);
        // Picks a wrong code that is always different from the real one.
        String wrong = code.equals("0000") ? "1111" : "0000";

        type(login, R.id.etCode, code.substring(0, 3));
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.tvlogin);
        settle();
        // A 3-digit code is refused on the device with no toast and no request.
        assertEquals("a 3-digit code sends nothing", toasts, ShadowToast.shownToastCount());

        type(login, R.id.etName, "12345678901");
        type(login, R.id.etCode, code);
        // An 11-digit number that fails the phone check is refused even with a valid code.
        assertEquals(string(R.string.login_phone_err), toastAfter(login, R.id.tvlogin));

        type(login, R.id.etName, PHONE);
        type(login, R.id.etCode, wrong);
        for (int i = 0; i < 5; i++) {
            // Each of five wrong codes is answered with the request to use a new code.
            assertEquals(string(R.string.login_please_use_new_code), toastAfter(login, R.id.tvlogin));
        }
        type(login, R.id.etCode, code);
        // Once five attempts have failed, even the correct code is refused as too frequent, and no
        // token is stored.
        assertEquals("too many wrong codes", string(R.string.login_request_frequent), toastAfter(login, R.id.tvlogin));
        assertEquals("", SPUtils.getInstance().getToken());
    }

    @Test
    public void loginAgainAfterAFailedRequest() throws Exception {
        LoginActivity login = loginPage();
        type(login, R.id.etCode, codeSent(login));
        Backend.failNext("api/user/signin", 500);
        click(login, R.id.tvlogin);
        // The first sign-in reaches the server and gets a 500.
        waitFor("the failed sign-in", () -> Backend.requests("api/user/signin") == 1);
        settle();
        click(login, R.id.tvlogin);
        waitForStart(MainActivity.class);
        // After the failure the button works again, and exactly two sign-in requests were made.
        assertEquals(2, Backend.requests("api/user/signin"));
    }
}
