/*
 * Connects OrderEvaluationFragment's close icon, tab strip, pager and commit button to views in
 * its inflated layout for ButterKnife. It clears them again when the fragment's onDestroyView
 * unbinds.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;

public class OrderEvaluationFragment_ViewBinding implements Unbinder {
  private OrderEvaluationFragment target;

  @UiThread
  public OrderEvaluationFragment_ViewBinding(OrderEvaluationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the fragment fails
    // at bind time rather than on first use.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    OrderEvaluationFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views, which matters because
    // the same fragment instance is reused across showings.
    target.mIvClose = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mBtnCommit = null;
  }
}
