/*
 * Builds the Retrofit client once and shares it. getInstance creates it on first use and reads the
 * base URL through the context SaveDataHepler holds, so SaveDataHepler.init must have run first.
 * Requests use an OkHttp client with connect, read and write timeouts, Gson conversion and RxJava
 * call adapters. toSubscribe runs a request on the IO scheduler and delivers the results on the
 * Android main thread.
 */
package com.briroto.fengmao.net;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口 (单例): 服务器地址取自资源 R.string.base_url
 */
public class HttpMethods {
    /**
     * Timeout in seconds, used for the connect, read and write limits alike.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private static volatile HttpMethods instance;

    private ApiService mApiService;

    private HttpMethods() {
        String baseUrl = SaveDataHepler.getInstance().getContext().getString(R.string.base_url);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The generated ApiService is the only object kept; getmApiService exposes it.
        mApiService = retrofit.create(ApiService.class);
    }

    public static HttpMethods getInstance() {
        if (instance == null) {
            synchronized (HttpMethods.class) {
                if (instance == null) {
                    instance = new HttpMethods();
                }
            }
        }
        return instance;
    }

    public ApiService getmApiService() {
        return mApiService;
    }

    /**
     * IO 线程请求, 主线程回调
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it so subscribers can touch views.
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
