/*
 * Holds the order-list actions, such as shipping, accepting, refusing, assigning drivers and
 * haulers, reporting exceptions, recording payments and fees, and loading orders. Nearly every
 * method reads the current user's token and passes it with the order fields to one api call. The
 * result then goes through RxSchedulersHelper.applySchedulers and one of the RxResultHelper
 * transformers. The user comes either from SampleApplicationLike.getInstance() or from the
 * inherited application field. loadConfig is the exception: it reads cached JSON instead of
 * calling the network.
 */
package com.mibetra.delivery.mvp.main.waitshipping.model;

import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.bean.commit.HaulFeeParams;
import com.mibetra.delivery.bean.commit.OrderParams;
import com.mibetra.delivery.bean.commit.PayedParams;
import com.mibetra.delivery.bean.config.ConfigBean;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.haulman.HaulManRes;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.order.contract.OrderListContract;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

public class OrderListModelImpl extends BaseModelImpl implements OrderListContract.OrderListModel {
    /**
     * The user and token are read when this method runs, not at subscription, so a returned
     * Observable keeps the token it was built with. A null user throws here.
     */
    @Override
    public Observable<Object> sendGoods(String order_sn) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.sendGoods("send_goods", order_sn, user.token)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Shares the changeOrderStatus endpoint with changeShippingStatus below. Only the command
     * constant differs.
     */
    @Override
    public Observable<Object> cancelShipped(String order_sn) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.changeOrderStatus(Constants.cancelShipped, user.token, order_sn)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * fromCallable defers reading the cache until subscription. No RxResultHelper step is applied,
     * because the data is a local ConfigBean rather than a server response.
     */
    @Override
    public Observable<ConfigBean> loadConfig() {
        return Observable.fromCallable(new Callable<ConfigBean>() {
            @Override
            public ConfigBean call() throws Exception {
                // Malformed JSON under Constants.configKey makes gson throw, and fromCallable
                // delivers that as onError.
                ConfigBean bean = gson.fromJson(cache.getString(Constants.configKey), ConfigBean.class);
                return bean;
            }
        }).compose(RxSchedulersHelper.applySchedulers());
    }

    /**
     * The reason text is sent as given.
     */
    @Override
    public Observable<Object> refuseOrder(String order_sn, String reason) {
        return api.refuseOrder(Constants.refuseOrder,
                application.getUser().token,
                order_sn, reason)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Sends both ids to the distributeOrderToDriver command. assignOrder at 397 uses a separate
     * endpoint that also takes an action type.
     */
    @Override
    public Observable<Object> confirmAssign(String ownerDriverId, String deliveryId) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.distributeOrderToDriver(Constants.distributeOrderApi, user.token, ownerDriverId, deliveryId)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<Object> acceptOrder(String order_sn) {
        return api.confirmOrder(Constants.confirmOrder, //确认订单
                application.getUser().token,
                order_sn)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Uses handleEntity instead of handleResult. haulManIds is passed as one string.
     */
    @Override
    public Observable<HaulManRes> loadHaulMan(String haulManIds) {
        return api.getHaulMan(Constants.haulMan, application.getUser().token, haulManIds)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleEntity());
    }


    /**
     * When isLcRole is true, the request goes to getSalesOrders with the user id, role id and
     * date-range filters. Otherwise it goes to getOrders with params.cmd and the token. Both paths
     * use handleData and take page separately from params.size.
     */
    @Override
    public Observable<List<UserOrder>> loadOrders(OrderParams params, int page, boolean isLcRole) {
        if (isLcRole) {
            return api.getSalesOrders(Constants.userOrder, //销售的接口
                    application.getUser().getUser_id(), page,
                    params.size, params.issalse, application.getUser().getRole_id(),  //页數,尺寸
                    params.order_status, params.pay_status,  //订单状态, 支付状态
                    //物流状态  今日  销售
                    params.dz, params.is_retrun, params.shipping_status, params.today, params.flag,
                    //创建時間 确认时间 支付时间 ，开始结束
                    params.c_stime, params.c_etime, params.a_stime, params.a_etime, params.p_stime, params.p_etime, params.kwords)
                    .compose(RxSchedulersHelper.applySchedulers())
                    .compose(RxResultHelper.handleData());
        }
        // Here the caller picks the command through params.cmd, while the sales path fixes it to
        // Constants.userOrder.
        return api.getOrders(params.cmd, params.status, application.getUser().token, page, params.size, params.time_condition,
                params.start_date, params.last_date, params.kwords, params.is_owner, params.pay_status, params.order_status,
                params.shipping_status)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleData());
    }

    /**
     * status is sent as given with the order number.
     */
    @Override
    public Observable<Object> haveReached(String order_sn, String status) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.haveReached(Constants.haveReached, user.token,
                order_sn, status)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Uses the literal command "order_feedback" and sends label and remark with the order number.
     */
    @Override
    public Observable<Object> uploadReceipt(String order_sn, String label, String remark) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.orderFeedback("order_feedback", order_sn,
                user.token, label, remark)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * status is sent as given, the same way as in haveReached.
     */
    @Override
    public Observable<Object> startLoading(String order_sn, String status) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.startLoading(Constants.startLoading, user.token,
                order_sn, status)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Unlike most methods here, this returns Observable<String>, still through handleResult.
     */
    @Override
    public Observable<String> reportException(String order_sn, String e_level, String e_type, String e_description) {
        return api.reportException(Constants.orderException,
                application.getUser().token, //报异常的接口
                order_sn,
                e_level, e_type, e_description)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<List<HaulManBean>> assignHaulers(List<HaulManBean> bean, String order_sn) {

        // bean and beans are the same list, since just emits bean. Users 7 and 9 join to "7,9",
        // and an empty list gives "".
        return Observable.just(bean).map(new Func1<List<HaulManBean>, String>() {
            @Override
            public String call(List<HaulManBean> beans) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < bean.size(); i++) {
                    if (i < bean.size() - 1) {
                        buffer.append(beans.get(i).getUser_id() + ",");
                    } else {
                        buffer.append(beans.get(i).getUser_id());
                    }
                }
                return buffer.toString();
            }
        }).asObservable()
                .flatMap(s -> api.setHaulForOrder(Constants.setHaulForOrder, application.getUser().token, order_sn, s))
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleEntity()); //需要得到data数据
    }

    /**
     * Writes the token into the caller's params object, replacing any token already set.
     */
    @Override
    public Observable<Object> submitPayment(PayedParams params) {
        //增加token
        params.token = application.getUser().token;
        return api.submitPayment( //增加支付金额
                params.cmd, params.order_id, params.token, params.fee, params.desc,
                params.fund, params.is_ahead_pay, params.sales_site_pay)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Changes the caller's params the same way as submitPayment.
     */
    @Override
    public Observable<Object> submitHaulFee(HaulFeeParams params) {
        //增加token
        params.token = application.getUser().token;
        return api.submitHaulFee(params.cmd, params.token, params.order_id, params.opt_desc, params.fee)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<Object> changeShippingStatus(String order_sn) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.changeOrderStatus(Constants.changeShippingStatus, user.token, order_sn)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * actionType is forwarded unchanged to distributeDriver.
     */
    @Override
    public Observable<Object> assignOrder(String ownerDriverId, String deliveryId, String actionType) {
        User user = SampleApplicationLike.getInstance().getUser();
        return api.distributeDriver(Constants.distributeDriverApi, user.token, ownerDriverId, deliveryId, actionType)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }
}
