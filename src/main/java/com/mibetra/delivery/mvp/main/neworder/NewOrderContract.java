/*
 * Declares the view, presenter and model roles for the new-order list screen, plus the three
 * callbacks the model answers through. The presenter asks the model to load a page, confirm an
 * order or refuse one. The model replies asynchronously through OrderListCallback,
 * ConfirmOrderCallback or RefuseOrderCallback, each with a success method and onFailure(code,
 * message). The presenter then drives the view's show and remove methods.
 */
package com.mibetra.delivery.mvp.main.neworder;

import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.mvp.main.neworder.view.NewOrderAdapter;
import com.mibetra.delivery.widget.MessageDialog;

import java.util.List;

public interface NewOrderContract {

    interface NewOrderView extends BaseView<NewOrderPresenter> {

        void showActionDialog();

        void initRecyclerView();

        void setAdapter(NewOrderAdapter adapter);

        void removeRefusedOrder();

        void showRetry();

        void showLoading();

        void showRefreshing();

        void showEmpty();

        void showContent();

        void removeOrder(int position);

        void showOrderCount(String count);

        void hideProgress();
    }

    interface NewOrderPresenter extends BasePresenter {
        void onFilterChanged(MessageDialog messageDialog);

        void loadData(boolean pullToRefresh);

        void onRetry();

        void onItemLongClick(int position);

        void onPageChanged(int page);

        void refuseOrder(String action);

        void showOrderDetail(int position);
    }

    interface NewOrderModel extends BaseModel {

        /**
         * page is the 1-based page number kept by the presenter.
         */
        void loadOrders(int page, OrderListCallback callback);

        void confirmOrder(String orderId, ConfirmOrderCallback callback);

        /**
         * The shown implementation returns false at once and delivers the real outcome later, only
         * through the callback.
         */
        boolean refuseOrder(String order_id, String reason , RefuseOrderCallback callback);
    }

    interface OrderListCallback {
        void onOrdersLoaded(List<UserOrder> orders);

        void onFailure(String code, String message);
    }

    interface ConfirmOrderCallback {
        void onSuccess(String message);
        void onFailure(String code, String message);
    }

    interface RefuseOrderCallback {
        void onSuccess(String message);
        void onFailure(String code, String message);
    }
}
