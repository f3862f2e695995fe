/*
 * Acts as the handler of a dynamic proxy in front of the API object. Calls that don't return
 * Flowable go straight through. Flowable calls are wrapped so that each retry invokes the target
 * method again with the same argument array. The token found in a Map argument is read before a
 * refresh and rewritten after it, so the repeated call carries the new value. Token renewal runs
 * under one static lock shared by every handler.
 */
package com.garsalor.jingyuan.https;

import android.text.TextUtils;

import com.garsalor.jingyuan.bean.LoginBean;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Flowable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the Retrofit service. When a request ends with TokenException (expired token reply, see
 * ResponseConverterFactory) the token is renewed with api/user/refresh_token and the request is
 * sent again with the new token, at most maxRetry times. A refused refresh posts
 * "login_out_of_data" and ends the request with TokenInvalidException.
 */
public class ProxyHandler implements InvocationHandler {
    private static final String TAG = "ProxyHandler";
    private static final Object REFRESH_LOCK = new Object();

    private final int maxRetry;
    private final Object target;

    public ProxyHandler(int maxRetry, Object target) {
        this.maxRetry = maxRetry;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Non-Flowable methods get no retry. Unwrapping InvocationTargetException rethrows the
        // target's own exception rather than the reflective wrapper.
        if (method.getReturnType() != Flowable.class) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // defer makes every resubscription from retryWhen call method.invoke again, so the request
        // is rebuilt from args as putToken left them.
        return Flowable.defer(() -> (Flowable<?>) method.invoke(target, args))
                .retryWhen(errors -> {
                    // A one-element array serves as a counter the lambdas can change; it is
                    // created per retryWhen subscription, so each subscription counts from zero.
                    int[] retry = {0};
                    return errors.flatMap(throwable -> {
                        // Post-increment: with maxRetry 2, the first two TokenExceptions pass
                        // (counter 0 to 1, then 1 to 2), and the third sees 2 >= 2, so the error
                        // goes downstream. Any other error goes downstream at once.
                        if (!(throwable instanceof TokenException) || retry[0]++ >= maxRetry) {
                            return Flowable.error(throwable);
                        }
                        // tokenOf runs before putToken, so refreshToken compares against the token
                        // this attempt actually sent.
                        putToken(args, refreshToken(tokenOf(args)));
                        // Emitting any item triggers the resubscription; the value itself is not
                        // used.
                        return Flowable.just(retry[0]);
                    });
                });
    }

    /**
     * Returns the token to retry with. Requests that fail together refresh once: when the stored
     * token already differs from the one the request used, another request has renewed it.
     */
    private String refreshToken(String usedToken) throws Exception {
        synchronized (REFRESH_LOCK) {
            SPUtils sp = SPUtils.getInstance();
            String current = sp.getToken();
            // A null used token, meaning no token map was found, skips this shortcut and always
            // asks the server.
            if (usedToken != null && !usedToken.equals(current) && !TextUtils.isEmpty(current)) {
                return current;
            }
            LoginBean bean = null;
            String refreshToken = sp.getRefreshToken();
            if (!TextUtils.isEmpty(refreshToken) && target instanceof BaseApi) {
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", sp.getPhone());
                map.put("refresh_token", refreshToken);
                try {
                    // blockingFirst waits while the lock is held, so other failing requests queue
                    // behind this refresh and then take the shortcut above.
                    bean = ((BaseApi) target).getRefreshTokenNetOnRetry(
                            CreateRequestBodyUtil.createRequestBody(map)).blockingFirst();
                } catch (TokenException e) {
                    bean = null;
                }
            }
            if (bean == null || !"1".equals(bean.getCode()) || TextUtils.isEmpty(bean.getToken())) {
                Logger.e(TAG, "refresh_token refused");
                LiveEventBus.get("login_out_of_data").post("login_out_of_data");
                throw new TokenInvalidException("refresh_token refused");
            }
            sp.putToken(bean.getToken());
            // The old refresh token is kept when the reply carries none.
            if (bean.getRefresh_token() != null) {
                sp.putRefreshToken(bean.getRefresh_token());
            }
            return bean.getToken();
        }
    }

    private static String tokenOf(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Map && ((Map<?, ?>) arg).containsKey("token")) {
                    return String.valueOf(((Map<?, ?>) arg).get("token"));
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void putToken(Object[] args, String token) {
        if (args != null) {
            for (Object arg : args) {
                // Every map holding a token key is updated, whereas tokenOf stops at the first
                // one.
                if (arg instanceof Map && ((Map<?, ?>) arg).containsKey("token")) {
                    ((Map<Object, Object>) arg).put("token", token);
                }
            }
        }
    }
}
