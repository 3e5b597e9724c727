/*
 * A minimal order contract: the presenter passes string arguments to the model's Observable fetch,
 * and the view shows each emitted string.
 */
package com.mibetra.delivery.order.contract;

import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;

import rx.Observable;

public interface OrderContract {

  interface View extends BaseView<Presenter> {

    void showValue(String value);
  }

  interface Presenter extends BasePresenter {
    void requestValues(String... value);
  }

  interface OrderModel {
    Observable<String> fetchValues(String... value);
  }
}
