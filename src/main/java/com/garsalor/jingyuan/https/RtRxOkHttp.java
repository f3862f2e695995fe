/*
 * Creates and caches Retrofit API objects and runs RxJava requests whose results reach an
 * HttpRxListener on the Android main thread. getApiService builds the main backend client with
 * short timeouts, HTTP/1.1 only, a logging interceptor and a custom response converter, and wraps
 * it in a ProxyHandler. getApiServiceAli builds a second, plainer client with Gson for another
 * base URL. createRtRx and sendDownloadRequest run on io threads and call the listener with either
 * the result and true, or an error message and false, tagged with the caller's what code.
 */
package com.garsalor.jingyuan.https;

import android.content.Context;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.net.HandlerException;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.FileUtil;

import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供http网络访问功能
 * */

public class RtRxOkHttp{
    /**
     * All three timeouts are in seconds, applied through TimeUnit.SECONDS below.
     */
    private static final int writeTimeout = 8;
    private static final int connectTimeout = 8;
    private static final int readTimeout = 8;


    private static volatile RtRxOkHttp INSTANCE = null;


    /**
     * Double-checked lazy singleton; the volatile field keeps the unlocked first check correct
     * across threads.
     */
    public static RtRxOkHttp getInstance() {
        if (INSTANCE == null) {
            synchronized (RtRxOkHttp.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RtRxOkHttp();
                }
            }
        }
        return INSTANCE;
    }

    private RtRxOkHttp() {

    }


    private BaseApi apiService;
    /**
     * Built once on first use, so the jingyuan.api.url property is read only then and later
     * changes to it are ignored.
     */
    public BaseApi getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置失败重连机制
            builder.retryOnConnectionFailure(true);
            //设置连接超时
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            // Listing only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            // 设置拦截器
            builder.addInterceptor(new LogInterceptor());

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("jingyuan.api.url", "https://api.example/v6/")).build();

            apiService =createRemoteApi(retrofit,BaseApi.class);
        }

        return apiService;
    }

    /**
     * Returns a dynamic proxy that implements clazz and sends every method call through a
     * ProxyHandler holding the real Retrofit implementation. If building the proxy throws, the
     * bare Retrofit implementation is returned instead.
     */
    public static <T> T createRemoteApi(Retrofit retrofit, Class<T> clazz) {
        T t = null;
        try {
            t = ((T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                    new ProxyHandler(3, retrofit.create(clazz))));
        } catch (Exception e) {
            e.printStackTrace();
            t = retrofit.create(clazz);
        }
        return t;
    }

    private BaseApi apiServiceAli;
    /**
     * Only the connect timeout is set, so read and write use OkHttp defaults; there is no
     * interceptor or ProxyHandler, and Gson does the parsing.
     */
    public BaseApi getApiServiceAli() {
        if (apiServiceAli == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

            Retrofit rxAdapter = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("jingyuan.tts.url", "https://nls-gateway-cn-shanghai.aliyuncs.com/")).build();
            apiServiceAli = rxAdapter.create(BaseApi.class);
        }
        return apiServiceAli;
    }

    public void createRtRx(Flowable observable, final HttpRxListener listener,int what) {
        createRtRx(null,observable,listener,what);
    }
    public void createRtRx(final Context context, Flowable observable, final HttpRxListener listener, final int what) {

        // When offline, this shows a toast and returns without calling the listener, so the caller
        // gets no callback for this request.
        if (!CommonUtil.isNetworkAvailable()) {
            CommonUtil.toast(StringUtils.getRstring(R.string.network_not_good_please_reconnect));
            return;
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requesting Long.MAX_VALUE lifts backpressure so every item is delivered without
                // further requests.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object results) {
                listener.httpResponse(results, true, what);
            }

            @Override
            public void onError(Throwable t) {
                // The raw throwable is mapped to a message through HandlerException before
                // reaching the listener, which receives only a string.
                HandlerException.ResponseThrowable errorThrowable = HandlerException.handleException(t);
                listener.httpResponse(errorThrowable.getMessage(), false, what);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each emitted ResponseBody is written to file on an io thread, and the File, not the body, is
     * passed to the listener. A write failure inside map surfaces as onError with success false.
     */
    public void sendDownloadRequest(Observable observable, final HttpRxListener listener, final File file, final int what) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    //这里是前台返回的一个数据ResponseBody,我们直接保存即可
                    FileUtil.writeFile((ResponseBody) responseBody, file);
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在Android UI线程 处理结果
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object results) {
                        listener.httpResponse(results, true, what);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HandlerException.ResponseThrowable errorThrowable = HandlerException.handleException(t);
                        listener.httpResponse(errorThrowable.getMessage(), false, what);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
