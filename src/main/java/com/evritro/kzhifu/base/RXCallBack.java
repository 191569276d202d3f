package com.evritro.kzhifu.base;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber of the presenters' requests; a failed request is logged here before the view shows it.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("RXCallBack", "request failed", e);
    }
}
