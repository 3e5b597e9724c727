/*
 * Supplies a fixed list of BaseFragment pages to a FragmentPagerAdapter: getItem hands back the
 * fragment at the requested index and getCount reports the list size, so the pager shows exactly
 * the fragments passed in.
 */
package com.mibetra.delivery.mvp.main.main.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mibetra.delivery.base.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private Context context;

    public MainPagerAdapter(Context context, List<BaseFragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        // The caller's list is kept by reference, so it decides both page order and page count.
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
