/*
 * Presenter base: constructing it links it to the view through setPresenter, and the view later
 * calls onDestroy. Subscriptions live in rxManager, and bindLifecycle lets streams end when
 * onDestroy fires the destroyed subject. handleError sends each failure either to the kicked-out
 * flow or to a message for the user.
 */
package com.mibetra.delivery.base;

import android.text.TextUtils;

import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.utils.extra.RxManager;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Presenter基类：关联View，管理订阅，统一处理错误
 */
public class BasePresenterImpl<V extends BaseView, T> implements BasePresenter {
    protected V view;
    protected RxManager rxManager = new RxManager();
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    @SuppressWarnings("unchecked")
    public BasePresenterImpl(V view) {
        this.view = view;
        // After this the view holds the presenter and calls onDestroy on it when the view is
        // destroyed.
        view.setPresenter(this);
    }

    protected void addSubscription(Subscription subscription) {
        rxManager.addSubscription(subscription);
    }

    /**
     * 界面销毁时结束请求
     */
    protected <X> Observable.Transformer<X, X> bindLifecycle() {
        // Any stream composed with this completes once onDestroy emits on destroyed.
        return observable -> observable.takeUntil(destroyed);
    }

    /**
     * 账户在其它设备登录（1000）时下线，其它错误提示给用户
     */
    protected void handleError(Throwable throwable) {
        // Example: an ApiException whose code equals Constants.responseCode1000 goes to
        // handleKickedOut and returns with no message. An IOException with a null message shows
        // Constants.serverErrorText.
        if (throwable instanceof RxResultHelper.ApiException
                && Constants.responseCode1000.equals(((RxResultHelper.ApiException) throwable).code)) {
            UserUtils.handleKickedOut(SampleApplicationLike.getInstance().getApplication());
            return;
        }
        view.hideProgress();
        view.showMessage(TextUtils.isEmpty(throwable.getMessage()) ? Constants.serverErrorText : throwable.getMessage());
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Emits before unsubscribing, so streams using bindLifecycle complete first.
        destroyed.onNext(null);
        rxManager.unsubscribeAll();
    }
}
