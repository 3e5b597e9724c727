/*
 * fetchValues ignores its arguments and wraps the fixed data "22" in a BaseEntity with
 * Constants.responseCodeOk. It passes that through the same schedulers and handleData steps that
 * network responses use.
 */
package com.mibetra.delivery.mvp.main.waitshipping.model;

import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.order.contract.OrderContract;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

import rx.Observable;

public class OrderModelImpl implements OrderContract.OrderModel {
    @Override
    public Observable<String> fetchValues(String... args) {
        //假设计算出来的值
        BaseEntity entity = new BaseEntity();
        entity.setData("22");
        // The OK code is set so the entity passes through handleData.
        entity.setCode(Constants.responseCodeOk);
        return Observable.just(entity).compose(RxSchedulersHelper.applySchedulers()).compose(RxResultHelper.handleData());
    }
}
