/*
 * Paged list fragment. onCreateView finds the recycler, the swipe layout and the state text.
 * setupRecycler wires pull-down to loadData(0), pull-up to loadData(-1) and a tap on the state
 * text to reload, then starts the first load. The presenter reports back through onDataLoaded with
 * a state code, which stops both spinners, replaces or appends rows, and sets the empty or error
 * text.
 */
package com.mibetra.delivery.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 分页列表：下拉刷新第一页，到底上拉加载下一页，空数据和失败时显示提示
 */
public abstract class BaseListFragment<P extends BasePresenter> extends BaseFragment<P> implements BaseListView<P> {
    protected RecyclerArrayAdapter adapter;
    protected EasyRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected TextView stateView;

    protected abstract RecyclerArrayAdapter createAdapter();

    /**
     * @param nextPage 0 刷新第一页，-1 加载下一页
     */
    protected abstract void loadData(int nextPage);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Stored in BaseFragment's unbinder so that onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        stateView = view.findViewById(R.id.list_state);
        setupRecycler();
        return view;
    }

    protected void setupRecycler() {
        // createAdapter runs here, after the views are found.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.getRecyclerView().setAdapter(adapter);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setOnRefreshListener(() -> loadData(0));
        refreshLayout.setOnLoadListener(() -> loadData(-1));
        stateView.setOnClickListener(v -> reload());
        // Initial load, with the refresh spinner shown.
        reload();
    }

    /**
     * 列表项点击，由子类处理
     */
    public void onItemClick(int position) {
    }

    public void reload() {
        refreshLayout.setRefreshing(true);
        loadData(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataLoaded(List<?> data, int state) {
        // Results that arrive before onCreateView has found the views are dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Only a first-page success clears old rows; every other state appends whatever data it
        // brings.
        if (state == 1) {
            adapter.clear();
        }
        if (data != null) {
            adapter.addAll(data);
        }
        // Example: a next-page success with an empty list shows the no-more toast and leaves the
        // rows as they are.
        if (state == 2 && (data == null || data.isEmpty())) {
            showMessage(getString(R.string.no_more));
        }
        stateView.setText(state == 3 ? R.string.list_error : R.string.list_empty);
        // Shown only when there are no rows and the state is neither 2 nor 4. State 1 with empty
        // data shows list_empty, and state 3 shows list_error.
        stateView.setVisibility(adapter.getItemCount() == 0 && state != 2 && state != 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreEnd() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public List getData() {
        return adapter.getAllData();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }
}
