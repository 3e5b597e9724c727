/*
 * Hosts a single OrderListFragment for the all-orders tab and passes every extra of the launching
 * intent into its arguments, so one screen serves several filtered order lists.
 */
package com.mibetra.delivery.mvp.allorder.view;

import android.os.Bundle;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;

/**
 * 全部订单；零售订单、成功/未成功订单也用它显示，筛选条件随界面参数交给订单列表
 */
@ActivityLayout(contentView = R.layout.activity_order_host, toolbarTitle = R.string.all_order_title)
public class AllOrderActivity extends BaseToolBarActivity<BasePresenter> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title is overridden only when the caller supplies one.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getIntExtra("title", R.string.all_order_title));
        }
        // After recreation the fragment manager restores the list itself, so adding it again here
        // would create a second copy.
        if (savedInstanceState == null) {
            OrderListFragment list = OrderListFragment.newInstance(OrderListFragment.TAB_ALL);
            if (getIntent().getExtras() != null) {
                // Extras are merged on top of the arguments set by newInstance, so a caller's
                // extra with the same key replaces that value.
                list.getArguments().putAll(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().add(R.id.container, list).commit();
        }
    }
}
