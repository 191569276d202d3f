/*
 * Runs the two region network calls for a location screen and reports results through an
 * ILocationView. Each public method shows the loading view, builds a Retrofit client on the
 * application's shared OkHttpClient, turns the caller's JSON object into a string map of request
 * fields, and subscribes on the io scheduler with results delivered on the Android main thread.
 * Replies are read as raw text, parsed with fastjson into a result type and handed to the view;
 * each subscription is registered through addSubscription from BasePresent.
 */
package com.evritro.kzhifu.qxz.location;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzhifu.api.QxzServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BasePresent;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.base.RXCallBack;
import com.evritro.kzhifu.entity.result.BaseResult;
import com.evritro.kzhifu.entity.result.LocalListResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 定位控制器
 */

public class LocationPresent extends BasePresent<ILocationView> {

    /**
     * 获取所有城市列表
     */
    public void getAllCity(String json) {
        // Requires an attached view: unlike the callbacks below, this call has no null check.
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi iServerApi = retrofit.create(QxzServiceApi.class);
        // Each top-level key of the JSON becomes one string-valued entry, e.g. {"uri":"a"} gives a
        // map of uri to a, which is passed to the API method.
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        addSubscription(iServerApi.getAllCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Every callback returns early once getView is null, since the reply may
                        // arrive after the screen detached; loading is dismissed only on
                        // completion, which RxJava does not signal after an error.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // RXCallBack's own error handling runs before the view shows its error
                        // state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // The body is read once as text; any exception here, including one
                            // thrown inside showAllCity for missing data, shows the error state
                            // instead of reaching onError.
                            String result = responseBody.string();
                            Log.i("devlog", "location result:   " + result);
                            LocalListResult localListResult = JSON.parseObject(result, LocalListResult.class);
                            getView().showAllCity(localListResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("devlog", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * 更改所在地区
     */
    public void updateCity(String json) {
        // Same pipeline as getAllCity, except the reply is parsed as a plain BaseResult and passed
        // to showUpdateResult.
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi iServerApi = retrofit.create(QxzServiceApi.class);
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        addSubscription(iServerApi.updateLocationCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            Log.i("devlog", "update location result:   " + result);
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showUpdateResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("devlog", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }
}
