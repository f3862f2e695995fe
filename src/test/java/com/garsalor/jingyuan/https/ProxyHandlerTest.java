package com.garsalor.jingyuan.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.login.LoginActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import server.Backend;

/**
 * The token rules every logged-in call rests on: ResponseConverterFactory turns the token codes
 * -100/-101 into TokenException and leaves every other code in the bean; ProxyHandler then renews
 * the token with api/user/refresh_token and sends the call again, or, when the refresh is refused,
 * posts login_out_of_data, which sends the user back to login.
 */
public class ProxyHandlerTest extends AppHarness {
    private static final String REFRESH = "api/user/refresh_token";
    private static final String INFO = "api/user/information";

    @Test
    public void expiredOrUnknownTokenIsRenewedOnceAndTheCallSentAgain() {
        loginFromStart(PHONE);
        settle();
        SPUtils sp = SPUtils.getInstance();
        String oldToken = sp.getToken(), oldRefresh = sp.getRefreshToken();
        int refreshes = Backend.requests(REFRESH), infos = Backend.requests(INFO);
        Backend.expireTokens(PHONE);

        // two calls fail together on the expired token ("-100"): one refresh serves both
        Map<String, Object> a = userInfoParams(), b = userInfoParams();
        Object[][] replies = {null, null};
        send(userInfo(a), replies, 0);
        send(userInfo(b), replies, 1);
        waitFor("both replies", () -> replies[0] != null && replies[1] != null);
        for (Object[] reply : replies) {
            assertEquals(true, reply[1]);
            assertEquals("1", ((UserInfo) reply[0]).getCode());
        }
        assertNotEquals(oldToken, sp.getToken());
        assertNotEquals(oldRefresh, sp.getRefreshToken());
        assertEquals(sp.getToken(), a.get("token"));
        assertEquals(sp.getToken(), b.get("token"));
        assertEquals(1, Backend.requests(REFRESH) - refreshes);
        assertEquals(4, Backend.requests(INFO) - infos);

        // an unknown token ("-101") is sent again with the one already renewed
        Map<String, Object> c = userInfoParams();
        c.put("token", "token-of-an-old-login");
        Object[] reply = call(userInfo(c));
        assertEquals(true, reply[1]);
        assertEquals("1", ((UserInfo) reply[0]).getCode());
        assertEquals(1, Backend.requests(REFRESH) - refreshes);
        assertEquals(6, Backend.requests(INFO) - infos);
    }

    @Test
    public void refusedRefreshSendsTheUserBackToLogin() {
        loginFromStart(PHONE);
        settle();
        int refreshes = Backend.requests(REFRESH), infos = Backend.requests(INFO);
        Backend.expireTokens(PHONE);
        Backend.expireRefreshTokens(PHONE);

        Object[] reply = call(userInfo(userInfoParams()));
        assertEquals(false, reply[1]);
        assertEquals(string(R.string.tips_logout_re_login), reply[0]);
        assertEquals(1, Backend.requests(REFRESH) - refreshes);
        assertEquals(1, Backend.requests(INFO) - infos);
        // login_out_of_data: the main screen forgets the login and opens the login screen
        waitForToast(string(R.string.tips_logout_re_login));
        followTo(LoginActivity.class);
        assertNull("one login screen", nextStarted());
        assertEquals("", SPUtils.getInstance().getToken());
    }

    @Test
    public void otherErrorsReachTheCallerOnceWithoutRefresh() {
        loginFromStart(PHONE);
        settle();
        String token = SPUtils.getInstance().getToken();
        int refreshes = Backend.requests(REFRESH), infos = Backend.requests(INFO);

        // a refusal code other than the token codes stays in the bean
        Map<String, Object> body = new HashMap<>();
        body.put("phone", PHONE);
        body.put("nickname", "");
        body.put("gender", "male");
        Object[] reply = call(RtRxOkHttp.getInstance().getApiService().getUpdateInfoNet(
                BaseParameter.getHashMap(), CreateRequestBodyUtil.createRequestBody(body)));
        assertEquals(true, reply[1]);
        assertEquals("-4", ((BaseInfo) reply[0]).getCode());

        // a server fault fails the call at once: not sent again
        Backend.failNext(INFO, 500);
        reply = call(userInfo(userInfoParams()));
        assertEquals(false, reply[1]);
        assertEquals(string(R.string.tips_request_failed) + "(500)", reply[0]);
        assertEquals(1, Backend.requests(INFO) - infos);
        assertEquals(0, Backend.requests(REFRESH) - refreshes);
        assertEquals(token, SPUtils.getInstance().getToken());
    }

    // ---- helpers ----

    /** Lets the requests the screens sent after login finish. */
    private static void settle() {
        long until = System.currentTimeMillis() + 700;
        waitFor("the screens' own requests", () -> System.currentTimeMillis() > until);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> userInfoParams() {
        Map<String, Object> map = BaseParameter.getHashMap();
        map.put("phone", PHONE);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Flowable<UserInfo> userInfo(Map<String, Object> params) {
        return RtRxOkHttp.getInstance().getApiService().getUserInfoNet((Map) params);
    }

    /** Sends through RtRxOkHttp as the screens do; the reply is {info, isSuccess}. */
    @SuppressWarnings("unchecked")
    private static void send(Flowable<?> request, Object[][] replies, int index) {
        RtRxOkHttp.getInstance().createRtRx(request,
                (HttpRxListener<Object>) (info, ok, what) -> replies[index] = new Object[]{info, ok}, 0);
    }

    private static Object[] call(Flowable<?> request) {
        Object[][] reply = {null};
        send(request, reply, 0);
        waitFor("the reply", () -> reply[0] != null);
        return reply[0];
    }
}
