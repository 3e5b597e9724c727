/*
 * Implements the order-detail Model by calling the inherited api service and adding the logged-in
 * user's token from the inherited application to every request. Each Observable is composed first
 * with the shared scheduler transformer and then with a result transformer. handleResult is used
 * for calls that yield lists, and handleObjectResult for goods deletion and community submission.
 */
package com.mibetra.delivery.mvp.orderinfo;

import android.util.SparseArray;

import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.bean.commit.HaulManParams;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

import java.util.List;

import rx.Observable;

public class OrderInfoModelImpl extends BaseModelImpl implements OrderInfoContract.Model {

    @Override
    public Observable<List<OrderDetialBean.GoodsListBean.Haul_man>> getHaulMen(HaulManParams p) {
        // Fields of the params object are passed by position, so their order must match the api
        // method's parameter order.
        return api.haulMan(p.cmd,application.getUser().token,
                p.delivery_id,p.delivery_sn,
                p.goods_attr_id,
                p.haul_man_id,p.goods_num)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<List<OrderDetialBean>> getOrderDetails(String orderId, String deliverySn) {
        return api.orderDetails(Constants.orderDetails,
                application.getUser().token,
                orderId)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<Object> deleteGoods(String deliveryGoodsId) {
        return api.deleteForGoods(Constants.deleteForGoods,
                application.getUser().token,
                deliveryGoodsId)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleObjectResult());
    }

    @Override
    public Observable<Object> submitCommunity(SparseArray<String> params) {
        // Keys 0 to 12 map by position to the thirteen arguments after the command string.
        // SparseArray.get returns null for an absent key, so a missing entry is sent as null
        // rather than failing here.
        return api.setCommunity(
                "set_community",
                params.get(0), params.get(1),
                params.get(2), params.get(3),
                params.get(4),params.get(5),
                params.get(6),params.get(7),
                params.get(8),params.get(9),
                params.get(10),params.get(11),
                params.get(12)
        ).compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleObjectResult());
    }


}
