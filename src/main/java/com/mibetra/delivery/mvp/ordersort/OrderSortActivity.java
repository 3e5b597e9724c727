package com.mibetra.delivery.mvp.ordersort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.SortEnityJava;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.RefrshOrderEvent;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.extra.RxManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 今日待配送订单排序：上移、下移，保存后刷新今日列表
 */
@ActivityLayout(contentView = R.layout.activity_order_sort, toolbarTitle = R.string.sort_title)
public class OrderSortActivity extends BaseToolBarActivity<BasePresenter> {
    private List<UserOrder> orders;
    private RecyclerView.Adapter<SortHolder> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        orders = getIntent().getExtras().getParcelableArrayList("order");
        adapter = new RecyclerView.Adapter<SortHolder>() {
            @Override
            public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SortHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_sort, parent, false));
            }

            @Override
            public void onBindViewHolder(SortHolder holder, int position) {
                UserOrder order = orders.get(position);
                holder.title.setText((position + 1) + ". " + order.getOrder_sn() + " " + order.getConsignee());
                holder.address.setText(order.getAddress());
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        RecyclerView list = findViewById(R.id.sort_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.sort_save).setOnClickListener(v -> save());
    }

    private void move(int from, int to) {
        if (from < 0 || to < 0 || to >= orders.size()) {
            return;
        }
        Collections.swap(orders, from, to);
        adapter.notifyDataSetChanged();
    }

    private void save() {
        List<SortEnityJava> sort = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            SortEnityJava item = new SortEnityJava();
            item.setDelivery_order_id(orders.get(i).getDelivery_id());
            item.setIndex(String.valueOf(i + 1));
            sort.add(item);
        }
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        showProgress();
        app.getApiService().syncLocalData(Constants.deliveryProperOrder, app.getUser().token, app.getGson().toJson(sort))
                .compose(RxResultHelper.handleObjectResult())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(o -> {
                    hideProgress();
                    RxManager.post(new RefrshOrderEvent(true));
                    finish();
                }, error -> {
                    hideProgress();
                    showMessage(error.getMessage());
                });
    }

    class SortHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView address;

        SortHolder(View view) {
            super(view);
            title = view.findViewById(R.id.sort_title);
            address = view.findViewById(R.id.sort_address);
            view.findViewById(R.id.sort_up).setOnClickListener(v -> move(getAdapterPosition(), getAdapterPosition() - 1));
            view.findViewById(R.id.sort_down).setOnClickListener(v -> move(getAdapterPosition(), getAdapterPosition() + 1));
        }
    }
}
