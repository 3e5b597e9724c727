/*
 * Presenter base that adds a model built by the subclass, plus Rx helpers for event subscription,
 * scheduling and a loading dialog tied to the view.
 */
package com.mibetra.delivery.base;

import com.mibetra.delivery.helper.RxSchedulersHelper;

import rx.Observable;
import rx.functions.Action1;

/**
 * MVP Presenter基类：创建Model，订阅事件，线程切换和加载框
 */
public abstract class BaseMvpPresenter<V extends BaseView, M, T> extends BasePresenterImpl<V, T> {
    protected M model;

    public BaseMvpPresenter(V view) {
        super(view);
        // This runs inside the constructor, so a subclass's createModel sees its own fields still
        // uninitialised; view.setPresenter has already run in super.
        this.model = createModel();
    }

    protected abstract M createModel();

    protected <E> void registerEvent(Class<E> eventClass, Action1<E> action) {
        // The subscription goes to rxManager, so onDestroy cancels it; errors are only printed.
        addSubscription(observeEvent(eventClass).subscribe(action, Throwable::printStackTrace));
    }

    protected <E> Observable<E> observeEvent(Class<E> eventClass) {
        return rxManager.observe(eventClass);
    }

    protected <X> Observable.Transformer<X, X> applySchedulers() {
        return RxSchedulersHelper.applySchedulers();
    }

    /**
     * 请求时显示加载框，结束时隐藏
     */
    protected <X> Observable.Transformer<X, X> applyProgress() {
        // doOnTerminate fires on completion or error only, not when the stream is unsubscribed.
        return observable -> observable.doOnSubscribe(view::showProgress).doOnTerminate(view::hideProgress);
    }
}
