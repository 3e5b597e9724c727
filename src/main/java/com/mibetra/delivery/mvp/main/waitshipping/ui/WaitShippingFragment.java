package com.mibetra.delivery.mvp.main.waitshipping.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ContentView;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.mvp.main.waitshipping.ui.adapter.OrderListPagerAdapter;

/**
 * 待送货、送货中两个订单列表
 */
@ContentView(contentViewId = R.layout.fragment_wait_shipping)
public class WaitShippingFragment extends BaseFragment<BasePresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.viewpager);
        pager.setAdapter(new OrderListPagerAdapter(getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        tabs.setupWithViewPager(pager);
        tabs.getTabAt(0).setText(R.string.tab_pending_ship);
        tabs.getTabAt(1).setText(R.string.tab_shipping);
        return view;
    }
}
