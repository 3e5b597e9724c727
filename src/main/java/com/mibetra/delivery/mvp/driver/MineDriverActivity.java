/*
 * Lists the owner's drivers and lets the owner add or edit them. Data is reloaded on every resume
 * and on pull-to-refresh or a tap on the error view, and each reload replaces the shared list the
 * adapter reads.
 */
package com.mibetra.delivery.mvp.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.driver.AllotDriverBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.driver.adapter.MineDriverAdapter;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的司机（车主）：司机列表，添加、修改司机后重新加载
 */
@ActivityLayout(contentView = R.layout.activity_mine_driver, toolbarTitle = R.string.mine_driver_title)
public class MineDriverActivity extends BaseToolBarActivity<BasePresenter> {
    Toolbar toolbar;
    TextView iv_text;
    SwipeRefreshLayout swipe;
    RecyclerView recyclerView;
    View progress;
    View empty;
    View error;
    /**
     * The same list object is given to the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<AllotDriverBean> drivers = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MineDriverAdapter(this, drivers));
        // Pull-to-refresh and the error view both call the same loader.
        swipe.setOnRefreshListener(this::loadDrivers);
        error.setOnClickListener(v -> loadDrivers());
        iv_text.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Action type 1 opens the edit screen in add mode.
            bundle.putInt("action_type", 1);
            launch(this, EditDriverActivity.class, bundle);
        });
    }

    /**
     * Reloading here also covers returning from the edit screen after a save.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDrivers();
    }

    private void loadDrivers() {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        progress.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        // handleEntity treats null data as an error, so the success branch can read getList
        // without a null check on the data object.
        app.getApiService().getDriverList(Constants.ownerDriverApi, app.getUser().token, "0")
                .compose(RxResultHelper.handleEntity())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(entity -> {
                    progress.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    // The old items are dropped before the new ones are added, so repeated reloads
                    // do not duplicate rows.
                    drivers.clear();
                    drivers.addAll(entity.getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // The empty view shows only when the server returned zero drivers.
                    empty.setVisibility(drivers.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    progress.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    // The error view stays visible until a later load starts, and a tap on it
                    // retries.
                    error.setVisibility(View.VISIBLE);
                });
    }
}
