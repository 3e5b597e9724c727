/*
 * List view contract through which the presenter reads, removes and refreshes rows by position and
 * reports each page load.
 */
package com.mibetra.delivery.base.list;

import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.order.list.UserOrder;

import java.util.List;

/**
 * 分页列表界面
 */
public interface BaseListView<P extends BasePresenter> extends BaseView<P> {
    List<UserOrder> getData();

    Object getItem(int position);

    void removeItem(int position);

    void notifyAdapterChanged();

    void updateItem(int position);

    /**
     * @param state 1 第一页成功，2 下一页成功，3 第一页失败，4 下一页失败
     */
    void onDataLoaded(List<?> data, int state);

    void onLoadMoreEnd();
}
