package com.garsalor.jingyuan.net;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.https.TokenException;
import com.garsalor.jingyuan.https.TokenInvalidException;
import com.garsalor.jingyuan.utils.StringUtils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a ResponseThrowable whose message can be shown to the user. An
 * expired or invalid token also posts "login_out_of_data", which sends the user back to login.
 */
public class HandlerException {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TOKEN_ERROR = 1004;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof TokenException || e instanceof TokenInvalidException) {
            LiveEventBus.get("login_out_of_data", String.class).post("token");
            return new ResponseThrowable(e, TOKEN_ERROR, StringUtils.getRstring(R.string.tips_logout_re_login));
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ResponseThrowable(e, HTTP_ERROR, StringUtils.getRstring(R.string.tips_request_failed) + "(" + code + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException || e instanceof android.net.ParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, StringUtils.getRstring(R.string.data_formatting_error));
        }
        if (e instanceof IOException) {
            // connect/timeout/unknown host/SSL failures all end up here
            return new ResponseThrowable(e, NETWORK_ERROR, StringUtils.getRstring(R.string.network_not_good_please_reconnect));
        }
        return new ResponseThrowable(e, UNKNOWN, StringUtils.getRstring(R.string.tips_request_failed));
    }

    /**
     * A failure with a code from this class and a user-facing message.
     */
    public static class ResponseThrowable extends Exception {

        public final int code;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }
    }
}
