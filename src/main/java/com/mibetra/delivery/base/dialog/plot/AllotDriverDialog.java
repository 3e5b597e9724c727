/*
 * Lists drivers fetched from the server for the user to pick from, filters them locally by user
 * name, and reports a choice through a DriverSelectListener. newInstance stores the listener in a
 * static field, and initView hands that field to AllotDriverAdapter, so picking a row is left to
 * that adapter. The cancel button, relabeled as reset, reports null instead. loadDrivers switches
 * among the progress, empty and error views and fills the drivers list, which both the search
 * button and the debounced text watcher filter. The confirm button is hidden and onConfirm does
 * nothing.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.driver.AllotDriverBean;
import com.mibetra.delivery.bean.driver.AllotDriverEntity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.order.presenter.OrderListPresenterImpl;
import com.mibetra.delivery.mvp.juniororder.adapter.AllotDriverAdapter;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.rx.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 分配司机对话框
 *
 */

public class AllotDriverDialog extends CommDevDialog {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.icon_search)
    ImageView icon_search;
    @BindView(R.id.allot_recycle)
    RecyclerView allot_recycle;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error)
    View error;
    private String orderId;
    private AllotDriverAdapter adapter;
    /**
     * Full list from the last successful load. Search results go into a separate list, so this one
     * stays intact for restoring.
     */
    private List<AllotDriverBean> drivers = new ArrayList<>();
    /**
     * Static, so every instance shares it and each newInstance call replaces it. It must be set
     * before initView and onCancel use it.
     */
    public static DriverSelectListener driverListener;
    OrderListPresenterImpl presenter;

    @Override
    protected void onCancel() {
        // A null bean tells the listener that the assignment is reset rather than a driver chosen.
        driverListener.onDriverSelected(null);
        dismiss();
    }

    @Override
    protected void onConfirm() {

    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.dialog_allot_driver);
    }

    @Override
    protected void initView() {
        super.initView();
        btnCancel.setText("重置");
        btnConfirm.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        allot_recycle.setLayoutManager(linearLayoutManager);
        this.adapter = new AllotDriverAdapter(this, driverListener);
        allot_recycle.setAdapter(adapter);
        setupListeners();
        loadDrivers();
    }

    /**
     * Shows only the progress view while the request runs, then either fills the list or shows the
     * empty or error view. The error view's click listener calls this again to retry.
     */
    public void loadDrivers() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        // Requests the list with the owner driver API and the current user's token.
        SampleApplicationLike.getInstance().getApiService().getDriverList(Constants.ownerDriverApi,
                SampleApplicationLike.getInstance().getUser().token, "1")
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<BaseEntity<AllotDriverEntity>>() {
                    @Override
                    public void call(BaseEntity<AllotDriverEntity> entity) {
                        progress.setVisibility(View.GONE);
                        // There are three outcomes. The success code refreshes the list,
                        // responseCode1000 goes to onTokenInvalid, and any other code shows the
                        // server's message while leaving the empty and error views hidden.
                        if (entity.getCode().equals(Constants.responseCodeOk)) {
                            // Cleared first so a reload never appends to old drivers. The adapter
                            // is given new data only when the response list is non-empty.
                            drivers.clear();
                            if (!ListTools.isEmpty(entity.getData().list)) {
                                drivers.addAll(entity.getData().list);
                                adapter.setData(drivers);
                                adapter.notifyDataSetChanged();
                            }
                            // An empty or missing response list leaves drivers empty, so the empty
                            // view replaces the list.
                            if (ListTools.isEmpty(drivers)) {
                                empty.setVisibility(View.VISIBLE);
                                allot_recycle.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                allot_recycle.setVisibility(View.VISIBLE);
                            }
                        } else if (entity.getCode().equals(Constants.responseCode1000)) {
                            onTokenInvalid();
                        } else {
                            ToastUtil.show(entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures land here, and the error view shown doubles as the
                        // retry target set up in setupListeners.
                        Log.i("info", "报错信息：" + throwable.getMessage());
                        progress.setVisibility(View.GONE);
                        empty.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                        ToastUtil.show("获取司机信息失败，请点击页面重试！");
                    }
                });
    }

    /**
     * Sets up retry on the error view, the search button, and a text watcher that reruns the
     * search as the user types.
     */
    public void setupListeners() {
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDrivers();
            }
        });
        icon_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty because the text is trimmed.
                if(TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    ToastUtil.show("请输入用户名进行搜索！");
                } else {
                    // With nothing loaded there is nothing to filter, and the views are left as
                    // they are.
                    if(ListTools.isEmpty(drivers)) {
                        return;
                    } else {
                        List<AllotDriverBean> searchList = new ArrayList<>();
                        for (int i = 0; i < drivers.size(); i++) {
                            // Case-sensitive substring match on the user name. For example, with
                            // drivers Wang and Li, the query an keeps only Wang.
                            if (drivers.get(i).getUser_name().contains(et_search.getText().toString().trim())) {
                                searchList.add(drivers.get(i));
                            }
                        }
                        // No match shows the empty view but leaves the adapter's data unchanged.
                        if(ListTools.isEmpty(searchList)) {
                            empty.setVisibility(View.VISIBLE);
                            allot_recycle.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            allot_recycle.setVisibility(View.VISIBLE);
                            adapter.setData(searchList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // The text stream emits only after 300 ms without further edits, and results are handled
        // on the main thread because they touch views.
        RxView.textChanges(et_search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors in the text stream are ignored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Clearing the box restores the full drivers list. Any other text reuses
                        // the search button's handler, so whitespace-only text ends in the
                        // please-enter toast.
                        if(TextUtils.isEmpty(charSequence.toString())) {
                            if(ListTools.isEmpty(drivers)) {
                                empty.setVisibility(View.VISIBLE);
                                allot_recycle.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                allot_recycle.setVisibility(View.VISIBLE);
                                adapter.setData(drivers);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            icon_search.callOnClick();
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getString("orderId");
    }

    /**
     * The dialog must be created through this method, because it sets the static listener as well
     * as the arguments.
     */
    public static AllotDriverDialog newInstance(String orderId, DriverSelectListener listener) {
        driverListener = listener;
        Bundle args = new Bundle();
        AllotDriverDialog fragment = new AllotDriverDialog();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the chosen driver, or null when the user resets.
     */
    public interface DriverSelectListener {
        void onDriverSelected(AllotDriverBean bean);
    }
}
