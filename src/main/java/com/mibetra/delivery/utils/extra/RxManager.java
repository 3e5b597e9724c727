/*
 * Tracks what one owner registered on the shared RxBus, along with its Rx subscriptions, so that
 * unsubscribeAll releases them all together.
 */
package com.mibetra.delivery.utils.extra;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    public RxBus rxBus = RxBus.getInstance();
    /**
     * Keyed by simple class name, so observing the same class twice keeps only the later subject
     * here.
     */
    private Map<String, Observable<?>> observableMap = new HashMap();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public RxManager() {
    }

    public <T> Observable<T> observe(Class<?> clazz) {
        Observable<T> observable = rxBus.register(clazz.getSimpleName());
        // Stores the raw subject rather than the observeOn wrapper, because RxBus.unregister
        // matches by equality.
        this.observableMap.put(clazz.getSimpleName(), observable);
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }

        // Null or already-unsubscribed subscriptions are skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscriptions.add(subscription);
        }

    }

    public void unsubscribeAll() {
        if (this.subscriptions != null && this.subscriptions.hasSubscriptions()) {
            // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later
            // at once, and subscriptions is only recreated when it is null.
            this.subscriptions.unsubscribe();
        }

        // observableMap is not cleared afterwards, so a second call unregisters the same entries
        // again.
        for (Map.Entry<String, Observable<?>> entry : this.observableMap.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }

    }

    public static void postEvent(Object tag, Object content) {
        RxBus.getInstance().postEvent(tag, content);
    }

    public static void post(Object content) {
        RxBus.getInstance().post(content);
    }
}
