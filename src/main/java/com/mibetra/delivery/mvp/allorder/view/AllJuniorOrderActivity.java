/*
 * Owner screen showing the orders of the owner's drivers in tabs. Titles come from a string array,
 * and page i shows an OrderListFragment whose tab type is TAB_OWNER_PENDING plus i, so the
 * tab-type constants after it must follow the title order.
 */
package com.mibetra.delivery.mvp.allorder.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;

/**
 * 我的司机的订单（车主）：待发货、发货中、按司机用户名/订单号搜索
 */
@ActivityLayout(contentView = R.layout.fragment_wait_shipping, toolbarTitle = R.string.junior_order_title)
public class AllJuniorOrderActivity extends BaseToolBarActivity<BasePresenter> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.junior_order_tabs);
        ViewPager pager = findViewById(R.id.viewpager);
        // Keeps every page alive, so switching tabs does not rebuild each list.
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Example: position 2 asks for TAB_OWNER_PENDING + 2; adding a title adds a page
                // for the next constant.
                return OrderListFragment.newInstance(OrderListFragment.TAB_OWNER_PENDING + position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
