/*
 * Defines the order-detail screen's three roles: a Model that returns RxJava Observables for
 * server calls, a View that receives the results, and a Presenter that the View drives. The
 * Presenter asks the Model for data and forwards each result to the matching View callback.
 */
package com.mibetra.delivery.mvp.orderinfo;

import android.util.SparseArray;

import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.commit.HaulManParams;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;

import java.util.List;

import rx.Observable;

/**
 * 订单详情相关的契约类
 */
public class OrderInfoContract {

    /**
     * Server-facing operations; each returns an Observable that the Presenter subscribes to.
     */
    public interface Model extends BaseModel {
        Observable<List<OrderDetialBean.GoodsListBean.Haul_man>> getHaulMen(HaulManParams p);
        Observable<List<OrderDetialBean>> getOrderDetails(String orderId, String deliverySn);
        Observable<Object> deleteGoods(String deliveryGoodsId);
        Observable<Object> submitCommunity(SparseArray<String> params);
    }

    public interface View extends BaseView<Presenter> {
        /**
         * goodsIndex and orderIndex are the values passed to the matching Presenter call, returned
         * unchanged so the View can find the row to update.
         */
        void showHaulMen(List<OrderDetialBean.GoodsListBean.Haul_man> haulMen,int goodsIndex);
        void showOrderDetails(List<OrderDetialBean> orderDetails);
        void onGoodsDeleted(int orderIndex,int goodsIndex);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 加载推荐搬友列表
         * @param params
         * @param goodsIndex 商品在订单中的index（在showHaulMen回调中返回）
         */
        void loadHaulMen(HaulManParams params, int goodsIndex);
        void loadOrderDetails(String orderId, String deleverySn);
        /**
         * orderIndex and goodsIndex are not sent to the server; they only come back through
         * onGoodsDeleted.
         */
        void deleteGoods(String deliveryGoodsId,int orderIndex,int goodsIndex);
        void submitCommunity(SparseArray<String> params);

    }

}
