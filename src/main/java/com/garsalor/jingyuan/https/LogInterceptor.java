/*
 * An OkHttp interceptor that logs each call twice. Before proceeding, it logs the method, the URL
 * and, for bodies that are not multipart, the body text. After the reply, it logs the status, the
 * URL, the elapsed milliseconds and the start of the reply body.
 */
package com.garsalor.jingyuan.https;

import com.garsalor.jingyuan.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each API request (url, JSON body) and its reply (status, time, body).
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "http";
    /**
     * 64 * 1024 = 65536 bytes is the most of a reply body that gets logged.
     */
    private static final long MAX_LOG_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String sent = "";
        //文件上传不打印内容
        if (requestBody != null && !(requestBody instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            // writeTo copies the body into a separate buffer, so the request passed to proceed
            // still carries its own body.
            requestBody.writeTo(buffer);
            sent = buffer.readUtf8();
        }
        Logger.d(TAG, request.method() + " " + request.url() + " " + sent);

        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long time = System.currentTimeMillis() - start;
        // peekBody copies at most MAX_LOG_BODY bytes without consuming the reply, so the caller
        // still reads the full body.
        Logger.d(TAG, response.code() + " " + request.url() + " (" + time + "ms) "
                + response.peekBody(MAX_LOG_BODY).string());
        return response;
    }
}
