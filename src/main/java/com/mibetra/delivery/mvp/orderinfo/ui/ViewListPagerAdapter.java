package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
  private List<View> pages;
  
  public ViewListPagerAdapter(List<View> paramList) {
    this.pages = paramList;
  }
  
  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    paramViewGroup.removeView((View)paramObject);
  }
  
  @Override
  public int getCount() {
    return this.pages.size();
  }
  
  // Page titles are stored in each view's tag.
  @Override
  public CharSequence getPageTitle(int paramInt) {
    return this.pages.get(paramInt).getTag().toString();
  }
  
  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
    ((ViewPager)paramViewGroup).addView(this.pages.get(paramInt), 0);
    return this.pages.get(paramInt);
  }
  
  @Override
  public boolean isViewFromObject(View paramView, Object paramObject) {
    boolean bool;
    if (paramView == paramObject) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
