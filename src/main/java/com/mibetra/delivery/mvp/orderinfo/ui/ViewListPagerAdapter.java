/*
 * Pages through a fixed list of prebuilt views. A view is added to the pager when its page is
 * created and removed when the page is destroyed, and the view itself serves as the page key.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
  private List<View> pages;
  
  public ViewListPagerAdapter(List<View> pages) {
    this.pages = pages;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
  
  @Override
  public int getCount() {
    return this.pages.size();
  }
  
  // Page titles are stored in each view's tag.
  @Override
  public CharSequence getPageTitle(int position) {
    // A page whose view has no tag throws NullPointerException here.
    return this.pages.get(position).getTag().toString();
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Views are reused rather than rebuilt. Adding a view that still has a parent throws, so each
    // view must be detached before it is instantiated again.
    container.addView(this.pages.get(position), 0);
    return this.pages.get(position);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
