/*
 * Runs the paged list of new orders. It owns the list that backs NewOrderAdapter, asks
 * NewOrderModelImpl for pages and appends or replaces their contents, and routes adapter and
 * dialog events to confirming, refusing or opening an order. The constructor calls initView, so
 * the view must already accept initRecyclerView and setAdapter at construction time. Paging hangs
 * on the page counter: a refresh resets it to 1 and clears the list when that page arrives, a
 * load-more increments it, and a failed load steps it back. Refusing runs from onCancelClick,
 * which stores selectedPosition, through the view's action dialog, whose text returns here through
 * onConfirm.
 */
package com.mibetra.delivery.mvp.main.neworder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.listener.DialogActionListener;
import com.mibetra.delivery.base.BasePresenterImpl;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.mvp.main.neworder.view.NewOrderAdapter;
import com.mibetra.delivery.mvp.orderinfo.ui.OrderInfoActivity;
import com.mibetra.delivery.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class NewOrderPresenterImpl extends BasePresenterImpl<NewOrderContract.NewOrderView , String> implements NewOrderContract.NewOrderPresenter, NewOrderContract.OrderListCallback, NewOrderAdapter.OrderActionListener, DialogActionListener {
    /**
     * 1-based number of the page most recently requested from the model.
     */
    public int page = 1;
    private Context context;
    private NewOrderAdapter adapter;
    private List<UserOrder> orders;
    private NewOrderContract.NewOrderModel model;
    /**
     * Set by onCancelClick and read later by refuseOrder, so it must still point at the same order
     * when the dialog is confirmed.
     */
    private int selectedPosition;

    public NewOrderPresenterImpl(Context context, NewOrderContract.NewOrderView view) {
        super(view);
        this.context = context;
        this.model = new NewOrderModelImpl();
        initView();
    }

    @Override
    public void onItemClick(int position) {
        showOrderDetail(position);
    }

    @Override
    public void onConfirmClick(int position) {
        // On success the view removes the row at the same position that was clicked.
        model.confirmOrder(orders.get(position).getDelivery_id(), new NewOrderContract.ConfirmOrderCallback() {
            @Override
            public void onSuccess(String message) {
                if (view != null)
                    view.removeOrder(position);
            }

            @Override
            public void onFailure(String code, String message) {
                view.showMessage("错误代码: "+ code + "错误信息: " + message);
            }
        });
    }

    @Override
    public void onCancelClick(int position) {
        if (view != null) {
            this.selectedPosition = position;
            view.showActionDialog();
        }
    }

    @Override
    public void onConfirm(DialogInterface dialog, String action) {
        // Preset actions are ignored; any other non-empty text is sent as the refusal reason
        if (action != null) {
            switch (action) {
                case Constants.callServerAction : {

                    break;
                }
                case Constants.leaveServiceAction :{

                    break;
                }
                case Constants.cancelOrderAction :{

                    break;
                }
             default:
                 if (action.length() > 0) {
                     refuseOrder(action);
                 }
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog, String action) {
    }

    @Override
    public void refuseOrder(String reason) {
        // Looks up the order remembered by onCancelClick, because the dialog callback carries only
        // the reason text.
        String delivery_id = orders.get(selectedPosition).getDelivery_id();
        model.refuseOrder(delivery_id, reason, new NewOrderContract.RefuseOrderCallback() {
            @Override
            public void onSuccess(String message) {
                view.removeRefusedOrder();
            }

            @Override
            public void onFailure(String code, String message) {
                view.showMessage("错误代码: "+ code + "错误信息: " + message);
            }
        });
    }

    @Override
    public void onFailure(final String code, final String message) {
        // Only a load-more is rolled back: a failed request for page 3 leaves page at 2, so the
        // next load-more asks for 3 again, while a failed page 1 stays at 1.
        if (page > 1) {
            page--;//这一页没有加载成功，下次仍加载这一页
        }
        if (view != null) {
            view.stopRefresh();
            view.hideProgress();
        }
    }

    @Override
    public void onFilterChanged(MessageDialog messageDialog) {

    }

    @Override
    public void onResume() {
        // Each resume reloads from the first page, and the list is replaced once that response
        // arrives.
        page = 1;
        loadData(true);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // For example, after pages 1 and 2 a load-more requests page 3, while a pull-to-refresh
        // requests page 1 again.
        if (pullToRefresh)
            page = 1;
        else
            page ++;
        model.loadOrders(page , this);
    }

    @Override
    public void initView() {
        // The adapter holds this same list instance, so later clear and addAll calls plus
        // notifyDataSetChanged are enough to refresh the rows.
        orders = new ArrayList<>();
        adapter = new NewOrderAdapter(this.context, orders, this);
        view.initRecyclerView();
        view.setAdapter(adapter);
        if (view != null)
            view.startRefresh();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onOrdersLoaded(List<UserOrder> orderList) {
        if (view != null) {
            view.stopRefresh();
            view.hideProgress();
            if (orderList != null) {
                // Page 1 replaces the existing rows; every later page appends to them.
                if (page == 1) {
                    orders.clear();
                }
                orders.addAll(orderList);
                adapter.notifyDataSetChanged();
                // Shows the total loaded so far, for example 10 after page 1 and 20 after a full
                // page 2.
                view.showOrderCount(String.valueOf(orders.size()));
            } else {
                 view.showEmpty();
            }
        }
    }

    @Override
    public void showOrderDetail(int position) {
        UserOrder userOrder = orders.get(position);
        Intent intent = new Intent(this.context, OrderInfoActivity.class);
        // OrderInfoActivity receives the delivery id under the extra key "orderId".
        intent.putExtra("orderId", userOrder.getDelivery_id());
        this.context.startActivity(intent);
    }

}
