/*
 * Returns a transformer that subscribes on the IO scheduler and delivers results on the Android
 * main thread, for network streams that update views.
 */
package com.mibetra.delivery.helper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * io线程请求，主线程回调
 */
public class RxSchedulersHelper {
    /**
     * Meant to be composed after the response transformers, as the activities here do, so parsing
     * and errors also reach subscribers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
