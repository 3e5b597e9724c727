/*
 * Loads and shows the current month's reward ranking. The view is built and the first load starts
 * in onCreateView, and pull-to-refresh calls the same loader. The reply is a raw string parsed
 * here, so the session-expired code is checked by hand instead of through RxResultHelper.
 */
package com.mibetra.delivery.mvp.driverReward.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.driverReward.adapter.MonthSortAdapter;
import com.mibetra.delivery.mvp.driverReward.bean.RewardInfoBean;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 本月奖励排名，本人高亮
 */
public class MonthSortFragment extends BaseFragment<BasePresenter> {
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private final List<RewardInfoBean.InfoBean> ranks = new ArrayList<>();
    private MonthSortAdapter adapter;
    private SwipeRefreshLayout swipe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_sort, container, false);
        RecyclerView list = view.findViewById(R.id.recycle);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MonthSortAdapter(activity, ranks);
        list.setAdapter(adapter);
        swipe = view.findViewById(R.id.swipe_refresh_layout);
        swipe.setOnRefreshListener(this::loadData);
        // The first load starts as soon as the view exists; swipe is set above, so the callbacks
        // can stop the refresh indicator.
        loadData();
        return view;
    }

    private void loadData() {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        // Requests the ranking with the arguments 1 and 100, using the logged-in user's token.
        app.getApiService().getRewardList(Constants.driverRewardRankApi, app.getUser().token, 1, 100)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(answer -> {
                    swipe.setRefreshing(false);
                    // A TypeToken is needed so Gson keeps the generic RewardInfoBean type of data.
                    BaseEntity<RewardInfoBean> rank = app.getGson().fromJson(answer, new TypeToken<BaseEntity<RewardInfoBean>>() {
                    }.getType());
                    // The session-expired code is handled before any data is read.
                    if (Constants.responseCode1000.equals(rank.getCode())) {
                        onSessionExpired();
                    } else if (rank.getData() != null) {
                        // Only a reply with data replaces the list; any other code without data
                        // leaves the old rows and shows nothing.
                        ranks.clear();
                        ranks.addAll(rank.getData().list);
                        adapter.notifyDataSetChanged();
                    }
                }, error -> {
                    swipe.setRefreshing(false);
                    showMessage(error.getMessage());
                });
    }
}
