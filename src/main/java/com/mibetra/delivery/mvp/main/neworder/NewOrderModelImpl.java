/*
 * Makes the network calls behind the new-order screen through the api and application fields
 * inherited from BaseModelImpl, enqueuing each Retrofit request and turning the reply into a
 * callback. Each response handler first cancels its call unless it is already cancelled. It then
 * reports success when a body is present (and, for list loads, its data), or failure with a code
 * and message taken from the body or from a fixed fallback. loadOrders asks for one page of
 * orders. confirmOrder and refuseOrder send the current user's token with the order id.
 */
package com.mibetra.delivery.mvp.main.neworder;

import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOrderModelImpl extends BaseModelImpl implements NewOrderContract.NewOrderModel {

    /**
     * Sent as the page-size argument on each list request, so page 2 asks for the second block of
     * this size.
     */
    public int pageSize = 10;

    @Override
    public void loadOrders(int page, NewOrderContract.OrderListCallback callback) {
        User user = SampleApplicationLike.getInstance().getUser();
        // A role of exactly "user" sends an empty role parameter; any other role sends "1".
        // getRole() must not be null or equals throws.
        String role = user.getRole().equals("user") ? "" : "1";
        String role_id = user.getRole_id();
        // page and pageSize are sent as strings, for example page 2 becomes "2" and the size "10";
        // the remaining "0" and empty strings are fixed arguments.
        api.getUserOrders(Constants.userOrder, application.getUser().user_id, String.valueOf(page) , String.valueOf(pageSize), role , role_id, "0" ,
                "" , "" , "" , "" , "" )
                .enqueue(new Callback<BaseEntity<List<UserOrder>>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<List<UserOrder>>> call, Response<BaseEntity<List<UserOrder>>> response) {
                        // The call has already completed at this point; the isCanceled check keeps
                        // an already cancelled call from being cancelled again.
                        if (call != null && !call.isCanceled())
                            call.cancel();
                        // Success needs both a body and non-null data, so an empty list still
                        // counts as success and is passed on unchanged.
                        if (response.body() != null && response.body().getData() != null) {
                            BaseEntity<List<UserOrder>> listBaseEntity = response.body();
                            callback.onOrdersLoaded(listBaseEntity.getData());
                        } else {
                            if (response.body() != null) {
                                // A body without data reports the HTTP status, for example "200",
                                // together with the body's title.
                                callback.onFailure(String.valueOf(response.code()), response.body().getTitle());
                            } else {
                                // With no parsed body, which Retrofit produces for error statuses,
                                // the fixed code "501" is reported.
                                callback.onFailure("501", "接口返回数据错误");
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<BaseEntity<List<UserOrder>>> call, Throwable t) {
                        if (call != null && !call.isCanceled())
                            call.cancel();
                        // Transport or parsing failures report "502" with the throwable's message,
                        // which may itself be null.
                        callback.onFailure("502", t.getMessage());
                    }
                });
    }

    @Override
    public boolean refuseOrder(String order_id, String reason , NewOrderContract.RefuseOrderCallback callback) {
        api.requestOrderCancel(Constants.refuseOrder, application.getUser().token, order_id, reason )
        .enqueue(new Callback<BaseEntity<Object>>() {
            @Override
            public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
                if (call != null && !call.isCanceled())
                    call.cancel();
                BaseEntity<Object> entity = response.body();
                // Success depends on the server's code field matching Constants.responseCodeOk,
                // not on the HTTP status; getCode() must not be null here.
                if (entity != null && entity.getCode().equals(Constants.responseCodeOk)) {
                    callback.onSuccess("success");
                } else {
                    if (entity != null) {
                        callback.onFailure(entity.getCode(), entity.getTitle());
                    } else {
                        // A missing body falls back to the shared code and text from Constants.
                        callback.onFailure(Constants.responseCode10000, Constants.responseErrorText);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<Object>> call, Throwable t) {
                if (call != null && !call.isCanceled())
                    call.cancel();
                    callback.onFailure(Constants.responseCode10000, t.getMessage());
            }
        });
        // The request is still in flight when this returns, so the value carries no result.
        return false;
    }

    @Override
    public void confirmOrder(String orderId, final NewOrderContract.ConfirmOrderCallback callback) {
        User user = application.getUser();
        // Uses the same code check as refuseOrder; on success the callback receives an empty
        // message.
        api.queryOrderStatus(Constants.confirmOrder , user.token , orderId)
        .enqueue(new Callback<BaseEntity<Object>>() {
            @Override
            public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
                if (call != null && !call.isCanceled())
                    call.cancel();
                BaseEntity<Object> entity = response.body();
                if (entity != null && entity.getCode().equals(Constants.responseCodeOk)) {
                    callback.onSuccess("");
                } else {
                    if (entity != null) {
                        callback.onFailure(entity.getCode(), entity.getTitle());
                    } else {
                        callback.onFailure("出错", "接口内容返回为空");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<Object>> call, Throwable t) {
                if (call != null && !call.isCanceled())
                    call.cancel();
                    callback.onFailure("出错", t.getMessage());
            }
        });
    }
}
