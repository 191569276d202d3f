/*
 * Application singleton that, at start, loads the server URL and the saved token into static
 * fields before any screen runs. It then serves Retrofit interfaces over one lazily built OkHttp
 * client. It also holds the WeChat openId between a code-112 login and the phone binding.
 */
package com.evritro.kzhifu.application;

import android.app.Application;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.sp.RequestSp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApplication instance;

    private OkHttpClient mOkHttpClient;

    /**
     * The WeChat openId that a login with code 112 gave, kept until the phone is bound.
     */
    private String mOpenId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constant.Base_Url = getString(R.string.base_url);
        // Read once at start so the first requests already carry the saved token.
        BaseRequest.token = RequestSp.getToken();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        // Built on first use without locking; every later API shares it, with 15 s to connect and
        // 30 s to read.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * The server's Retrofit interface, over the app's OkHttp client.
     */
    public <A> A createApi(Class<A> api) {
        // A new Retrofit is built on each call, so it picks up the current Base_Url while reusing
        // the one client.
        return new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(api);
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
