/*
 * Sends the feedback form to the server. feedback() shows the loading view, builds a Retrofit
 * client on Constant.Base_Url with the application's OkHttpClient, turns the JSON request into a
 * string map and posts it through OtherServiceApi on the io scheduler. Results come back on the
 * main thread, where the response body is parsed into a BaseResult and handed to
 * showFeedbackResult. The subscription is registered through addSubscription.
 */
package com.evritro.kzhifu.me.feedback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzhifu.api.OtherServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BasePresent;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.base.RXCallBack;
import com.evritro.kzhifu.entity.result.BaseResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresent extends BasePresent<IFeedbackView> {

    void feedback(String content) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The request JSON is read back into a key-value map, the form in which
        // OtherServiceApi.feedback takes its parameters.
        Map<String, String> map = JSONObject.parseObject(content, new TypeReference<Map<String, String>>() {
        });
        OtherServiceApi otherServiceApi = retrofit.create(OtherServiceApi.class);
        addSubscription(otherServiceApi.feedback(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback stops when getView() is null, so it never touches a
                        // missing view.
                        if (getView() == null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getView() == null)
                            return;
                        super.onError(error);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null)
                            return;
                        try {
                            // string() reads the whole body; a read or parse failure lands in the
                            // catch and shows the error view.
                            String json = responseBody.string();
                            Log.i("gao", "face back: " + json);
                            BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
                            getView().showFeedbackResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }
}
