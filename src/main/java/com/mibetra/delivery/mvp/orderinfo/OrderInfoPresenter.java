/*
 * Presents the order-detail screen. Each action asks the Model for an Observable, binds it to the
 * lifecycle, and wraps it with the progress transformer. Success goes to a View callback and
 * failure goes to handleError. The base class supplies model, view, bindLifecycle, applyProgress
 * and handleError, and every method composes them in the same order.
 */
package com.mibetra.delivery.mvp.orderinfo;

import android.util.SparseArray;

import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.bean.commit.HaulManParams;

public class OrderInfoPresenter extends BaseMvpPresenter
        <OrderInfoContract.View, OrderInfoContract.Model,String> implements OrderInfoContract.Presenter {


    public OrderInfoPresenter(OrderInfoContract.View v) {
        super(v);
    }

    @Override
    protected OrderInfoContract.Model createModel() {
        return new OrderInfoModelImpl();
    }

    /**
     * 请求推荐搬友列表
     */
    @Override
    public void loadHaulMen( HaulManParams params, int goodsIndex) {
        model.getHaulMen(params)
                .compose(bindLifecycle())
                .compose(applyProgress())
                .subscribe(haulMen->{
                    // goodsIndex is captured from the call and echoed back so the View can attach
                    // the list to the right goods row.
                    view.showHaulMen(haulMen,goodsIndex);
                },this::handleError);
    }

    @Override
    public void loadOrderDetails(String orderId, String deliverySn) {
        model.getOrderDetails(orderId,deliverySn)
                .compose(bindLifecycle())
                .compose(applyProgress())
                .subscribe(view::showOrderDetails,this::handleError);
    }

    @Override
    public void deleteGoods(String deliveryGoodsId, final int orderIndex,final int goodsIndex) {
        model.deleteGoods(deliveryGoodsId)
                .compose(bindLifecycle())
                .compose(applyProgress())
                .subscribe(o->{
                    // The response payload is ignored; reaching onNext is treated as a successful
                    // deletion.
                    view.onGoodsDeleted(orderIndex,goodsIndex);
                },this::handleError);
    }

    @Override
    public void submitCommunity(SparseArray<String> params) {
        model.submitCommunity(params)
                .compose(bindLifecycle())
                .compose(applyProgress())
                .subscribe(o->{
                    // Only a fixed message is shown; the View is not asked to reload anything.
                    view.showMessage("添加成功！");
                },this::handleError);
    }


}
