/*
 * Feeds a two-page pager with order list fragments, each made for a list type equal to
 * TAB_PENDING_SHIP plus the page position.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;

public class OrderListPagerAdapter extends FragmentPagerAdapter {
    private static final int pageCount = 2;

    public OrderListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Page positions map to order list types starting at 2
    @Override
    public Fragment getItem(int position) {
        // Position 0 asks for TAB_PENDING_SHIP itself and position 1 for the next type.
        return OrderListFragment.newInstance(OrderListFragment.TAB_PENDING_SHIP + position);
    }

    @Override
    public int getCount() {
        // The pager only asks for positions 0 and 1.
        return 2;
    }
}
