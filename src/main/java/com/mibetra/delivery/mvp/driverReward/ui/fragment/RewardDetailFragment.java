/*
 * Shows a paged list of reward and penalty records fetched from a remote API, with pull-to-refresh
 * and load-more. onCreateView binds the views, then setupViews connects the RecyclerView to an
 * adapter that shares rewardList, and then loadData requests the current page. Each response goes
 * through parseResponse into a BaseEntity; its records either replace or extend rewardList, and
 * then the adapter is notified. The page field is shared state: refresh sets it to 1, load-more
 * increments it, and a failed load steps it back so the same page is requested again.
 */
package com.mibetra.delivery.mvp.driverReward.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.driverReward.adapter.RewardDetailAdapter;
import com.mibetra.delivery.mvp.driverReward.bean.RewardDetailBean;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * @desc 奖罚明细
 */
public class RewardDetailFragment extends BaseFragment {

    /**
     * Created in setupViews, so loadData's success path needs setupViews to have run first or
     * notifyDataSetChanged is called on null.
     */
    private RewardDetailAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * One-based page number read by loadData when it builds the request; page 1 replaces the list,
     * higher pages append to it.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll) and never
     * reassigned; the adapter sees every change.
     */
    private List<RewardDetailBean> rewardList = new ArrayList<>();

    /**
     * 调用接口加载数据
     */
    public void loadData() {
        // Sends the current page, pageSize and the user's token, so callers must set page before
        // calling.
        SampleApplicationLike.getInstance().getApiService().getRewardList(Constants.driverRewardDetailApi, SampleApplicationLike.getInstance().getUser().token, page, pageSize)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {

                        BaseEntity<List<RewardDetailBean>> bean = parseResponse(response);

                        if (bean.getCode().equals(Constants.responseCodeOk)) {

                            // A first-page load replaces everything: after three pages (30 rows),
                            // a refresh clears them before the new 10 are added.
                            if (page == 1) {
                                rewardList.clear();
                            }

                            // An empty page adds nothing, but the adapter is still notified below.
                            if (!ListTools.isEmpty(bean.getData())) {
                                rewardList.addAll(bean.getData());
                            }

                            adapter.notifyDataSetChanged();

                        } else if (bean.getCode().equals(Constants.responseCode1000)) {
                            onSessionExpired();
                        } else if (page > 1) {
                            // A failed load-more rolls back: page 3 fails, page returns to 2, and
                            // the next load-more asks for 3 again.
                            page--;//这一页没有加载成功，下次仍加载这一页
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.i("info", "明细错误信息：" + throwable.getMessage());
                        // Request or stream errors take the same rollback; a failed first page
                        // leaves page at 1.
                        if (page > 1) {
                            page--;//这一页没有加载成功，下次仍加载这一页
                        }
                    }
                });
    }

    /**
     * 初始化视图
     */
    public void setupViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(layoutManager);

        adapter = new RewardDetailAdapter(getActivity(), rewardList);
        recycle.setAdapter(adapter);

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads after a 1500 ms delay; the null check skips the reload once unbind has
                // cleared the view fields.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh_layout != null) {
                            swipe_refresh_layout.setRefreshing(false);
                            // Reset before loadData so that the request asks for the first page
                            // and the success path clears the old rows.
                            page = 1;
                            loadData();
                        }
                    }
                }, 1500);
            }
        });

        swipe_refresh_layout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same guard as refresh; page is incremented before loadData so that the
                        // next page is requested.
                        if (swipe_refresh_layout != null) {
                            swipe_refresh_layout.setLoading(false);
                            //加载更多
                            page++;
                            loadData();
                        }
                    }
                }, 1500);
            }
        });

        swipe_refresh_layout.setColor(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_refresh_layout.setMode(SwipeRefreshLayout.Mode.BOTH);


    }

    /**
     * 解析响应体
     */
    public BaseEntity<List<RewardDetailBean>> parseResponse(String response) {

        // Returned even when parsing throws, holding only the fields set before the exception;
        // data stays unset if the failure comes before setData.
        BaseEntity<List<RewardDetailBean>> bean = new BaseEntity<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string for a missing key instead of throwing, so a missing
            // code simply fails the equality checks in loadData.
            bean.setCode(jsonObject.optString("code"));
            bean.setTitle(jsonObject.optString("title"));
            bean.setMessage(jsonObject.optString("message"));

            List<RewardDetailBean> result = new ArrayList<>();
            // optJSONArray returns null when data is absent or not an array, which leaves result
            // as an empty list.
            JSONArray array = jsonObject.optJSONArray("data");
            // error responses may carry no "data" array
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    RewardDetailBean data = new RewardDetailBean();
                    JSONObject item = array.optJSONObject(i);
                    data.setOrderSn(item.optString("order_sn"));
                    data.setReason(item.optString("reason"));
                    data.setPrice(item.optString("price"));
                    data.setType(item.optString("type"));
                    data.setTime(item.optString("time"));

                    data.setOperator(item.optString("operator"));
                    data.setOperatorType(item.optString("operator_type"));

                    result.add(data);
                }
            }

            bean.setData(result);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind the fields before setupViews uses them, and setupViews must create
        // the adapter before loadData can notify it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_month_sort, null);
        ButterKnife.bind(this, inflate);
        //初始化视图
        setupViews();
        //加载数据
        loadData();
        return inflate;
    }
}
