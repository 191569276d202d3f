/*
 * Fetches the record data for an IDescInfoView. getDescInfo shows loading, sends the request
 * fields to the service on an IO thread, and hands the parsed DescInfoResult or an error back on
 * the main thread. The view must be attached before getDescInfo is called, since it is used there
 * without a check. Each callback checks for a detached view and does nothing in that case.
 */
package com.evritro.kzhifu.qxz.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzhifu.api.QxzServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BasePresent;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.base.RXCallBack;
import com.evritro.kzhifu.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {
    void getDescInfo(String postJson){
        getView().showLoadingView();
        // A new Retrofit and service proxy are built on every call, on the application's shared
        // OkHttpClient; RxJavaCallAdapterFactory lets the service method return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi qxzServiceApi = retrofit.create(QxzServiceApi.class);
        // postJson is parsed back into a Map<String, String> for the service method; input that is
        // not a JSON object fails here, before any subscription exists.
        Observable<ResponseBody> data = qxzServiceApi.getDescInfo(JSONObject.parseObject(postJson, new TypeReference<Map<String, String>>(){}));
        // subscribeOn moves the request onto the IO scheduler, and the subscription is registered
        // through addSubscription.
        addSubscription(data.subscribeOn(Schedulers.io())
                //在主线程中执行订阅者的onNext、onCompleted和onError方法
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Callbacks can arrive after the view is detached; these null checks skip
                        // the work then.
                        if (getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null){
                            return;
                        }
                        // The base callback handles the error first, then the view shows its error
                        // state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null){
                            return;
                        }
                        //拿到结果数据
                        try {
                            // string() reads the whole body once. Any read or parse failure, or an
                            // exception thrown from showDescInfo, lands in the catch, which shows
                            // an error state and a toast with the exception text.
                            String result = responseBody.string();
                            Log.i("gao","desc info detail: "+result);
                            DescInfoResult descInfoResult = JSON.parseObject(result, DescInfoResult.class);
                            getView().showDescInfo(descInfoResult);
                        } catch (Exception e) {
                            getView().showError();
                            if(!TextUtils.isEmpty(e.toString())){
                                getView().showToast(e.toString());
                            }
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                }));
    }
}
