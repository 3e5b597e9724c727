/*
 * Turns view events into RxJava 1 Observables whose unsubscription removes the listener again.
 * textChanges emits the current text on subscribe and then every change. onClick throttles clicks
 * and returns the Subscription that the caller must keep in order to stop them.
 */
package com.mibetra.delivery.widget.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.functions.Action1;

/**
 * 控件事件转为Observable
 */
public class RxView {

    /**
     * 先发出当前文字，之后每次改变都发出
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        // Each subscriber gets its own watcher, so several can observe the same view.
        return Observable.create(subscriber -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        // The CharSequence passed here is the view's live text and changes later;
                        // call toString on it if the value is kept.
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            // MainThreadSubscription runs onUnsubscribe on the main thread, where view listeners
            // must be changed.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            // Emitted after the watcher is attached, so no change can slip in between the two.
            subscriber.onNext(view.getText());
        });
    }

    /**
     * 点击，500毫秒内只响应第一次
     */
    public static Subscription onClick(View view, Action1<View> action) {
        // throttleFirst passes the first click and drops others for 500 ms: clicks at 0, 200 and
        // 600 ms deliver those at 0 and 600.
        return Observable.<View>create(subscriber -> {
            // This replaces any click listener already on the view, and unsubscribing sets it to
            // null.
            view.setOnClickListener(subscriber::onNext);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnClickListener(null);
                }
            });
        }).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(action);
    }
}
