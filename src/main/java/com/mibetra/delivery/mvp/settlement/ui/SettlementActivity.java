/*
 * Shows settlement records from the API in a paged list with a totals line. All query state lives
 * in one SettleParams object. The search box writes its keywords, and load writes the page number
 * after each successful response. So a pull down or an edit reloads page 1, and a pull up asks for
 * the page after the last one loaded. Page 1 replaces the rows and later pages append to them. An
 * error only stops both spinners and shows its message.
 */
package com.mibetra.delivery.mvp.settlement.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.commit.SettleParams;
import com.mibetra.delivery.bean.order.SettleBean;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算列表：按关键字查询，分页，显示合计
 */
@ActivityLayout(contentView = R.layout.activity_settlement, toolbarTitle = R.string.settlement_title)
public class SettlementActivity extends BaseToolBarActivity<BasePresenter> {
    /**
     * Shared query state: kwords comes from the search box, page holds the last page that loaded,
     * and the other fields are sent as they stand.
     */
    private final SettleParams params = new SettleParams();
    /**
     * Rows behind the adapter; they are cleared only when a page-1 response arrives.
     */
    private final List<SettleBean> settles = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private SwipeRefreshLayout swipe;
    private TextView total;

    @Override
    protected void initData(Bundle savedInstanceState) {
        total = findViewById(R.id.tv_total);
        swipe = findViewById(R.id.swipe_refresh_layout);
        // The anonymous adapter reads settles directly, so it has to be notified after each change
        // to that list.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settlement, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The order number goes in one view, the time and address share a line, and the
                // three amounts go through the settlement_fees format string.
                SettleBean settle = settles.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_number)).setText(settle.getOrder_sn());
                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(settle.getAdd_time() + "  " + settle.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.tv_sum_price)).setText(getString(R.string.settlement_fees,
                        settle.getGoods_amount(), settle.getSettlement_fee(), settle.getHaul_fee()));
            }

            @Override
            public int getItemCount() {
                return settles.size();
            }
        };
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // BOTH turns on the pull-down refresh and the pull-up load of the custom layout.
        swipe.setMode(SwipeRefreshLayout.Mode.BOTH);
        swipe.setOnRefreshListener(() -> load(1));
        // params.page only advances on success, so after a failed load the next pull up asks for
        // the same page again.
        swipe.setOnLoadListener(() -> load(params.page + 1));
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, even a single character, starts again from page 1 with the trimmed
                // text.
                params.kwords = s.toString().trim();
                load(1);
            }
        });
        // The first load runs with whatever keywords params already hold.
        load(1);
    }

    /**
     * page is captured by the callbacks, so params.page takes the requested number only when that
     * request succeeds.
     */
    private void load(int page) {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        app.getApiService().getSettleList(params.cmd, app.getUser().token, params.size, page, params.time_condition,
                params.kwords, params.stime, params.etime)
                .compose(RxResultHelper.handleEntity())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(entity -> {
                    // Both spinners are stopped whichever gesture started the request;
                    // setLoading(false) also re-arms the pull-up load.
                    swipe.setRefreshing(false);
                    swipe.setLoading(false);
                    params.page = page;
                    // Page 1 replaces the rows; any later page is appended.
                    if (page == 1) {
                        settles.clear();
                    }
                    settles.addAll(entity.getList());
                    adapter.notifyDataSetChanged();
                    // The totals come from the response itself, not from adding up the rows on
                    // screen.
                    total.setText(getString(R.string.settlement_total, entity.getGoods_amount_total(), entity.getOrder_amount_total()));
                }, error -> {
                    swipe.setRefreshing(false);
                    swipe.setLoading(false);
                    showMessage(error.getMessage());
                });
    }
}
