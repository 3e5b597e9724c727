/*
 * View contract that the presenter calls for the progress dialog, messages, refresh state and
 * presenter registration.
 */
package com.mibetra.delivery.base;

/**
 * MVP View，Presenter创建时通过setPresenter与之关联
 */
public interface BaseView<P extends BasePresenter> {
    void setPresenter(P presenter);

    void showProgress();

    void hideProgress();

    void setProgressText(String text);

    void showMessage(String message);

    void startRefresh();

    void stopRefresh();
}
