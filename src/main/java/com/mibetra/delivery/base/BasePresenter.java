/*
 * Presenter contract that the view drives for setup, resume and teardown.
 */
package com.mibetra.delivery.base;

/**
 * MVP Presenter，随界面生命周期调用
 */
public interface BasePresenter {
    void initView();

    void onResume();

    void onDestroy();
}
