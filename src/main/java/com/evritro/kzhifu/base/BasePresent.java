package com.evritro.kzhifu.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view between attachView and detachView, and the requests started for it; detachView
 * ends them, so no answer reaches a closed screen.
 */
public class BasePresent<V extends IBaseView> {

    private V mView;

    private CompositeSubscription mSubscriptions;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    protected static Map<String, String> toMap(String json) {
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    /**
     * Runs the call on io, parses the answer as type on the main thread and hands it on, as the
     * presenters of the first screens do one by one.
     */
    protected <T> void request(Observable<ResponseBody> call, final Class<T> type, final Action1<T> onResult) {
        getView().showLoadingView();
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() != null) getView().dismissLoadingView();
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
                        T result;
                        try {
                            result = JSON.parseObject(responseBody.string(), type);
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        onResult.call(result);
                    }
                }));
    }
}
