/*
 * Two-tab screen for driver rewards: the first page shows the month ranking and each later page
 * the reward details, with tab titles taken from a string array.
 */
package com.mibetra.delivery.mvp.driverReward.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.mvp.driverReward.ui.fragment.MonthSortFragment;
import com.mibetra.delivery.mvp.driverReward.ui.fragment.RewardDetailFragment;

/**
 * 司机奖励：本月排名、奖励明细
 */
@ActivityLayout(contentView = R.layout.fragment_wait_shipping, toolbarTitle = R.string.driver_reward_title)
public class DriverRewardActivity extends BaseToolBarActivity<BasePresenter> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.driver_reward_tabs);
        ViewPager pager = findViewById(R.id.viewpager);
        // No offscreen page limit is set, so the ViewPager's default decides which pages stay
        // alive.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only position 0 is the ranking; the page count comes from the titles, so an
                // extra title would add another detail page.
                return position == 0 ? new MonthSortFragment() : new RewardDetailFragment();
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
