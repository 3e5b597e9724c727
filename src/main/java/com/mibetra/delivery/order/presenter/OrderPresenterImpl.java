/*
 * Fetches order values from OrderModelImpl and shows each one on the view; the base class tracks
 * the subscriptions.
 */
package com.mibetra.delivery.order.presenter;

import com.mibetra.delivery.base.BasePresenterImpl;
import com.mibetra.delivery.order.contract.OrderContract;
import com.mibetra.delivery.mvp.main.waitshipping.model.OrderModelImpl;

/** 实现OrderPresenter */
public class OrderPresenterImpl extends BasePresenterImpl<OrderContract.View, String>
    implements OrderContract.Presenter {
  private OrderContract.OrderModel model;

  /** 完成MVP中 View和Presenter的关联 Associate data between Mode View and Presenter */
  public OrderPresenterImpl(OrderContract.View view) {
    super(view);
    model = new OrderModelImpl();
  }

  /** 获取订单数据 Fetch order data */
  @Override
  public void requestValues(String... value) {
    // Registering through addSubscription hands the subscription to the base presenter, and errors
    // go to handleError rather than to showValue.
    addSubscription(
        model
            .fetchValues(value)
            .subscribe(order -> view.showValue(order), throwable -> handleError(throwable)));
  }
}
